/*
 * Declares the anchor centre's data binding base: 21 views from the layout are held as final
 * fields assigned once in the constructor, and one variable, the MyDetailModel, is stored through
 * an abstract setter that the generated subclass provides. Activity code reaches rows such as the
 * album, video and online layouts through these fields.
 */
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
    public final ImageView ivContactArrow;

    /**
     * Typed as CyyImageView from the common UI library, not ImageView, so the avatar field exposes
     * that class's API.
     */
    @NonNull
    public final CyyImageView avatarImage;

    @NonNull
    public final ImageView ivVideoArrow;

    @NonNull
    public final ImageView ivAlbumArrow;

    /**
     * The back control is a LinearLayout while the rows are RelativeLayouts; a change of view type
     * in the layout must be mirrored in the field's type.
     */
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

    /**
     * Eleven TextViews follow in constructor order, from beginRateText to tvTitle; their field
     * names are all that tell them apart.
     */
    @NonNull
    public final TextView beginRateText;

    @NonNull
    public final TextView tvAlbumLabel;

    @NonNull
    public final TextView onlineStateText;

    @NonNull
    public final TextView tvVideoLabel;

    @NonNull
    public final TextView unitCallText;

    @NonNull
    public final TextView startPlayCountText;

    @NonNull
    public final TextView fansCountText;

    @NonNull
    public final TextView tvWorksHeader;

    @NonNull
    public final TextView receiveGiftCountText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected MyDetailModel detailModel;

    /**
     * Parameter order is the only link between views and fields; with three ImageViews, five
     * RelativeLayouts and eleven TextViews of equal type, a reordered argument still compiles but
     * binds the wrong view.
     */
    protected ActivityAnchorCoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivContactArrow
            , CyyImageView avatarImage
            , ImageView ivVideoArrow
            , ImageView ivAlbumArrow
            , LinearLayout backButton
            , RelativeLayout albumLayout
            , RelativeLayout videoLayout
            , RelativeLayout onlineLayout
            , RelativeLayout offlineLayout
            , RelativeLayout statusBadge
            , TextView beginRateText
            , TextView tvAlbumLabel
            , TextView onlineStateText
            , TextView tvVideoLabel
            , TextView unitCallText
            , TextView startPlayCountText
            , TextView fansCountText
            , TextView tvWorksHeader
            , TextView receiveGiftCountText
            , TextView nicknameText
            , TextView tvTitle
    ) {
        // Must run before the assignments, as Java requires; the base keeps the root view,
        // component and local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivContactArrow = ivContactArrow;
        this.avatarImage = avatarImage;
        this.ivVideoArrow = ivVideoArrow;
        this.ivAlbumArrow = ivAlbumArrow;
        this.backButton = backButton;
        this.albumLayout = albumLayout;
        this.videoLayout = videoLayout;
        this.onlineLayout = onlineLayout;
        this.offlineLayout = offlineLayout;
        this.statusBadge = statusBadge;
        this.beginRateText = beginRateText;
        this.tvAlbumLabel = tvAlbumLabel;
        this.onlineStateText = onlineStateText;
        this.tvVideoLabel = tvVideoLabel;
        this.unitCallText = unitCallText;
        this.startPlayCountText = startPlayCountText;
        this.fansCountText = fansCountText;
        this.tvWorksHeader = tvWorksHeader;
        this.receiveGiftCountText = receiveGiftCountText;
        this.nicknameText = nicknameText;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented by the generated subclass; null is accepted.
     */
    public abstract void setDetailModel(@Nullable MyDetailModel detailModel);
}
