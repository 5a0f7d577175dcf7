/*
 * ViewPager2 adapter whose page count and pages both come from the owning LiveFragment. The count
 * comes from its channels array and each page from its createFragment.
 */
package app.live;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ellera.chuangyiyalive.view.live.LiveFragment;

public class LiveChannelPagerAdapter extends FragmentStateAdapter {
    public final LiveFragment fragment;

    public LiveChannelPagerAdapter(LiveFragment fragment, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragment.createFragment(position);
    }

    @Override
    public int getItemCount() {
        // A null channels array gives zero pages instead of a crash. LiveChannelTitleAdapter reads
        // the same array, so the tabs and pages line up.
        return fragment.channels == null ? 0 : fragment.channels.length;
    }
}
