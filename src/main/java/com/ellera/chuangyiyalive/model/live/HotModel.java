package com.ellera.chuangyiyalive.model.live;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * ===============Description===============
 * 直播首页推荐接口数据中的子Model
 */
public class HotModel extends BaseObservable implements Serializable {

    public int id;
    public String itemId;
    public int itemType;
    public List<UserModel> author;
    public List<String> banner;

    /**
     * equals and hashCode read the same fields, so equal instances hash alike in sets and maps.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // The instanceof check already rejects null, so a subclass instance can equal a HotModel.
        if (obj == null || !(obj instanceof HotModel)) return false;

        final HotModel hotModel = (HotModel) obj;

        // Equality compares banner by content, and author is left out.
        return (id == hotModel.id
                && TextUtils.equals(itemId, hotModel.itemId)
                && itemType == hotModel.itemType
                && Objects.equals(banner, hotModel.banner));
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, itemId, itemType, banner);
    }

    @Override
    public String toString() {
        return "HotModel{" +
                "id=" + id +
                ", itemId='" + itemId + '\'' +
                ", itemType=" + itemType +
                ", author=" + author +
                ", banner=" + banner +
                '}';
    }

}
