/*
 * Builds a horizontal row of three TextViews in code: minus, the amount, and plus. A click changes
 * the amount by one through setAmount, which rewrites the number and enables minus only while the
 * amount is positive. The listener then hears which way it moved. Calling setAmount directly does
 * not notify the listener, so setting amounts from data fires no callback.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 购物车数量加减控件：数量为 0 时不能再减，点击加减回调 OnAmountChangeListener
 */
public class ShoppingAmountView extends LinearLayout {

    /**
     * Starts at 0 to match the initial "0" text. Minus stays enabled until setAmount first runs,
     * but its click is guarded, so it does nothing at 0.
     */
    private int amount;
    private final TextView tvMinus, tvAmount, tvPlus;
    private OnAmountChangeListener onAmountChangeListener;

    public ShoppingAmountView(Context context) {
        this(context, null);
    }

    public ShoppingAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The order of creation is the order of addView, so the row reads minus, amount, plus from
        // left to right.
        tvMinus = createText(context, "-");
        tvAmount = createText(context, "0");
        tvPlus = createText(context, "+");
        tvMinus.setOnClickListener(v -> {
            if (amount > 0) {
                setAmount(amount - 1);
                // The listener runs after the amount is updated, so getting the view's state
                // inside the callback already shows the new value.
                if (onAmountChangeListener != null) onAmountChangeListener.onAmountChange(this, false);
            }
        });
        tvPlus.setOnClickListener(v -> {
            // There is no upper bound: each click adds one.
            setAmount(amount + 1);
            if (onAmountChangeListener != null) onAmountChangeListener.onAmountChange(this, true);
        });
    }

    private TextView createText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setMinWidth(SizeUtils.dp2px(28));
        addView(textView);
        return textView;
    }

    /**
     * Accepts any int. A negative value is shown as it is, and minus is disabled.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        tvAmount.setText(String.valueOf(amount));
        tvMinus.setEnabled(amount > 0);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }

    public interface OnAmountChangeListener {
        /**
         * @param isAdd true 为加，false 为减
         */
        void onAmountChange(ShoppingAmountView view, boolean isAdd);
    }
}
