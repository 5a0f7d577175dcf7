/*
 * Binds the anchor details screen. Nine setters each store a value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, and writes only the views
 * whose bits are set. The model is also observed through slot 0, so a property change on it
 * reaches onFieldChange, and onChangeModel turns it into a narrower bit that refreshes just the
 * views using that property. Model numbers become text through ApiClient formatters or
 * String.valueOf, sex picks the gender drawable, isAttention drives the follow button, and isSelf
 * hides the follow button, call button and footer.
 */
package com.ellera.chuangyiyalive.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ellera.chuangyiyalive.model.mydetail.MyDetailModel;
import com.ellera.lib_common_ui.view.CyyImageView;
import com.opensource.svgaplayer.SVGAImageView;

import app.network.ApiClient;

import com.ellera.chuangyiyalive.BR;
import com.ellera.chuangyiyalive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityAnchorDetailsLayoutBindingImpl extends ActivityAnchorDetailsLayoutBinding {

    /**
     * This layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit starts set, so pending work is reported even before the constructor calls
     * invalidateAll. Bits: 0x1 model, 0x2 work, 0x4 address, 0x8 height, 0x10 isSelf, 0x20
     * weight, 0x40 signature, 0x80 constellation, 0x100 age, 0x200 to 0x1000 single model
     * properties, 0x2000 full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView unitCallText;
    @NonNull
    public final RelativeLayout footerLayout;

    static {
        sViewsWithIds.put(R.id.title_layout, 22);
        sViewsWithIds.put(R.id.back_arrow, 23);
        sViewsWithIds.put(R.id.iv_status, 24);
        sViewsWithIds.put(R.id.ll_details_title, 25);
        sViewsWithIds.put(R.id.more, 26);
        sViewsWithIds.put(R.id.tv_user_id, 27);
        sViewsWithIds.put(R.id.detail_indicator, 28);
        sViewsWithIds.put(R.id.view_pager, 29);
        sViewsWithIds.put(R.id.tv_fans_count, 30);
        sViewsWithIds.put(R.id.tv_info_label, 31);
        sViewsWithIds.put(R.id.tv_follow_count, 32);
        sViewsWithIds.put(R.id.rl_detail_info, 33);
        sViewsWithIds.put(R.id.tv_detail_text, 34);
        sViewsWithIds.put(R.id.send_message, 35);
        sViewsWithIds.put(R.id.send_videoset, 36);
        sViewsWithIds.put(R.id.send_gift, 37);
        sViewsWithIds.put(R.id.gift_layout, 38);
        sViewsWithIds.put(R.id.iv_sp_gift, 39);
        sViewsWithIds.put(R.id.iv_svga, 40);
    }

    public ActivityAnchorDetailsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns all 41 slots, which the private
        // constructor below casts and hands on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityAnchorDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and slot 0 is the model registered in
        // setModel. The casts must follow the parameter order of the superclass constructor, and a
        // slot whose view has another type throws ClassCastException here.
        super(bindingComponent, root, 1
            , (Button) bindings[19]
            , (MagicIndicator) bindings[28]
            , (LinearLayout) bindings[38]
            , (CyyImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[39]
            , (ImageView) bindings[24]
            , (SVGAImageView) bindings[40]
            , (LinearLayout) bindings[25]
            , (RelativeLayout) bindings[23]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[36]
            , (RelativeLayout) bindings[33]
            , (RelativeLayout) bindings[22]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[31]
            , (TextView) bindings[34]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[27]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[32]
            , (TextView) bindings[13]
            , (TextView) bindings[30]
            , (ViewPager2) bindings[29]
            );
        // Clearing the tags on the bound views removes the markers mapBindings used to find them,
        // before the first bind runs.
        this.attentionButton.setTag(null);
        this.avatarImage.setTag(null);
        this.call.setTag(null);
        this.gender.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unitCallText = (TextView) bindings[20];
        this.unitCallText.setTag(null);
        this.footerLayout = (RelativeLayout) bindings[21];
        this.footerLayout.setTag(null);
        this.constellationText.setTag(null);
        this.addressText.setTag(null);
        this.starLevelText.setTag(null);
        this.moneyLevelText.setTag(null);
        this.fansCountText.setTag(null);
        this.attentionCountText.setTag(null);
        this.heightText.setTag(null);
        this.nicknameText.setTag(null);
        this.onlineStatusText.setTag(null);
        this.signatureText.setTag(null);
        this.uidText.setTag(null);
        this.likeCountText.setTag(null);
        this.weightText.setTag(null);
        this.workText.setTag(null);
        this.ageText.setTag(null);
        this.setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit, so the first executeBindings
        // writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x2000 is part of every mask checked in
                // executeBindings, so on its own it forces every view to be written.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by generated BR id, and the personalData id feeds setModel. A value of the
        // wrong type throws ClassCastException from the cast, and an unknown id returns false with
        // nothing stored.
        boolean variableSet = true;
        if (BR.work == variableId) {
            setWork((String) variable);
        }
        else if (BR.personalData == variableId) {
            setModel((MyDetailModel) variable);
        }
        else if (BR.address == variableId) {
            setAddress((String) variable);
        }
        else if (BR.height == variableId) {
            setHeight((String) variable);
        }
        else if (BR.isSelf == variableId) {
            setIsSelf((Boolean) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((String) variable);
        }
        else if (BR.signature == variableId) {
            setSignature((String) variable);
        }
        else if (BR.constellation == variableId) {
            setConstellation((String) variable);
        }
        else if (BR.age == variableId) {
            setAge((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWork(@Nullable String Work) {
        // Each setter follows the same order: store the field, OR its bit under the lock, notify
        // observers of this binding, then request a rebind. Because the field is stored first, a
        // bind that sees the bit also reads the new value.
        this.mWork = Work;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.work);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable MyDetailModel Model) {
        // updateRegistration moves the slot 0 listener onto this model, so later property changes
        // on it reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.personalData);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable String Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    @Override
    public void setHeight(@Nullable String Height) {
        this.mHeight = Height;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.height);
        super.requestRebind();
    }
    @Override
    public void setIsSelf(@Nullable Boolean IsSelf) {
        this.mIsSelf = IsSelf;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isSelf);
        super.requestRebind();
    }
    @Override
    public void setWeight(@Nullable String Weight) {
        this.mWeight = Weight;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.weight);
        super.requestRebind();
    }
    @Override
    public void setSignature(@Nullable String Signature) {
        this.mSignature = Signature;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.signature);
        super.requestRebind();
    }
    @Override
    public void setConstellation(@Nullable String Constellation) {
        this.mConstellation = Constellation;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.constellation);
        super.requestRebind();
    }
    @Override
    public void setAge(@Nullable String Age) {
        this.mAge = Age;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.age);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed; any other slot returns false and marks nothing.
        if (localFieldId != 0) {
            return false;
        }
        MyDetailModel model = (MyDetailModel) object;
        return onChangeModel(fieldId);
    }

    // Marks the parts of the binding that depend on the changed model property as dirty.
    public final boolean onChangeModel(int fieldId) {
        // BR._all means any model property may have changed, so it sets 0x1, which is in every
        // model mask and refreshes all model-driven views. A named property sets only its own bit.
        // Example: an attentionCount change sets 0x800, which matches only the 0x2801 mask, so
        // only attentionCountText is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.iconUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.nickname) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.attentionCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.isAttention) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Model properties that no view reads return false and set no bit.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared in one locked step. A setter that runs during this
            // bind therefore sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String work = mWork;
        MyDetailModel model = mModel;
        String address = mAddress;
        String height = mHeight;
        Boolean isSelf = mIsSelf;
        String weight = mWeight;
        String signature = mSignature;
        String constellation = mConstellation;
        String age = mAge;
        // Each computed value stays null, false or zero unless its own group bit is set. Every
        // value is written to a view only under the same mask that computed it, so a mask changed
        // in one place must be changed in the other, or a view would be cleared.
        String attentionButtonText = null;
        String nickname;
        String onlineStatusString;
        String attentionCountString;
        String iconUrl;
        String unitCallString;
        String likeCountString;
        boolean notAttention;
        String starLevelString;
        String fansCountString;
        String moneyLevelString;
        String uidString;
        Drawable genderBackground;

        // 0x3e01 is the model bit, the four single-property bits 0x200 to 0x1000 and the full
        // rebind; if none of them is set, no model value is read.
        if ((dirtyFlags & 0x3e01L) != 0L) {
            // nickname is read only for the model bit, its own 0x400 bit or a full rebind, and a
            // null model gives null text.
            if ((dirtyFlags & 0x2401L) != 0L && model != null) {
                nickname = model.getNickname();
            } else {
                nickname = null;
            }
            long modelDirty = dirtyFlags & 0x2001L;
            // The plain numeric fields have no bits of their own, so they refresh only when the
            // whole model or a full rebind is dirty. A null model shows them as zero: uid 0
            // becomes the text "0", and sex 0 picks the man icon.
            if (modelDirty != 0L) {
                int likeCount;
                int uid;
                int fansCount;
                int moneyLevel;
                int onlineStatus;
                int starLevel;
                int unitCall;
                int sex;
                if (model != null) {
                    likeCount = model.likeCount;
                    uid = model.uid;
                    moneyLevel = model.moneyLevel;
                    fansCount = model.fansCount;
                    onlineStatus = model.onlineStatus;
                    starLevel = model.starLevel;
                    sex = model.sex;
                    unitCall = model.unitCall;
                } else {
                    sex = 0;
                    fansCount = 0;
                    uid = 0;
                    likeCount = 0;
                    moneyLevel = 0;
                    onlineStatus = 0;
                    starLevel = 0;
                    unitCall = 0;
                }
                // Like, fan and attention counts go through ApiClient.formatCount, while the uid,
                // the levels and unitCall are plain decimal text.
                likeCountString = ApiClient.formatCount(likeCount);
                uidString = String.valueOf(uid);
                moneyLevelString = String.valueOf(moneyLevel);
                fansCountString = ApiClient.formatCount(fansCount);
                onlineStatusString = ApiClient.formatOnlineStatus(onlineStatus);
                starLevelString = String.valueOf(starLevel);
                boolean sexIsTwo = sex == 2;
                unitCallString = String.valueOf(unitCall);
                if (modelDirty != 0L) {
                    dirtyFlags |= sexIsTwo ? 0x200000L : 0x100000L;
                }
                // Only sex 2 selects the woman drawable; every other value, including the 0 from a
                // null model, selects the man drawable.
                if (sexIsTwo) {
                    genderBackground = ViewDataBinding.getDrawableFromResource(gender, R.drawable.cyy_ic_woman);
                } else {
                    genderBackground = ViewDataBinding.getDrawableFromResource(gender, R.drawable.cyy_ic_man);
                }
            } else {
                genderBackground = null;
                unitCallString = null;
                uidString = null;
                likeCountString = null;
                moneyLevelString = null;
                onlineStatusString = null;
                starLevelString = null;
                fansCountString = null;
            }
            if ((dirtyFlags & 0x2801L) != 0L) {
                // A null model shows the formatted count of 0.
                attentionCountString = ApiClient.formatCount(model != null ? model.getAttentionCount() : 0);
            } else {
                attentionCountString = null;
            }
            if ((dirtyFlags & 0x2201L) != 0L && model != null) {
                iconUrl = model.getIconUrl();
            } else {
                iconUrl = null;
            }
            // 0x3001 covers the model bit, isAttention's 0x1000 bit and the full rebind.
            long attentionDirty = dirtyFlags & 0x3001L;
            if (attentionDirty != 0L) {
                // A null model counts as 0. Example: isAttention 0 gives notAttention true, the
                // follow string and a clickable button, while isAttention 1 gives the followed
                // string and a button that ignores clicks.
                notAttention = (model != null ? model.getIsAttention() : 0) == 0;
                if (attentionDirty != 0L) {
                    if (notAttention) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                if (notAttention) {
                    attentionButtonText = attentionButton.getResources().getString(R.string.follow);
                } else {
                    attentionButtonText = attentionButton.getResources().getString(R.string.followed);
                }
            } else {
                notAttention = false;
            }
        } else {
            attentionButtonText = null;
            iconUrl = null;
            likeCountString = null;
            uidString = null;
            fansCountString = null;
            onlineStatusString = null;
            genderBackground = null;
            unitCallString = null;
            starLevelString = null;
            attentionCountString = null;
            nickname = null;
            notAttention = false;
            moneyLevelString = null;
        }
        long isSelfDirty = dirtyFlags & 0x2010L;
        int isSelfVisibility;
        if (isSelfDirty != 0L) {
            // A null Boolean unboxes to false, so these views stay visible.
            boolean isSelfValue = ViewDataBinding.safeUnbox(isSelf);
            if (isSelfDirty != 0L) {
                dirtyFlags |= isSelfValue ? 0x20000L : 0x10000L;
            }
            // isSelf true sets GONE on the follow button, call button and footer, which also drops
            // them from the layout.
            isSelfVisibility = isSelfValue ? View.GONE : View.VISIBLE;
        } else {
            // This value is only used when the isSelf bits are set, so the 0 is never applied.
            isSelfVisibility = 0;
        }

        if ((dirtyFlags & 0x3001L) != 0L) {
            TextViewBindingAdapter.setText(this.attentionButton, attentionButtonText);
            this.attentionButton.setClickable(notAttention);
        }
        // Uses the isSelf mask 0x2010, so a model change alone never alters these visibilities.
        if ((dirtyFlags & 0x2010L) != 0L) {
            this.attentionButton.setVisibility(isSelfVisibility);
            this.call.setVisibility(isSelfVisibility);
            this.footerLayout.setVisibility(isSelfVisibility);
        }
        if ((dirtyFlags & 0x2201L) != 0L) {
            // Runs only for the model bit, iconUrl's 0x200 bit or a full rebind, so other property
            // changes don't reload the avatar.
            CyyImageView.setImageUrl(this.avatarImage, iconUrl, false, 0);
        }
        // The gender icon and seven texts share the model-only mask 0x2001, the same mask that
        // computed them above.
        if ((dirtyFlags & 0x2001L) != 0L) {
            ViewBindingAdapter.setBackground(this.gender, genderBackground);
            TextViewBindingAdapter.setText(this.unitCallText, unitCallString);
            TextViewBindingAdapter.setText(this.starLevelText, starLevelString);
            TextViewBindingAdapter.setText(this.moneyLevelText, moneyLevelString);
            TextViewBindingAdapter.setText(this.fansCountText, fansCountString);
            TextViewBindingAdapter.setText(this.onlineStatusText, onlineStatusString);
            TextViewBindingAdapter.setText(this.uidText, uidString);
            TextViewBindingAdapter.setText(this.likeCountText, likeCountString);
        }
        // Each plain String variable maps to one text view and one bit; for example setAge sets
        // 0x100, which matches only this 0x2100 mask for ageText.
        if ((dirtyFlags & 0x2080L) != 0L) {
            TextViewBindingAdapter.setText(this.constellationText, constellation);
        }
        if ((dirtyFlags & 0x2004L) != 0L) {
            TextViewBindingAdapter.setText(this.addressText, address);
        }
        if ((dirtyFlags & 0x2801L) != 0L) {
            TextViewBindingAdapter.setText(this.attentionCountText, attentionCountString);
        }
        if ((dirtyFlags & 0x2008L) != 0L) {
            TextViewBindingAdapter.setText(this.heightText, height);
        }
        if ((dirtyFlags & 0x2401L) != 0L) {
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
        }
        if ((dirtyFlags & 0x2040L) != 0L) {
            TextViewBindingAdapter.setText(this.signatureText, signature);
        }
        if ((dirtyFlags & 0x2020L) != 0L) {
            TextViewBindingAdapter.setText(this.weightText, weight);
        }
        if ((dirtyFlags & 0x2002L) != 0L) {
            TextViewBindingAdapter.setText(this.workText, work);
        }
        if ((dirtyFlags & 0x2100L) != 0L) {
            TextViewBindingAdapter.setText(this.ageText, age);
        }
    }
}
