/*
 * Shows a popup anchored below a given view that lists buyers and hands the tapped buyer to a
 * listener. The constructor builds and shows the popup. The popup builder passes the inflated
 * layout back through getChildView, which creates the RecyclerView adapter and the click handler.
 * setBuyerInformationList uses that adapter, so it only works after getChildView has run for the
 * buyer layout.
 */
package com.norlenor.animalhusbandry.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.view.CommonPopWindow;
import com.norlenor.animalhusbandry.slaughter_side.adapter.BuyerListAdapter;
import com.norlenor.animalhusbandry.slaughter_side.model.BuyerInformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup that shows buyers in a list and reports the tapped one through
 * OnSlaughterBuyerSearchDialogClickListener.
 */
public class SlaughterBuyerSearchDialog implements CommonPopWindow.ViewClickListener{

    private Activity context;
    private RecyclerView recyclerView;
    private BuyerListAdapter adapter;
    private View view;
    private List<BuyerInformation> buyerInformationList = new ArrayList<>();
    private OnSlaughterBuyerSearchDialogClickListener onSelectBuyerListener;

    public SlaughterBuyerSearchDialog(View v , Activity context,OnSlaughterBuyerSearchDialogClickListener onSelectBuyerListener){
        this.context  = context;
        this.view = v;

        setBuyerSearchPopup(v,context);
        this.onSelectBuyerListener = onSelectBuyerListener ;
    }

    private void setBuyerSearchPopup(View v, Context context){
        // Full-width, wrap-content popup with a darkened background, registering this object so
        // getChildView receives the inflated layout, then shown beneath the anchor v.
        CommonPopWindow.newBuilder()
                .setView(R.layout.slaugher_include_buyer_search_view_layout)
                .setAnimationStyle(R.style.AnimUp)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(1.0f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(context)
                .showAsDown(v);
    }



    public interface OnSlaughterBuyerSearchDialogClickListener{
        void onSearchDialogSuccess(BuyerInformation o) ;
    }

    public List<BuyerInformation> getBuyerInformationList() {
        return buyerInformationList;
    }

    /**
     * adapter is only assigned in getChildView, so calling this earlier fails on a null adapter;
     * the old adapter data is cleared before the new list is handed over.
     */
    public void setBuyerInformationList(List<BuyerInformation> buyerInformationList) {
        this.buyerInformationList = buyerInformationList;
        adapter.getData().clear();
        adapter.setNewData(buyerInformationList);
    }

    @Override
    public void getChildView(PopupWindow view, View layoutResId, int layoutId) {
        // Only the buyer search layout is handled; any other layout id is ignored.
        switch (layoutId){
            case R.layout.slaugher_include_buyer_search_view_layout:
                recyclerView = layoutResId.findViewById(R.id.mRecyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                adapter = new BuyerListAdapter(buyerInformationList);
                recyclerView.setAdapter(adapter);

                // The lambda's adapter parameter shadows the field, so getItem reads from the list
                // the click came from.
                adapter.setOnItemClickListener((adapter, v, position) -> {
                    BuyerInformation o = (BuyerInformation) adapter.getItem(position);

                    if(onSelectBuyerListener != null){
                        onSelectBuyerListener.onSearchDialogSuccess(o);

                        // Here view is the getChildView PopupWindow parameter, not the anchor
                        // field, so this closes the popup; it stays open when no listener was
                        // supplied.
                        view.dismiss();
                    }

                });

                break;
        }
    }

    public void onViewDestroy() {
        CommonPopWindow.newBuilder().onViewDestroy();
    }
}
