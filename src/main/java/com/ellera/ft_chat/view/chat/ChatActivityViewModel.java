/*
 * Holds no state or logic; ChatActivity creates it through ViewModelProvider in onCreate.
 */
package com.ellera.ft_chat.view.chat;

import androidx.lifecycle.ViewModel;

public class ChatActivityViewModel extends ViewModel {

    /**
     * 这个 方法是在当前的Activity销毁时，ViewModel将清除自己
     */
    @Override
    public void onCleared() {
        super.onCleared();
    }

}
