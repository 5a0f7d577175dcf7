/*
 * Empty ViewModel; onCleared only calls the base implementation.
 */
package com.ellera.chuangyiyalive.view.me.wallet;

import androidx.lifecycle.ViewModel;

public class WalletActivityViewModel extends ViewModel {
    @Override
    public void onCleared() {
        super.onCleared();
    }
}
