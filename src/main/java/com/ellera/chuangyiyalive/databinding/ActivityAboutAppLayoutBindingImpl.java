/*
 * Binds two string variables, appName and versionName, into the text views of the about screen. A
 * bitmask of dirty flags records what changed. Setters set a bit and request a rebind, and
 * executeBindings takes and clears the mask under the lock, then rewrites only the views whose
 * mask matches. Bit 0x4 stands for a full refresh and matches every view group.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellera.chuangyiyalive.BR;
import com.ellera.chuangyiyalive.R;

public class ActivityAboutAppLayoutBindingImpl extends ActivityAboutAppLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views without binding expressions to slots 4–11 of the bindings array.
        // Slots 0–3 hold the root and the three bound text views, which are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_app_icon, 6);
        sViewsWithIds.put(R.id.versionLayout, 7);
        sViewsWithIds.put(R.id.userAgreementLayout, 8);
        sViewsWithIds.put(R.id.privacyAgreementLayout, 9);
        sViewsWithIds.put(R.id.appLogoLayout, 10);
        sViewsWithIds.put(R.id.checkVersionLayout, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityAboutAppLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total slot count, covering indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAboutAppLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that were used to locate these views while the bindings array was being
        // filled.
        this.versionText.setTag(null);
        this.appNameText.setTag(null);
        this.versionInfoText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces the first bind to fill every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing it: 0x4 alone matches both the 0x6 and 0x5
                // tests in executeBindings, so every text is rewritten.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; a non-String value throws
        // ClassCastException on the cast.
        if (BR.appName == variableId) {
            setAppName((String) variable);
        }
        else if (BR.versionName == variableId) {
            setVersionName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppName(@Nullable String AppName) {
        this.appName = AppName;
        synchronized(this) {
            // 0x1 only matches the 0x5 test, so only the app name view is rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appName);
        super.requestRebind();
    }
    @Override
    public void setVersionName(@Nullable String VersionName) {
        this.versionName = VersionName;
        synchronized(this) {
            // 0x2 only matches the 0x6 test, so only the two version texts are rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.versionName);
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
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared while the lock is held, so a setter that runs during
            // the bind sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String appName = this.appName;
        java.lang.String versionName = this.versionName;
        java.lang.String versionTextJavaLangStringVersionName = null;
        java.lang.String versionInfoTextJavaLangStringVersionName = null;

        // 0x6 means versionName changed or a full refresh. For example, "1.2" yields the prefix
        // string followed by 1.2, and a null versionName yields the prefix followed by the text
        // null, through string concatenation.
        if ((dirtyFlags & 0x6L) != 0) {
                // read versionText.getResources().getString(R.string.about_version_prefix) + versionName
                versionTextJavaLangStringVersionName = (versionText.getResources().getString(R.string.about_version_prefix)) + (versionName);
                // read versionInfoText.getResources().getString(R.string.about_version_prefix) + versionName
                versionInfoTextJavaLangStringVersionName = (versionInfoText.getResources().getString(R.string.about_version_prefix)) + (versionName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, versionTextJavaLangStringVersionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionInfoText, versionInfoTextJavaLangStringVersionName);
        }
        // 0x5 means appName changed or a full refresh; a null name is passed on to setText as
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameText, appName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appName
        flag 1 (0x2L): versionName
        flag 2 (0x4L): null
    flag mapping end*/
}
