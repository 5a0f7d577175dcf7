/*
 * Runs the "me" tab: it shows the current user's details, keeps them in step with UserManager, and
 * routes taps on its rows. onCreateView inflates the binding and takes the host activity's
 * MainActivityViewModel. onViewCreated first fills the view from UserManager's cached user, then
 * observes its LiveData so that later updates replace myDetail and bind it again. A LiveDataBus
 * observer refreshes the user after a video call ends, and onActivityResult refreshes it again
 * when the profile edit screen returns. The wallet and anchor entries are blocked in youth mode
 * and otherwise need a logged-in user.
 */
package com.ellera.chuangyiyalive.view.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.FragmentMeLayoutBinding;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.chuangyiyalive.view.me.wallet.WalletActivity;
import com.ellera.lib_base.ft_flutter_access.service.impl.FlutterAccessImpl;
import com.ellera.lib_common_ui.base.BaseFragment;
import com.ellera.lib_common_ui.extention.LiveDataBus;

import common.util.TimeFormatUtils;
import app.image.loader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class MeFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Static, so it is replaced by each onCreateView. Because it comes from the host activity's
     * provider, it is the same instance that activity and its other fragments get.
     */
    public static MainActivityViewModel viewModel;

    public FragmentMeLayoutBinding binding;

    public MyDetailModel myDetail;

    public BalanceRefreshObserver observer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentMeLayoutBinding.inflate(inflater,container,false);

        viewModel = new ViewModelProvider(getActivity()).get(MainActivityViewModel.class);

        TimeFormatUtils.prepare();

        return binding.getRoot();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TimeFormatUtils.prepare();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TimeFormatUtils.prepare();

        // first init
        {
            // user info
            myDetail = UserManager.getInstance().getUser();

            // With no cached user the binding stays empty until the LiveData below delivers a
            // value.
            if(myDetail != null) {

                // user model
                binding.setDetail(myDetail);

                // uid
                binding.setUserID(String.valueOf(myDetail.uid));

                // avatar
                ImageLoader.Holder.INSTANCE.loadCircleImage(binding.avatar, myDetail.iconUrl);

            }
        }

        // UserManager LiveData
        {

            // Observed with the view's lifecycle owner, so the observer is dropped when the view
            // is destroyed and added again with each new view. Null values are skipped, which
            // keeps the last shown user.
            UserManager.getInstance().getUserLiveData().observe(getViewLifecycleOwner(), userData -> {

                if (userData != null) {

                    myDetail = userData;

                    TimeFormatUtils.prepare();

                    {
                        // will change view data
                        binding.setDetail(userData);
                        // uid
                        binding.setUserID(String.valueOf(userData.uid));

                        ImageLoader.Holder.INSTANCE.loadCircleImage(binding.avatar, myDetail.iconUrl);

                    }

                }

            });

        }

        // view clicker
        {
            // MyDetail 个人中心 click
            binding.profileLayout.setOnClickListener(this);

            // 个人资料
            binding.editInfoLayout.setOnClickListener(this);
            // 主播入口
            binding.anchorLayout.setOnClickListener(this);
            // 我的钱包
            binding.walletLayout.setOnClickListener(this);
            // 头像
            binding.avatar.setOnClickListener(this);
            // 关于app
            binding.aboutLayout.setOnClickListener(this);
            // 设置
            binding.setupLayout.setOnClickListener(this);

        }

        // register refresh balance
        {
            // balance refresh on call end
            if(observer == null) {
                // The null check means a recreated view does not register a second observer. The
                // owner is the activity, so the observer outlives the fragment's view and is
                // removed only when the activity is destroyed.
                observer = new BalanceRefreshObserver();
                LiveDataBus.Holder.INSTANCE.with("operate_video_call_end_interaction").observe(getActivity(), observer);
            }
        }


    }

    /**
     * The event payload is cast to Integer while the description is built, so this channel has to
     * carry an Integer or null.
     */
    public class BalanceRefreshObserver implements Observer{

        @Override
        public void onChanged(Object userId) {

            String description = "通话正常结束了，刷新余额信息:" + (Integer) userId;
            TimeFormatUtils.prepare();

            // will refresh user info in local
            UserManager.getInstance().refresh(getActivity());

        }

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.profileLayout && myDetail != null) { // 个人主页
            // Both this branch and the edit branch read myDetail, so neither runs until a cached or
            // LiveData user has been set.
            viewModel.openPersonalPage(getActivity(), myDetail.uid, myDetail.type);
        } else if (v.getId() == R.id.editInfoLayout && myDetail != null) { // 编辑资料

            // will call flutter
            Map map = new HashMap<>();
            map.put("personalInfoEdit", "true");
            map.put("uid", myDetail.uid);
            map.put("nickname", myDetail.nickname);
            map.put("iconUrl", myDetail.iconUrl);
            map.put("sex", myDetail.sex);
            map.put("birth", myDetail.birth);
            map.put("height", myDetail.height);
            map.put("weight", myDetail.weight);
            map.put("address", myDetail.address);
            map.put("work", myDetail.work);
            map.put("signature", myDetail.signature);
            // The request code 101 must match the check in onActivityResult, which refreshes the
            // user when this Flutter edit screen closes with RESULT_OK.
            FlutterAccessImpl.getInstance().startPersonalInfoEditActivity(this, getActivity(), map, 101);

        } else if (v.getId() == R.id.anchorLayout) {

            TimeFormatUtils.prepare();

            // will judge youth mode
            if(MainActivityViewModel.getYouthMode()) {
                MainActivityViewModel.showYouthModeToast(getActivity());
            } else if (UserManager.getInstance().isLogin()) {
                // The anchor entry receives the stored user's type, read again from UserManager
                // rather than from myDetail.
                viewModel.openAnchorEntry(getActivity(), UserManager.getInstance().getUser().type);
            }

        } else if(v.getId() == R.id.walletLayout) { // 我的钱包

            TimeFormatUtils.prepare();

            // will judge youth mode
            if(MainActivityViewModel.getYouthMode()) {
                MainActivityViewModel.showYouthModeToast(getActivity());
            } else if (UserManager.getInstance().isLogin()) {
                WalletActivity.start(getActivity(), 2);
            }

        } else if(v.getId() == R.id.setupLayout) { // 设置页面

            TimeFormatUtils.prepare();

            AppSetupActivity.start(getActivity());

        } else if(v.getId() == R.id.aboutLayout) { // 关于app页面

            TimeFormatUtils.prepare();

            AboutAppActivity.start(getActivity());

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 返回值获取
        if(101 == requestCode && Activity.RESULT_OK == resultCode) {

            if(data != null && data.getExtras() != null) {

                String message = "个人资料页面关闭时， onActivityResult 获取到 flutter 关闭且带返回值:" + data.getExtras().get("_flutter_result_").toString();
                TimeFormatUtils.prepare();
                // The edit screen's result is read as a string map under "_flutter_result_". The
                // user is then reloaded through UserManager.refresh rather than patched from these
                // values.
                HashMap<String, String> hashMap = (HashMap<String, String>) data.getExtras().get("_flutter_result_");

                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    String entryMessage = "Key:" + key + ", Value = " + value;
                }

                String userIconUrl = hashMap.get("userIconUrl");
                String userName = hashMap.get("userName");

                // then refresh user info
                UserManager.getInstance().refresh(getActivity());
            }

        }


    }

}
