/*
 * Decorates a RecyclerView with dividers: getItemOffsets reserves room after each qualifying item
 * and onDraw paints the divider into that room. Both ask hasDivider, so the reserved space and the
 * drawing match item for item. The divider's size comes only from the drawable's intrinsic height
 * or width.
 */
package com.in.groupbaz.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable between the rows of a list: a horizontal line of the drawable's
 * intrinsic height for a VERTICAL list, a vertical line of its intrinsic width for a HORIZONTAL
 * one. After the last item a divider is drawn only when showLastDivider is true.
 */
public class ItemSeparator extends RecyclerView.ItemDecoration {

    /**
     * Compared against LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
     */
    private final int orientation;
    private final boolean showLastDivider;
    private final Drawable divider;

    /**
     * The context is neither kept nor used.
     */
    public ItemSeparator(Context context, int orientation, boolean showLastDivider, Drawable divider) {
        this.orientation = orientation;
        this.showLastDivider = showLastDivider;
        this.divider = divider;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        // NO_POSITION marks a view with no adapter position, which gets no divider. Example: with
        // 5 items and showLastDivider false, positions 0 to 3 qualify and 4 does not.
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding the bottom margin and the translation keeps the line under the item while
                // it animates; it spans the parent's width minus its padding.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                // Mirrors the vertical case: the line starts at the item's right edge plus margin
                // and translation, and runs between the top and bottom padding.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
