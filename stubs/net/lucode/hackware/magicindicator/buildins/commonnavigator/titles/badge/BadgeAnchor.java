// Stand-in for MagicIndicator's BadgeAnchor: the edge of a badged title a badge is placed against.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    /** The horizontal centre of the title. */
    CENTER_X,
    /** The top of the title's text. */
    CONTENT_TOP
}
