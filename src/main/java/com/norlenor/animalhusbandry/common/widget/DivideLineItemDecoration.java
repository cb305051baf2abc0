/*
 * Puts a solid bar under each list item. getItemOffsets reserves mDividerHeight below every
 * adapter position except the last. onDraw paints a bar of that height under each attached child
 * except the last child, spanning the list's width inside its padding.
 */
package com.norlenor.animalhusbandry.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 列表项之间的分隔线：颜色 color，高度 heightDp（dp），最后一项下方不画
 */
public class DivideLineItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mDividerHeight;

    public DivideLineItemDecoration(Context context, int color, int heightDp) {
        mPaint.setColor(color);
        // The height is converted from dp to pixels once, at construction.
        mDividerHeight = SizeUtils.dp2px(heightDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // For example, with 5 items, positions 0 to 3 get the bottom offset and position 4 gets
        // none. With no adapter, count is 0 and no offset is added.
        outRect.set(0, 0, 0, position < count - 1 ? mDividerHeight : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // child.getBottom() is where the space reserved by getItemOffsets starts, so the bar
            // fills that gap.
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
