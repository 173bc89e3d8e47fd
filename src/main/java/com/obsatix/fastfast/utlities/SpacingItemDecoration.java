/*
 * Gives every item of a RecyclerView the same pixel gap on all four sides, taken from a dimension
 * resource.
 */
package com.obsatix.fastfast.utlities;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list spacing: the same offset, a dimension resource, on every
 * side of each item.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int offset;

    public SpacingItemDecoration(Context context, @DimenRes int offsetResId) {
        // The resource is turned into whole pixels once, here, so a different spacing needs a new
        // decoration.
        this.offset = context.getResources().getDimensionPixelSize(offsetResId);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item gets the offset on all sides, so two neighbours end up twice the offset apart:
        // with an offset of 8 px, items sit 16 px from each other and 8 px from the list's edges.
        outRect.set(offset, offset, offset, offset);
    }
}
