/*
 * Binds the edit layout and its two variables. Each setter stores its value, ORs in its own dirty
 * bit under the object lock, notifies listeners and requests a rebind. executeBindings later takes
 * and clears all bits at once, derives the clear button's visibility from isLock and the mode
 * visibility and both titles from type, and writes only the views whose bit group was set.
 * setVariable routes the generic BR ids to the same setters.
 */
package com.ellera.chuangyiyalive.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ellera.chuangyiyalive.BR;
import com.ellera.chuangyiyalive.R;

/**
 * Dirty bits: 0x1 is isLock, 0x2 is type and 0x4 is a full rebind. A mask of 0x5
 * therefore means isLock or full, and 0x6 means type or full.
 */
public class ActivityEditAlbumVideoLayoutBindingImpl extends ActivityEditAlbumVideoLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids start at slot 6 because slots 0 to 5 hold the root and the five views that
        // executeBindings writes, which mapBindings finds by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_back, 6);
        sViewsWithIds.put(R.id.iv_photo, 7);
        sViewsWithIds.put(R.id.tv_material_library, 8);
        sViewsWithIds.put(R.id.et_description, 9);
        sViewsWithIds.put(R.id.rg_type, 10);
        sViewsWithIds.put(R.id.rb_default, 11);
        sViewsWithIds.put(R.id.rb_fuzzy, 12);
        sViewsWithIds.put(R.id.rb_mask, 13);
        sViewsWithIds.put(R.id.rl_material, 14);
        sViewsWithIds.put(R.id.btn_save, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView5;

    public ActivityEditAlbumVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, five expression views and ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEditAlbumVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (EditText) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // These six views were found through binding tags in the layout; clearing the tags frees
        // View.setTag for app code.
        this.allClearButton.setTag(null);
        this.mDeleteBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.texte.setTag(null);
        this.tvExit.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind can reach every view, and its
        // 0x4 forces both bit groups to be written.
        invalidateAll();
    }

    @Override
    public void setIsLock(@Nullable Boolean IsLock) {
        // The value is written before the bit is set under the lock, so a pass that sees the bit
        // also sees the new value.
        this.mIsLock = IsLock;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLock);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 already forces every bound view to be
                // rewritten.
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
        boolean variableSet = true;
        // Casts without a type check; a wrong type for isLock or type throws ClassCastException.
        if (BR.isLock == variableId) {
            setIsLock((Boolean) variable);
        }
        else if (BR.type == variableId) {
            setType((Integer) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            // ORed in, so a pending isLock change (0x1) stays queued alongside this one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear in one locked step: a setter that runs during this pass sets its bit
            // again and gets its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLock = mIsLock;
        Integer type = mType;
        // Starts as VISIBLE (0) and changes only when type is 1.
        int modeVisibility = 0;
        int clearVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into false, so a cleared isLock hides the button.
            boolean isLockUnboxed = safeUnbox(isLock);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isLockUnboxed ? 0x400L : 0x200L;
            }
            if (!isLockUnboxed) {
                clearVisibility = View.GONE;
            } else {
                clearVisibility = View.VISIBLE;
            }
        } else {
            clearVisibility = View.VISIBLE;
        }
        String texteText = null;
        String tvExitText;
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: type 1 makes isModeOne true, giving the album title string and GONE; type
            // 2, or null unboxed to 0, gives the video title and keeps VISIBLE.
            boolean isModeOne = safeUnbox(type) == 1;
            if ((dirtyFlags & 0x6L) != 0) {
                if (isModeOne) {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
            }
            // Both titles resolve the same string pair, each through its own view's Resources.
            Resources resources = this.texte.getResources();
            texteText = isModeOne ? resources.getString(R.string.edit_album_title) : resources.getString(R.string.edit_video_title);
            tvExitText = isModeOne ? this.tvExit.getResources().getString(R.string.edit_album_title) : this.tvExit.getResources().getString(R.string.edit_video_title);
            if (isModeOne) {
                modeVisibility = View.GONE;
            }
        } else {
            // Null only stands when the 0x6 group is clean, and then the text views are not
            // written.
            tvExitText = null;
        }
        // Views are touched only when their bit group is dirty, so a type-only change
        // leaves the clear button alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.allClearButton.setVisibility(clearVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The delete button and the container at slot 5 share one visibility value, so they
            // show or hide together.
            this.mDeleteBtn.setVisibility(modeVisibility);
            this.mboundView5.setVisibility(modeVisibility);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a
            // rebind does not reset an unchanged view.
            TextViewBindingAdapter.setText(this.texte, texteText);
            TextViewBindingAdapter.setText(this.tvExit, tvExitText);
        }
    }
    // dirty flag: 0x1L isLock, 0x2L type, 0x4L full rebind
    public  long mDirtyFlags = -1L;
}
