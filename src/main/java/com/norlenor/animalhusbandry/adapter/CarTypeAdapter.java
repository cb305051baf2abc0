/*
 * Shows a list of strings as rows of item_type, writing each string into the row's tv_car_type
 * text view through the QuickRcvAdapter base.
 */
package com.norlenor.animalhusbandry.adapter;

import android.content.Context;

import com.taldavio.baseadapter.recycleView.QuickRcvAdapter;
import com.taldavio.baseadapter.recycleView.QuickRcvHolder;
import com.norlenor.animalhusbandry.R;

import java.util.List;

public class CarTypeAdapter extends QuickRcvAdapter<String> {
    public CarTypeAdapter(Context context, List<String> alldata, int... layoutIds) {
        // Every row uses item_type, whatever layoutIds holds.
        super(context, alldata, R.layout.item_type);
    }

    @Override
    protected void bindDataHelper(QuickRcvHolder helper, int position, String item) {
        helper.setText(R.id.tv_car_type,item);
    }
}
