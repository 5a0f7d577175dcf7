/*
 * Shows a profile page for another user or for the current user, chosen from intent extras read in
 * onCreate, with an album tab and a video tab in a ViewPager2 linked to a MagicIndicator. For
 * another user it fetches the detail model and the IM profile asynchronously and binds them into
 * the data-binding layout. For the current user it binds the cached user from UserManager. Follow
 * and gift results come back through LiveDataBus channels whose observers are registered lazily on
 * the first matching button click. Incoming gifts are queued in giftQueue and played one at a
 * time: an animation-end event removes the head and starts the next gift.
 */
package com.ellera.chuangyiyalive.view.me.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.ActivityAnchorDetailsLayoutBinding;
import com.ellera.chuangyiyalive.model.CHANNEL;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.chuangyiyalive.view.live.details.AnchorAlbumFragment;
import com.ellera.chuangyiyalive.view.live.details.AnchorVideoFragment;
import com.ellera.lib_base.ft_chat.service.impl.ChatImpl;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.ellera.lib_common_ui.pager_indictor.ViewPagerHelper2;
import com.ellera.lib_common_ui.view.LoadingView;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import common.api.client.util.ApiClient;
import com.opensource.svgaplayer.SVGAParser;
import app.personal.anchor.AnchorDismissListener;
import app.personal.anchor.AnchorNavigatorAdapter;
import app.personal.anchor.AnchorPagerAdapter;
import common.util.TimeFormatUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.lanbenex.giftlibrary.GiftControl;
import org.lanbenex.giftlibrary.widget.CustormAnim;
import org.lanbenex.giftlibrary.widget.GiftModel;

/**
 * onClick handles every header and bottom-bar button by comparing the view id, so each new button
 * needs a branch there.
 */
public class AnchorDetailsActivity extends BaseActivity implements View.OnClickListener {

    public final String TAG = AnchorDetailsActivity.class.getSimpleName();

    //当前界面的全局参数
    public int userId;
    public int otherId;
    /**
     * tagType 2 with differing ids loads another user's profile, tagType 1 binds the current user,
     * and any other combination binds nothing.
     */
    public int tagType;

    //进入的类型
    public int entryType = 0;

    public AnchorDetailsViewModel viewModel;
    public MainActivityViewModel mainViewModel;
    public ActivityAnchorDetailsLayoutBinding binding;
    //对方信息绑定
    public MyDetailModel anchorDetail = new MyDetailModel();
    //用户信息绑定
    public V2TIMUserFullInfo userInfo;
    /**
     * Tab order is fixed: position 0 is the album tab and 1 the video tab. createFragment indexes
     * this array by pager position, so a position above 1 throws ArrayIndexOutOfBoundsException.
     */
    public static final CHANNEL[] tabChannels = new CHANNEL[]{CHANNEL.ANCHOR_ALBUM, CHANNEL.ANCHOR_VIDEO};

    //标签导航
    public ViewPager2 viewPager;
    public MagicIndicator magicIndicator;
    
    public Activity activity;
    public LoadingView loadingView;
    public PersonalDetailsMoreDialogFragment moreDialog;
    //底部礼物面板需要的参数
    public GiftControl giftControl;
    public LinearLayout giftLayout;
    public SVGAParser svgaParser;
    /**
     * Gets the displayed avatar URL appended each time profile data is bound in onCreate, so
     * repeated emissions add repeated entries.
     */
    public ArrayList<String> iconUrls = new ArrayList<>();
    //礼物动画播放队列
    public ArrayList<GiftModel> giftQueue = new ArrayList<>();
    //观察者
    public FollowObserver followObserver;
    /**
     * Each observer is created once and then kept, so each LiveDataBus channel gets at most one
     * observer from this activity however often its button is pressed.
     */
    public GiftObserver giftObserver;
    public GiftAnimationEndObserver giftEndObserver;

