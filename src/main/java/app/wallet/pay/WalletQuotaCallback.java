/*
 * Item listener for the quota adapter that only carries the wallet activity; the buy click handler
 * casts the adapter's listener to this type to reach that activity.
 */
package app.wallet.pay;

import com.ellera.chuangyiyalive.view.me.wallet.QuotaAdapter;
import com.ellera.chuangyiyalive.view.me.wallet.WalletActivity;

public class WalletQuotaCallback implements QuotaAdapter.OnItemClickListener {

    public final WalletActivity activity;

    public WalletQuotaCallback(WalletActivity activity) {
        this.activity = activity;
    }
}
