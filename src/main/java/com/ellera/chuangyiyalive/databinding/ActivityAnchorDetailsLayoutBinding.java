/*
 * Declares the anchor profile page's data binding base: 38 views from the layout are kept in final
 * fields that the constructor assigns once, and nine bindable variables hold the detail model, the
 * isSelf flag and seven profile strings. The variables are protected and change only through the
 * abstract setters that the generated subclass implements, each of which accepts null. Code
 * reaches the buttons, the gift animation view, the tab indicator and the view pager through these
 * fields.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.lib_common_ui.view.CyyImageView;
import com.opensource.svgaplayer.SVGAImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base binding for an anchor's profile page. The variables are the profile's texts under the names
 * its Impl writes: model is the anchor's detail, isSelf hides the follow, call and footer views
 * (my own page).
 */
public abstract class ActivityAnchorDetailsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button attentionButton;

    /**
     * Tab indicator type from the MagicIndicator library, separate from the ViewPager2 held in
     * viewPager.
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final LinearLayout giftLayout;

    @NonNull
    public final CyyImageView avatarImage;

    @NonNull
    public final ImageView call;

    @NonNull
    public final ImageView gender;

    @NonNull
    public final ImageView giftImageView;

    @NonNull
    public final ImageView onlineStatusView;

    /**
     * Typed as SVGAImageView from the SVGA player library, unlike giftImageView, which is a plain
     * ImageView.
     */
    @NonNull
    public final SVGAImageView giftAnimationView;

    @NonNull
    public final LinearLayout detailsTitleLayout;

    /**
     * A RelativeLayout here, while the about and anchor centre bindings use LinearLayouts for
     * their back controls.
     */
    @NonNull
    public final RelativeLayout backButton;

    @NonNull
    public final LinearLayout moreButton;

    @NonNull
    public final LinearLayout giftButton;

    @NonNull
    public final LinearLayout messageButton;

    @NonNull
    public final LinearLayout videoCallButton;

    @NonNull
    public final RelativeLayout detailInfoLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Twenty TextViews run from constellationText to tvFansCount; fansCountText and tvFansCount,
     * and attentionCountText and tvFollowCount, are separate views with no link in this class.
     */
    @NonNull
    public final TextView constellationText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView starLevelText;

    @NonNull
    public final TextView moneyLevelText;

    @NonNull
    public final TextView fansCountText;

    @NonNull
    public final TextView attentionCountText;

    @NonNull
    public final TextView heightText;

    @NonNull
    public final TextView tvInfoLabel;

    @NonNull
    public final TextView tvDetailText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView onlineStatusText;

    @NonNull
    public final TextView signatureText;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView uidText;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final TextView weightText;

    @NonNull
    public final TextView workText;

    @NonNull
    public final TextView tvFollowCount;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView tvFansCount;

    /**
     * The last constructor argument and the only ViewPager2, ending the view list.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The bindable fields carry an m prefix, unlike appName in the about binding and detailModel
     * in the anchor centre binding; the setters drop it, as in setWork.
     */
    @Bindable
    protected String mWork;

    /**
     * The same MyDetailModel type as the anchor centre binding's detailModel, so one detail object
     * fits both bindings.
     */
    @Bindable
    protected MyDetailModel mModel;

    @Bindable
    protected String mAddress;

    @Bindable
    protected String mHeight;

    @Bindable
    protected Boolean mIsSelf;

    @Bindable
    protected String mWeight;

    @Bindable
    protected String mSignature;

    @Bindable
    protected String mConstellation;

    @Bindable
    protected String mAge;

    /**
     * Takes 38 views after the three base arguments; many share a type (20 TextViews, 6
     * LinearLayouts, 4 ImageViews, 3 RelativeLayouts), so only position keeps each view in its
     * field, and a reordered argument still compiles.
     */
    protected ActivityAnchorDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button attentionButton
            , MagicIndicator magicIndicator
            , LinearLayout giftLayout
            , CyyImageView avatarImage
            , ImageView call
            , ImageView gender
            , ImageView giftImageView
            , ImageView onlineStatusView
            , SVGAImageView giftAnimationView
            , LinearLayout detailsTitleLayout
            , RelativeLayout backButton
            , LinearLayout moreButton
            , LinearLayout giftButton
            , LinearLayout messageButton
            , LinearLayout videoCallButton
            , RelativeLayout detailInfoLayout
            , RelativeLayout titleLayout
            , TextView constellationText
            , TextView addressText
            , TextView starLevelText
            , TextView moneyLevelText
            , TextView fansCountText
            , TextView attentionCountText
            , TextView heightText
            , TextView tvInfoLabel
            , TextView tvDetailText
            , TextView nicknameText
            , TextView onlineStatusText
            , TextView signatureText
            , TextView tvUserId
            , TextView uidText
            , TextView likeCountText
            , TextView weightText
            , TextView workText
            , TextView tvFollowCount
            , TextView ageText
            , TextView tvFansCount
            , ViewPager2 viewPager
    ) {
        // Java requires this call first; the assignments that follow set each final field exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.attentionButton = attentionButton;
        this.magicIndicator = magicIndicator;
        this.giftLayout = giftLayout;
        this.avatarImage = avatarImage;
        this.call = call;
        this.gender = gender;
        this.giftImageView = giftImageView;
        this.onlineStatusView = onlineStatusView;
        this.giftAnimationView = giftAnimationView;
        this.detailsTitleLayout = detailsTitleLayout;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.giftButton = giftButton;
        this.messageButton = messageButton;
        this.videoCallButton = videoCallButton;
        this.detailInfoLayout = detailInfoLayout;
        this.titleLayout = titleLayout;
        this.constellationText = constellationText;
        this.addressText = addressText;
        this.starLevelText = starLevelText;
        this.moneyLevelText = moneyLevelText;
        this.fansCountText = fansCountText;
        this.attentionCountText = attentionCountText;
        this.heightText = heightText;
        this.tvInfoLabel = tvInfoLabel;
        this.tvDetailText = tvDetailText;
        this.nicknameText = nicknameText;
        this.onlineStatusText = onlineStatusText;
        this.signatureText = signatureText;
        this.tvUserId = tvUserId;
        this.uidText = uidText;
        this.likeCountText = likeCountText;
        this.weightText = weightText;
        this.workText = workText;
        this.tvFollowCount = tvFollowCount;
        this.ageText = ageText;
        this.tvFansCount = tvFansCount;
        this.viewPager = viewPager;
    }

    /**
     * Each abstract setter matches one bindable field and takes a nullable value; BR has ids for
     * work, address, height, isSelf, weight, signature, constellation and age.
     */
    public abstract void setWork(@Nullable String work);

    public abstract void setModel(@Nullable MyDetailModel model);

    public abstract void setAddress(@Nullable String address);

    public abstract void setHeight(@Nullable String height);

    /**
     * Null is a third value of the boxed flag, distinct from false.
     */
    public abstract void setIsSelf(@Nullable Boolean isSelf);

    public abstract void setWeight(@Nullable String weight);

    public abstract void setSignature(@Nullable String signature);

    public abstract void setConstellation(@Nullable String constellation);

    public abstract void setAge(@Nullable String age);
}
