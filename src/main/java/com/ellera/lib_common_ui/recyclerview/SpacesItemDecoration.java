/*
 * Leaves a space between neighbouring items of a list, on the side facing the item before. In a
 * horizontal LinearLayoutManager the space goes on the left; in every other layout it goes on top.
 * The first item gets none, so the list's outer edges stay flush.
 */
package com.ellera.lib_common_ui.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表相邻两项之间留 space（dp），横向列表留在左边，纵向列表留在上边，第一项不留。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(Context context, int spaceDp) {
        // For example, 10 dp at density 3 gives 30.5, which is truncated to 30 pixels.
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 gets no offset. Neither does -1, the value for a view with no adapter
        // position.
        if (parent.getChildAdapterPosition(view) <= 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager is a LinearLayoutManager, so a horizontal grid also takes this branch.
        // A vertical list, or any manager that is not linear, gets top spacing.
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = space;
        } else {
            outRect.top = space;
        }
    }
}
