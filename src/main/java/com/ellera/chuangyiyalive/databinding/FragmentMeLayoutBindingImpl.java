/*
 * Binds a MyDetailModel and a user id string to a set of TextViews and to the visibility of one
 * LinearLayout. setDetail registers the model as observed field 0, so the model's change callbacks
 * come back through onFieldChange and onChangeDetail, which set one dirty bit per changed
 * property; setUserID sets only its own bit. Each setter then requests a rebind, and
 * executeBindings takes a snapshot of the bits, reads only the model values those bits need,
 * builds the level, rank and coin texts, and writes only the views whose bits are set. A full
 * rebind sets 0x10, which every mask in executeBindings includes.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ellera.chuangyiyalive.BR;
import com.ellera.chuangyiyalive.R;

/**
 * Binds a MyDetailModel and a userID string to the profile views. The field bits are 0x1 detail,
 * 0x2 userID, 0x4 nickname, 0x8 attentionCount and 0x10 full rebind.
 */
public class FragmentMeLayoutBindingImpl extends FragmentMeLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fifteen id-only views take slots 16 to 30, and slots 0 to 15 hold the root and the bound
        // views, so there are 31 slots in all.
        sViewsWithIds.put(R.id.rl_me_header, 16);
        sViewsWithIds.put(R.id.profileLayout, 17);
        sViewsWithIds.put(R.id.editInfoLayout, 18);
        sViewsWithIds.put(R.id.rl_star_level, 19);
        sViewsWithIds.put(R.id.pb_star_level, 20);
        sViewsWithIds.put(R.id.tv_star_level_label, 21);
        sViewsWithIds.put(R.id.rl_money_level, 22);
        sViewsWithIds.put(R.id.pb_money_level, 23);
        sViewsWithIds.put(R.id.tv_money_level_label, 24);
        sViewsWithIds.put(R.id.iv_avatar, 25);
        sViewsWithIds.put(R.id.gap_view, 26);
        sViewsWithIds.put(R.id.walletLayout, 27);
        sViewsWithIds.put(R.id.anchorLayout, 28);
        sViewsWithIds.put(R.id.setupLayout, 29);
        sViewsWithIds.put(R.id.aboutLayout, 30);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout statsLayout;

    public FragmentMeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentMeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, id 0, for the observed MyDetailModel.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[26]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (com.ellera.lib_common_ui.view.HorizontalProgressBar) bindings[23]
            , (com.ellera.lib_common_ui.view.HorizontalProgressBar) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statsLayout = (android.widget.LinearLayout) bindings[13];
        this.statsLayout.setTag(null);
        this.moneyView.setTag(null);
        this.starNextView.setTag(null);
        this.moneyNextView.setTag(null);
        this.fansView.setTag(null);
        this.attentionView.setTag(null);
        this.likeView.setTag(null);
        this.starLevelView.setTag(null);
        this.starLabelView.setTag(null);
        this.starRankView.setTag(null);
        this.nicknameView.setTag(null);
        this.userIdView.setTag(null);
        this.moneyLevelView.setTag(null);
        this.moneyLabelView.setTag(null);
        this.moneyRankView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, and it still reaches every view because each
                // mask in executeBindings includes 0x10; it also replaces the all-ones initial
                // value.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // 27 and 21 are the generated ids for the detail and userID variables; other ids return
        // false.
        if (BR.myDetail == variableId) {
            setDetail((com.ellera.chuangyiyalive.model.mydetail.MyDetailModel) variable);
        }
        else if (BR.userID == variableId) {
            setUserID((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.ellera.chuangyiyalive.model.mydetail.MyDetailModel Detail) {
        // Registering under local field 0 replaces the listener on any earlier model, so change
        // events come only from the model now held.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread every model-backed view, not just the nickname or
            // attention view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myDetail);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row can be folded into one pass.
        super.requestRebind();
    }
    @Override
    public void setUserID(@Nullable java.lang.String UserID) {
        this.mUserID = UserID;
        synchronized(this) {
            // UserID is a plain String, so it is never observed; only calling the setter again
            // updates it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userID);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                com.ellera.chuangyiyalive.model.mydetail.MyDetailModel changedDetail = (com.ellera.chuangyiyalive.model.mydetail.MyDetailModel) object;
                // Field 0 is the only registration, so any other local id does not belong to this
                // binding and returns false.
                return onChangeDetail(fieldId);
        }
        return false;
    }
    public final boolean onChangeDetail(int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // nickname
        else if (fieldId == BR.nickname) {
            synchronized(this) {
                    // A nickname change sets only 0x4, which reaches just the nickname view in
                    // executeBindings.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // attentionCount
        else if (fieldId == BR.attentionCount) {
            synchronized(this) {
                    // An attentionCount change sets only 0x8, so only the attention view is
                    // rewritten.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids leave the bits unchanged and report no change, so an unrelated model
        // update causes no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model and the user id are read once into locals, so the whole pass works on the same
        // pair even if a setter runs meanwhile.
        com.ellera.chuangyiyalive.model.mydetail.MyDetailModel detail = mDetail;
        java.lang.String userID = mUserID;
        java.lang.String detailNickname = null;
        java.lang.String moneyText = null;
        java.lang.String likeCountText = null;
        java.lang.String fansCountText = null;
        java.lang.String starLevelText = null;
        java.lang.String starLabelText = null;
        java.lang.String starRankText = null;
        java.lang.String moneyLevelText = null;
        java.lang.String moneyLabelText = null;
        java.lang.String moneyRankText = null;
        java.lang.String moneyNextText = null;
        java.lang.String starNextText = null;
        java.lang.String attentionCountText = null;
        int statsLayoutVisibility = 0;

        // 0x1d is detail, nickname, attentionCount or a full rebind; userID alone (0x2) skips all
        // model reads.
        if ((dirtyFlags & 0x1dL) != 0) {
                // For example, with only 0x8 set after an attentionCount change, 0x1d matches but
                // 0x15 and 0x11 do not, so only the attention text is rebuilt.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (detail != null) {
                            // read MyDetailModel.nickname
                            detailNickname = detail.getNickname();
                        }
                }
                // These values are read as plain fields with no property id of their own, so they
                // are refreshed only when 0x1 or 0x10 is set, for example after setDetail or a
                // change notified with BR._all.
                if ((dirtyFlags & 0x11L) != 0) {
                        // A null model leaves all of these at 0, so the counts show 0, the level
                        // texts are built from 0 and the rank texts from 1.
                        int money = 0;
                        int likeCount = 0;
                        int starLevel = 0;
                        int moneyLevel = 0;
                        int fansCount = 0;
                        int moneyNextLevelCount = 0;
                        int starNextLevelCount = 0;
                        int type = 0;
                        if (detail != null) {
                            money = detail.money;
                            likeCount = detail.likeCount;
                            starLevel = detail.starLevel;
                            moneyLevel = detail.moneyLevel;
                            fansCount = detail.fansCount;
                            moneyNextLevelCount = detail.moneyNextLevelCount;
                            starNextLevelCount = detail.starNextLevelCount;
                            type = detail.type;
                        }

                        // Coin texts append the love_coin_unit string to the bare number, so money
                        // 150 shows 150 followed by that unit.
                        moneyText = money + moneyView.getResources().getString(R.string.love_coin_unit);
                        likeCountText = String.valueOf(likeCount);
                        java.lang.String starLevelString = String.valueOf(starLevel);
                        java.lang.String moneyLevelString = String.valueOf(moneyLevel);
                        fansCountText = String.valueOf(fansCount);
                        java.lang.String moneyNextCount = moneyNextLevelCount + moneyNextView.getResources().getString(R.string.love_coin_unit);
                        java.lang.String starNextCount = starNextLevelCount + starNextView.getResources().getString(R.string.love_coin_unit);
                        boolean typeIsOne = type == 1;
                        // conditional flags for (type == 1)
                        if (typeIsOne) {
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                        }
                        // The label and level views get the same text, the level_prefix string
                        // followed by the level, so starLevel 3 shows that prefix then 3 in both.
                        starLabelText = starLabelView.getResources().getString(R.string.level_prefix) + starLevelString;
                        starLevelText = starLevelView.getResources().getString(R.string.level_prefix) + starLevelString;
                        moneyLabelText = moneyLabelView.getResources().getString(R.string.level_prefix) + moneyLevelString;
                        moneyLevelText = moneyLevelView.getResources().getString(R.string.level_prefix) + moneyLevelString;
                        // Type 1 hides the stats row with GONE so it takes no space, and any other
                        // type, including 0 from a null model, shows it.
                        statsLayoutVisibility = typeIsOne ? android.view.View.GONE : android.view.View.VISIBLE;
                        // Rank texts show the next level, so starLevel 3 gives the prefix then 4.
                        starRankText = starRankView.getResources().getString(R.string.level_prefix) + String.valueOf(starLevel + 1);
                        moneyRankText = moneyRankView.getResources().getString(R.string.level_prefix) + String.valueOf(moneyLevel + 1);
                        // The next-level texts nest three parts: next_level_prefix, then the
                        // count, then the coin unit that was already added into moneyNextCount and
                        // starNextCount.
                        moneyNextText = moneyNextView.getResources().getString(R.string.next_level_prefix) + String.valueOf(moneyNextCount);
                        starNextText = starNextView.getResources().getString(R.string.next_level_prefix) + String.valueOf(starNextCount);
                }
                // The attention text comes from the getter, and it is rebuilt for 0x8 as well as
                // for model replacement and full rebinds; a null model shows 0 here too.
                if ((dirtyFlags & 0x19L) != 0) {
                        attentionCountText = String.valueOf(detail != null ? detail.getAttentionCount() : 0);
                }
        }
        // Views are written only when their bits are set, so a change to userID alone leaves every
        // model-backed view as it was.
        if ((dirtyFlags & 0x11L) != 0) {
            this.statsLayout.setVisibility(statsLayoutVisibility);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.moneyView, moneyText);
            TextViewBindingAdapter.setText(this.starNextView, starNextText);
            TextViewBindingAdapter.setText(this.moneyNextView, moneyNextText);
            TextViewBindingAdapter.setText(this.fansView, fansCountText);
            TextViewBindingAdapter.setText(this.likeView, likeCountText);
            TextViewBindingAdapter.setText(this.starLevelView, starLevelText);
            TextViewBindingAdapter.setText(this.starLabelView, starLabelText);
            TextViewBindingAdapter.setText(this.starRankView, starRankText);
            TextViewBindingAdapter.setText(this.moneyLevelView, moneyLevelText);
            TextViewBindingAdapter.setText(this.moneyLabelView, moneyLabelText);
            TextViewBindingAdapter.setText(this.moneyRankView, moneyRankText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.attentionView, attentionCountText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameView, detailNickname);
        }
        // 0x12 means the userID changed or a full rebind was requested.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.userIdView, userID);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): userID
        flag 2 (0x4L): detail.nickname
        flag 3 (0x8L): detail.attentionCount
        flag 4 (0x10L): null
    flag mapping end*/
}
