/*
 * Abstract binding for a personal profile screen. It keeps seventeen views as public fields, among
 * them an avatar, gender icon, buttons and text views for name, id, level, follow and fan counts,
 * and profile details, and it declares nine bindable variables with abstract setters. A subclass
 * passes the views into the constructor in parameter order and implements the setters to store
 * values and refresh the views.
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

public abstract class ActivityPlainPersonalLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CyyImageView avatarView;
    @NonNull
    public final ImageView genderView;
    @NonNull
    public final LinearLayout icMore;
    @NonNull
    public final RelativeLayout icBack;
    @NonNull
    public final RelativeLayout chatBtn;
    @NonNull
    public final TextView addressView;
    @NonNull
    public final TextView constellationView;
    @NonNull
    public final TextView levelView;
    @NonNull
    public final TextView fansView;
    @NonNull
    public final TextView followView;
    @NonNull
    public final TextView heightView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView signView;
    @NonNull
    public final TextView idView;
    @NonNull
    public final TextView weightView;
    @NonNull
    public final TextView jobView;
    @NonNull
    public final TextView ageView;
    @Bindable
    public Boolean mIsSelf;
    @Bindable
    public String mAddress;
    @Bindable
    public String mAge;
    @Bindable
    public String mConstellation;
    @Bindable
    public String mHeight;
    @Bindable
    public String mWork;
    @Bindable
    public String mSignature;
    @Bindable
    public String mWeight;
    /**
     * The detail model is held alongside the separate string fields rather than replacing them.
     */
    @Bindable
    public MyDetailModel mDetail;

    /**
     * Constructor takes more views than it keeps; more, llPersonalInfo, personalHeader, titleLayout,
     * tvInfoLabel, tvUserId, tvFollowCount and tvFansCount are dropped.
     */
    public ActivityPlainPersonalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CyyImageView avatarView, ImageView genderView, LinearLayout icMore
        , LinearLayout more, LinearLayout llPersonalInfo, RelativeLayout chatBtn
        , RelativeLayout icBack, RelativeLayout personalHeader, RelativeLayout titleLayout
        , TextView addressView, TextView constellationView, TextView levelView, TextView fansView
        , TextView followView, TextView heightView, TextView tvInfoLabel, TextView nameView, TextView signView
        , TextView tvUserId, TextView idView, TextView weightView, TextView jobView
        , TextView tvFollowCount, TextView ageView, TextView tvFansCount) {
        // The local field count passed here tells the base class how many observable fields to
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.genderView = genderView;
        // icMore is the third argument, a LinearLayout; the fourth argument, also a LinearLayout,
        // is the one not kept.
        this.icMore = icMore;
        // icBack comes after chatBtn in the parameter list, so callers must keep the two
        // RelativeLayout arguments in that order.
        this.icBack = icBack;
        this.chatBtn = chatBtn;
        this.addressView = addressView;
        this.constellationView = constellationView;
        this.levelView = levelView;
        this.fansView = fansView;
        this.followView = followView;
        this.heightView = heightView;
        this.nameView = nameView;
        this.signView = signView;
        this.idView = idView;
        this.weightView = weightView;
        this.jobView = jobView;
        this.ageView = ageView;
    }
    public abstract void setIsSelf(@Nullable Boolean isSelf);
    public abstract void setAddress(@Nullable String address);
    public abstract void setAge(@Nullable String age);
    public abstract void setConstellation(@Nullable String constellation);
    public abstract void setHeight(@Nullable String height);
    public abstract void setWork(@Nullable String work);
    public abstract void setSignature(@Nullable String signature);
    public abstract void setWeight(@Nullable String weight);
    /**
     * setDetail takes the whole MyDetailModel, so a subclass can update the bound views from one
     * object.
     */
    public abstract void setDetail(@Nullable MyDetailModel detail);
}
