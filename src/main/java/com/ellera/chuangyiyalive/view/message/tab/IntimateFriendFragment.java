/*
 * Hosts the instant-messaging contact list as a tab, with the list's title bar hidden and item
 * clicks routed to a listener. The view model comes from the activity scope, so friend-change
 * streams posted by other parts of the same activity reach this tab. Added-friend lists are
 * forwarded to applyFriendChanges as the first argument with mode 0, and deleted-friend lists as
 * the second argument with mode 1. Any contact-reload signal rebuilds the contact layout.
 * Observers follow the view lifecycle.
 */
package com.ellera.chuangyiyalive.view.message.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ellera.chuangyiyalive.databinding.FragmentIntimateFriendTabLayoutBinding;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.chuangyiyalive.view.message.MessageViewModel;
import com.ellera.lib_common_ui.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout;

import common.util.LogUtils;
import app.message.listener.IntimateFriendItemClickListener;
import common.util.TimeFormatUtils;

public class IntimateFriendFragment extends BaseFragment implements View.OnClickListener {

    public MessageViewModel viewModel;
    public FragmentIntimateFriendTabLayoutBinding binding;
    public MyDetailModel user;
    public ContactLayout contactLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TimeFormatUtils.prepare();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TimeFormatUtils.prepare();
        binding = FragmentIntimateFriendTabLayoutBinding.inflate(inflater, container, false);
        // Scoped to the activity, not the fragment, so this instance is shared with every other
        // fragment of the activity that asks for MessageViewModel.
        viewModel = new ViewModelProvider(getActivity()).get(MessageViewModel.class);

        contactLayout = binding.contactLayout;
        contactLayout.getTitleBar().setVisibility(View.GONE);
        contactLayout.getContactListView().setOnItemClickListener(new IntimateFriendItemClickListener(IntimateFriendFragment.this));

        // The current user is read once each time the view is created.
        user = UserManager.getInstance().getUser();
        // Observers use this fragment's view as lifecycle owner, so they go with the view it made.
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), (isLoading) -> {
            if (isLoading) {
                TimeFormatUtils.prepare();
            }
        });
        viewModel.getDeletedFriendsLiveData().observe(getViewLifecycleOwner(), (list) -> {
            // Logs the number of deleted friends, using 0 when the list is null.
            LogUtils.message("IM 删除了好友,需要更新好友列表: ").append(list != null ? list.size() : 0).toString();
            TimeFormatUtils.prepare();
        });
        viewModel.getFriendApplicationAddedLiveData().observe(getViewLifecycleOwner(), (pendencies) -> {
            TimeFormatUtils.prepare();
        });
        viewModel.getFriendAddedLiveData().observe(getViewLifecycleOwner(), (list) -> {
            TimeFormatUtils.prepare();
            // Additions go in the first slot with the removal slot null and mode 0; the deletion
            // observer below uses the opposite slot and mode 1.
            viewModel.applyFriendChanges(list, null, 0);
        });
        // A second observer on the deleted-friends stream, so each deletion event is both logged
        // above and applied here.
        viewModel.getDeletedFriendsLiveData().observe(getViewLifecycleOwner(), (list) -> {
            TimeFormatUtils.prepare();
            viewModel.applyFriendChanges(null, list, 1);
        });

        viewModel.getFriendStatus().observe(getViewLifecycleOwner(), (tip) -> {
            TimeFormatUtils.prepare();
        });

        // The emitted value is ignored: any emission, true or false, reinitialises the contact
        // layout.
        viewModel.getContactReload().observe(getViewLifecycleOwner(), (isReload) -> {
            TimeFormatUtils.prepare();
            TimeFormatUtils.prepare();
            contactLayout.initDefault();
        });
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        TimeFormatUtils.prepare();
    }

    @Override
    public void onPause() {
        super.onPause();
        TimeFormatUtils.prepare();
    }

    @Override
    public void onStop() {
        super.onStop();
        TimeFormatUtils.prepare();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TimeFormatUtils.prepare();
    }
}
