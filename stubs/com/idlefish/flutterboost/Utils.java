// Stand-in for FlutterBoost 1.x's com.idlefish.flutterboost.Utils: assembleUrl, the page url with its params
// appended as ?k=v&k=v.
package com.idlefish.flutterboost;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Utils {

    public static String assembleUrl(String url, Map<String, Object> urlParams) {
        StringBuilder target = new StringBuilder(url);
        if (urlParams == null) {
            return url;
        }
        for (Map.Entry<String, Object> entry : urlParams.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            target.append(target.indexOf("?") < 0 ? "?" : "&").append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
        }
        return target.toString();
    }
}
