/*
 * Shows an anchor's videos in a horizontal list with an empty-state message. onCreateView builds
 * the list over the shared videoList and reads the creation arguments. Depending on tagType, it
 * then observes either the own-video LiveData or the other-anchor LiveData from
 * AnchorDetailsViewModel. Each non-null result goes through showVideos, which replaces the list
 * contents and toggles the empty view. UnlockObserver takes a changed video list, re-posts it on
 * one of two LiveDataBus channels chosen by getIntoType, and then replaces the displayed videos.
 */
package com.ellera.chuangyiyalive.view.live.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.FragmentAnchorImageLayoutBinding;
import com.ellera.chuangyiyalive.model.video.VideoDataModel;
import com.ellera.chuangyiyalive.view.MainActivityViewModel;
import com.ellera.chuangyiyalive.view.live.adapter.AnchorVideoListAdapter;
import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsViewModel;
import com.ellera.lib_common_ui.base.BaseFragment;
import com.ellera.lib_common_ui.extention.LiveDataBus;
import com.ellera.lib_common_ui.recyclerview.SpacesItemDecoration;
import com.ellera.lib_common_ui.view.EmptyView;

import app.live.details.AnchorVideoItemListener;
import common.util.LogUtils;
import common.util.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class AnchorVideoFragment extends BaseFragment {

    public FragmentAnchorImageLayoutBinding binding;
    public RecyclerView recyclerView;
    public AnchorVideoListAdapter adapter;
    public EmptyView emptyView;
    /**
     * Selects which request onCreateView makes: 1 for own videos, 2 for another anchor's videos by
     * otherId. This default is always overwritten from the arguments.
     */
    public int tagType = 1;
    /**
     * Chooses the LiveDataBus channel UnlockObserver posts to: 0 or 1, while any other value posts
     * nothing.
     */
    public int getIntoType = 0;
    public int otherId;
    public String otherName;
    /**
     * Backing list handed to the adapter; it is changed in place and never reassigned, so the
     * adapter keeps seeing the same instance.
     */
    public ArrayList<VideoDataModel> videoList = new ArrayList<>();
    public AnchorDetailsViewModel viewModel;
    public UnlockObserver unlockObserver;

    /**
     * Packs the four values under the keys onCreateView reads back. The fragment must be built
     * here, since onCreateView calls getArguments without a null check.
     */
    public static Fragment newInstance(int tagType,int getIntoType,int otherId,String otherName) {
        Bundle args = new Bundle();
        args.putInt("key_tag_type",tagType);
        args.putInt("key_get_into_type",getIntoType);
        args.putInt("key_other_id",otherId);
        args.putString("key_other_name",otherName);
        Fragment fragment = new AnchorVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAnchorImageLayoutBinding.inflate(inflater,container,false);
        // 通过viewModel拉取接口数据
        viewModel = new ViewModelProvider(this).get(AnchorDetailsViewModel.class);
        MainActivityViewModel mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        emptyView = binding.emptyView;
        recyclerView = binding.recyclerView;
        emptyView.getIcon().setVisibility(View.GONE);
        emptyView.setTitle(getActivity().getResources().getString(R.string.no_found_video));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);

        // 设置偏移
        recyclerView.addItemDecoration(new SpacesItemDecoration(getContext(), 4));
        adapter = new AnchorVideoListAdapter(getActivity(),videoList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AnchorVideoItemListener(this));


        // Arguments are read after the adapter is set up but before either fetch, because the
        // fetch for tag type 2 needs otherId.
        tagType = getArguments().getInt("key_tag_type");
        getIntoType = getArguments().getInt("key_get_into_type");
        otherId = getArguments().getInt("key_other_id");
        otherName = getArguments().getString("key_other_name");
        LogUtils.message("获取到参为,mTagType=").append(tagType).append(" ,mGetIntoType=").append(getIntoType).append(" ,mOtherId=").append(otherId).append(" ,mOtherName=").append(otherName).toString();
        TimeFormatUtils.prepare();
        // Any tagType other than 1 or 2 starts no request, leaving the empty view as the layout
        // defines it.
        if (1 == tagType) {
            // Observed with the view lifecycle owner, so the observer is dropped when the view is
            // destroyed rather than piling up on the fragment across view recreations.
            viewModel.fetchVideos(getActivity(),1,100)
                    .observe(getViewLifecycleOwner(), (videos)->{
                        if (videos != null) {
                            TimeFormatUtils.prepare();
                            showVideos(videos);
                        }
                    });
        } else if (2 == tagType) {
            viewModel.fetchOtherVideos(getActivity(),otherId,1,100)
                    .observe(getViewLifecycleOwner(),(videos)->{
                        if (videos != null) {
                            showVideos(videos);
                        }
                    });
        }

        return binding.getRoot();
    }

    public class UnlockObserver implements Observer<ArrayList<VideoDataModel>> {
        @Override
        public void onChanged(ArrayList<VideoDataModel> arrayList) {
            LogUtils.message("AnchorVideoFragment 接收到视频解锁事件:").append(arrayList.size()).toString();
            TimeFormatUtils.prepare();
            // Modes 0 and 1 forward the same list to different bus keys; the local replacement
            // below runs for every mode.
            if (getIntoType == 0){// 封面跳转过来解锁
                LiveDataBus.Holder.INSTANCE.with("operate_details_cover_unlock_video_interaction").postValue(arrayList);
            }else if(getIntoType == 1){
                LiveDataBus.Holder.INSTANCE.with("operate_details_unlock_video_interaction").postValue(arrayList);
            }
            replaceVideos(arrayList);
        }
    }
    /**
     * Swaps the whole contents and reports it as a removal of the old range followed by an
     * insertion of the new one, so the adapter stays consistent with videoList. For example, 3 old
     * and 5 new items give notifyItemRangeRemoved(0, 3) then notifyItemRangeInserted(0, 5).
     */
    public final void replaceVideos(List<VideoDataModel> videos) {
        int oldSize = videoList.size();
        int newSize = videos.size();
        videoList.clear();
        adapter.notifyItemRangeRemoved(0,oldSize);
        videoList.addAll(videos);
        adapter.notifyItemRangeInserted(0,newSize);
    }
    /**
     * An empty result leaves the current list untouched, so the empty view then depends on what
     * was already shown. With 4 videos displayed and an empty response, the 4 stay and the empty
     * view stays hidden.
     */
    public final void showVideos(List<VideoDataModel> videos) {
        if (videos.size() > 0){
            replaceVideos(videos);
        }
        if (videoList != null && videoList.size() > 0 ) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
