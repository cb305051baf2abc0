/*
 * Binds editable buyer forms, one per buyer, each with name, address and phone fields plus a
 * delete icon and a buyer-list icon. On bind it sets the title from the position, applies three
 * adapter-wide flags, fills the fields from the model and attaches listeners. When a field loses
 * focus, or a non-empty name is typed, the row position and a field code go to the listener from
 * setOnItemFocusChangeListener. Taps on the two icons go through the base adapter's child-click
 * mechanism instead.
 */
package com.norlenor.animalhusbandry.slaughter_side.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.slaughter_side.model.BuyerInformation;

import java.util.List;

public class SlaughterBuyerAdapter extends BaseQuickAdapter<BuyerInformation, BaseViewHolder> {

    /**
     * etId is 1 for the name field, 2 for address and 3 for phone, and name searches always pass
     * 1.
     */
    public interface OnItemFocusClickListener {
        void etFocusChangeListener(int focusPosition, String content, View view, int etId);

        void buyerNameSearchListener(int focusPosition, String content, View view, int etId);
    }

    /**
     * Stays null until setOnItemFocusChangeListener is called, and the focus and text callbacks
     * skip reporting while it is null.
     */
    private OnItemFocusClickListener onItemClickListener = null;

    /*是否匹配到已注册购货方*/
    private boolean haveBuyer;
    /*是否隐藏删除标识*/
    private boolean isGoneDeleteIcon;
    /*是否为重打二维码信息*/
    private boolean isReprintQRCode;

    /**
     * isReprintQRCode is fixed here, and when it is true every row's three fields are disabled.
     */
    public SlaughterBuyerAdapter(@Nullable List<BuyerInformation> data, boolean isReprintQRCode) {
        super(R.layout.slaughter_buyer_item_view, data);
        this.isReprintQRCode = isReprintQRCode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BuyerInformation item) {
        /*是否存在匹配的购货方信息*/
        ImageView ivGoBuyerList = helper.getView(R.id.ivGoBuyerList);
        // haveBuyer is shared by the whole adapter, so every row gets the same tint, and a change
        // shows only on rows bound afterwards.
        if (haveBuyer) {
            ivGoBuyerList.setColorFilter(ColorUtils.getColor(R.color.slaughter_print_blue_conn_success));
        } else {
            ivGoBuyerList.setColorFilter(ColorUtils.getColor(R.color.slaughter_print_not_have_buyer));
        }
        // Titles follow position: 0 gives "购货方", 1 gives "购货方2", 2 gives "购货方3", and any later
        // position falls back to the unnumbered title.
        if (helper.getPosition() == 1) {
            helper.setText(R.id.tvBuyerName, "购货方2");
        } else if (helper.getPosition() == 2) {
            helper.setText(R.id.tvBuyerName, "购货方3");
        } else {
            helper.setText(R.id.tvBuyerName, "购货方");
        }
        EditText etBuyer = helper.getView(R.id.etBuyer);
        EditText etAddress = helper.getView(R.id.etAddress);
        EditText etPhone = helper.getView(R.id.etPhone);
        if (isReprintQRCode) {
            etBuyer.setEnabled(false);
            etAddress.setEnabled(false);
            etPhone.setEnabled(false);
        }
        /*第一个不显示删除标识*/
        if (helper.getPosition() == 0) {
            // setGone(id, false) hides the view, so the first row never shows a delete icon, and
            // the flag below hides it on every row.
            helper.setGone(R.id.ivDelete, false);
        } else {
            helper.setGone(R.id.ivDelete, true);
        }
        if (isGoneDeleteIcon) {
            helper.setGone(R.id.ivDelete, false);
        }
        // The previous bind's watcher is kept in the field's tag and removed before setText, so
        // filling the field from the model fires no search. The new watcher is attached only after
        // the text is set.
        Object oldBuyerWatcher = etBuyer.getTag(R.id.etBuyer);
        if (oldBuyerWatcher instanceof TextWatcher) {
            etBuyer.removeTextChangedListener((TextWatcher) oldBuyerWatcher);
        }
        // The buyer-list and delete icons are registered as child clicks, which reach the base
        // adapter's child-click listener rather than the focus listener.
        helper.setText(R.id.etBuyer, item.getBuyer())
                .setText(R.id.etAddress, item.getAddress())
                .addOnClickListener(R.id.ivGoBuyerList)
                .setText(R.id.etPhone, item.getPhone())
                .addOnClickListener(R.id.ivDelete);
        // The position is read when focus is lost rather than at bind time, and the field text is
        // passed trimmed.
        etBuyer.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (onItemClickListener != null) {
                    onItemClickListener.etFocusChangeListener(helper.getPosition(),
                            etBuyer.getText().toString().trim(),
                            helper.getView(R.id.etBuyer), 1);
                }
            }
        });
        etAddress.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (onItemClickListener != null) {
                    onItemClickListener.etFocusChangeListener(helper.getPosition(),
                            etAddress.getText().toString().trim(),
                            helper.getView(R.id.etAddress), 2);
                }
            }
        });
        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (onItemClickListener != null) {
                    onItemClickListener.etFocusChangeListener(helper.getPosition(),
                            etPhone.getText().toString().trim(),
                            helper.getView(R.id.etPhone), 3);
                }
            }
        });
        // A new watcher is added on every bind; the one from the previous bind is removed above,
        // so a recycled field fires one search per change.
        TextWatcher buyerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String buyerName = etBuyer.getText().toString().trim();
                LogUtils.d("buyer name --> " + buyerName);
                // An empty or all-blank name, such as after clearing the field, is not reported.
                if (onItemClickListener == null || TextUtils.isEmpty(buyerName)) {
                    return;
                }
                onItemClickListener.buyerNameSearchListener(
                        helper.getPosition(),
                        buyerName,
                        helper.getView(R.id.etBuyer), 1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etBuyer.addTextChangedListener(buyerWatcher);
        etBuyer.setTag(R.id.etBuyer, buyerWatcher);
    }

    /**
     * item焦点变化监听
     */
    public void setOnItemFocusChangeListener(OnItemFocusClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public boolean isHaveBuyer() {
        return haveBuyer;
    }

    public void setHaveBuyer(boolean haveBuyer) {
        this.haveBuyer = haveBuyer;
    }

    public boolean isGoneDeleteIcon() {
        return isGoneDeleteIcon;
    }

    public void setGoneDeleteIcon(boolean goneDeleteIcon) {
        isGoneDeleteIcon = goneDeleteIcon;
    }


}
