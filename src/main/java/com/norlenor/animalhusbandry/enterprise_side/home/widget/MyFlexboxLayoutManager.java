/*
 * FlexboxLayoutManager subclass whose constructors only pass through, and which turns any incoming
 * layout params into the Flexbox manager's own LayoutParams type, copying as much of the source as
 * its type allows.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * 描述:将传入的 LayoutParams 统一转换为 FlexboxLayoutManager.LayoutParams
 */
public class MyFlexboxLayoutManager extends FlexboxLayoutManager {
    public MyFlexboxLayoutManager(Context context) {
        super(context);
    }

    public MyFlexboxLayoutManager(Context context, int flexDirection) {
        super(context, flexDirection);
    }

    public MyFlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // RecyclerView.LayoutParams is itself a MarginLayoutParams, so it must be tested first or
        // this branch would never be reached.
        if (lp instanceof RecyclerView.LayoutParams){
            return new LayoutParams((RecyclerView.LayoutParams) lp);
        }else if (lp instanceof ViewGroup.MarginLayoutParams){
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }else {
            return new LayoutParams(lp);
        }
    }
}
