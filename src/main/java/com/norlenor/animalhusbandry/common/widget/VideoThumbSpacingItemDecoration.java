/*
 * Adds spacing to a horizontal thumbnail list. The first item gets space on its left. The last
 * item gets space on its right, but only when there are more than ten thumbnails. Every other item
 * gets zero offsets.
 */
package com.norlenor.animalhusbandry.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VideoThumbSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;
    private int mThumbnailsCount;

    public VideoThumbSpacingItemDecoration(int space, int thumbnailsCount) {
        mSpace = space;
        mThumbnailsCount = thumbnailsCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int mPosition = parent.getChildAdapterPosition(view);
        // 设置每个条目的外边距
        if (mPosition == 0) {// 第一个Item
            outRect.left = mSpace;
            outRect.right = 0;
        } else {
            // With a count of 12, position 11 gets right spacing; with a count of 8, the last item
            // gets none. A view with no adapter position (-1) also falls to the zero-offset
            // branch.
            if (mThumbnailsCount > 10 && mPosition == mThumbnailsCount - 1) {//最后一个Item
                outRect.left = 0;
                outRect.right = mSpace;
            } else {//中间的Item
                outRect.left = 0;
                outRect.right = 0;
            }
        }
    }

}
