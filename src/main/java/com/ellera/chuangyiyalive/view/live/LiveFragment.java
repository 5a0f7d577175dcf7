/*
 * Container for the live channel tabs. It pairs a ViewPager2, whose adapter gets this fragment and
 * its child fragment manager, with a MagicIndicator title bar. ViewPagerHelper2.bind links the two
 * under this class's simple name, and onDestroy unbinds them under the same key. Tapping the
 * search label opens the search screen through FlutterAccessImpl, passing the current user id.
 */
package com.ellera.chuangyiyalive.view.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.FragmentLiveLayoutBinding;
import com.ellera.chuangyiyalive.model.CHANNEL;
import com.ellera.chuangyiyalive.model.UserManager;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.lib_base.ft_flutter_access.service.impl.FlutterAccessImpl;
import com.ellera.lib_common_ui.base.BaseFragment;
import com.ellera.lib_common_ui.pager_indictor.ViewPagerHelper2;

import common.util.TimeFormatUtils;
import app.live.LiveChannelPagerAdapter;
import app.live.LiveChannelTitleAdapter;

import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 直播Tab对应的Fragment，容器类Fragment
 * Layout: fragment_live_layout.xml
 */
public class LiveFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Pager positions index into this array; with a single HOT entry, only position 0 is valid.
     */
    public static final CHANNEL[] channels = new CHANNEL[]{CHANNEL.HOT};

    public FragmentLiveLayoutBinding binding;
    /**
     * Key shared by bind and unbind, so both calls must use this same value.
     */
    public final String tag  = LiveFragment.class.getSimpleName();
    public MagicIndicator magicIndicator;
    public ViewPager2 viewPager;
    public View searchView;


    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        binding = FragmentLiveLayoutBinding.inflate(inflater, container, false);

        MainActivityViewModel viewModel = new ViewModelProvider(getActivity()).get(MainActivityViewModel.class);

        searchView = binding.label;
        viewPager = binding.pager;

        searchView.setOnClickListener(this);

        // Keeps the ViewPager2 default, so neighbouring pages are not created ahead of time.
        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        viewPager.setAdapter(new LiveChannelPagerAdapter(this, getChildFragmentManager(), getLifecycle()));

        magicIndicator = binding.indicator;
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new LiveChannelTitleAdapter(this));
        magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper2.bind(tag, magicIndicator, viewPager);
        return binding.getRoot();
    }


    /**
     * Fragment工厂
     *
     * @param position 频道下标
     * @return 频道对应的Fragment，未知频道返回null
     */
    public Fragment createFragment(int position) {
        // Any of the four listed channel ids gives a HotFragment tagged "hot", and any other id
        // returns null. A position at or beyond channels.length throws
        // ArrayIndexOutOfBoundsException.
        switch (channels[position].getValue()) {
            case CHANNEL.HOT_ID:
            case CHANNEL.FOLLOW_ID:
            case CHANNEL.NEW_PEOPLE_ID:
            case CHANNEL.PLACE_ID:
                return HotFragment.newInstance("hot");
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only clicks from a view with id tv_search open search; other clicks do nothing.
        if (v.getId() == R.id.tv_search) {//跳转到搜索界面
            Map<String, String> map = new HashMap<>();
            // The user id is passed as a string because the map holds only String values.
            map.put("userId", String.valueOf(UserManager.getInstance().getUserId()));
            FlutterAccessImpl.getInstance().startSearchActivity(getActivity(), map);
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unbinding happens before super.onDestroy, while viewPager still refers to the pager
        // bound in onCreateView.
        ViewPagerHelper2.unbind(tag, viewPager);
        super.onDestroy();
        TimeFormatUtils.prepare();
    }

}
