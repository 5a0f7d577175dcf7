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
 * its Impl writes: model is the anchor's detail, hidden hides the follow, call and footer views
 * (my own page).
 */
public abstract class ActivityAnchorDetailsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button attentionButton;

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

    @NonNull
    public final SVGAImageView giftAnimationView;

    @NonNull
    public final LinearLayout detailsTitleLayout;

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

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView birthdayText;

    @NonNull
    public final TextView starLevelText;

    @NonNull
    public final TextView moneyLevelText;

    @NonNull
    public final TextView fansCountText;

    @NonNull
    public final TextView attentionCountText;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView tvInfoLabel;

    @NonNull
    public final TextView tvDetailText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView onlineStatusText;

    @NonNull
    public final TextView taglineText;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView uidText;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView tvFollowCount;

    @NonNull
    public final TextView footerTextView;

    @NonNull
    public final TextView tvFansCount;

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    protected String mRemark;

    @Bindable
    protected MyDetailModel mModel;

    @Bindable
    protected String mBirthday;

    @Bindable
    protected String mCity;

    @Bindable
    protected Boolean mHidden;

    @Bindable
    protected String mSubtitle;

    @Bindable
    protected String mTagline;

    @Bindable
    protected String mSummary;

    @Bindable
    protected String mFooterText;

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
            , TextView summary
            , TextView birthdayText
            , TextView starLevelText
            , TextView moneyLevelText
            , TextView fansCountText
            , TextView attentionCountText
            , TextView cityText
            , TextView tvInfoLabel
            , TextView tvDetailText
            , TextView nicknameText
            , TextView onlineStatusText
            , TextView taglineText
            , TextView tvUserId
            , TextView uidText
            , TextView likeCountText
            , TextView subtitleText
            , TextView remarkText
            , TextView tvFollowCount
            , TextView footerTextView
            , TextView tvFansCount
            , ViewPager2 viewPager
    ) {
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
        this.summary = summary;
        this.birthdayText = birthdayText;
        this.starLevelText = starLevelText;
        this.moneyLevelText = moneyLevelText;
        this.fansCountText = fansCountText;
        this.attentionCountText = attentionCountText;
        this.cityText = cityText;
        this.tvInfoLabel = tvInfoLabel;
        this.tvDetailText = tvDetailText;
        this.nicknameText = nicknameText;
        this.onlineStatusText = onlineStatusText;
        this.taglineText = taglineText;
        this.tvUserId = tvUserId;
        this.uidText = uidText;
        this.likeCountText = likeCountText;
        this.subtitleText = subtitleText;
        this.remarkText = remarkText;
        this.tvFollowCount = tvFollowCount;
        this.footerTextView = footerTextView;
        this.tvFansCount = tvFansCount;
        this.viewPager = viewPager;
    }

    public abstract void setRemark(@Nullable String remark);

    public abstract void setModel(@Nullable MyDetailModel model);

    public abstract void setBirthday(@Nullable String birthday);

    public abstract void setCity(@Nullable String city);

    public abstract void setHidden(@Nullable Boolean hidden);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTagline(@Nullable String tagline);

    public abstract void setSummary(@Nullable String summary);

    public abstract void setFooterText(@Nullable String footerText);
}
