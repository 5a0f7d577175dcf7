package app.message.listener;

import android.view.View;

import com.ellera.chuangyiyalive.view.message.tab.ConversationFragment;

import common.api.NotificationSettings;

/**
 * Click handler for the dialog's confirm action: it dismisses the dialog, then opens the app's
 * notification settings.
 */
public class ConversationOpenListener implements View.OnClickListener {
    public final ConversationFragment fragment;

    public ConversationOpenListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Hide first so the dialog does not remain showing once the next screen takes over.
        fragment.dialog.hide();
        NotificationSettings.open(fragment.getActivity());
    }
}
