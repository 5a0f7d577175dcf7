/*
 * Registers an ARouter service, at the path in the annotation, that opens app pages on request.
 * Each start method passes its context and data map unchanged to RouteDispatcher with a fixed page
 * key, so that key string alone selects the page. Callers reach these methods through the
 * FlutterAccessService interface. init ignores the application context and only runs the shared
 * TimeFormatUtils setup.
 */
package app.flutter.access;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.ellera.lib_base.ft_flutter_access.service.FlutterAccessService;

import app.router.RouteDispatcher;
import common.util.TimeFormatUtils;

import java.util.Map;

@Route(path = "/flutterAccess/flutterAccess_service")
public class FlutterAccessServiceImpl implements FlutterAccessService {

    @Override
    public void init(Context applicationContext) {
        TimeFormatUtils.prepare();
    }

    @Override
    public void startLoginActivity(Context context, Map data) {
        RouteDispatcher.openPageByUrl(context, "login", data);
    }

    @Override
    public void startPersonalInfoEditActivity(Fragment fragment, Context context, Map data,
                                              int requestCode) {
        // This is the one page opened for a result; the fragment and requestCode go to
        // RouteDispatcher along with the key, so the result can be matched back to this request.
        RouteDispatcher.openPageForResult(fragment, context, "personalInfoEdit", data, requestCode);
    }

    @Override
    public void startApplyAnchorActivity(Context context, Map data) {
        RouteDispatcher.openPageByUrl(context, "applyAnchor", data);
    }

    @Override
    public void startVideoPlayActivity(Context context, Map data) {
        RouteDispatcher.openPageByUrl(context, "video", data);
    }

    @Override
    public void startGiftRecordActivity(Context context, Map data) {
        RouteDispatcher.openPageByUrl(context, "giftRecord", data);
    }

    @Override
    public void startPayRecordActivity(Context context, Map data) {
        RouteDispatcher.openPageByUrl(context, "payRecord", data);
    }

    @Override
    public void startBlackListActivity(Context context, Map data) {
        RouteDispatcher.openPageByUrl(context, "blackList", data);
    }

    @Override
    public void startVideoCallRecordActivity(Context context, Map data) {
        RouteDispatcher.openPageByUrl(context, "videoCallRecord", data);
    }

    @Override
    public void startReportActivity(Context context, Map data) {
        RouteDispatcher.openPageByUrl(context, "report", data);
    }

    @Override
    public void startSearchActivity(Context context,Map data) {
        // Like every other page method, the data map is forwarded as given, with no null check
        // here.
        RouteDispatcher.openPageByUrl(context, "search",data);
    }
}
