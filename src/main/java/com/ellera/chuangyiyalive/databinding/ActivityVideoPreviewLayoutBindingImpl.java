/*
 * Fills the video preview's title and subtitle from two strings. Each setter stores its value,
 * raises one dirty bit and schedules a rebind. executeBindings takes and clears the bits and
 * rewrites only the text views those bits select. The player and container views are located by id
 * and never written here.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellera.chuangyiyalive.BR;
import com.ellera.chuangyiyalive.R;

/**
 * Dirty bits are videoDes 0x1, videoAuthor 0x2 and full bind 0x4.
 */
public class ActivityVideoPreviewLayoutBindingImpl extends ActivityVideoPreviewLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The player view and container have no binding expressions, so they are found by id in
        // slots 3 and 4. Slots 1 and 2 are the tagged text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    /**
     * -1 marks everything pending until the constructor's invalidateAll sets just 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityVideoPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 are the text views, and 3 and 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero local fields: videoDes and videoAuthor are plain strings, so nothing is observed for
        // changes.
        super(bindingComponent, root, 0
                , (xyz.doikki.videoplayer.player.VideoView) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        // Slot 0, the root, is kept in this subclass because the base constructor has no parameter
        // for it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // invalidateAll runs last, so the first pass sees every field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any existing bits. 0x4 is in both masks, so the next pass writes both
                // text views.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, and values are cast to String without a check.
        boolean variableSet = true;
        if (BR.videoDes == variableId) {
            setVideoDes((String) variable);
        }
        else if (BR.videoAuthor == variableId) {
            setVideoAuthor((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoDes(@Nullable String VideoDes) {
        // Setting an equal value again still raises the bit and rewrites the title.
        this.mVideoDes = VideoDes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoDes);
        super.requestRebind();
    }
    @Override
    public void setVideoAuthor(@Nullable String VideoAuthor) {
        this.mVideoAuthor = VideoAuthor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.videoAuthor);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero registered fields, no observed change can arrive.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared together under the lock, so a setter that runs mid-pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoDes = mVideoDes;
        java.lang.String videoAuthor = mVideoAuthor;
        java.lang.String subtitleTextAndroidStringStringOfTextAndVideoAuthor = null;

        // 0x6 covers the videoAuthor bit and the full bind. A null author is appended by Java string
        // concatenation as the text "null".
        if ((dirtyFlags & 0x6L) != 0) {
                    // resource prefix followed by the author
                    subtitleTextAndroidStringStringOfTextAndVideoAuthor = subtitleText.getResources().getString(R.string.video_author_prefix) + videoAuthor;
        }
        // 0x5 covers the videoDes bit and the full bind.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after only setVideoDes, the bits are 0x1, which matches 0x5 but not 0x6, so
            // only the title is rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoDes);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextAndroidStringStringOfTextAndVideoAuthor);
        }
    }

}
