/*
 * Grid screen for an anchor's photo album. onCreateView wires a three-column RecyclerView to
 * AnchorImageAdapter over albumList. It then observes one of two AnchorDetailsViewModel requests,
 * chosen by the tagType argument, and hands non-null results to showAlbums. showAlbums replaces
 * the list contents and toggles the empty view. InteractionObserver later edits the same list in
 * place by albumId, and item clicks go to AnchorAlbumItemListener, which receives this fragment.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellera.chuangyiyalive.R;
import com.ellera.chuangyiyalive.databinding.FragmentAnchorImageLayoutBinding;
import com.ellera.chuangyiyalive.model.album.AlbumDataModel;
import com.ellera.chuangyiyalive.view.live.adapter.AnchorImageAdapter;
import com.ellera.chuangyiyalive.view.me.personal.AnchorDetailsViewModel;
import com.ellera.lib_common_ui.base.BaseFragment;
import com.ellera.lib_common_ui.recyclerview.GridSpacingItemDecoration;
import com.ellera.lib_common_ui.view.EmptyView;

import app.live.details.AnchorAlbumItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an anchor's album in a grid; tagType picks the source (1 = own albums, 2 = albums of
 * otherId). Unlocks made in the full-screen album come back through InteractionObserver.
 */
public class AnchorAlbumFragment extends BaseFragment {

    public FragmentAnchorImageLayoutBinding binding;
    public RecyclerView recyclerView;
    public AnchorImageAdapter adapter;
    public EmptyView emptyView;
    public int tagType = 1;
    public int otherId;
    /**
     * Given to the adapter at creation; every change to it here is followed by an adapter notify
     * call.
     */
    public ArrayList<AlbumDataModel> albumList = new ArrayList<>();
    public AnchorDetailsViewModel viewModel;
    public InteractionObserver interactionObserver;

    /**
     * onCreateView reads both argument keys written here.
     */
    public static Fragment newInstance(int tagType, int otherId) {
        Bundle args = new Bundle();
        args.putInt("key_tag_type", tagType);
        args.putInt("key_other_id", otherId);
        Fragment fragment = new AnchorAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAnchorImageLayoutBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(AnchorDetailsViewModel.class);
        emptyView = binding.emptyView;
        recyclerView = binding.recyclerView;
        // Hides the empty view's icon so that only the no-album text shows.
        emptyView.getIcon().setVisibility(View.GONE);
        emptyView.setTitle(getActivity().getResources().getString(R.string.no_found_album));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getContext(), 3, 4, true));
        adapter = new AnchorImageAdapter(getActivity(), albumList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AnchorAlbumItemListener(this));

        // Read after the adapter is set up; the field default of 1 is overwritten and becomes 0 if
        // the key is absent.
        tagType = getArguments().getInt("key_tag_type");
        otherId = getArguments().getInt("key_other_id");
        if (1 == tagType) {
            // Asks for page 1 with 100 per page; the observer is tied to the view lifecycle, and
            // null results are ignored.
            viewModel.fetchAlbums(getActivity(), 1, 100).observe(getViewLifecycleOwner(), (albums) -> {
                if (albums != null) {
                    showAlbums(albums);
                }
            });
        } else if (2 == tagType) {
            // The same request for another user's album, keyed by otherId; a tagType other than 1
            // or 2 starts no request at all.
            viewModel.fetchOtherAlbums(getActivity(), otherId, 1, 100).observe(getViewLifecycleOwner(), (albums) -> {
                if (albums != null) {
                    showAlbums(albums);
                }
            });
        }
        return binding.getRoot();
    }

    /**
     * Takes the album list the full-screen page posts after an unlock and copies what was bought.
     */
    public class InteractionObserver implements Observer<ArrayList<AlbumDataModel>> {
        @Override
        public void onChanged(ArrayList<AlbumDataModel> arrayList) {
            // Nested loop: each posted album is compared with every listed one by albumId and its
            // hasBuy is copied over; unmatched entries are skipped, and the grid is redrawn once
            // after all copies.
            for (AlbumDataModel unlocked : arrayList) {
                for (AlbumDataModel item : albumList) {
                    if (item.albumId == unlocked.albumId) {
                        item.setHasBuy(unlocked.hasBuy);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final void showAlbums(List<AlbumDataModel> albums) {
        // An empty result keeps what is already shown. Otherwise the old rows are removed and the
        // new ones inserted: with 5 shown and 8 received, positions 0..4 are reported removed and
        // then 0..7 inserted.
        if (albums.size() > 0) {
            // The old size must be taken before clear, or the removal range would be 0.
            int oldSize = albumList.size();
            albumList.clear();
            adapter.notifyItemRangeRemoved(0, oldSize);
            albumList.addAll(albums);
            adapter.notifyItemRangeInserted(0, albums.size());
        }
        // The empty view shows only when nothing is listed, which includes an empty first result.
        emptyView.setVisibility(albumList.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
