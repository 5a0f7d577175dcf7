// Stands in for the gift library's gift panel (org.lanbenex.giftlibrary.GiftPanelControl, a library no
// registry serves): shows the gifts in pages of 8 (ViewPager of grids, one dot a page) or, in landscape,
// in one row (RecyclerView); a tap selects a gift and hands it, with the sender from init, to the
// GiftListener. Without a list of its own it shows the library's gifts 5001..5012.
package org.lanbenex.giftlibrary;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.lanbenex.giftlibrary.util.ExpressionUtil;
import org.lanbenex.giftlibrary.widget.GiftModel;

import java.util.ArrayList;
import java.util.List;

public class GiftPanelControl {
    private static final int PAGE_SIZE = 8;

    private final Context context;
    private final ViewPager viewPager;
    private final RecyclerView recyclerView;
    private final LinearLayout dotsLayout;
    private final List<BaseAdapter> pageAdapters = new ArrayList<>();
    private List<GiftModel> gifts;
    private int selected = -1;
    private GiftListener giftListener;

    public interface GiftListener {
        void getGiftInfo(String giftId, String giftPic, String giftLocalName, String giftName, String giftLocalPic, GiftModel giftModel);
    }

    public GiftPanelControl(Context context, ViewPager viewPager, RecyclerView recyclerView, LinearLayout dotsLayout) {
        this.context = context;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.dotsLayout = dotsLayout;
    }

    /** gifts null: the library's own gifts. The sender goes into every gift handed out. */
    public void init(List<GiftModel> gifts, String userId, String userName, String userPic) {
        if (gifts == null) {
            gifts = new ArrayList<>();
            for (int id = 5001; id <= 5012; id++) {
                gifts.add(new GiftModel().setGiftId(String.valueOf(id)).setGiftName("礼物" + id).setGiftPrice(id % 100 * 10)
                        .setGiftPic("").setGiftLocalName(ExpressionUtil.ASSETS_ROOT + id + ".png"));
            }
        }
        for (GiftModel gift : gifts) {
            gift.setGiftCount(1).setSendUserId(userId).setSendUserName(userName).setSendUserPic(userPic);
        }
        this.gifts = gifts;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewPager.setVisibility(View.GONE);
            dotsLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new RowAdapter());
        } else {
            recyclerView.setVisibility(View.GONE);
            initPages();
        }
    }

    public void setGiftListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }

    private void initPages() {
        int pages = (gifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        dotsLayout.removeAllViews();
        for (int i = 0; i < pages; i++) {
            pageAdapters.add(new PageAdapter(i * PAGE_SIZE, Math.min(gifts.size(), (i + 1) * PAGE_SIZE)));
            ImageView dot = (ImageView) LayoutInflater.from(context).inflate(R.layout.dot_image, dotsLayout, false);
            dot.setImageResource(i == 0 ? R.drawable.dot_selected : R.drawable.dot_normal);
            dotsLayout.addView(dot);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageAdapters.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GridView grid = (GridView) LayoutInflater.from(context).inflate(R.layout.face_gridview, container, false);
                grid.setAdapter(pageAdapters.get(position));
                grid.setOnItemClickListener((parent, view, index, id) -> select(position * PAGE_SIZE + index));
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dotsLayout.getChildCount(); i++) {
                    ((ImageView) dotsLayout.getChildAt(i)).setImageResource(i == position ? R.drawable.dot_selected : R.drawable.dot_normal);
                }
            }
        });
    }

    private void select(int position) {
        selected = position;
        for (BaseAdapter adapter : pageAdapters) {
            adapter.notifyDataSetChanged();
        }
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        GiftModel gift = gifts.get(position);
        if (giftListener != null) {
            giftListener.getGiftInfo(gift.getGiftId(), gift.getGiftPic(), gift.getGiftLocalName(), gift.getGiftName(), gift.getGiftLocalName(), gift);
        }
    }

    /** Fills a face_image cell; the selected gift's cell gets the chosen frame. */
    private View bindCell(View cell, int position) {
        GiftModel gift = gifts.get(position);
        ExpressionUtil.showGiftImage(cell.findViewById(R.id.face_img), gift.getGiftLocalName());
        ((TextView) cell.findViewById(R.id.face_name)).setText(gift.getGiftName());
        ((TextView) cell.findViewById(R.id.face_price)).setText(String.valueOf(gift.getGiftPrice()));
        cell.setBackgroundResource(position == selected ? R.drawable.shape_gift_chose : R.drawable.shape_gift_tran);
        return cell;
    }

    private class PageAdapter extends BaseAdapter {
        private final int from;
        private final int to;

        PageAdapter(int from, int to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public int getCount() {
            return to - from;
        }

        @Override
        public Object getItem(int index) {
            return gifts.get(from + index);
        }

        @Override
        public long getItemId(int index) {
            return from + index;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            View cell = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.face_image, parent, false);
            return bindCell(cell, from + index);
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.face_image, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindCell(holder.itemView, position);
            holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }
    }
}
