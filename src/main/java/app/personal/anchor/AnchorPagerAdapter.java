/*
 * ViewPager2 page source for the anchor details screen. The activity creates each page by
 * position, and the page count follows the same static tab channel array as the tab strip.
 */
package app.personal.anchor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsActivity;

public class AnchorPagerAdapter extends FragmentStateAdapter {
    public final AnchorDetailsActivity activity;


    public AnchorPagerAdapter(AnchorDetailsActivity activity, FragmentManager fm, Lifecycle lifecycle) {
        super(fm,lifecycle);
        this.activity=activity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return activity.createFragment(position);
    }

    @Override
    public int getItemCount() {
        // A null array gives zero pages rather than a NullPointerException.
        return AnchorDetailsActivity.tabChannels==null?0:AnchorDetailsActivity.tabChannels.length;
    }
}
