/*
 * Backs the main screen with view-model helpers. Many network and IM lookups return a fresh
 * LiveData that their callback fills later with postValue, so callers must observe the returned
 * object rather than a shared field. The two fields, booleanLiveData and unreadCountLiveData, are
 * the only state shared across calls. Navigation helpers choose a Flutter page or a native
 * activity by a numeric user type. An incoming chat message goes from notifyNewMessage, which
 * fetches the sender's details, to showChatNotification, which builds a preview text and loads the
 * avatar before posting a notification; youth-mode values live in shared preferences behind static
 * methods.
 */
package com.ellera.chuangyiyalive.view;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.model.mydetail.BaseMyDetailModel;
import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.chuangyiyalive.model.version.LastModel;
import com.ellera.chuangyiyalive.view.me.anchorcore.AnchorCoreActivity;
import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;
import com.ellera.chuangyiyalive.view.me.personal.OrdinaryPersonalActivity;
import com.ellera.lib_base.ft_chat.service.impl.ChatImpl;
import com.ellera.lib_base.ft_flutter_access.service.impl.FlutterAccessImpl;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import app.api.LogoffResponseHandler;
import app.api.VersionResponseHandler;
import app.im.callback.ImCallback;
import app.im.ImManager;
import app.net.callback.Callback;
import app.net.request.RequestParams;
import app.image.loader.BitmapCallbackTarget;
import app.image.loader.ImageLoader;
import app.dialog.NotificationHelper;
import common.util.PrefsManager;
import common.net.ApiClient;
import common.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MainActivityViewModel extends ViewModel {

    public MutableLiveData<Boolean> booleanLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> unreadCountLiveData = new MutableLiveData<>();

    /**
     * Alias for isYouthMode that returns the stored flag boxed as a Boolean.
     */
    public static Boolean getYouthMode() {
        return MainActivityViewModel.isYouthMode();
    }

    public void setUnreadCount(int unreadCount) {
        // postValue rather than setValue, so this may be called from IM callbacks off the main
        // thread; several posts before the main thread runs collapse to the last value.
        unreadCountLiveData.postValue(unreadCount);
    }

    public MutableLiveData<Boolean> getBooleanLiveData() {
        return booleanLiveData;
    }

    public MutableLiveData<Integer> getUnreadCountLiveData() {
        return unreadCountLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    // 未读消息数
    public LiveData<Integer> fetchUnreadCount() {
        // Each call creates a new LiveData, so observers must attach to this return value; an IM
        // error posts 0 so the count falls back to zero instead of staying unset.
        final MutableLiveData<Integer> liveData = new MutableLiveData<Integer>();
        ImManager.getInstance().getUnreadCount(new ImCallback() {
            @Override
            public void onSuccess(Object object) {
                // The IM callback delivers a boxed Integer here; the cast unboxes it.
                int count = (int) object;
                liveData.postValue(count);
            }

            @Override
            public void onError(int code, String message) {
                liveData.postValue(0);
            }
        });
        return liveData;
    }

    // 获取用户详情
    public LiveData<MyDetailModel> fetchMyDetail(Context context, int uid) {
        // Posts only when the response body is non-empty; on failure nothing is posted, so
        // observers of this LiveData simply never fire.
        final MutableLiveData<MyDetailModel> liveData = new MutableLiveData<MyDetailModel>();
        ApiClient.getUserDetail(context, uid, new Callback() {
            @Override
            public void onSuccess(Object object) {
                if (!TextUtils.isEmpty(object.toString())) {
                    // The response is a wrapper whose data field holds the user detail; that field
                    // is posted as is, even when it is null.
                    BaseMyDetailModel model = new Gson().fromJson(object.toString(), BaseMyDetailModel.class);
                    MyDetailModel detailModel = model.data;
                    liveData.postValue(detailModel);
                }
            }

            @Override
            public void onFailure(Object object) {

            }
        });
        return liveData;
    }

    /**
     * 打开主播申请入口
     * @param activity
     */
    public void openAnchorEntry(Context activity, int type) {
        // Type 1 opens the Flutter apply-anchor page with the current user's id and type; type 2
        // opens the anchor core activity; any other value does nothing.
        if (type == 1) {
            Map<String, Object> argus = new HashMap<>();
            argus.put("applyAnchor", "true");
            argus.put("uid", UserManager.getInstance().getUserId());
            argus.put("userType", type);
            FlutterAccessImpl.getInstance().startApplyAnchorActivity(activity, argus);
        } else if (type == 2) {
            AnchorCoreActivity.start(activity);
        }
    }

    /**
     * 打开个人主页
     * @param activity
     * @param type 1：普通用户，2：主播
     */
    public void openPersonalPage(Context activity, int uid, int type) {
        // Uses the same type codes: 1 opens the ordinary personal page and 2 the anchor details
        // page, with the other arguments passed as fixed values; any other type is ignored.
        if (type == 1) {
            OrdinaryPersonalActivity.start(activity, 1, uid, 0);
        } else if (type == 2) {
            AnchorDetailsActivity.start(activity, 1, 0, uid, 0);
        }
    }

    public void logout(Context context) {
        // Clears the stored user before the Flutter login page is launched.
        UserManager.getInstance().logout();
        Map<String, Object> map = new HashMap<>();
        map.put("loginPage", "true");
        FlutterAccessImpl.getInstance().startLoginActivity(context, map);
        // 只保留最新打开的页面，其余页面无动画关闭
        List<Activity> activityList = ActivityUtils.getActivityList();
        // Index 0 is skipped and stays open; each later activity is finished and
        // overridePendingTransition(0, 0) removes its closing animation.
        for (int i = 1; i < activityList.size(); i++) {
            Activity activity = activityList.get(i);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
        // Broadcasts message id 1001 with the value true to any UiMessageUtils listeners
        // registered for that id.
        UiMessageUtils.getInstance().send(1001, true);
    }

    public void followUser(Context context, int uid) {
        // A uid of 0 is rejected before any request is made.
        if (uid == 0) {
            return;
        }
        ArrayList<Integer> uIds = new ArrayList<>();
        uIds.add(uid);
        ApiClient.followUsers(context, 0, uIds, new Callback() {

            @Override
            public void onSuccess(Object object) {
                LogUtils.showToast(context, R.string.follow_success);
                // Notifies observers of the operate_follow_interaction bus channel with 1; a
                // failed follow is silent and posts nothing.
                LiveDataBus.Holder.INSTANCE.with("operate_follow_interaction").postValue(1);
            }

            @Override
            public void onFailure(Object object) {

            }
        });
    }

    public void notifyNewMessage(Context context, V2TIMMessage imMessage) {
        // The IM sender id is parsed as an int, so a non-numeric sender throws
        // NumberFormatException here before any request is made.
        ApiClient.getUserDetail(context, Integer.valueOf(imMessage.getSender()), new Callback() {
            @Override
            public void onSuccess(Object object) {
                if (!TextUtils.isEmpty(object.toString())) {
                    BaseMyDetailModel model = new Gson().fromJson(object.toString(), BaseMyDetailModel.class);
                    MyDetailModel detailModel = model.data;

                    // The context is cast to Activity, so callers must pass an Activity.
                    showChatNotification((Activity)context, imMessage, detailModel);
                }
            }

            @Override
            public void onFailure(Object object) {

            }
        });
    }

    public void showChatNotification(Activity activity, V2TIMMessage imMessage, MyDetailModel detailModel) {
        // Copied into finals so the image callback below, which runs later, can capture them.
        final String nickName = detailModel.nickname;
        String url = detailModel.iconUrl;
        final String sender = String.valueOf(detailModel.uid);
        final int receiverType = detailModel.type;
        final int canCall = detailModel.canCall;
        final int isSystemUser = detailModel.isSystemUser;

        String message = "";
        // Chooses the preview text by element type: a text message shows its text, image and sound
        // get bracketed labels, a custom message is labelled by its JSON type, and any other type
        // leaves the text empty.
        if (imMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            message = imMessage.getTextElem().getText();
        } else if (imMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            message = "[图片]";
        } else if (imMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            message = "[语音]";
        } else if (imMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            if (imMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                try {
                    String jsonString = new String(imMessage.getCustomElem().getData());
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // getInt throws if type is missing or not numeric, and the catch then uses the
                    // generic custom label; for example data {"type":1002} gives the gift label,
                    // {"type":2} the video label and {"type":5} the generic label.
                    int msgType = jsonObject.getInt("type");

                    if (msgType == 1001 || msgType == 1002 || msgType == 1003) {
                        message = "[礼物消息]";
                    } else if (msgType == 2) {
                        message = "[视频消息]";
                    } else {
                        message = "[自定义消息]";
                    }
                } catch (Exception e) {
                    message = "[自定义消息]";
                    e.printStackTrace();
                }
            } else {
                message = "[自定义消息]";
            }
        }

        // Copied to a final local because message is reassigned above, and the anonymous callback
        // can capture only effectively final variables.
        final String finalMessage = message;
        ImageLoader.LoadCallback loadCallback = new ImageLoader.LoadCallback() {

            @Override
            public void onLoaded(Bitmap bitmap) {
                // The signed-in user's id and type are read when the avatar has loaded, not when
                // the message arrived.
                String senderId = String.valueOf(UserManager.getInstance().getUserId());
                int userType = UserManager.getInstance().getUser().type;

                Intent intent = ChatImpl.getInstance().getChatActivityIntent(activity, senderId, sender, nickName, userType, receiverType, canCall, isSystemUser);
                // Each sender's notification has its own request code, so FLAG_CANCEL_CURRENT
                // cancels only that sender's earlier PendingIntent before creating the new one.
                PendingIntent pendingIntent = PendingIntent.getActivities(activity, sender.hashCode(), new Intent[]{intent}, PendingIntent.FLAG_CANCEL_CURRENT);
                NotificationHelper.getInstance().showNotification(sender, nickName, finalMessage, bitmap, pendingIntent);
            }
        };

        // With a null activity no image is loaded, so onLoaded never runs and no notification is
        // shown.
        if (activity != null) {
            // Loads through the application context, skips the memory cache, caches on disk,
            // decodes as RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888) and also requests
            // a thumbnail at 0.3 of full size.
            Glide.with(activity.getApplicationContext())
                    .asBitmap()
                    .load(url)
                    .centerCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .dontAnimate()
                    .thumbnail(0.3f)
                    .into(new BitmapCallbackTarget(loadCallback));
        }
    }

    public static void showYouthModeToast(Context context) {
        LogUtils.showToast(context, R.string.youth_mode_restricted);
    }

    // 送礼解锁相册：把照片的礼物送给主播（oid 为照片 id）
    public LiveData<Boolean> unlockAlbum(Context context, int giftId, int albumId, int uid) {
        // Delegates with the album id as oid; the returned LiveData becomes true on success and
        // false on failure.
        return sendUnlockGift(context, giftId, albumId, uid);
    }

    /** Sends one of the gift to its owner with oid the unlocked item's id; true once it is paid. */
    private LiveData<Boolean> sendUnlockGift(Context context, int giftId, int oid, int uid) {
        // Builds a single JSON body with a fixed count of 1; a JSONException only prints its stack
        // trace and the request is still sent.
        final MutableLiveData<Boolean> liveData = new MutableLiveData<Boolean>();
        JSONObject json = new JSONObject();
        try {
            json.put("giftId", giftId);
            json.put("oid", oid);
            json.put("giftCount", 1);
            json.put("receiveUid", uid);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        // Posts with authHeaders; the Callback is wrapped in an ApiCallback bound to the context,
        // and its outcome becomes true or false on the returned LiveData.
        app.network.ApiClient.post("https://api-live.site.example/api/gift/send", json.toString(), app.network.ApiClient.authHeaders(), new app.request.ApiCallback(context, new Callback() {
            @Override
            public void onSuccess(Object object) {
                liveData.postValue(true);
            }

            @Override
            public void onFailure(Object object) {
                liveData.postValue(false);
            }
        }), null);
        return liveData;
    }

    public void logoff(Context context) {
        // On success the server-side logoff is followed by the local logout, which clears the user
        // and opens login; a failure does nothing.
        Callback callback = new Callback() {

            @Override
            public void onSuccess(Object object) {
                logout(context);
            }

            @Override
            public void onFailure(Object object) {
            }
        };
        // With no network only a toast is shown and no request is sent.
        if (!NetworkUtils.isConnected()) {
            LogUtils.showToast(context, R.string.no_net);
            return;
        }
        // With no stored token nothing is sent and the callback never runs.
        String token = PrefsManager.getInstance().preferences.getString("Token", null);
        if (!TextUtils.isEmpty(token)) {
            RequestParams params = new RequestParams();
            // The bearer token travels in the params given as the header argument, the same way
            // checkAppVersion sends it.
            params.put("Authorization", "Bearer " + token);
            app.network.ApiClient.post("https://api.example/api/user/logoff", "", params, new LogoffResponseHandler(context, callback), null);
        }
    }

    public static boolean isYouthMode() {
        // A missing key reads as false, so youth mode is off until it is set.
        return PrefsManager.getInstance().preferences.getBoolean("youth_model", false);
    }

    public static void setYouthMode(boolean isYouth) {
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putBoolean("youth_model", isYouth);
        // commit writes synchronously and returns only after the edit is stored.
        prefs.editor.commit();
    }

    public static String getYouthModePassword() {
        // Falls back to the default shown here when no password has been saved.
        return PrefsManager.getInstance().preferences.getString("youth_model_psd", "1");
    }

    public LiveData<Boolean> reportUser(Context context, int uid, int type, int reportReasonId) {
        final MutableLiveData<Boolean> liveData = new MutableLiveData<Boolean>();
        // The uid gets the digit 3 prepended by string concatenation and is then parsed, so uid 42
        // becomes 342; uid 123456789 gives 3123456789, which is above the int maximum, so
        // Integer.valueOf throws NumberFormatException.
        ApiClient.reportUser(context, Integer.valueOf("3"+uid), type, 1, reportReasonId, new Callback() {
            @Override
            public void onSuccess(Object object) {
                LogUtils.showToast(context, R.string.report_success);
                liveData.postValue(true);
            }

            @Override
            public void onFailure(Object object) {
                liveData.postValue(false);
            }
        });
        return liveData;

    }

    /**
     * 视频解锁：把视频的礼物送给上传者（oid 为视频 id），余额扣除后视频即为已购买
     */
    public LiveData<Boolean> unlockVideo(Context context, int giftId, int videoId, int uid) {
        // Uses the same gift flow as unlockAlbum, with the video id as oid.
        return sendUnlockGift(context, giftId, videoId, uid);
    }

    public LiveData<Boolean> checkAppVersion(final Activity context){
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        // The channel is read from saved preferences; the same key is read again below for the
        // query parameter.
        final String channel = ApiClient.getSpString(context, "cyyLive_channel");
        // Built as "V" followed by the version name. It is compared as a string with the server's
        // versionCode.
        final String versionCode = new StringBuilder().append("V").append(AppUtils.getAppVersionName()).toString();
        // true means no update is needed. The result is false only when the server's channel
        // equals ours and its versionCode differs, for example local V2.1.0 against server V2.2.0;
        // a different channel or a failed request gives true, and a null parse posts nothing.
        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                LastModel lastModel = gson.fromJson(object.toString(), LastModel.class);
                if (lastModel != null) {
                    if (lastModel.data.channel.equals(channel)) {
                        if (lastModel.data.versionCode.equals(versionCode)) {
                            result.postValue(true);
                        } else {
                            result.postValue(false);
                        }
                    } else {
                        result.postValue(true);
                    }
                }
            }

            @Override
            public void onFailure(Object object) {
                result.postValue(true);
            }
        };
        // When offline, or when no token is stored, the returned LiveData is never set, so its
        // observers do not fire.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(context.getResources().getString(R.string.no_net));
        } else {
            String token = PrefsManager.getInstance().preferences.getString("Token", null);
            if (!TextUtils.isEmpty(token)) {
                RequestParams params = new RequestParams();
                params.put("Authorization", "Bearer " + token);
                RequestParams queryParams =new RequestParams();
                queryParams.put("channel",ApiClient.getSpString(context,"cyyLive_channel"));
                // The auth header and the channel query parameter are sent separately;
                // VersionResponseHandler wraps the callback above.
                app.network.ApiClient.request("https://api.example/api/version/last", queryParams, params, new VersionResponseHandler(context, callback), null);
            }
        }
        return result;
    }

}
