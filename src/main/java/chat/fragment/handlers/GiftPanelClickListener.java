/*
 * Click events routed here have no effect. The constructor keeps no reference to the dialog it is
 * given.
 */
package chat.fragment.handlers;

import android.view.View;

import com.ellera.ft_chat.view.fragment.GiftPanelDialogFragment;

public class GiftPanelClickListener implements View.OnClickListener{
    public GiftPanelClickListener(GiftPanelDialogFragment context) {
    }

    @Override
    public void onClick(View view) {
    }
}
