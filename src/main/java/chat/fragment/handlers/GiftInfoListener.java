/*
 * Copies the details of the gift picked in the gift panel onto the panel dialog's public fields.
 * This way the dialog holds the latest selection.
 */
package chat.fragment.handlers;

import com.ellera.ft_chat.view.fragment.GiftPanelDialogFragment;

import org.lanbenex.giftlibrary.GiftPanelControl;
import org.lanbenex.giftlibrary.widget.GiftModel;

public class GiftInfoListener implements GiftPanelControl.GiftListener {
    public final GiftPanelDialogFragment fragment;

    public GiftInfoListener(GiftPanelDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getGiftInfo(String giftId, String giftPic, String giftLocalName, String giftName, String giftLocalPic, GiftModel giftModel) {
        // Each call overwrites all six fields with no null checks. The dialog therefore reflects
        // only the most recent gift, including any null arguments.
        fragment.giftId = giftId;
        fragment.giftPic = giftPic;
        fragment.giftLocalName = giftLocalName;
        fragment.giftName = giftName;
        fragment.giftLocalPic = giftLocalPic;
        fragment.giftUser = giftModel;
    }
}
