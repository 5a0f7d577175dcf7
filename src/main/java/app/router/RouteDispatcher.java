package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ellera.lib_base.ft_home.service.impl.HomeImpl;
import com.ellera.lib_base.ft_webview.service.impl.WebViewImpl;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import common.util.LogUtils;
import common.util.PrefsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * describe: native路由跳转分发器
 */
public class RouteDispatcher {

    /**
     * 页面映射
     */
    public static final Map<String, String> pageAliases = new HashMap<String, String>() {
        {
            //跳转Login页面
            put("login", "login");

            // Every key maps to the same name, so the lookup acts as an allow-list and the name
            // itself is passed to FlutterBoost as the page URL.
            put("video", "video");

            // 搜索页跳转
            put("search", "search");

            // 举报页面
            put("report", "report");

            //个人信息编辑页面
            put("personalInfoEdit", "personalInfoEdit");

            //黑名单页面
            put("blackList", "blackList");

            //礼物记录
            put("giftRecord", "giftRecord");

            //视频聊天记录
            put("videoCallRecord", "videoCallRecord");

            //申请主播
            put("applyAnchor", "applyAnchor");

            //充值记录
            put("payRecord", "payRecord");
        }
    };

    /**
     * 这里接收Flutter传递的url信息, 原生做路由分发
     */
    public static boolean openPageByUrl(Context context, String url, Map params) {
        String pageName = url.split("\\?")[0];
        LogUtils.d("需要打开的openPageByUrl:", pageName);
        try {
            if (pageAliases.containsKey(pageName)) {
                BoostFlutterActivity.NewEngineIntentBuilder builder = BoostFlutterActivity.withNewEngine();
                builder.url(pageAliases.get(pageName));
                builder.params(params);
                builder.backgroundMode(BoostFlutterActivity.BackgroundMode.opaque);
                Intent intent = builder.build(context);
                // An Activity context launches with request code 0; any other context uses plain
                // startActivity.
                if (context instanceof Activity)
                    ((Activity) context).startActivityForResult(intent, 0);
                else {
                    context.startActivity(intent);
                }
                return true;
            } else if (url.startsWith("native://userDetailsPage")) {
                // Each cast needs an Integer value; a missing key gives null and unboxing throws,
                // which the catch turns into a false return.
                int userId = (int) params.get("userId");
                int otherId = (int) params.get("otherId");
                int userType = (int) params.get("userType");
                int type = (int) params.get("type");
                String log = "获取到传递的参数，userId：" + userId + " ,otherId:" + otherId + " ,type:" + type +" ,userType:"+userType ;

                // userType 1 opens the ordinary user page and 2 the anchor page; any other value
                // opens nothing yet still returns true.
                if (userType == 1) {
                    //跳转普通用户页面
                    HomeImpl.getInstance().startOrdinaryPersonalActivity(context, type, userId, otherId);
                } else if (userType == 2) {
                    //跳转主播页面
                    HomeImpl.getInstance().startAnchorDetailsActivity(context, type, userId, otherId);
                }
                return true;
            }else if (url.startsWith("native://homePage")) {
                String token = (String) params.get("token");
                String refreshToken = (String) params.get("refreshToken");

                PrefsManager tokenPrefs = PrefsManager.getInstance();
                // commit writes synchronously, so both tokens are stored before startHomeActivity
                // runs.
                tokenPrefs.editor.putString("Token", token);
                tokenPrefs.editor.commit();
                PrefsManager refreshTokenPrefs = PrefsManager.getInstance();
                refreshTokenPrefs.editor.putString("refreshToken", refreshToken);
                refreshTokenPrefs.editor.commit();

                String log = "接收到flutter发送的参数，跳转homeActivity，token：" + token + " refreshToken:" + refreshToken;

                HomeImpl.getInstance().startHomeActivity(context);
                return true;
            }else if(url.startsWith("native://agreementWebViewPage")){
                String webUrl = (String) params.get("url");
                String title = (String) params.get("title");
                WebViewImpl.getInstance().startPrivacyActivity(context,webUrl,title);
                return true;
            }else if(url.startsWith("native://logout")){
                // Only true posts to the operate_re_login_interaction channel; false still counts
                // as handled and returns true.
                boolean isSkipRegistration = (boolean) params.get("nativeLogout");
                if (isSkipRegistration) {
                    LiveDataBus.Holder.INSTANCE.with("operate_re_login_interaction").postValue(true);
                }
                return true;
            }
        } catch (Throwable e) {
            return false;
        }

        return false;
    }

    /**
     * 打开Flutter页面并等待返回结果
     */
    public static boolean openPageForResult(Fragment fragment, Context context, String url, Map params, int requestCode) {
        String pageName = url.split("\\?")[0];
        LogUtils.d("需要打开的openPageByUrl:", pageName);
        try {
            if (pageAliases.containsKey(pageName)) {
                BoostFlutterActivity.NewEngineIntentBuilder builder = BoostFlutterActivity.withNewEngine();
                builder.url(pageAliases.get(pageName));
                builder.params(params);
                builder.backgroundMode(BoostFlutterActivity.BackgroundMode.opaque);
                Intent intent = builder.build(context);
                // Launching from the fragment with requestCode delivers the result to that
                // fragment's onActivityResult.
                fragment.startActivityForResult(intent, requestCode);
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }
}
