/*
 * Supplies the channel pages for the video fragment's ViewPager2, delegating page creation to
 * VideoFragment.createFragment and sizing itself from the same static CHANNELS array as the tab
 * adapter, so tabs and pages stay index-aligned.
 */
package app.video.listener;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ellera.chuangyiyalive.view.video.VideoFragment;

public class VideoPagerAdapter extends FragmentStateAdapter {
    public final VideoFragment fragment;

    public VideoPagerAdapter(VideoFragment fragment, @NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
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
        // A null channel array gives an empty pager.
        return VideoFragment.CHANNELS == null ? 0 : VideoFragment.CHANNELS.length;
    }
}
