package com.ellera.lib_base.ft_flutter_access.service;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * 类描述  : 跳转到Flutter页面接口
 */
public interface FlutterAccessService extends IProvider {

    // 登录注册页
    void startLoginActivity(Context context, Map map);

    // 跳转到搜索页
    void startSearchActivity(Context context, Map map);

    // 通话记录页
    void startVideoCallRecordActivity(Context context, Map map);

    // 打赏记录页
    void startGiftRecordActivity(Context context, Map map);

    // 充值记录页
    void startPayRecordActivity(Context context, Map map);

    // 黑名单页面
    void startBlackListActivity(Context context, Map map);

    // 普通个人编辑页
    void startPersonalInfoEditActivity(Fragment fragment, Context context, Map map, int requestCode);

    // 视频播放列表页
    void startVideoPlayActivity(Context context, Map map);

    // 大哥申请页
    void startApplyAnchorActivity(Context context, Map map);

    // 举报申请页
    void startReportActivity(Context context, Map map);
}
