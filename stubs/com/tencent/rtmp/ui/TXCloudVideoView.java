// Stand-in for the LiteAV SDK's TXCloudVideoView (com.tencent.rtmp.ui): the view a video stream is
// drawn into. There is no video here, so it is a plain empty FrameLayout.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }
}
