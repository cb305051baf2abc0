/*
 * Cart dialog over the goods list passed in. Each count change is written to the local store,
 * keyed by user mobile, goods type and goods id. Goods that reach zero or are cleared leave the
 * list, and the dialog closes once the list is empty. On dismiss the current list goes to the
 * listener, so the caller receives the cart as the user left it.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogFragment;
import com.norlenor.animalhusbandry.common.callback.OnGoodsAmountItemClickListener;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.db.DrugOrForage;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageList;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.drug_forage.DrugOrForageShoppingCartListAdapter;

import java.util.ArrayList;

/**
 * 购物车：the goods in the cart with their counts; every change is stored at once, and the cart
 * as it stands is handed back when the dialog closes.
 */
public class ShoppingCartDialog extends BaseDialogFragment implements OnGoodsAmountItemClickListener {

    /**
     * The same list the adapter draws, so item positions from the adapter index straight into it.
     */
    private ArrayList<DrugOrForageList> mShoppingCarList;
    private boolean isDrug;
    /**
     * Store rows are keyed by this mobile, which is read once in initData.
     */
    private String mUserMobile;
    private DrugOrForageShoppingCartListAdapter mAdapter;
    private OnDialogDismissClickListener onDialogDismissClickListener;

    public static ShoppingCartDialog newInstance(ArrayList<DrugOrForageList> shoppingCarList, boolean isDrug) {
        ShoppingCartDialog dialog = new ShoppingCartDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", shoppingCarList);
        bundle.putBoolean("type", isDrug);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initView() {
        get(R.id.tvClearShoppingCart).setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        mShoppingCarList = getArguments().getParcelableArrayList("data");
        // Picks the drug or forage side for both the adapter and every store key used below.
        isDrug = getArguments().getBoolean("type");
        mUserMobile = UserInfoUtils.getUserLoginInfo().getMobile();
        RecyclerView recyclerView = (RecyclerView) get(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DrugOrForageShoppingCartListAdapter(mShoppingCarList, isDrug);
        mAdapter.setOnGoodsAmountItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemAmount(int position, int count, boolean isAdd) {
        // position and count come from the adapter. The new count is that count plus or minus one,
        // not a value derived from goods.getCount().
        DrugOrForageList goods = mShoppingCarList.get(position);
        int number = isAdd ? count + 1 : count - 1;
        goods.setCount(number);
        // The store is written before the row is removed. For example, count 1 with minus gives 0,
        // which is stored as 0; the row is then removed and, if it was the last, the dialog
        // closes.
        onSaveGoodsCount(goods.getId(), number);
        // A count of zero takes the goods out of the cart, as the store does.
        if (number <= 0) {
            mShoppingCarList.remove(position);
        }
        onRefreshCart();
    }

    @Override
    public void onClearGoods(int position) {
        // Removed from the list first; its count is then zeroed and its stored row deleted rather
        // than saved as 0.
        DrugOrForageList goods = mShoppingCarList.remove(position);
        goods.setCount(0);
        DaoManagerUtils.onDeleteDrugOrForageByGoodsId(mUserMobile, isDrug, goods.getId());
        onRefreshCart();
    }

    private void onSaveGoodsCount(String goodsId, int number) {
        DrugOrForage drugOrForage = new DrugOrForage();
        drugOrForage.setMUserMobile(mUserMobile);
        drugOrForage.setIsDrug(isDrug);
        drugOrForage.setMGoodsId(goodsId);
        // Clamps at zero: pressing minus on a count of 0 gives -1, which is stored as 0.
        drugOrForage.setMNumber(Math.max(number, 0));
        DaoManagerUtils.onInsertOrUpdateDrugOrForage(drugOrForage);
    }

    private void onRefreshCart() {
        // Refreshes the whole list, since a removal shifts every later position.
        mAdapter.notifyDataSetChanged();
        if (mShoppingCarList.isEmpty()) {
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvClearShoppingCart) {
            // Deletes every stored row for this user and type, then empties the list, so the
            // dismiss callback receives an empty cart.
            DaoManagerUtils.onDeleteAllDrugOrForage(mUserMobile, isDrug);
            mShoppingCarList.clear();
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // mShoppingCarList is null if the dialog is dismissed before initData has run, and then no
        // callback fires. The callback also fires when onRefreshCart or the clear button closes
        // the dialog.
        if (onDialogDismissClickListener != null && mShoppingCarList != null) {
            onDialogDismissClickListener.onDialogDismiss(dialog, mShoppingCarList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_shopping_cart;
    }

    public void setOnDialogDismissClickListener(OnDialogDismissClickListener listener) {
        this.onDialogDismissClickListener = listener;
    }

    public interface OnDialogDismissClickListener {
        void onDialogDismiss(DialogInterface dialog, ArrayList<DrugOrForageList> shoppingCarList);
    }
}