    /**
     * 根据传入元素位置渲染不同的界面
     *
     * @param position 位置
     * @return 目标界面
     */
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        // A channel value matching neither case leaves fragment null, which is returned to the
        // pager adapter.
        CHANNEL channel = tabChannels[position];
        switch (channel.getValue()) {
            //相册
            case CHANNEL.ANCHOR_ALBUM_ID:
                fragment = AnchorAlbumFragment.newInstance(tagType, otherId);
                break;
            //视频
            case CHANNEL.ANCHOR_VIDEO_ID:
                // If the video page is created before the profile fetch completes, the nickname
                // comes from the empty model assigned at field initialisation.
                if (anchorDetail != null) {
                    fragment = AnchorVideoFragment.newInstance(tagType, entryType, otherId, anchorDetail.nickname);
                } else {
                    fragment = AnchorVideoFragment.newInstance(tagType, entryType, otherId, "");
                }
                break;
        }
        return fragment;
    }

    //根据当前状态设置图标
    public final void updateStatusIcon(int status) {
        // Status 0 and 1 pick the offline and online icons and 2 picks a third icon; any other
        // value leaves the previous background in place.
        if (status == 0) {
            binding.onlineStatusView.setBackgroundResource(R.mipmap.start_offline);
        } else if (status == 1) {
            binding.onlineStatusView.setBackgroundResource(R.mipmap.start_online);
        } else if (status == 2) {
            binding.onlineStatusView.setBackgroundResource(R.mipmap.start_juexian);
        }
    }

    //后续礼物队列的礼物播放逻辑
    public final void continueShowGiftAnimation(GiftModel gift) {
        TimeFormatUtils.prepare();
        // Only the queue head is passed in, and nothing here removes it; the queue advances only
        // when GiftAnimationEndObserver receives an end event.
        String giftId = gift.getGiftId();
        int count = gift.getGiftCount();
        String sendGiftTime = String.valueOf(gift.getSendGiftTime());
        // These four ids play as SVGA animations on giftAnimationView. Every other id is
        // loaded from a bundled webp named after the id, so id "42" loads the asset d/42.webp.
        if (giftId.equals("5007") || giftId.equals("5008") || giftId.equals("5010") || giftId.equals("5011")) {
            support.gift.effect.player.GiftEffectPlayer.playSvga(svgaParser, binding.giftAnimationView, giftId, count, sendGiftTime,"send_scene_details");
        } else {
            String url = "file:///android_asset/d/" + giftId + ".webp";
            support.gift.effect.player.GiftEffectPlayer.playWebp(binding.giftImageView, url, count, sendGiftTime, "send_scene_details");
        }
    }

    public final void registerFollowObserver() {
        // The null check stops a second click from adding a second follow observer. Observing with
        // the activity as lifecycle owner removes the observer when the activity is destroyed.
        if (followObserver == null) {
            followObserver = new FollowObserver();
            LiveDataBus.Holder.INSTANCE.with("operate_follow_interaction").observe((LifecycleOwner) activity, followObserver);
        }
    }

    /**
     * 关闭加载进度条
     */
    public void hideLoading() {
        // loadingView is assigned in onCreate, so this check only matters if onDestroy runs before
        // that assignment.
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_arrow) {//返回键
            finish();
        } else if (v.getId() == R.id.more) {//更多按钮
            registerFollowObserver();
            // userInfo is set only by the IM fetch, which runs only when viewing another user, so
            // on one's own page this button does nothing.
            if (userInfo != null && anchorDetail != null) {
                // The dialog is built once and reused, so the ids and attention flag passed here
                // are fixed at first open. Integer.valueOf throws NumberFormatException if the IM
                // user id is not numeric.
                if (null == moreDialog) {
                    moreDialog = PersonalDetailsMoreDialogFragment.newInstance(userId, Integer.valueOf(userInfo.getUserID()), anchorDetail.getIsAttention(), 2);
                }
                moreDialog.show(getSupportFragmentManager(), "anchorDetailsMore_dialog");
                moreDialog.setOnDismissListener(new AnchorDismissListener(this));
            }
        } else if (v.getId() == R.id.public_follow_btn) {//关注
            // The follow observer is registered before the request so that the result posted on
            // the follow channel is received.
            registerFollowObserver();
            mainViewModel.followUser(activity, otherId);
        } else if (v.getId() == R.id.send_message) {//发送消息

            // The same guard as the more button applies: chat starts only after the IM profile has
            // arrived, and the name passed is the other user's IM nickname.
            if (userInfo != null && anchorDetail != null) {
                viewModel.startChat(activity,
                        String.valueOf(userId),
                        String.valueOf(otherId),
                        userInfo.getNickName(),
                        UserManager.getInstance().getUser().type,
                        anchorDetail.type,
                        anchorDetail.canCall,
                        anchorDetail.isSystemUser);
            }
        } else if (v.getId() == R.id.send_videoset) {//发送视频通话
            // Youth mode blocks video calls and gifts with a toast instead of opening the dialog.
            if (MainActivityViewModel.getYouthMode()) {//青少年模式
                MainActivityViewModel.showYouthModeToast(activity);
            } else {
                ChatImpl.getInstance().startVideoCallPriceDialogFragment((FragmentActivity) activity, String.valueOf(userId), String.valueOf(otherId));
            }
        } else if (v.getId() == R.id.send_gift) {//发送礼物
            if (MainActivityViewModel.getYouthMode()) {//青少年模式
                MainActivityViewModel.showYouthModeToast(activity);
            } else {
                //注册礼物通知观察者事件
                if (giftObserver == null) {
                    giftObserver = new GiftObserver();
                    LiveDataBus.Holder.INSTANCE.with("operate_details_send_gift_interaction").observe((LifecycleOwner) activity, giftObserver);
                }
                //注册礼物动画播放结束通知观察者事件
                if (giftEndObserver == null) {
                    giftEndObserver = new GiftAnimationEndObserver();
                    LiveDataBus.Holder.INSTANCE.with("operate_details_gift_animationEnd_interaction").observe((LifecycleOwner) activity, giftEndObserver);
                }
                /**
                 * userId 自己ID
                 * UserManager.getInstance().getUser().nickname 自己昵称
                 * UserManager.getInstance().getUser().iconUrl 自己头像
                 * otherId 对方ID
                 * 最后一个参数为进入类型
                 */
                ChatImpl.getInstance().startGiftPanelDialogFragment((FragmentActivity) activity,
                        String.valueOf(userId),
                        UserManager.getInstance().getUser().nickname,
                        UserManager.getInstance().getUser().iconUrl,
                        String.valueOf(otherId),
                        1);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The binding must exist before the view pager, indicator and gift layout are read from it
        // below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_anchor_details_layout);
        viewModel = new ViewModelProvider(this).get(AnchorDetailsViewModel.class);
        mainViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        loadingView = new LoadingView(this);
        viewPager = binding.viewPager;
        magicIndicator = binding.magicIndicator;
        //初始化导航
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new AnchorNavigatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator and the pager so tab taps and page changes stay in step. With user
        // input disabled below, pages change only through the indicator.
        ViewPagerHelper2.bind(TAG, magicIndicator, viewPager);
        viewPager.setUserInputEnabled(false);

        //获取传递过来的参数
        tagType = getIntent().getIntExtra("key_tag_type", 0);
        userId = getIntent().getIntExtra("key_user_id", 0);
        otherId = getIntent().getIntExtra("key_other_id", 0);
        entryType = getIntent().getIntExtra("key_get_into_type", 0);
        new StringBuilder("AnchorDetailsActivity 获取到 userId :").append(userId).append(" ,otherId:").append(otherId).toString();

        TimeFormatUtils.prepare();

        //通过将传入的userId、otherId的匹配，确定是查看对方信息还是查看自己信息
        if (tagType == 2 && userId != otherId) {//查看他人信息
            //根据传递过来的ID，请求对方信息并绑定
            mainViewModel.fetchMyDetail(activity, otherId).observe((LifecycleOwner) activity, new Observer<MyDetailModel>() {
                @Override
                public void onChanged(MyDetailModel myDetailModel) {
                    TimeFormatUtils.prepare();
                    anchorDetail = myDetailModel;
                    binding.setIsSelf(false);
                    binding.setModel(anchorDetail);
                    updateStatusIcon(anchorDetail.onlineStatus);
                    viewModel.bindDetails(binding, anchorDetail);
                    iconUrls.add(anchorDetail.iconUrl);
                }
            });
            //根据传递过来的ID，请求对方IM信息并给userInfo赋值
            viewModel.fetchUserInfo(String.valueOf(otherId)).observe(this, new Observer<V2TIMUserFullInfo>() {
                @Override
                public void onChanged(V2TIMUserFullInfo v2TIMUserFullInfo) {
                    userInfo = v2TIMUserFullInfo;
                }
            });
        } else {
            if (tagType == 1){//查看自己信息
                binding.setIsSelf(true);
                // The cached user model is bound directly and bindDetails formats its fields, with
                // no network request on this path.
                binding.setModel(UserManager.getInstance().getUser());
                updateStatusIcon(UserManager.getInstance().getUser().onlineStatus);
                viewModel.bindDetails(binding, UserManager.getInstance().getUser());
                iconUrls.add(UserManager.getInstance().getUser().iconUrl);
            }
        }


        // Routes all six buttons to onClick through the ApiClient helper.
        ApiClient.setClickListener(binding.backButton, this);
        ApiClient.setClickListener(binding.messageButton, this);
        ApiClient.setClickListener(binding.videoCallButton, this);
        ApiClient.setClickListener(binding.attentionButton, this);
        ApiClient.setClickListener(binding.moreButton, this);
        ApiClient.setClickListener(binding.giftButton, this);

        //初始化显示二级标签的导航栏
        AnchorPagerAdapter pagerAdapter = new AnchorPagerAdapter(this, getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(pagerAdapter);
        //初始化礼物界面
        giftLayout = binding.giftLayout;
        // GiftControl is configured here, before any gift event can arrive, because GiftObserver
        // calls loadGift on it.
        giftControl = new GiftControl(this);
        giftControl.setGiftLayout(giftLayout, 3)
                .setHideMode(true)
                .setDisplayMode(0)
                .setCustormAnim(new CustormAnim());
        // Used by continueShowGiftAnimation for the gift ids played as SVGA.
        svgaParser = new SVGAParser(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
        // Clearing the queue drops pending gifts. The lifecycle-bound observers stop delivering
        // events once the activity is destroyed.
        giftQueue.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //重写沉浸式样式的默认实现
    @Override
    public void setStatusBar() {
        // Transparent status bar with light icons over the page header.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
    }

    /**
     * 启动详情界面
     *
     * @param context   上下文
     * @param tagType   标签类型
     * @param entryType 进入的类型
     * @param userId    自己ID
     * @param otherId   对方ID
     */
    public static void start(Context context, int tagType,int entryType, int userId, int otherId) {
        // These extra keys must match the ones read in onCreate. Note the parameter order:
        // tagType, entryType, userId, otherId.
        Intent intent = new Intent(context, AnchorDetailsActivity.class);
        intent.putExtra("key_tag_type", tagType);
        intent.putExtra("key_get_into_type",entryType);
        intent.putExtra("key_user_id", userId);
        intent.putExtra("key_other_id", otherId);
        context.startActivity(intent);
    }

    public class FollowObserver implements Observer {
        @Override
        public void onChanged(Object obj) {
            // The payload is an Integer: 1 sets attention and 0 clears it. Any other value leaves
            // anchorDetail unchanged but still refreshes the user and forwards the value.
            Integer followState = (Integer) obj;
            String message = "关注与取消关注事件:" + followState;
            TimeFormatUtils.prepare();
            //1 关注  0 取消关注
            if (followState.intValue() == 0) {
                anchorDetail.setIsAttention(0);
                // notifyChange makes the binding re-read anchorDetail, so the follow button
                // updates without rebinding.
                anchorDetail.notifyChange();
            } else if (followState.intValue() == 1){
                anchorDetail.setIsAttention(1);
                anchorDetail.notifyChange();
            }
            UserManager.getInstance().refresh(activity);
            // Forwards the same state on the video-slide follow channel.
            LiveDataBus.Holder.INSTANCE.with("operate_VideoSlidePlay_follow_interaction").postValue(followState);
        }
    }
    //礼物通知给自己的,调用GiftControl预加载礼物,当前界面底部礼物面板发送礼物事件
    public class GiftObserver implements Observer {
        @Override
        public void onChanged(Object obj) {
            GiftModel gift = (GiftModel) obj;
            // Events without a gift id are ignored entirely, with no preload and no queueing.
            if (gift.getGiftId() != null) {
                //调用预加载
                giftControl.loadGift(gift);
                //添加礼物到动画播放队列中
                if (giftQueue.size() == 0) {
                    giftQueue.add(gift);
                    continueShowGiftAnimation(giftQueue.get(0));
                } else {
                    giftQueue.add(gift);
                }
            }
        }
    }

    //礼物播放结束通知
    public class GiftAnimationEndObserver implements Observer {
        @Override
        public void onChanged(Object queueId) {
            String message = "接收到礼物动画播放结束事件:" + (String) queueId;
            if (giftQueue.size() > 0) {
                //播放结束就需要移除队列,不管是播放完毕还是跳过播放,都只在队列的第一个端口去移除
                giftQueue.remove(0);
            }
            // Any end event, whatever its id, removes the head and starts the next gift if one
            // remains. An end event with an empty queue changes nothing.
            if (giftQueue.size() > 0) {
                continueShowGiftAnimation(giftQueue.get(0));
            }
        }
    }
}
