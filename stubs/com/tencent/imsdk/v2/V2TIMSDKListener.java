// Stand-in for the IM SDK's connection listener (com.tencent.imsdk.v2.V2TIMSDKListener).
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnectSuccess() {
    }

    public void onKickedOffline() {
    }
}
