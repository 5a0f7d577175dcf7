/*
 * Binds a personal profile screen. Nine setters store plain values or a MyDetailModel, and each
 * one raises its own bit in mDirtyFlags and asks for a rebind. executeBindings later reads and
 * clears those bits and writes only the views they select. The model is registered as observed
 * field 0, so its own property changes reach onFieldChange and onChangeDetail, which raise finer
 * bits for icon URL, nickname and attention count. invalidateAll runs at the end of construction
 * and sets the full-bind bit 0x1000; every mask in executeBindings includes that bit, so the first
 * pass fills every bound view.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.ApiClient;

import com.ellera.chuangyiyalive.BR;
import com.ellera.chuangyiyalive.R;

public class ActivityPlainPersonalLayoutBindingImpl extends ActivityPlainPersonalLayoutBinding {

    /**
     * No included layouts, so mapBindings only walks this layout's own view tree.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by resource id, and each id gets a fixed
        // slot from 17 to 26 in the bindings array. Slots 0 to 16 hold the views found through
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 17);
        sViewsWithIds.put(R.id.icBack, 18);
        sViewsWithIds.put(R.id.chatBtn, 19);
        sViewsWithIds.put(R.id.icMore, 20);
        sViewsWithIds.put(R.id.more, 21);
        sViewsWithIds.put(R.id.tv_user_id, 22);
        sViewsWithIds.put(R.id.tv_fans_count, 23);
        sViewsWithIds.put(R.id.tv_info_label, 24);
        sViewsWithIds.put(R.id.tv_follow_count, 25);
        sViewsWithIds.put(R.id.ll_personal_info, 26);
    }
    /**
     * Pending-update bits: 0x1 model, 0x2 work, 0x4 address, 0x8 height, 0x10 isSelf, 0x20 weight,
     * 0x40 signature, 0x80 constellation, 0x100 age, 0x200 icon URL, 0x400 nickname, 0x800
     * attention count, 0x1000 full bind. It starts as -1 (all bits) until the constructor's
     * invalidateAll narrows it to 0x1000. Every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 16. Its visibility follows isSelf together with chatBtn.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityPlainPersonalLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 27 covers slots 0 to 26; the highest slot is ll_personal_info's in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityPlainPersonalLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // A local field count of 1 reserves one observed slot, index 0, which setDetail uses for
        // the model. Array entries are passed in the order of the base constructor's parameters,
        // so slot numbers and argument positions must change together.
        super(bindingComponent, root, 1
                , (com.ellera.lib_common_ui.view.CyyImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[23]
                );
        // Clears the binding tags that were left on the tagged views once mapBindings has located
        // them.
        this.avatarView.setTag(null);
        this.genderView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[16];
        this.rootLayout.setTag(null);
        this.chatBtn.setTag(null);
        this.constellationView.setTag(null);
        this.addressView.setTag(null);
        this.levelView.setTag(null);
        this.fansView.setTag(null);
        this.followView.setTag(null);
        this.heightView.setTag(null);
        this.nameView.setTag(null);
        this.signView.setTag(null);
        this.idView.setTag(null);
        this.weightView.setTag(null);
        this.jobView.setTag(null);
        this.ageView.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then queues the first
        // full pass. Both run after every field is assigned, since executeBindings reads those
        // fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because the full-bind bit alone already
                // selects every view.
                mDirtyFlags = 0x1000L;
        }
        // The rebind is scheduled rather than run here, so several setter calls in a row collapse
        // into one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including bits raised by model property changes that have not
        // been bound yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a generic variable id to its typed setter; BR.personalData is routed to
        // setDetail. The value is cast without a check, so a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.work == variableId) {
            setWork((String) variable);
        }
        else if (BR.personalData == variableId) {
            setDetail((com.ellera.chuangyiyalive.model.mydetail.MyDetailModel) variable);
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
            // An unknown id leaves every field untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWork(@Nullable String Work) {
        // Every setter follows the same order: store the value, raise its bit under the lock,
        // notify observers of this binding, then request a rebind. Setting an equal value again
        // still raises the bit and rebinds.
        this.mWork = Work;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.work);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable com.ellera.chuangyiyalive.model.mydetail.MyDetailModel Detail) {
        // updateRegistration moves observation of local field 0 from the previous model to this
        // one. With null it only drops the old listener, so later changes to that model no longer
        // reach onFieldChange.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x1 alone refreshes every model-derived view, because each model mask in
            // executeBindings contains it.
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
        // Local field 0 is the model registered in setDetail and the only observed field, so any
        // other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail(fieldId);
        }
        return false;
    }
    public final boolean onChangeDetail(int fieldId) {
        // BR._all reports that the whole model changed, so it raises the same 0x1 bit as replacing
        // the model. The returned true tells the framework to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // icon url
        else if (fieldId == BR.iconUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // nickname
        else if (fieldId == BR.nickname) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // attention count
        else if (fieldId == BR.attentionCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Other model properties raise no bit, for example changes to uid, sex, fans count or
        // money level. Their views refresh only after setDetail, BR._all or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared in one locked step. A setter that runs during this pass
            // raises a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works from one set of values.
        java.lang.String work = mWork;
        com.ellera.chuangyiyalive.model.mydetail.MyDetailModel detail = mDetail;
        java.lang.String address = mAddress;
        java.lang.String height = mHeight;
        java.lang.Boolean isSelf = mIsSelf;
        java.lang.String weight = mWeight;
        java.lang.String signature = mSignature;
        java.lang.String constellation = mConstellation;
        java.lang.String age = mAge;
        java.lang.String detailNickname = null;
        java.lang.String detailStringDetailUid = null;
        java.lang.String detailMoneyLevelString = null;
        java.lang.String fansCountStringNum = null;
        android.graphics.drawable.Drawable detailSexBackground = null;
        java.lang.String detailAttentionCountStringNum = null;
        java.lang.String detailIconUrl = null;
        int isSelfVisibility = 0;

        // 0x1e01 is the union of the model bit, the full bind and the three property bits. Derived
        // values are computed only when some model-backed view will be written.
        if ((dirtyFlags & 0x1e01L) != 0) {
                // With mask 0x1401, a nickname change alone recomputes only this value. A null
                // model leaves the text null.
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (detail != null) {
                        detailNickname = detail.getNickname();
                    }
                }
                if ((dirtyFlags & 0x1001L) != 0) {
                    // Zero defaults apply when the model is null, so a missing model shows uid
                    // "0", level "0" and the man icon.
                    int detailUid = 0;
                    int detailMoneyLevel = 0;
                    int detailFansCount = 0;
                    int detailSex = 0;
                    if (detail != null) {
                        detailUid = detail.uid;
                        detailMoneyLevel = detail.moneyLevel;
                        detailFansCount = detail.fansCount;
                        detailSex = detail.sex;
                    }

                    // Example: uid 1024 becomes "1024". The fans count goes through
                    // ApiClient.formatCount instead of plain valueOf.
                    detailStringDetailUid = java.lang.String.valueOf(detailUid);
                    detailMoneyLevelString = java.lang.String.valueOf(detailMoneyLevel);
                    fansCountStringNum = ApiClient.formatCount(detailFansCount);
                    // Only sex 2 selects the woman icon. Any other value, including 0 from a null
                    // model, selects the man icon.
                    boolean detailSexIsTwo = (detailSex) == (2);
                    if((dirtyFlags & 0x1001L) != 0) {
                        if(detailSexIsTwo) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // background drawable chosen by detail.sex
                    detailSexBackground = getDrawableFromResource(this.genderView, detailSexIsTwo ? R.drawable.cyy_ic_woman : R.drawable.cyy_ic_man);
                }
                // Under mask 0x1801, a null model formats an attention count of 0.
                if ((dirtyFlags & 0x1801L) != 0) {
                        int detailAttentionCount = 0;
                        if (detail != null) {
                            detailAttentionCount = detail.getAttentionCount();
                        }
                        detailAttentionCountStringNum = ApiClient.formatCount(detailAttentionCount);
                }
                // Under mask 0x1201, a null model leaves the URL null, and that null is still
                // passed to setImageUrl below.
                if ((dirtyFlags & 0x1201L) != 0) {
                    if (detail != null) {
                        detailIconUrl = detail.getIconUrl();
                    }
                }
        }
        if ((dirtyFlags & 0x1010L) != 0) {
                // safeUnbox turns a null isSelf into false, so both layouts stay visible while it is
                // unset.
                boolean isSelfUnboxed = safeUnbox(isSelf);
                if((dirtyFlags & 0x1010L) != 0) {
                    if(isSelfUnboxed) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // hidden on my own page
                isSelfVisibility = isSelfUnboxed ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Each view write uses the same mask as the computation that produced its value, so a view
        // never receives a value left unset in this pass.
        if ((dirtyFlags & 0x1201L) != 0) {
            com.ellera.lib_common_ui.view.CyyImageView.setImageUrl(this.avatarView, detailIconUrl, false, 0);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // These four views depend on model fields without their own bits, so they update
            // together on 0x1 or 0x1000.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.genderView, detailSexBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelView, detailMoneyLevelString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansView, fansCountStringNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idView, detailStringDetailUid);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            this.rootLayout.setVisibility(isSelfVisibility);
            this.chatBtn.setVisibility(isSelfVisibility);
        }
        // Each remaining write uses one setter's bit plus the full bind; for example, 0x1080 is
        // 0x80 for constellation plus 0x1000. Changing one string therefore rewrites one view.
        if ((dirtyFlags & 0x1080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.constellationView, constellation);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, address);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Written when the attention count changes, when the model is replaced, or on a full
            // bind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followView, detailAttentionCountStringNum);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightView, height);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, detailNickname);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signView, signature);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightView, weight);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobView, work);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageView, age);
        }
    }

}
