/*
 * Click handler that hides the conversation fragment's dialog through the fragment's public dialog
 * field, so the fragment must have created that dialog before this listener fires.
 */
package app.message.listener;

import android.view.View;

import com.ellera.chuangyiyalive.view.message.tab.ConversationFragment;

public class ConversationHideListener implements View.OnClickListener {
    public final ConversationFragment fragment;

    public ConversationHideListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.hide();
    }
}
