/*
 * Runs the main screen: four tab fragments stacked in one container, of which selectTab shows one
 * and hides the rest while the bottom bar icons follow the choice. onCreate also chains two
 * WorkManager jobs, the detail fetch and then the IM login, both built from the stored token and
 * watched by id. It registers IM events, UI message ids 1000, 1 and 1001 and two LiveDataBus
 * channels, and may show a once-a-day dialog. The static view models, currentActivity and
 * imEventListener are shared with the IM callbacks, so onCreate sets them before any event can
 * arrive, and onDestroy undoes the registrations.
 */
package com.ellera.chuangyiyalive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.service.worker.ImLoginWorker;
import com.ellera.chuangyiyalive.service.worker.RequestMyDetailWorker;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.chuangyiyalive.view.live.LiveFragment;
import com.ellera.chuangyiyalive.view.me.MeFragment;
import com.ellera.chuangyiyalive.view.message.MessageFragment;
import com.ellera.chuangyiyalive.view.message.MessageViewModel;
import com.ellera.chuangyiyalive.view.video.VideoFragment;
import com.ellera.lib_base.ft_chat.service.impl.ChatImpl;
import com.ellera.lib_common_ui.base.BaseActivity;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.ellera.lib_common_ui.view.SingleChoiceDialogView;
import com.ellera.lib_common_ui.view.YouthModelDialogView;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import common.util.PrefsManager;
import common.util.TimeFormatUtils;
import lib.app.main.CommentListener;
import lib.app.main.ConversationRefreshListener;
import lib.app.main.ForceLogoutListener;
import lib.app.main.SessionExpiredListener;
import lib.app.main.YouthModeCloseListener;
import lib.app.main.YouthModeListener;
import app.im.ImManager;
import lib.app.main.work.login.ImLoginWorkObserver;
import lib.app.main.work.login.LoginWorkScheduler;
import lib.app.main.work.login.MyDetailWorkObserver;
import lib.base.common.util.ApiClient;
import com.blankj.utilcode.util.UiMessageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    //页面
    public LiveFragment liveFragment = null;
    /**
     * Each of these transactions is committed once in onCreate; tab switches build fresh
     * transactions in showFragment instead.
     */
    public FragmentTransaction liveTransaction = null;

    public VideoFragment videoFragment = null;
    public FragmentTransaction videoTransaction = null;


    public MessageFragment messageFragment = null;
    public FragmentTransaction messageTransaction = null;

    public MeFragment meFragment = null;
    public FragmentTransaction meTransaction = null;

    // 底部导航栏视图
    public ImageView homeIcon, videoIcon,messageIcon, meIcon;
    public TextView homeText,videoText,messageText,meText;
    public LinearLayout homeTab, messageTab, meTab, videoTab;

    // 消息角标
    public TextView unreadBadge;

    //后退监听
    public long lastBackPressTime = 0;

    /**
     * Static so the static IM listener can reach them; each new MainActivity replaces both in
     * onCreate.
     */
    public static MainActivityViewModel mainViewModel;

    public static MessageViewModel messageViewModel;

    /**
     * The screen the listener, observers and dialogs act on; onDestroy clears it only while it
     * still points to that instance.
     */
    public static Activity currentActivity;

    public YouthModelDialogView youthModelDialog;

    /**
     * Held so each bus channel gets its observer from this instance only once.
     */
    public RefreshDetailObserver refreshDetailObserver;

    public ReLoginObserver reLoginObserver;

    public SingleChoiceDialogView singleChoiceDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both view models are assigned before the IM listener is added below, because its
        // callbacks call into them.
        mainViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);

        currentActivity = this;

        // The listener is one static object shared by every instance, and onDestroy removes it
        // again.
        TUIKit.addIMEventListener(imEventListener);


        //绑定视图
        homeIcon = findViewById(R.id.home_icon);
        homeText = findViewById(R.id.home_text);
        homeTab = findViewById(R.id.tab_home);

        videoIcon = findViewById(R.id.iv_video);
        videoText = findViewById(R.id.video_text);
        videoTab = findViewById(R.id.tab_video);

        messageIcon = findViewById(R.id.message_icon);
        messageText = findViewById(R.id.message_text);
        messageTab = findViewById(R.id.tab_message);

        unreadBadge = findViewById(R.id.message_unread_badge);


        meIcon = findViewById(R.id.me_icon);
        meText = findViewById(R.id.me_text);
        meTab = findViewById(R.id.tab_me);

        // 设置点击事件
        homeTab.setOnClickListener(this);
        videoTab.setOnClickListener(this);
        messageTab.setOnClickListener(this);
        meTab.setOnClickListener(this);


        homeText.setText(getString(R.string.tab_home));

        videoText.setText(getString(R.string.tab_video));


        messageText.setText(getString(R.string.tab_message));

        meText.setText(getString(R.string.tab_me));

        // The fields are null on a fresh start, so all four fragments are created here eagerly
        // and stacked in the same container; after a restore they hold the restored ones.
        if(liveFragment == null) {
            liveFragment = new LiveFragment();

            liveTransaction = getSupportFragmentManager().beginTransaction();

            liveTransaction.add(R.id.fragment_container, liveFragment);
            liveTransaction.commit();
        }

        if(videoFragment == null) {
            videoFragment = new VideoFragment();

            videoTransaction = getSupportFragmentManager().beginTransaction();

            videoTransaction.add(R.id.fragment_container, videoFragment);
            videoTransaction.commit();
        }
        if(messageFragment == null) {
            messageFragment = new MessageFragment();

            messageTransaction = getSupportFragmentManager().beginTransaction();

            messageTransaction.add(R.id.fragment_container, messageFragment);
            messageTransaction.commit();
        }
        if(meFragment == null) {
            meFragment = new MeFragment();

            meTransaction = getSupportFragmentManager().beginTransaction();

            meTransaction.add(R.id.fragment_container, meFragment);
            meTransaction.commit();
        }

        // 默认选择活动tab
        selectTab(0);

        // The token may be null when none is stored; it is passed unchanged to both work requests.
        String token = PrefsManager.getInstance().preferences.getString("Token", null);

        //配置我的详情workManager 任务
        LoginWorkScheduler.init();
        // LoginWorkScheduler holds the activity, the request list and both request ids in static
        // fields, which the chain and the WorkInfo lookups below read back.
        Activity activity = currentActivity;
        LoginWorkScheduler.activity = activity;
        TimeFormatUtils.prepare();
        // The chain below takes index 0 and index 1, so the detail request must be added first and
        // the list must hold nothing earlier.
        WorkRequest myDetailRequest = LoginWorkScheduler.buildWorkRequest(token, RequestMyDetailWorker.class);
        LoginWorkScheduler.myDetailWorkId = myDetailRequest.getId();
        LoginWorkScheduler.workRequests.add((OneTimeWorkRequest) myDetailRequest);
        WorkRequest imLoginRequest = LoginWorkScheduler.buildWorkRequest(token, ImLoginWorker.class);
        LoginWorkScheduler.imLoginWorkId = imLoginRequest.getId();
        LoginWorkScheduler.workRequests.add((OneTimeWorkRequest) imLoginRequest);
        Iterator<OneTimeWorkRequest> iterator = LoginWorkScheduler.workRequests.iterator();
        while (iterator.hasNext()) {
            WorkRequest queuedRequest = iterator.next();
            String queueLog = "任务队列ID：" + queuedRequest.getId();
        }
        // 先请求我的详情，再登录IM
        List<OneTimeWorkRequest> workRequests = LoginWorkScheduler.workRequests;
        // REPLACE under the unique name getMyDetail cancels an unfinished chain from an earlier
        // launch, and the IM login runs only after the detail fetch succeeds.
        WorkContinuation continuation = WorkManager.getInstance(activity)
                .beginUniqueWork("getMyDetail", ExistingWorkPolicy.REPLACE, workRequests.get(0));
        continuation.then(workRequests.get(1)).enqueue();

        //监听我的详情worker状态变化
        LiveData<WorkInfo> myDetailWorkInfo = WorkManager.getInstance(activity)
                .getWorkInfoByIdLiveData(LoginWorkScheduler.myDetailWorkId);
        // The cast holds because currentActivity was set to this activity above; both observers
        // are removed when this screen is destroyed.
        LifecycleOwner owner = (LifecycleOwner) activity;
        myDetailWorkInfo.observe(owner, new MyDetailWorkObserver(activity));
        //监听Im worker状态变化
        WorkManager.getInstance(activity).getWorkInfoByIdLiveData(LoginWorkScheduler.imLoginWorkId)
                .observe(owner, new ImLoginWorkObserver());

        // 注册消息监听
        UiMessageUtils.getInstance().addListener(1000, new SessionExpiredListener(this));

        // Ids 1000, 1 and 1001 are removed again in onDestroy; id 1 is the one the IM listener
        // sends when conversations need a refresh.
        UiMessageUtils.getInstance().addListener(1, new ConversationRefreshListener(this));


        // 监听获取当前总未读数
        mainViewModel.getUnreadCountLiveData().observe(this, unreadCount -> {
                // observeUnreadCount writes to the same badge from a separate fetch.
                updateUnreadBadge(unreadCount);
        });

        UiMessageUtils.getInstance().addListener(1001, new ForceLogoutListener(this));

        //监听重新登录
        if (reLoginObserver == null) {
            // The null check keeps this instance from adding a second observer to the same
            // channel.
            reLoginObserver = new ReLoginObserver();
            LiveDataBus.Holder.INSTANCE.with("operate_re_login_interaction")
                    .observe((LifecycleOwner) currentActivity, reLoginObserver);
        }

        //监听刷新我的详情信息
        if (refreshDetailObserver == null) {
            refreshDetailObserver = new RefreshDetailObserver();
            LiveDataBus.Holder.INSTANCE.with("operate_refresh_myDetail_interaction")
                    .observe((LifecycleOwner) currentActivity, refreshDetailObserver);
        }


        //判断是否当天首次启动
        boolean show = true;
        // Any failure in this block leaves show true, so the dialog appears rather than being
        // skipped.
        try{
            // Days are compared as yyyy-MM-dd strings in the device time zone. A stored day equal
            // to today's string sets show to false; any other stored day is replaced with today
            // and show stays true.
            String appStartTime = PrefsManager.getInstance().preferences.getString("start_app_time", "1970-01-01");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String currentTime = format.format(new Date());
            if(!TextUtils.isEmpty(currentTime)
                    && !TextUtils.isEmpty(appStartTime)
                && !appStartTime.equals(currentTime)){
                //记录最新时间
                PrefsManager prefsManager = PrefsManager.getInstance();
                prefsManager.editor.putString("start_app_time", currentTime);
                // commit writes at once, so a second launch on the same day finds today's string
                // and skips the dialog.
                prefsManager.editor.commit();
            } else {
                // The same day, or an empty string on either side, suppresses the dialog.
                show = false;
            }
        }catch(Exception e){ }

        // 当天首次启动且未开启青少年模式时，展示青少年模式提示框
        if( show && !MainActivityViewModel.isYouthMode()) {

            // Not cancelable, so the dialog closes only through its own close or youth-mode
            // actions.
            youthModelDialog = new YouthModelDialogView(currentActivity);
            youthModelDialog.setCancelable(false);
            youthModelDialog.setCloseListener(new YouthModeCloseListener(this));
            youthModelDialog.setYouthModelListener(new YouthModeListener(this));
            youthModelDialog.show();
        }

    }

    //检查版本，不是最新版本时弹出更新对话框
    public final void showChoiceDialogOnChange() {
        // Only a false result opens the update dialog; a true result leaves the screen unchanged.
        mainViewModel.checkAppVersion(currentActivity).observe((LifecycleOwner) currentActivity, isNewVersion -> {
            //判断是否是最新版本
            if(isNewVersion == false) {
                //更新dialog
                singleChoiceDialog = new SingleChoiceDialogView(currentActivity);
                singleChoiceDialog.setCancelable(false);
                singleChoiceDialog.setCommentListener(new CommentListener(this));
                singleChoiceDialog.show(getResources().getString(R.string.dialog_new_version));
            }
        });
    }

    // 打开应用下载页面
    public static void startDownloadLink(MainActivity mainActivity) {
        // Delegates to the instance method on the given screen.
        mainActivity.openDownloadLink();
    }

    /**
     * A single static listener whose callbacks use the static view models and currentActivity, so
     * each event acts on the most recently created main screen.
     */
    public static IMEventListener imEventListener =new IMEventListener() {
        @Override
        public void onConnected() {
            super.onConnected();
            TimeFormatUtils.prepare();
        }

        @Override
        public void onDisconnected(int code, String error) {
            super.onDisconnected(code, error);
            TimeFormatUtils.prepare();
        }

        @Override
        public void onForceOffline() {
            super.onForceOffline();
            TimeFormatUtils.prepare();
            ToastUtil.toastLongMessage("您的帐号已在其它终端登录");
            // Both forced-offline and expired-signature events show a toast and then log out
            // through the view model.
            mainViewModel.logout(currentActivity);
        }

        @Override
        public void onUserSigExpired() {
            super.onUserSigExpired();
            TimeFormatUtils.prepare();
            ToastUtil.toastLongMessage("您的登录帐号票据过期了，请重新登录！");
            mainViewModel.logout(currentActivity);
        }

        @Override
        public void onNewMessage(V2TIMMessage msg) {
            super.onNewMessage(msg);
            mainViewModel.notifyNewMessage(currentActivity, msg);
            // Gift messages (custom types 1001 to 1004) go to an open chat screen, which plays them.
            if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                // The payload bytes are decoded with the platform default charset and parsed as
                // JSON. A payload that is not JSON or has no int type field is only printed. For
                // example, type 1002 is posted, while 1000 or 1005 is not.
                String json = new String(msg.getCustomElem().getData());
                try {
                    int type = new JSONObject(json).getInt("type");
                    if (type >= 1001 && type <= 1004) {
                        LiveDataBus.Holder.INSTANCE.with("operate_chat_receive_gift_interaction").postValue(json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onWifiNeedAuth(String name) {
            super.onWifiNeedAuth(name);
        }

        @Override
        public void onDelFriends(List<String> userIDList) {
            super.onDelFriends(userIDList);
            TimeFormatUtils.prepare();
            // postValue is used because these callbacks may run off the main thread; observers of
            // the view model still receive the ids on the main thread.
            messageViewModel.getDeletedFriendsLiveData().postValue(userIDList);
        }

        @Override
        public void onFriendInfoChanged(List<V2TIMFriendInfo> infoList) {
            super.onFriendInfoChanged(infoList);
            TimeFormatUtils.prepare();
        }

        @Override
        public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
            super.onFriendApplicationListAdded(applicationList);
            String addedLog = "onFriendApplicationListAdded  好友申请新增 事件通知回调:" + applicationList.get(0).toString();
            TimeFormatUtils.prepare();
            messageViewModel.getFriendApplicationAddedLiveData().postValue(applicationList);

        }

        @Override
        public void onFriendApplicationListDeleted(List<String> userIDList) {
            String deletedLog = "onFriendApplicationListDeleted 好友申请删除通知 通知回调," + userIDList.toString();
            TimeFormatUtils.prepare();
            messageViewModel.getFriendApplicationDeletedLiveData().postValue(userIDList);
        }


        @Override
        public void onFriendApplicationListRead() {
            super.onFriendApplicationListRead();
            TimeFormatUtils.prepare();
            // An empty string is posted only to signal that the application list was read.
            messageViewModel.getFriendApplicationReadLiveData().postValue("");
        }

        @Override
        public void onFriendListAdded(List<V2TIMFriendInfo> infoList) {
            super.onFriendListAdded(infoList);
            TimeFormatUtils.prepare();
            messageViewModel.getFriendAddedLiveData().postValue(infoList);
        }

        @Override
        public void onRefreshConversation(List<V2TIMConversation> conversations) {
            super.onRefreshConversation(conversations);
            String refreshLog = "IM 需要刷新的会话列表 onRefreshConversation, size " + (conversations != null ? conversations.size() : 0);
            TimeFormatUtils.prepare();
            // Sends id 1, which the ConversationRefreshListener registered in onCreate receives.
            UiMessageUtils.getInstance().send(1);
        }
    };

    public final void observeUnreadCount() {
        // Each call attaches one more observer to the LiveData returned by the fetch, and every
        // value it emits updates the badge.
        mainViewModel.fetchUnreadCount().observe((LifecycleOwner) currentActivity, unreadCount -> {
            updateUnreadBadge(unreadCount);
        });
    }

    public final void openDownloadLink() {
        Activity activity = currentActivity;
        final String url = "https://www.pgyer.com/ve5B";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The intent starts only when canResolve returns true; otherwise nothing happens and no
        // message is shown.
        if(ApiClient.canResolve(intent)) {
            activity.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {

        // A field is set only while still empty, so fragments restored from saved state are
        // taken up instead of adding new ones.
        if (liveFragment == null && fragment instanceof LiveFragment) {
            liveFragment = (LiveFragment) fragment;
        }

        if (videoFragment == null && fragment instanceof VideoFragment) {
            videoFragment = (VideoFragment) fragment;
        }

        if (messageFragment == null && fragment instanceof MessageFragment) {
            messageFragment = (MessageFragment) fragment;
        }

        if (meFragment == null && fragment instanceof MeFragment) {
            meFragment = (MeFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        long current = System.currentTimeMillis();
        // Since lastBackPressTime starts at 0, the first press always shows the hint. For example,
        // a second press 1500 ms later finishes the screen, while one 2500 ms later shows the hint
        // again and restarts the window.
        if (current - lastBackPressTime > 2000) {
            lastBackPressTime = current;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show();
        } else {
            finish();
        }
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        // Tab ids map to indexes 0 to 3 in the order selectTab uses; clicks on any other view are
        // ignored.
        int viewId = v.getId();
        if (viewId == R.id.tab_home) {
            selectTab(0);
        }else if (viewId == R.id.tab_video) {
            selectTab(1);
        } else if (viewId == R.id.tab_message) {
            selectTab(2);
        } else if (viewId == R.id.tab_me) {
            selectTab(3);
        }
    }

    public final void updateUnreadBadge(int unreadCount) {
        // Zero or a negative count hides the badge. Counts from 1 to 99 show the number, and 100
        // or more show 99+.
        if (unreadCount > 0) {
            unreadBadge.setVisibility(View.VISIBLE);
            if (unreadCount > 99) {
                unreadBadge.setText("99+");
            } else {
                unreadBadge.setText(String.valueOf(unreadCount));
            }
        } else {
            unreadBadge.setVisibility(View.GONE);
        }
    }


    public final void selectTab(int index) {

        // An index outside 0 to 3 matches no case and changes nothing.
        switch (index) {
            case 0:
                showFragment(liveFragment);
                homeIcon.setImageResource(R.drawable.cyy_ic_bottom_home_selected);
                videoIcon.setImageResource(R.drawable.cyy_ic_bottom_video_normal);
                messageIcon.setImageResource(R.drawable.cyy_ic_bottom_message_normal);
                meIcon.setImageResource(R.drawable.cyy_ic_bottom_me_normal);
                break;
            case 1:
                showFragment(videoFragment);
                homeIcon.setImageResource(R.drawable.cyy_ic_bottom_home_normal);
                videoIcon.setImageResource(R.drawable.cyy_ic_bottom_video_selected);
                messageIcon.setImageResource(R.drawable.cyy_ic_bottom_message_normal);
                meIcon.setImageResource(R.drawable.cyy_ic_bottom_me_normal);
                break;
            case 2:
                showFragment(messageFragment);
                homeIcon.setImageResource(R.drawable.cyy_ic_bottom_home_normal);
                videoIcon.setImageResource(R.drawable.cyy_ic_bottom_video_normal);
                messageIcon.setImageResource(R.drawable.cyy_ic_bottom_message_selected);
                meIcon.setImageResource(R.drawable.cyy_ic_bottom_me_normal);
                break;
            case 3:
                showFragment(meFragment);
                homeIcon.setImageResource(R.drawable.cyy_ic_bottom_home_normal);
                videoIcon.setImageResource(R.drawable.cyy_ic_bottom_video_normal);
                messageIcon.setImageResource(R.drawable.cyy_ic_bottom_message_normal);
                meIcon.setImageResource(R.drawable.cyy_ic_bottom_me_selected);
                break;
        }
    }

    public final void showFragment(Fragment fragment) {
        // A null fragment makes the call do nothing. Otherwise every non-null tab is hidden and
        // the chosen one shown in a single transaction, so only one tab is visible afterwards.
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            if (liveFragment != null)
                transaction.hide(liveFragment);

            if (videoFragment != null)
                transaction.hide(videoFragment);

            if (messageFragment != null)
                transaction.hide(messageFragment);

            if (meFragment != null)
                transaction.hide(meFragment);

            transaction.show(fragment);

            // Lets a tab switch go through even after state has been saved, at the cost of that
            // switch being lost if the activity is later restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        // 移除IM的回调
        TUIKit.removeIMEventListener(imEventListener);
        // 注销消息监听
        UiMessageUtils.getInstance().removeListeners(1000);
        UiMessageUtils.getInstance().removeListeners(1);
        UiMessageUtils.getInstance().removeListeners(1001);
        // The conversation list, the IM session and the call service are all torn down whenever
        // this screen is destroyed.
        ConversationManagerKit.getInstance().destroyConversation();
        ImManager.getInstance().logout();
        ChatImpl.getInstance().stopCallService(currentActivity);
        // A newer main screen may already have taken the field; only this one's own is cleared.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    public class ReLoginObserver implements Observer {

        @Override
        public void onChanged(Object needRelogin) {
            // The bus value is cast to Boolean; true logs out, and false does nothing.
            if ((Boolean) needRelogin){
                mainViewModel.logout(currentActivity);
            }
        }
    }

    public static void start(Context context) {
        // No flags are added, so this relies on the context being able to start an activity
        // without FLAG_ACTIVITY_NEW_TASK, as an activity can.
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    public class RefreshDetailObserver implements Observer {

        @Override
        public void onChanged(Object status) {
            String refreshLog = "关注与取消关注事件:" + (Integer) status + "刷新 myDetail数据";
            TimeFormatUtils.prepare();
            // Every value posted on the refresh channel reloads the user details for
            // currentActivity, and the cast above expects that value to be an Integer.
            UserManager.getInstance().refresh(currentActivity);
        }
    }

    @Override
    public void setStatusBar() {
        // Sets a transparent status bar with dark icons through ImmersionBar, overriding the
        // BaseActivity hook.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

}
