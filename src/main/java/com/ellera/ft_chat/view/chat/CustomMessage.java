/*
 * Holds the JSON payload of a type-2 custom message, filled by Gson through field names that match
 * the snake_case keys. ChatLayoutHelper reads only action, invited_list and duration to render a
 * video-call record.
 */
package com.ellera.ft_chat.view.chat;

import java.util.List;

public class CustomMessage {
    /**
     * Selects the call-record text in initVideoMessageView. Values 1 to 6 are handled there.
     */
    public int action;
    /**
     * Its first entry is compared with the current user id to choose between caller-side and
     * callee-side wording.
     */
    public List<String> invited_list;
    public int code;
    public String group_id;
    public String call_id;
    public int version;
    /**
     * Read as seconds and shown only when action is 5, for example 90 is shown as "01:30".
     */
    public int duration;
    public int room_id;
    public int call_type;

    public int getAction() {
        return action;
    }

    public List<String> getInvited_list() {
        return invited_list;
    }

    public int getCode() {
        return code;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getCall_id() {
        return call_id;
    }

    public int getVersion() {
        return version;
    }

    public int getDuration() {
        return duration;
    }

    public int getRoom_id() {
        return room_id;
    }

    public int getCall_type() {
        return call_type;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setInvited_list(List<String> invited_list) {
        this.invited_list = invited_list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }
}
