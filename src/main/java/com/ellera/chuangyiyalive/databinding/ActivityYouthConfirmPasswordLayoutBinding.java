/*
 * Holds the youth-mode password screen's password input and its form layout for code that drives
 * the form; both are set once by the generated subclass's constructor.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityYouthConfirmPasswordLayoutBinding extends ViewDataBinding {

    // views
        @NonNull
    public final android.widget.LinearLayout formLayout;

        @NonNull
    public final com.ellera.lib_common_ui.view.PasswordUnderLineEditText passwordInput;

    /**
     * The subclass passes views in this parameter order, with the password edit text first.
     */
    public ActivityYouthConfirmPasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ellera.lib_common_ui.view.PasswordUnderLineEditText passwordInput
            , android.widget.LinearLayout formLayout, android.widget.TextView submit
            , android.widget.TextView youthModeDelete, android.widget.TextView youthModeSubmit
    ) {
        super( _bindingComponent, _root, _localFieldCount );
        this.passwordInput = passwordInput;
        this.formLayout = formLayout;
    }

}
