/*
 * Binds the video controller overlay to a VideoDataModel and its user. It keeps a bit mask of
 * pending work: bit 1 means the user object changed, bit 2 means the model changed, and bit 4
 * forces a full pass. setVideoModel and change callbacks set these bits and request a rebind.
 * executeBindings then takes and clears the mask under a lock. It refreshes only the outputs whose
 * bits are set: the follow icon's visibility and the formatted like count.
 */
package com.ellera.chuangyiyalive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.lib_common_ui.autolinktextview.AutoLinkTextView;
import com.ellera.lib_common_ui.view.IconFontTextView;

import app.network.ApiClient;

import com.ellera.chuangyiyalive.BR;
import com.ellera.chuangyiyalive.R;

public class LayoutVideoViewControllerBindingImpl extends LayoutVideoViewControllerBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 11 of the bindings array, and the private constructor casts each
     * slot to the type of the matching field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so a rebind is pending from the moment the object exists.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.rl_controller, 3);
        sViewsWithIds.put(R.id.ll_video_info, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.ll_video_bottom, 7);
        sViewsWithIds.put(R.id.iv_share, 8);
        sViewsWithIds.put(R.id.rl_follow, 9);
        sViewsWithIds.put(R.id.iv_like, 10);
        sViewsWithIds.put(R.id.lottie_like, 11);
    }

    public LayoutVideoViewControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding array has 12 slots: 0 to 2 for tagged views and 3 to 11 for the views in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutVideoViewControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the super constructor's parameter order. Slot 0 is the root, slot
        // 1 the follow icon and slot 2 the like count text, and the count of 2 reserves
        // registration slot 0 for the user and slot 1 for the model.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (ImageView) bindings[8], (IconFontTextView) bindings[10], (LinearLayout) bindings[7], (LinearLayout) bindings[4], (LottieAnimationView) bindings[11], (RelativeLayout) bindings[9], (RelativeLayout) bindings[3], (AutoLinkTextView) bindings[6], (TextView) bindings[2], (TextView) bindings[5]);
        // The tags on these views served only to find them while mapping, so they are cleared once
        // the views are held in fields.
        this.followIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.likeCountText.setTag(null);
        setRootTag(root);
        // Schedules a first pass even before any model is set, so with a null model the follow
        // icon shows and the like count reads the formatted value of 0.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 4 instead of OR-ing replaces any earlier bits, which is enough because 4
            // passes both the 7 and 6 masks in executeBindings and refreshes every output.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only the videoDataModel id is accepted; returning false for any other id tells the caller
     * this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.videoDataModel != variableId) {
            return false;
        }
        setVideoModel((VideoDataModel) variable);
        return true;
    }

    public void setVideoModel(@Nullable VideoDataModel VideoModel) {
        // Registers the new model in slot 1, so notifications from the object it replaces no
        // longer mark the binding dirty.
        updateRegistration(1, VideoModel);
        this.mVideoModel = VideoModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.videoDataModel);
        super.requestRebind();
    }

    /**
     * The ids here match the registration slots: 0 is the user registered in executeBindings, 1 is
     * the model registered in setVideoModel.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            VideoDataModel.UserBean user = (VideoDataModel.UserBean) object;
            return onUserChanged(fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        VideoDataModel model = (VideoDataModel) object;
        return onModelChanged(fieldId);
    }

    public final boolean onUserChanged(int fieldId) {
        // Only a whole-object notification marks the user dirty; a change to a single property
        // returns false and does not schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onModelChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public void executeBindings() {
        long j;
        int followIconVisibility;
        String likeCountTextAndroidStringLikeCountModelLikeCount = null;
        // Taking and clearing the mask in one locked step means a change that arrives during this
        // pass sets fresh bits and schedules another pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoDataModel.UserBean modelUser = null;
        int modelLikeCount = 0;
        VideoDataModel model = this.mVideoModel;
        long j2 = j & 7;
        if (j2 != 0) {
            if (model != null) {
                modelUser = model.user;
            }
            // The user is registered again on every pass, so a model whose user object was swapped
            // gets the new user observed; a null user leaves slot 0 with nothing to observe.
            updateRegistration(0, modelUser);
            boolean notAttention = true;
            // A missing user counts as an attention value of 0. For example, getIsAttention
            // returning 1 hides the follow icon, while 0 or no user shows it.
            if ((modelUser != null ? modelUser.getIsAttention() : 0) != 0) {
                notAttention = false;
            }
            if (j2 != 0) {
                if (notAttention) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            if (notAttention) {
                followIconVisibility = View.VISIBLE;
            } else {
                followIconVisibility = View.GONE;
            }
            // A user-only change sets mask 1, and 1 & 6 is 0, so the like count is not
            // reformatted; bits 2 or 4 are needed for that.
            if ((j & 6) != 0) {
                if (model != null) {
                    modelLikeCount = model.likeCount;
                }
                likeCountTextAndroidStringLikeCountModelLikeCount = ApiClient.formatCount(modelLikeCount);
            }
        } else {
            // These values are never applied, because this branch runs only when j & 7 is 0 and
            // then both later guards are false too.
            followIconVisibility = 0;
            likeCountTextAndroidStringLikeCountModelLikeCount = null;
        }
        if ((j & 7) != 0) {
            this.followIcon.setVisibility(followIconVisibility);
        }
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.likeCountText, likeCountTextAndroidStringLikeCountModelLikeCount);
        }
    }
}
