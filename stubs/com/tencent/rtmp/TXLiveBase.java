// Stand-in for the LiteAV SDK's TXLiveBase (com.tencent.rtmp): only the licence call the app makes at
// start. It checks nothing and grants nothing; no feature of this stand-in depends on a licence.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase sInstance = new TXLiveBase();

    public static TXLiveBase getInstance() {
        return sInstance;
    }

    public void setLicence(Context context, String url, String key) {
        // No licence server here: the values are not checked and unlock nothing.
    }
}
