package com.ellera.lib_base.ft_webview.service.impl;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ellera.lib_base.ft_webview.service.WebViewService;

/**
 * In the form ARouter's compiler generates for the other facades (there is no compiler in this build). */
public class WebViewImpl$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewImpl substitute = (WebViewImpl)target;
    substitute.mWebViewService = (WebViewService) ARouter.getInstance().build("/webview/webview_service").navigation();
  }
}
