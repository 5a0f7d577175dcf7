// Stand-in for the TRTC demo beauty module's TabInfo (com.tencent.liteav.demo.beauty.model): a tab of
// the beauty panel, passed to its listener. The app reads nothing from it.
package com.tencent.liteav.demo.beauty.model;

public class TabInfo {
}
