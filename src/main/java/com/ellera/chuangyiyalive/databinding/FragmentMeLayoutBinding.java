/*
 * Abstract binding for the fragment_me_layout screen. It exposes typed final references to the
 * layout's views: an avatar with name and id texts, three counter texts, two level blocks that
 * each have a label, rank text, next-level text and HorizontalProgressBar, and five LinearLayout
 * rows. Two bindable variables, a MyDetailModel and a user id string, are set through abstract
 * setters that the generated implementation provides. The static inflate builds that
 * implementation from the layout resource.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.lib_common_ui.view.HorizontalProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View gapView;
    /**
     * Round image view from the hdodenhof CircleImageView library.
     */
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final ImageView editInfoLayout;
    @NonNull
    public final LinearLayout anchorLayout;
    @NonNull
    public final LinearLayout aboutLayout;
    @NonNull
    public final LinearLayout setupLayout;
    @NonNull
    public final LinearLayout profileLayout;
    @NonNull
    public final LinearLayout walletLayout;
    /**
     * Custom bar from the shared UI library; starProgressBar below is the same type.
     */
    @NonNull
    public final HorizontalProgressBar moneyProgressBar;
    @NonNull
    public final HorizontalProgressBar starProgressBar;
    @NonNull
    public final RelativeLayout moneyLevelLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout starLevelLayout;
    @NonNull
    public final TextView moneyView;
    @NonNull
    public final TextView starNextView;
    @NonNull
    public final TextView moneyNextView;
    @NonNull
    public final TextView moneyLevelLabel;
    @NonNull
    public final TextView starLevelLabel;
    @NonNull
    public final TextView fansView;
    @NonNull
    public final TextView attentionView;
    @NonNull
    public final TextView likeView;
    @NonNull
    public final TextView starLevelView;
    @NonNull
    public final TextView starLabelView;
    @NonNull
    public final TextView starRankView;
    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final TextView userIdView;
    @NonNull
    public final TextView moneyLevelView;
    @NonNull
    public final TextView moneyLabelView;
    @NonNull
    public final TextView moneyRankView;

    /**
     * Backing value of the bindable detail variable; it stays null until setDetail is called.
     */
    @Bindable
    protected MyDetailModel mDetail;
    /**
     * Backing value of the bindable userID variable; it is also null until setUserID runs.
     */
    @Bindable
    protected String mUserID;

    /**
     * Views are matched to the final fields by position, so the implementation's super call must
     * pass them in exactly this order.
     */
    protected FragmentMeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View gapView, CircleImageView avatar, ImageView editInfoLayout, LinearLayout anchorLayout, LinearLayout aboutLayout, LinearLayout setupLayout, LinearLayout profileLayout, LinearLayout walletLayout, HorizontalProgressBar moneyProgressBar, HorizontalProgressBar starProgressBar, RelativeLayout moneyLevelLayout, RelativeLayout headerLayout, RelativeLayout starLevelLayout, TextView moneyView, TextView starNextView, TextView moneyNextView, TextView moneyLevelLabel, TextView starLevelLabel, TextView fansView, TextView attentionView, TextView likeView, TextView starLevelView, TextView starLabelView, TextView starRankView, TextView nicknameView, TextView userIdView, TextView moneyLevelView, TextView moneyLabelView, TextView moneyRankView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gapView = gapView;
        this.avatar = avatar;
        this.editInfoLayout = editInfoLayout;
        this.anchorLayout = anchorLayout;
        this.aboutLayout = aboutLayout;
        this.setupLayout = setupLayout;
        this.profileLayout = profileLayout;
        this.walletLayout = walletLayout;
        this.moneyProgressBar = moneyProgressBar;
        this.starProgressBar = starProgressBar;
        this.moneyLevelLayout = moneyLevelLayout;
        this.headerLayout = headerLayout;
        this.starLevelLayout = starLevelLayout;
        this.moneyView = moneyView;
        this.starNextView = starNextView;
        this.moneyNextView = moneyNextView;
        this.moneyLevelLabel = moneyLevelLabel;
        this.starLevelLabel = starLevelLabel;
        this.fansView = fansView;
        this.attentionView = attentionView;
        this.likeView = likeView;
        this.starLevelView = starLevelView;
        this.starLabelView = starLabelView;
        this.starRankView = starRankView;
        this.nicknameView = nicknameView;
        this.userIdView = userIdView;
        this.moneyLevelView = moneyLevelView;
        this.moneyLabelView = moneyLabelView;
        this.moneyRankView = moneyRankView;
    }

    /**
     * Implemented by the generated subclass; the annotation allows null.
     */
    public abstract void setDetail(@Nullable MyDetailModel detail);

    /**
     * Implemented by the generated subclass; null is allowed here too.
     */
    public abstract void setUserID(@Nullable String userID);

    @NonNull
    public static FragmentMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_me_layout with the default component; with attachToRoot false, root
        // only supplies layout params.
        return ViewDataBinding.<FragmentMeLayoutBinding>inflateInternal(inflater, com.ellera.chuangyiyalive.R.layout.fragment_me_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
