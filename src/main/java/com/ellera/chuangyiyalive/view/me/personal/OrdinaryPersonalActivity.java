/*
 * Shows a user profile screen, either the signed-in user's own details or another user's details
 * fetched by id. The start method packs tagType, userId and otherId into intent extras that
 * onCreate reads back. For tagType 1 the cached current user is bound at once. For tagType 2, two
 * LiveData lookups (profile detail and IM user info) later fill detailModel and userFullInfo.
 * Clicks close the screen, open a bottom sheet of extra actions, or start a chat using the fields
 * those lookups filled.
 */
package com.ellera.chuangyiyalive.view.me.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityPlainPersonalLayoutBinding;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import common.util.TimeFormatUtils;
import app.personal.anchor.OrdinaryDismissListener;
import common.api.client.util.ApiClient;

public class OrdinaryPersonalActivity extends BaseActivity implements View.OnClickListener {

    public OrdinaryPersonalViewModel viewModel;

    public ActivityPlainPersonalLayoutBinding binding;
    public PersonalDetailsMoreDialogFragment moreDialog;
    public int otherId;
    public int userId;
    public Activity activity;
    /**
     * Starts as an empty model so the more dialog and the chat button can read isAttention, type,
     * canCall and isSystemUser before any network detail arrives; for tagType 1 it is never
     * replaced, because that branch binds the cached user without assigning it here.
     */
    public MyDetailModel detailModel = new MyDetailModel();
    public V2TIMUserFullInfo userFullInfo;

    //tagType: 1表示查看自己的信息，2表示查看别人的信息
    public int tagType;

    /**
     * The extra keys written here must match the ones onCreate reads; tagType 1 opens the caller's
     * own profile and 2 opens the profile of otherId.
     */
    public static void start(Context context, int tagType, int userId, int otherId) {
        Intent intent = new Intent(context, OrdinaryPersonalActivity.class);
        intent.putExtra("key_tag_type", tagType);
        intent.putExtra("key_user_id", userId);
        intent.putExtra("key_other_id", otherId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.icBack) {
            finish();
        } else if (v.getId() == R.id.icMore) {
            // The dialog is built once and then reused, so its isAttention argument is whatever
            // detailModel held at the first click, not at later clicks.
            if (moreDialog == null) {
                moreDialog = PersonalDetailsMoreDialogFragment.newInstance(userId, otherId, detailModel.isAttention, 1);
            }
            moreDialog.show(getSupportFragmentManager(), "plainPersonalMore_dialog");
            // The listener is reattached on every show; the dialog forwards its own onDismiss to
            // it after the superclass handling.
            moreDialog.setOnDismissListener(new OrdinaryDismissListener(this));
        } else if (v.getId() == R.id.chatBtn) {
            // userFullInfo is assigned only by the IM lookup observer for tagType 2; until that
            // lookup has delivered, the click does nothing.
            if (userFullInfo != null) {
                // The current user's type comes from UserManager, while the peer's type, call
                // permission and system flag come from the fetched detailModel, so before that
                // fetch arrives they are the empty model's defaults.
                viewModel.startChat(activity, userId + "", userFullInfo.getUserID(), userFullInfo.getNickName(),
                        UserManager.getInstance().getUser().type, detailModel.type, detailModel.canCall, detailModel.isSystemUser);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plain_personal_layout);
        viewModel = new ViewModelProvider(this).get(OrdinaryPersonalViewModel.class);
        MainActivityViewModel mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        // Missing extras fall back to tagType 1, the own profile, and to ids of 0.
        tagType = getIntent().getIntExtra("key_tag_type", 1);
        userId = getIntent().getIntExtra("key_user_id", 0);
        otherId = getIntent().getIntExtra("key_other_id", 0);

        String message = "OrdinaryPersonalActivity 获取到,userId :" + userId + " ,otherId:" + otherId;
        TimeFormatUtils.prepare();
        // Values of tagType other than 1 or 2 leave the binding without any detail, and no lookup
        // is started.
        if (tagType == 1) {
            binding.setIsSelf(true);
            binding.setDetail(UserManager.getInstance().getUser());
            viewModel.bindDetail(binding, UserManager.getInstance().getUser());
        } else if (tagType == 2) {
            // Observed with the activity as lifecycle owner, so updates stop once it is destroyed;
            // each emission replaces detailModel and rebinds every field.
            LiveData<MyDetailModel> liveData = viewModel.loadMyDetail(activity, otherId);
            liveData.observe(this, new Observer<MyDetailModel>() {
                @Override
                public void onChanged(MyDetailModel model) {
                    TimeFormatUtils.prepare();
                    detailModel = model;
                    binding.setIsSelf(false);
                    binding.setDetail(detailModel);
                    viewModel.bindDetail(binding, detailModel);
                }
            });

            // The IM lookup keys on otherId converted to a string, and its result is only stored
            // for the chat button, not shown.
            LiveData<V2TIMUserFullInfo> imUserInfo = viewModel.loadImUserInfo(otherId + "");
            imUserInfo.observe(this, new Observer<V2TIMUserFullInfo>() {
                @Override
                public void onChanged(V2TIMUserFullInfo v2TIMUserFullInfo) {
                    userFullInfo = v2TIMUserFullInfo;
                }
            });
        }

        binding.icBack.setOnClickListener(this);
        ApiClient.setClickListener(binding.icMore, this);
        ApiClient.setClickListener(binding.chatBtn, this);
    }

    @Override
    public void setStatusBar() {
        // Makes the status bar transparent with light icons, so the layout draws behind it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
