/*
 * ViewPager2 page source for the message screen. Page creation is handed to the owning fragment,
 * and the page count follows the static tab channel array that the tab strip adapter also reads.
 */
package app.message.list;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ellera.chuangyiyalive.view.message.MessageFragment;

public class MessageFragmentAdapter extends FragmentStateAdapter {
    public final MessageFragment fragment;


    public MessageFragmentAdapter(MessageFragment fragment, FragmentManager fm, Lifecycle lifecycle) {
        super(fm,lifecycle);
        this.fragment=fragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragment.createFragment(position);
    }

    @Override
    public int getItemCount() {
        // A null channel array gives zero pages instead of a NullPointerException; tabs and pages
        // stay matched because both count the same array.
        return MessageFragment.tabChannels==null?0:MessageFragment.tabChannels.length;
    }
}
