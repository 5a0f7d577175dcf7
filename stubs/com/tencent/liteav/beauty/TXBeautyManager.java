// Stand-in for the LiteAV SDK's TXBeautyManager (com.tencent.liteav.beauty): the beauty filter
// handle that TRTCCloud hands to the beauty panel. No video here, so it has nothing to adjust.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
}
