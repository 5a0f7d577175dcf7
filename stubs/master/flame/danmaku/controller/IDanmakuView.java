// Stand-in for DanmakuFlameMaster's IDanmakuView (master.flame.danmaku), a library no registry here
// serves: the view the call screen's bullet comments go to. The app calls setVisibility on it.
package master.flame.danmaku.controller;

public interface IDanmakuView {
    void setVisibility(int visibility);
}
