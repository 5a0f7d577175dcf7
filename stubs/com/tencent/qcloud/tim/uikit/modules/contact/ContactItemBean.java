// Stand-in for the chat UI kit's contact row (com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean).
package com.tencent.qcloud.tim.uikit.modules.contact;

/**
 * Holds only a fixed id and nickname, unlike the kit's bean, which also has settable avatar and
 * remark fields.
 */
public class ContactItemBean {
    private final String id;
    private final String nickname;

    public ContactItemBean(String id, String nickname) {
        this.id = id;
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }
}
