package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.lib_common_ui.view.CyyImageView;

/**
 * Base binding for the anchor centre: my detail (avatar, counts, online state) and the album,
 * video, go-online and stop-accepting rows.
 */
public abstract class ActivityAnchorCoreLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCoreIconC;

    @NonNull
    public final CyyImageView avatarImage;

    @NonNull
    public final ImageView ivCoreIconB;

    @NonNull
    public final ImageView ivCoreIconA;

    @NonNull
    public final LinearLayout backButton;

    @NonNull
    public final RelativeLayout albumLayout;

    @NonNull
    public final RelativeLayout videoLayout;

    @NonNull
    public final RelativeLayout onlineLayout;

    @NonNull
    public final RelativeLayout offlineLayout;

    @NonNull
    public final RelativeLayout statusBadge;

    @NonNull
    public final TextView beginRateText;

    @NonNull
    public final TextView tvCoreLabelA;

    @NonNull
    public final TextView onlineStateText;

    @NonNull
    public final TextView tvCoreLabelB;

    @NonNull
    public final TextView unitCallText;

    @NonNull
    public final TextView startPlayCountText;

    @NonNull
    public final TextView fansCountText;

    @NonNull
    public final TextView tvCoreHeader;

    @NonNull
    public final TextView receiveGiftCountText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected MyDetailModel detailModel;

    protected ActivityAnchorCoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivCoreIconC
            , CyyImageView avatarImage
            , ImageView ivCoreIconB
            , ImageView ivCoreIconA
            , LinearLayout backButton
            , RelativeLayout albumLayout
            , RelativeLayout videoLayout
            , RelativeLayout onlineLayout
            , RelativeLayout offlineLayout
            , RelativeLayout statusBadge
            , TextView beginRateText
            , TextView tvCoreLabelA
            , TextView onlineStateText
            , TextView tvCoreLabelB
            , TextView unitCallText
            , TextView startPlayCountText
            , TextView fansCountText
            , TextView tvCoreHeader
            , TextView receiveGiftCountText
            , TextView nicknameText
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCoreIconC = ivCoreIconC;
        this.avatarImage = avatarImage;
        this.ivCoreIconB = ivCoreIconB;
        this.ivCoreIconA = ivCoreIconA;
        this.backButton = backButton;
        this.albumLayout = albumLayout;
        this.videoLayout = videoLayout;
        this.onlineLayout = onlineLayout;
        this.offlineLayout = offlineLayout;
        this.statusBadge = statusBadge;
        this.beginRateText = beginRateText;
        this.tvCoreLabelA = tvCoreLabelA;
        this.onlineStateText = onlineStateText;
        this.tvCoreLabelB = tvCoreLabelB;
        this.unitCallText = unitCallText;
        this.startPlayCountText = startPlayCountText;
        this.fansCountText = fansCountText;
        this.tvCoreHeader = tvCoreHeader;
        this.receiveGiftCountText = receiveGiftCountText;
        this.nicknameText = nicknameText;
        this.tvTitle = tvTitle;
    }

    public abstract void setDetailModel(@Nullable MyDetailModel detailModel);
}
