package com.norlenor.animalhusbandry.view;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 竖直列表的分割线
 */
public class ListLineDecoration extends DividerItemDecoration {

    public ListLineDecoration(Context context) {
        super(context, VERTICAL);
    }
}
