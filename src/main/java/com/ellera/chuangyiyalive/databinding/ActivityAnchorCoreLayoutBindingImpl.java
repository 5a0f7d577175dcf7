/*
 * Binds a MyDetailModel into the anchor profile screen: avatar, nickname, counts, online-state
 * layouts and badge, and the begin rate of the nested userCallStat. The model is watched as local
 * field 0 and its userCallStat as local field 1. Their change notifications set dirty bits through
 * onFieldChange, and executeBindings evaluates only the groups those bits select. Bits 0x1–0x10
 * mark what changed. Higher bits are set inside executeBindings to record which side of a status
 * test was taken, so later steps can skip work.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.ApiClient;

import com.ellera.chuangyiyalive.BR;
import com.ellera.chuangyiyalive.R;

public class ActivityAnchorCoreLayoutBindingImpl extends ActivityAnchorCoreLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids for views without expressions take slots 12–21; slots 1–11 hold the bound views,
        // which are found by their tags.
        sViewsWithIds.put(R.id.ll_back, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.tv_works_header, 14);
        sViewsWithIds.put(R.id.album_root, 15);
        sViewsWithIds.put(R.id.tv_album_label, 16);
        sViewsWithIds.put(R.id.iv_album_arrow, 17);
        sViewsWithIds.put(R.id.video_root, 18);
        sViewsWithIds.put(R.id.tv_video_label, 19);
        sViewsWithIds.put(R.id.iv_video_arrow, 20);
        sViewsWithIds.put(R.id.iv_contact_arrow, 21);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityAnchorCoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots, for indices 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAnchorCoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: the model itself and its userCallStat.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[21]
            , (com.ellera.lib_common_ui.view.CyyImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        this.avatarImage.setTag(null);
        this.onlineLayout.setTag(null);
        this.offlineLayout.setTag(null);
        this.statusBadge.setTag(null);
        this.beginRateText.setTag(null);
        this.onlineStateText.setTag(null);
        this.unitCallText.setTag(null);
        this.startPlayCountText.setTag(null);
        this.fansCountText.setTag(null);
        this.receiveGiftCountText.setTag(null);
        this.nicknameText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every group mask in executeBindings includes it,
                // so all views are rewritten.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.myDetail == variableId) {
            setDetailModel((com.ellera.chuangyiyalive.model.mydetail.MyDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailModel(@Nullable com.ellera.chuangyiyalive.model.mydetail.MyDetailModel DetailModel) {
        // Moves observer slot 0 from the previous model to the new one, so only the current
        // model's property changes reach onFieldChange; a null model simply leaves slot 0 without
        // a target.
        updateRegistration(0, DetailModel);
        this.detailModel = DetailModel;
        synchronized(this) {
            // 0x1 is part of every group mask (0x19, 0x15, 0x11, 0x13), so replacing the model
            // refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myDetail);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which observed object changed: 0 for the model, 1 for its
        // userCallStat.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailModel(fieldId);
            case 1 :
                return onChangeDetailModelUserCallStat(fieldId);
        }
        return false;
    }
    public final boolean onChangeDetailModel(int fieldId) {
        // A change to all properties is treated like replacing the model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // iconUrl changed
        else if (fieldId == BR.iconUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // nickname changed
        else if (fieldId == BR.nickname) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id, including the counts and onlineStatus, returns false and triggers
        // no rebind; those fields are read directly, so their new values appear only after an
        // all-properties change, a model replacement or a full refresh.
        return false;
    }
    public final boolean onChangeDetailModelUserCallStat(int fieldId) {
        // The nested stat object reacts only to all-properties changes; 0x2 matches only the 0x13
        // mask, so just the begin-rate text refreshes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so notifications that arrive during the
        // bind set bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one model reference for the whole pass, even if setDetailModel runs
        // at the same time.
        com.ellera.chuangyiyalive.model.mydetail.MyDetailModel detailModel = this.detailModel;
        java.lang.String detailModelNickname = null;
        java.lang.String detailModelIconUrl = null;
        int detailModelFansCount = 0;
        int detailModelStartPlayCount = 0;
        int detailModelUnitCall = 0;
        int detailModelReceiveGiftCount = 0;
        int detailModelOnlineStatus = 0;
        java.lang.String detailModelFansCountFormat = null;
        java.lang.String detailModelStartPlayCountFormat = null;
        java.lang.String detailModelFansCountFormatJavaLangString = null;
        java.lang.String detailModelStartPlayCountFormatJavaLangString = null;
        java.lang.String detailModelUnitCallJavaLangString = null;
        java.lang.String detailModelReceiveGiftCountJavaLangString = null;
        java.lang.String detailModelOnlineStatusGetOnlineState = null;
        boolean detailModelOnlineStatusEqual0 = false;
        boolean detailModelOnlineStatusEqual1 = false;
        boolean detailModelOnlineStatusEqual2 = false;
        boolean detailModelOnlineStatusEqual1DetailModelOnlineStatusEqual2 = false;
        int offlineLayoutVisibility = 0;
        int onlineLayoutVisibility = 0;
        android.graphics.drawable.Drawable statusBadgeBackground = null;
        com.ellera.chuangyiyalive.model.mydetail.UserCallStatModel detailModelUserCallStat = null;
        java.lang.String detailModelUserCallStatBeginRate$ = null;

        // 0x1f covers every source bit; branch bits are only set inside this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.nickname
                        detailModelNickname = detailModel.getNickname();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.iconUrl
                        detailModelIconUrl = detailModel.getIconUrl();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {



                    // With a null model, every count and onlineStatus keep 0, so the screen shows
                    // zero counts and the offline state.
                    if (detailModel != null) {
                        // read detailModel.fansCount
                        detailModelFansCount = detailModel.fansCount;
                        // read detailModel.startPlayCount
                        detailModelStartPlayCount = detailModel.startPlayCount;
                        // read detailModel.unitCall
                        detailModelUnitCall = detailModel.unitCall;
                        // read detailModel.receiveGiftCount
                        detailModelReceiveGiftCount = detailModel.receiveGiftCount;
                        // read detailModel.onlineStatus
                        detailModelOnlineStatus = detailModel.onlineStatus;
                    }


                    // read ApiClient.formatCount(detailModel.fansCount)
                    detailModelFansCountFormat = ApiClient.formatCount(detailModelFansCount);
                    // read ApiClient.formatCount(detailModel.startPlayCount)
                    detailModelStartPlayCountFormat = ApiClient.formatCount(detailModelStartPlayCount);
                    // read String.valueOf(detailModel.unitCall)
                    detailModelUnitCallJavaLangString = java.lang.String.valueOf(detailModelUnitCall);
                    // read String.valueOf(detailModel.receiveGiftCount)
                    detailModelReceiveGiftCountJavaLangString = java.lang.String.valueOf(detailModelReceiveGiftCount);
                    // read detailModel.onlineStatus == 0
                    detailModelOnlineStatusEqual0 = (detailModelOnlineStatus) == (0);
                    // read detailModel.onlineStatus == 1
                    detailModelOnlineStatusEqual1 = (detailModelOnlineStatus) == (1);
                    // read ApiClient.formatOnlineStatus(detailModel.onlineStatus)
                    detailModelOnlineStatusGetOnlineState = ApiClient.formatOnlineStatus(detailModelOnlineStatus);
                // Bits 0x40/0x20 record which side of status == 0 was taken.
                if((dirtyFlags & 0x11L) != 0) {
                    if(detailModelOnlineStatusEqual0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // When status is 1, bit 0x80 stays unset, which lets the later step skip the
                // status == 2 comparison.
                if((dirtyFlags & 0x11L) != 0) {
                    if(detailModelOnlineStatusEqual1) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read String.valueOf(ApiClient.formatCount(detailModel.fansCount))
                    detailModelFansCountFormatJavaLangString = java.lang.String.valueOf(detailModelFansCountFormat);
                    // read String.valueOf(ApiClient.formatCount(detailModel.startPlayCount))
                    detailModelStartPlayCountFormatJavaLangString = java.lang.String.valueOf(detailModelStartPlayCountFormat);
                    // read detailModel.onlineStatus == 0 ? View.VISIBLE : View.GONE
                    offlineLayoutVisibility = (detailModelOnlineStatusEqual0) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read detailModel.onlineStatus == 1 ? R.drawable.cyy_status_online : R.drawable.cyy_status_other
                    statusBadgeBackground = (detailModelOnlineStatusEqual1) ? getDrawableFromResource(statusBadge, R.drawable.cyy_status_online) : getDrawableFromResource(statusBadge, R.drawable.cyy_status_other);
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (detailModel != null) {
                        // read detailModel.userCallStat
                        detailModelUserCallStat = detailModel.userCallStat;
                    }
                    // Re-attaches observer slot 1 to whatever userCallStat the model holds now, so
                    // a stat object replaced during an all-properties update is watched from here
                    // on.
                    updateRegistration(1, detailModelUserCallStat);


                    // read detailModel.userCallStat.beginRate + "%"
                    detailModelUserCallStatBeginRate$ = java.lang.String.valueOf(((detailModelUserCallStat != null) ? detailModelUserCallStat.beginRate : 0) + "%");
            }
        }

        // Reached only when status is not 1; status 2 then makes this true.
        if ((dirtyFlags & 0x80L) != 0) {
            // read detailModel.onlineStatus == 2
            detailModelOnlineStatusEqual2 = (detailModelOnlineStatus) == (2);
        }
        // The online layout shows for status 1 or 2. For example, status 0 shows only the offline
        // layout, status 2 shows only the online layout, and status 3 hides both.
        if ((dirtyFlags & 0x11L) != 0) {
            // read detailModel.onlineStatus == 1 ? true : detailModel.onlineStatus == 2
            detailModelOnlineStatusEqual1DetailModelOnlineStatusEqual2 = (detailModelOnlineStatusEqual1) ? true : detailModelOnlineStatusEqual2;
            if((dirtyFlags & 0x11L) != 0) {
                if(detailModelOnlineStatusEqual1DetailModelOnlineStatusEqual2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            onlineLayoutVisibility = (detailModelOnlineStatusEqual1DetailModelOnlineStatusEqual2) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // The avatar reloads only when the model is replaced, iconUrl changes or a full
            // refresh runs.
            com.ellera.lib_common_ui.view.CyyImageView.setImageUrl(this.avatarImage, detailModelIconUrl, true, 0);
        }
        // The layouts, badge and all count texts share mask 0x11, so they always update together.
        if ((dirtyFlags & 0x11L) != 0) {
            this.onlineLayout.setVisibility(onlineLayoutVisibility);
            this.offlineLayout.setVisibility(offlineLayoutVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusBadge, statusBadgeBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineStateText, detailModelOnlineStatusGetOnlineState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitCallText, detailModelUnitCallJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startPlayCountText, detailModelStartPlayCountFormatJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansCountText, detailModelFansCountFormatJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiveGiftCountText, detailModelReceiveGiftCountJavaLangString);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.beginRateText, detailModelUserCallStatBeginRate$);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, detailModelNickname);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailModel
        flag 1 (0x2L): detailModel.userCallStat
        flag 2 (0x4L): detailModel.iconUrl
        flag 3 (0x8L): detailModel.nickname
        flag 4 (0x10L): null
        flag 5 (0x20L): detailModel.onlineStatus == 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): detailModel.onlineStatus == 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): detailModel.onlineStatus == 1 ? true : detailModel.onlineStatus == 2
        flag 8 (0x100L): detailModel.onlineStatus == 1 ? true : detailModel.onlineStatus == 2
        flag 9 (0x200L): detailModel.onlineStatus == 1 || detailModel.onlineStatus == 2 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): detailModel.onlineStatus == 1 || detailModel.onlineStatus == 2 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): detailModel.onlineStatus == 1 ? R.drawable.cyy_status_online : R.drawable.cyy_status_other
        flag 12 (0x1000L): detailModel.onlineStatus == 1 ? R.drawable.cyy_status_online : R.drawable.cyy_status_other
    flag mapping end*/
}
