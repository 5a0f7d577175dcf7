/*
 * Holds the current user's detail as parsed from JSON by RequestMyDetailWorker, and exposes four
 * properties to data binding. The bound getters read public fields. The setters write those fields
 * and notify every bound property at once, so any layout bound to this object refreshes all of its
 * expressions. Assigning a public field directly skips notification, so views update only on the
 * next notification.
 */
package com.ellera.chuangyiyalive.model.mydetail;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ellera.chuangyiyalive.BR;

import java.io.Serializable;

public class MyDetailModel extends BaseObservable implements Serializable {

    public int uid;
    public String coverUrl;
    public String imSign;
    public int onlineStatus;
    public int fansCount;
    public int status;
    public int money;
    public String createTime;
    public String lastLoginTime;
    public int sex;
    /**
     * Field initializers run when the object is built, so keys absent from the JSON keep this
     * birth value, the icon default and the nickname default.
     */
    public String birth = "2002-01-01";
    public String height;
    public String weight;
    public int type;
    public int systemType;
    public int starLevel;
    public int starNextLevelCount;
    public int moneyLevel;
    public int moneyNextLevelCount;
    public int sources;
    public String wechatUid;
    public String deviceId;
    public String wxNickname;
    public String iconUrl = "https://avatar-cdn.example/avatar_default.png";
    public String signature;
    public String address;
    public String work;
    public String mobile;
    public int checkStatus;
    public int canCall;
    public int attentionCount;
    public int likeCount;
    public int isSystemUser;
    public int isAttention;
    public UserCallStatModel userCallStat;
    public int receiveGiftCount;
    public int scores;
    public int startPlayCount;
    public int hotHeat;
    public int recommendHeat;
    public int unitCall;

    public String nickname = "昵称1";

    @Bindable
    public String getNickname() {
        return nickname;
    }

    @Bindable
    public String getIconUrl() {
        return iconUrl;
    }

    @Bindable
    public int getIsAttention() {
        return isAttention;
    }

    @Bindable
    public int getAttentionCount() {
        return attentionCount;
    }

    // property id 0 notifies all bound properties
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        notifyPropertyChanged(BR._all);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyPropertyChanged(BR._all);
    }

    /**
     * Only stores the flag; attentionCount is adjusted separately through setAttentionCount.
     */
    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
        notifyPropertyChanged(BR._all);
    }

    /**
     * The argument is a flag, not a count. With attentionCount 5, passing 1 gives 6 and then
     * passing 0 gives 5 again. Any other value leaves the count as it is but still notifies.
     */
    public void setAttentionCount(int isAttention) {
        if (isAttention == 1) {
            attentionCount = attentionCount + 1;
        } else if (isAttention == 0) {
            attentionCount = attentionCount - 1;
        }
        notifyPropertyChanged(BR._all);
    }

}
