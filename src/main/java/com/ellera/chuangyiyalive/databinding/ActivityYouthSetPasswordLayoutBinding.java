/*
 * Holds final references to four views of the set-password screen, including the
 * PasswordUnderLineEditText input, assigned once through the protected constructor. With no
 * bindable variables, whatever the screen shows or reads goes straight through these fields.
 */
package com.ellera.chuangyiyalive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ellera.lib_common_ui.view.PasswordUnderLineEditText;

/**
 * Base binding for the youth mode set-password screen: the back button and the password input.
 */
public abstract class ActivityYouthSetPasswordLayoutBinding extends ViewDataBinding {
    @NonNull
    public final PasswordUnderLineEditText passwordInput;

    @NonNull
    public final LinearLayout submitLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYouthTip;

    protected ActivityYouthSetPasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PasswordUnderLineEditText passwordInput
            , LinearLayout submitLayout
            , TextView tvTitle
            , TextView tvYouthTip
    ) {
        // _localFieldCount is handed to ViewDataBinding before the four view fields are assigned,
        // as the language requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
        this.submitLayout = submitLayout;
        this.tvTitle = tvTitle;
        this.tvYouthTip = tvYouthTip;
    }
}
