/*
 * Observable, serializable row for one user in an attention list. It carries an isAttention role
 * and a userType flag that starts at 0 unless the data sets it. Value equality covers only a
 * subset of the fields.
 */
package com.ellera.chuangyiyalive.model.attentions;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class AttentionsUserModel extends BaseObservable implements Serializable {
    public int isAttention;  //1是关注的人 2是粉丝
    public int userType = 0; //1是内部用户 0是外部用户
    public String createTime;
    public int fuid;
    public int uid;
    public String headImgUrl;
    public String nickname;
    public String signature;
    public int status;
    public int sex;
    public String birth;
    public int onlineStatus;
    /**
     * Compares createTime, uid, nickname, headImgUrl, signature, status, sex, isAttention,
     * userType and birth, treating two null strings as equal. fuid and onlineStatus are ignored,
     * so two rows that differ only in online status count as equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj != null && obj instanceof AttentionsUserModel){
            AttentionsUserModel model = (AttentionsUserModel) obj;
            return TextUtils.equals(createTime, model.createTime) && uid == model.uid &&
                    TextUtils.equals(nickname, model.nickname) && TextUtils.equals(headImgUrl, model.headImgUrl)
                    && TextUtils.equals(signature, model.signature) && status == model.status
                    && sex == model.sex && isAttention == model.isAttention && userType == model.userType
                    && TextUtils.equals(birth, model.birth);
        }
        return false;
    }
}
