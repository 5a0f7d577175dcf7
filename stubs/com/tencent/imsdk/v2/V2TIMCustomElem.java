// Stand-in for the IM SDK's custom element (com.tencent.imsdk.v2.V2TIMCustomElem): the raw
// bytes of a custom message (the app sends JSON: call status, gifts).
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    public V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
