/*
 * Passes a ViewPager2's scroll, select and scroll-state events on to a MagicIndicator. Each
 * binding's callback is kept in a static map under a caller-chosen tag, so it can be unregistered
 * later. bind removes any earlier binding under the same tag before registering the new callback.
 */
package com.ellera.lib_common_ui.pager_indictor;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.HashMap;
import java.util.Map;

/**
 * 把 ViewPager2 的翻页事件转给 MagicIndicator；每次绑定记在 tag 名下，unbind 时按 tag 解除。
 */
public class ViewPagerHelper2 {
    /**
     * Keyed by tag alone, so each tag holds at most one callback at a time. A callback stays here,
     * together with the indicator it refers to, until its tag is unbound.
     */
    private static final Map<String, ViewPager2.OnPageChangeCallback> callbacks = new HashMap<>();

    public static void bind(String tag, final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        // Without this step, binding the same tag twice would register two callbacks, and the
        // indicator would receive every event twice.
        unbind(tag, viewPager);
        ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        };
        callbacks.put(tag, callback);
        viewPager.registerOnPageChangeCallback(callback);
    }

    public static void unbind(String tag, ViewPager2 viewPager) {
        // An unknown tag gives null from remove, so unbinding it does nothing.
        ViewPager2.OnPageChangeCallback callback = callbacks.remove(tag);
        if (callback != null) {
            viewPager.unregisterOnPageChangeCallback(callback);
        }
    }
}
