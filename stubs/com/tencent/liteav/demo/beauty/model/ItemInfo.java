// Stand-in for the TRTC demo beauty module's ItemInfo (com.tencent.liteav.demo.beauty.model): an item
// of the beauty panel, passed to its listener. The app reads nothing from it.
package com.tencent.liteav.demo.beauty.model;

public class ItemInfo {
}
