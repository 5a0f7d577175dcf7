package com.ellera.lib_base.ft_webview.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 类描述  : 网页接口
 */
public interface WebViewService extends IProvider {

    // 用户协议 / 隐私政策页
    void startPrivacyActivity(Context context, String url, String title);
}
