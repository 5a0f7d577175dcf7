// Stands in for the gift library's banner control (org.lanbenex.giftlibrary.GiftControl, a library no
// registry serves): each gift loaded slides in as a "gift received" banner (sender, gift, x count) in the
// given layout, at most maxGift at a time; the same gift from the same sender while its banner shows
// adds to its count (combo); a banner ends 3 s after its last hit and the next waiting gift takes its
// place. Animation comes from CustormAnim, built in code (no R.anim/R.attr, see there).
package org.lanbenex.giftlibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.lanbenex.giftlibrary.util.ExpressionUtil;
import org.lanbenex.giftlibrary.widget.CustormAnim;
import org.lanbenex.giftlibrary.widget.GiftModel;

import java.util.ArrayList;
import java.util.List;

public class GiftControl {
    private static final long SHOW_TIME = 3000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Banner> banners = new ArrayList<>();
    private final List<GiftModel> waiting = new ArrayList<>();
    private LinearLayout giftLayout;
    private int maxGift;
    private boolean hideMode;
    private int displayMode;
    private CustormAnim custormAnim;

    public GiftControl(Context context) {
        this.context = context;
    }

    /** The layout the banners go in, and how many show at once. */
    public GiftControl setGiftLayout(LinearLayout giftLayout, int maxGift) {
        this.giftLayout = giftLayout;
        this.maxGift = maxGift;
        return this;
    }

    /** true: the layout is hidden (GONE) when its last banner has ended. */
    public GiftControl setHideMode(boolean hideMode) {
        this.hideMode = hideMode;
        return this;
    }

    /** 0: a new banner goes below the others; any other value: above them. */
    public GiftControl setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        return this;
    }

    public GiftControl setCustormAnim(CustormAnim custormAnim) {
        this.custormAnim = custormAnim;
        return this;
    }

    public void loadGift(GiftModel gift) {
        if (giftLayout == null) {
            return;
        }
        String key = gift.getGiftId() + "/" + gift.getSendUserId();
        for (Banner banner : banners) {
            if (!banner.ending && banner.key.equals(key)) {
                banner.count += gift.getGiftCount();
                banner.num.setText("x" + banner.count);
                if (custormAnim != null) {
                    custormAnim.comboAnim(banner.num).start();
                }
                handler.removeCallbacks(banner.end);
                handler.postDelayed(banner.end, SHOW_TIME);
                return;
            }
        }
        if (banners.size() >= maxGift) {
            waiting.add(gift);
            return;
        }
        show(key, gift);
    }

    private void show(String key, GiftModel gift) {
        Banner banner = new Banner();
        banner.key = key;
        banner.count = gift.getGiftCount();
        banner.view = LayoutInflater.from(context).inflate(R.layout.item_gift, giftLayout, false);
        banner.num = banner.view.findViewById(R.id.animation_num);
        banner.num.setText("x" + banner.count);
        ((TextView) banner.view.findViewById(R.id.nickNameTv)).setText(gift.getSendUserName());
        ((TextView) banner.view.findViewById(R.id.infoTv)).setText("送出 " + gift.getGiftName());
        ExpressionUtil.showGiftImage(banner.view.findViewById(R.id.giftIv), gift.getGiftLocalName());
        ImageView head = banner.view.findViewById(R.id.headIv);
        Glide.with(context.getApplicationContext()).load(gift.getSendUserPic()).placeholder(R.drawable.loading).error(R.drawable.loading).into(head);
        banner.end = () -> end(banner);
        banners.add(banner);
        giftLayout.addView(banner.view, displayMode == 0 ? giftLayout.getChildCount() : 0);
        giftLayout.setVisibility(View.VISIBLE);
        if (custormAnim != null) {
            banner.anim = custormAnim.startAnim(banner.view, banner.num);
            banner.anim.start();
        }
        handler.postDelayed(banner.end, SHOW_TIME);
    }

    private void end(Banner banner) {
        banner.ending = true;
        if (custormAnim == null) {
            remove(banner);
            return;
        }
        banner.anim = custormAnim.endAnim(banner.view);
        banner.anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                remove(banner);
            }
        });
        banner.anim.start();
    }

    private void remove(Banner banner) {
        if (!banners.remove(banner)) {
            return;
        }
        giftLayout.removeView(banner.view);
        while (!waiting.isEmpty() && banners.size() < maxGift) {
            loadGift(waiting.remove(0));
        }
        if (banners.isEmpty() && hideMode) {
            giftLayout.setVisibility(View.GONE);
        }
    }

    /** Ends every banner at once and drops the waiting gifts. */
    public void cleanAll() {
        handler.removeCallbacksAndMessages(null);
        waiting.clear();
        for (Banner banner : banners) {
            if (banner.anim != null) {
                banner.anim.removeAllListeners();
                banner.anim.cancel();
            }
            giftLayout.removeView(banner.view);
        }
        banners.clear();
    }

    private static class Banner {
        String key;
        int count;
        boolean ending;
        View view;
        TextView num;
        Runnable end;
        Animator anim;
    }
}
