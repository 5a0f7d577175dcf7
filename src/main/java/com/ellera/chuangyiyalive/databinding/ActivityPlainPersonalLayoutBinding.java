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
 * Base binding for the personal page; many views are received but only some are stored, and nine
 * bindable values are set through the abstract setters.
 */
public abstract class ActivityPlainPersonalLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CyyImageView avatarView;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView genderView;
    @NonNull
    public final TextView ageView;
    @NonNull
    public final TextView heightView;
    @NonNull
    public final TextView jobView;
    @NonNull
    public final TextView schoolView;
    @NonNull
    public final TextView hobbyView;
    @NonNull
    public final TextView signView;
    @NonNull
    public final TextView idView;
    @NonNull
    public final TextView levelView;
    @NonNull
    public final TextView fansView;
    @NonNull
    public final TextView followView;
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
    @Bindable
    public MyDetailModel mDetail;

    /**
     * Constructor takes more views than it keeps; pertext, infoLayout2, footerLayout2, levelLayout,
     * label, titleId, follow and cid are dropped.
     */
    public ActivityPlainPersonalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CyyImageView avatarView, ImageView backgroundImage, LinearLayout infoLayout
        , LinearLayout pertext, LinearLayout infoLayout2, RelativeLayout footerLayout
        , RelativeLayout headerLayout, RelativeLayout footerLayout2, RelativeLayout levelLayout
        , TextView nameView, TextView genderView, TextView ageView, TextView heightView
        , TextView jobView, TextView schoolView, TextView label, TextView hobbyView, TextView signView
        , TextView titleId, TextView idView, TextView levelView, TextView fansView
        , TextView follow, TextView followView, TextView cid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.backgroundImage = backgroundImage;
        this.infoLayout = infoLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.nameView = nameView;
        this.genderView = genderView;
        this.ageView = ageView;
        this.heightView = heightView;
        this.jobView = jobView;
        this.schoolView = schoolView;
        this.hobbyView = hobbyView;
        this.signView = signView;
        this.idView = idView;
        this.levelView = levelView;
        this.fansView = fansView;
        this.followView = followView;
    }
    /**
     * Each setter is expected to update its matching field and request a rebind; all accept null.
     */
    public abstract void setIsSelf(@Nullable Boolean isSelf);
    public abstract void setAddress(@Nullable String address);
    public abstract void setAge(@Nullable String age);
    public abstract void setConstellation(@Nullable String constellation);
    public abstract void setHeight(@Nullable String height);
    public abstract void setWork(@Nullable String work);
    public abstract void setSignature(@Nullable String signature);
    public abstract void setWeight(@Nullable String weight);
    public abstract void setDetail(@Nullable MyDetailModel detail);
}
