/*
 * Holds one user entry from HotModel.author as five strings, with value equality over all of them.
 * HotModel's own equality leaves its author list out, so changes here do not affect HotModel
 * comparisons.
 */
package com.ellera.chuangyiyalive.model.live;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.Objects;

/**
 * ===============Description===============
 * 直播首页推荐接口数据中的子Model
 */
public class UserModel extends BaseObservable implements Serializable {
    public String uid;
    public String nickName;
    public String site;
    public String degree;
    public String cove;

    /**
     * equals and hashCode read the same five fields, so equal users hash alike in hashed
     * collections.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // instanceof already rejects null, so the null test only short-circuits, and an instance
        // of a subclass also passes the type check.
        if (obj == null || !(obj instanceof UserModel)) return false;

        final UserModel userModel = (UserModel) obj;

        // TextUtils.equals treats two nulls as equal, so two users with uid "7" and every other
        // field null compare equal.
        return (TextUtils.equals(uid, userModel.uid)
                && TextUtils.equals(nickName, userModel.nickName)
                && TextUtils.equals(site, userModel.site)
                && TextUtils.equals(degree, userModel.degree)
                && TextUtils.equals(cove, userModel.cove));

    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, nickName, site, degree, cove);
    }
}
