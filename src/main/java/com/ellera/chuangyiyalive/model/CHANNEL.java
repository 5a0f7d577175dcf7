/*
 * Lists the app's channels, pairing a display label with a numeric id. The ids are not
 * consecutive, since the last two jump to 16 and 17. The same ids are also kept as int constants.
 */
package com.ellera.chuangyiyalive.model;

public enum CHANNEL {
    HOT("热门", 1),
    FOLLOW("关注", 2),
    NEW_PEOPLE("新人", 3),
    PLACE("地点", 4),
    RECOMMEND_VIDEO("推荐", 5),
    FOLLOW_VIDEO("关注", 6),
    MESSAGES("消息", 7),
    ANCHOR_FRIEND("关注", 8),
    FANS("粉丝", 9),
    ANCHOR_ALBUM("相册", 16),
    ANCHOR_VIDEO("视频", 17);
    
    /**
     * Switch case labels need compile-time int constants, so each entry's value is repeated here
     * and must be changed by hand to stay equal to it.
     */
    public static final int ANCHOR_ALBUM_ID = 16;
    public static final int ANCHOR_FRIEND_ID = 8;
    public static final int ANCHOR_VIDEO_ID = 17;
    public static final int FANS_ID = 9;
    public static final int FOLLOW_ID = 2;
    public static final int FOLLOW_VIDEO_ID = 6;
    public static final int HOT_ID = 1;
    public static final int MESSAGES_ID = 7;
    public static final int NEW_PEOPLE_ID = 3;
    public static final int PLACE_ID = 4;
    public static final int RECOMMEND_VIDEO_ID = 5;
    /**
     * Labels are not unique, because three entries share the same text; only value tells entries
     * apart.
     */
    public final String key;
    public final int value;

    CHANNEL(String key, int value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public int getValue() {
        return this.value;
    }
}
