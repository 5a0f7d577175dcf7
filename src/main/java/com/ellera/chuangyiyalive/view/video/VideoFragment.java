/*
 * Hosts the video section as a ViewPager2 of channel pages, with a MagicIndicator tab bar above
 * it. CHANNELS lists the channels in page order. createFragment turns a position into a
 * VideoCoverListFragment tagged "follow" or "recommend", and gives null for any channel without a
 * case. The indicator and pager are linked through ViewPagerHelper2 under this class's TAG: the
 * link is made in onCreateView and removed in onDestroy.
 */
package com.ellera.chuangyiyalive.view.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.ellera.chuangyiyalive.databinding.FragmentVideoLayoutBinding;
import com.ellera.chuangyiyalive.model.CHANNEL;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.lib_common_ui.base.BaseFragment;
import com.ellera.lib_common_ui.pager_indictor.ViewPagerHelper2;

import app.video.listener.VideoChannelIndicatorAdapter;
import app.video.listener.VideoPagerAdapter;
import common.util.TimeFormatUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class VideoFragment extends BaseFragment implements View.OnClickListener {
    public final String TAG = VideoFragment.class.getSimpleName();

    public FragmentVideoLayoutBinding binding;
    public ViewPager2 viewPager;
    /**
     * Positions given to createFragment index into this array, so they must be below its length,
     * which is 1 here.
     */
    public static final CHANNEL[] CHANNELS = new CHANNEL[]{CHANNEL.RECOMMEND_VIDEO};//推荐

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoLayoutBinding.inflate(inflater, container, false);
        MainActivityViewModel mainActivityViewModel = new ViewModelProvider(getActivity()).get(MainActivityViewModel.class);

        viewPager = binding.viewPager;
        // Pages are managed by the child fragment manager and follow this fragment's lifecycle, so
        // they are owned by this fragment and not by the activity.
        viewPager.setAdapter(new VideoPagerAdapter(VideoFragment.this, getChildFragmentManager(), getLifecycle()));
        MagicIndicator magicIndicator = binding.magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs evenly across the navigator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new VideoChannelIndicatorAdapter(VideoFragment.this));
        magicIndicator.setNavigator(commonNavigator);

        // TAG is the key for this binding; onDestroy unbinds with the same key.
        ViewPagerHelper2.bind(TAG, magicIndicator, viewPager);
        return binding.getRoot();
    }

    public Fragment createFragment(int position) {
        CHANNEL channel = CHANNELS[position];
        // Chooses by the channel's numeric value; a channel matching neither case falls through to
        // return null.
        switch (channel.getValue()) {
            case CHANNEL.FOLLOW_VIDEO_ID:
                //关注
                return VideoCoverListFragment.newInstance("follow");
            case CHANNEL.RECOMMEND_VIDEO_ID:
                //推荐
                return VideoCoverListFragment.newInstance("recommend");
        }
        return null;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        // Unbinds with the same TAG key used in onCreateView, using the pager stored when the view
        // was created.
        ViewPagerHelper2.unbind(TAG, viewPager);
        super.onDestroy();
        TimeFormatUtils.prepare();
    }
}
