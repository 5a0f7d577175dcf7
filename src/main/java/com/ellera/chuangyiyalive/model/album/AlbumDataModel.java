/*
 * Holds one album photo entry as a data-binding observable that can also be serialized. Only
 * hasBuy has a setter that notifies bindings; writing any other public field changes nothing on
 * screen. equals and hashCode use the same eight fields, so equal entries also hash equally and
 * behave as one key in hash-based collections.
 */
package com.ellera.chuangyiyalive.model.album;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.ellera.chuangyiyalive.BR;

import java.io.Serializable;

public class AlbumDataModel extends BaseObservable implements Serializable {
    public String createTime;
    public int uid;
    public String url;
    public int albumId;
    public int isPay; //'照片是否收费： 0-->否； 1 --> 是',
    public int hasBuy; //'是否已经购买： 0 --> 否； 1 --> 是',
    public int giftId; //相册对应的礼物id
    public int likeCount;

    public int getHasBuy() {
        return hasBuy;
    }


    /**
     * Bound views refresh only when hasBuy is written through this setter; assigning the public
     * field directly skips the notification.
     */
    public void setHasBuy(int hasBuy) {

        this.hasBuy = hasBuy;
        // 0 is the data binding id for "all properties"
        notifyPropertyChanged(BR._all);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // TextUtils.equals counts two null strings as equal, so entries whose createTime or url
        // were never set can still match.
        if(obj != null && obj instanceof AlbumDataModel){
            AlbumDataModel model = (AlbumDataModel)obj;
            return TextUtils.equals(createTime, model.createTime) && uid == model.uid &&
                    TextUtils.equals(url, model.url) && albumId == model.albumId &&
                    isPay == model.isPay && hasBuy == model.hasBuy && giftId == model.giftId
                    && likeCount == model.likeCount;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(createTime, uid, url, albumId, isPay, hasBuy, giftId, likeCount);
    }

}
