/*
 * Shares one channel per string key across the process. A channel is created on the first call to
 * with(key) and is kept after that. Each channel counts every setValue call. Its observe wraps the
 * observer and forwards only values set after registration, so a late observer does not receive
 * the last value again.
 */
package com.ellera.lib_common_ui.extention;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件总线：每个 key 一个通道，发送方 postValue，接收方 observe。
 * 通道不粘性：新注册的观察者只收到注册之后发出的值，不会收到上一次的旧值。
 */
public final class LiveDataBus {

    public static final class Holder {
        /**
         * The holder class creates the bus the first time INSTANCE is read.
         */
        public static final LiveDataBus INSTANCE = new LiveDataBus();
    }

    private final Map<String, BusMutableLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    /**
     * Synchronized, so two threads asking for a new key at the same moment get the same channel.
     * The raw return type means callers cast the values themselves.
     */
    public synchronized MutableLiveData with(String key) {
        BusMutableLiveData<Object> channel = bus.get(key);
        if (channel == null) {
            channel = new BusMutableLiveData<>();
            bus.put(key, channel);
        }
        return channel;
    }

    public static class BusMutableLiveData<T> extends MutableLiveData<T> {
        private int version;

        @Override
        public void setValue(T value) {
            // postValue reaches the observers through setValue on the main thread, so posted
            // values also raise version.
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
            // Example: a channel has had 3 values set, so start is 3. LiveData delivers value 3 to
            // the new observer on start, and it is dropped because 3 > 3 is false. The next
            // setValue makes version 4, and that value is forwarded.
            final int start = version;
            super.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(T t) {
                    if (version > start) {
                        observer.onChanged(t);
                    }
                }
            });
        }
    }
}
