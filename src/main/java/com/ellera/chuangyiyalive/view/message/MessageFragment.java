/*
 * Hosts three pages in a ViewPager2 with a tab strip bound to it, and puts the unread count on the
 * first tab. Both the page adapter and the tab adapter receive this fragment, and createFragment
 * maps a page position through tabChannels to that tab's fragment. The count comes from the
 * activity-scoped MainActivityViewModel. Every value that arrives is stored in unreadCount and
 * then redraws the tabs. The indicator is bound to the pager under TAG when the view is built and
 * unbound in onDestroy.
 */
package com.ellera.chuangyiyalive.view.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.ellera.chuangyiyalive.databinding.FragmentMessageLayoutBinding;
import com.ellera.chuangyiyalive.model.CHANNEL;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.chuangyiyalive.view.message.tab.ConversationFragment;
import com.ellera.chuangyiyalive.view.message.tab.FanListFragment;
import com.ellera.chuangyiyalive.view.message.tab.FollowListFragment;
import com.ellera.lib_common_ui.base.BaseFragment;
import com.ellera.lib_common_ui.pager_indictor.ViewPagerHelper2;

import app.message.list.MessageFragmentAdapter;
import app.message.list.MessageTabAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The message tab: conversations, follows and fans as pages under a tab strip.
 */
public class MessageFragment extends BaseFragment {
    /**
     * The key for both binding and unbinding the indicator helper, so the two calls must use the
     * same value.
     */
    public final String TAG = MessageFragment.class.getSimpleName();

    public FragmentMessageLayoutBinding binding;
    public ViewPager2 viewPager;
    // Shown on the first tab's badge.
    public int unreadCount = 0;
    public MessageTabAdapter tabAdapter;
    /**
     * Sets the page order: position 0 is messages, 1 is follows and 2 is fans. createFragment
     * indexes this array, so position 3 or higher throws ArrayIndexOutOfBoundsException.
     */
    public static final CHANNEL[] tabChannels = new CHANNEL[]{CHANNEL.MESSAGES, CHANNEL.ANCHOR_FRIEND, CHANNEL.FANS};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMessageLayoutBinding.inflate(inflater, container, false);
        viewPager = binding.pager;
        // Pages are hosted by the child fragment manager and follow this fragment's lifecycle.
        viewPager.setAdapter(new MessageFragmentAdapter(MessageFragment.this, getChildFragmentManager(), getLifecycle()));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        tabAdapter = new MessageTabAdapter(MessageFragment.this);
        commonNavigator.setAdapter(tabAdapter);
        binding.indicator.setNavigator(commonNavigator);
        ViewPagerHelper2.bind(TAG, binding.indicator, viewPager);
        showUnreadCount();
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with hide and show are not resumed, so becoming visible again is
        // where the count is observed once more. Each such call adds another observer.
        if (!hidden) {
            showUnreadCount();
        }
    }

    /** The total unread count, as the main screen's badge reads it, onto the first tab. */
    public void showUnreadCount() {
        new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class).fetchUnreadCount()
                .observe(getViewLifecycleOwner(), count -> {
                    // Stored before notifyDataSetChanged so that the redraw reads the new value.
                    // For example, a count of 3 is in place before the tabs rebuild.
                    unreadCount = count;
                    tabAdapter.notifyDataSetChanged();
                });
    }

    public Fragment createFragment(int position) {
        CHANNEL channel = tabChannels[position];
        // Switches on the channel's id rather than the position, so reordering tabChannels also
        // reorders the pages.
        switch (channel.getValue()) {
            case CHANNEL.MESSAGES_ID:
                return new ConversationFragment();
            case CHANNEL.ANCHOR_FRIEND_ID:
                // The follow page is created through a factory with a mode argument, while the
                // fans page uses its own class.
                return FollowListFragment.newInstance("follow");
            case CHANNEL.FANS_ID:
                return new FanListFragment();
        }
        // Reached only when a channel's id matches none of the three cases.
        return null;
    }

    @Override
    public void onDestroy() {
        // Unbinds with the same TAG that was used in onCreateView, before the base class tears
        // down.
        ViewPagerHelper2.unbind(TAG, viewPager);
        super.onDestroy();
    }
}
