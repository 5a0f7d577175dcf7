/*
 * Holds one video entry, with its uploader in UserBean, and keeps the like, purchase and pay flags
 * for display. setIsLike and setHasBuy update their fields and notify every bound property.
 * setIsPay only stores its value, so bound views pick up that change only when another
 * notification fires. UserBean is its own observable, so an attention change notifies bindings on
 * the user object only, not on the enclosing video.
 */
package com.ellera.chuangyiyalive.model.video;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ellera.chuangyiyalive.BR;

import java.io.Serializable;

public class VideoDataModel extends BaseObservable implements Serializable {
    public int videoId;
    public int uid;
    public String url;
    public String coverUrl;
    public String description;
    public int likeCount;
    public int isHot;
    public int isRecommend;
    public int giftId;
    public int isPay;
    public String createTime;
    public UserBean user;
    public int hasBuy;
    public int isLike;

    public int getHasBuy() {
        return hasBuy;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsPay() {
        return isPay;
    }

    // property id 0 notifies all bound properties
    @Bindable
    public void setIsLike(int isLike) {
        // Returning on an unchanged value keeps likeCount from moving twice for the same state.
        if (this.isLike == isLike)
            return;
        // 1 adds a like and any other value removes one. With likeCount 10 and isLike 0,
        // setIsLike(1) gives 11, a repeat call does nothing, and setIsLike(0) gives 10.
        if (isLike == 1) {
            likeCount = likeCount + 1;
        } else {
            likeCount = likeCount - 1;
        }
        this.isLike = isLike;
        notifyPropertyChanged(BR._all);
    }

    @Bindable
    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
        notifyPropertyChanged(BR._all);
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public static class UserBean extends BaseObservable implements Serializable {

        public int uid;
        public String nickname;
        public String coverUrl;
        public String imSign;
        public int onlineStatus;
        public int fansCount;
        public int status;
        public int money;
        public String createTime;
        public String lastLoginTime;
        public int sex;
        public String birth;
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
        public String iconUrl;
        public String signature;
        public String address;
        public String work;
        public String mobile;
        public int checkStatus;
        public int attentionCount;
        public int likeCount;
        public int scores;
        public int isAttention = 0;

        public int getIsAttention() {
            return isAttention;
        }

        @Bindable
        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
            notifyPropertyChanged(BR._all);

        }
    }
}
