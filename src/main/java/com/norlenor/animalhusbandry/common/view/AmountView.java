/*
 * A quantity stepper that combines an editable field with minus and plus buttons inflated from
 * view_amount. It keeps amount between minNum and maxNum and reports changes to an
 * OnAmountChangeListener. Clicks on the buttons step the value by one in onClick. Typed text is
 * checked only when the field loses focus, through focusableListener and setAmountNumber, which
 * clamp it to the bounds. With both bounds defaulting to 1, the value cannot move until setMaxNum
 * and setMinNum widen the range.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.norlenor.animalhusbandry.R;

/**
 * 商品数量加减，监听与值传递
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "AmountView";
    /**
     * Called after every button click and every focus-loss check, even when the value did not
     * change.
     */
    private OnAmountChangeListener mListener;// 数量变化监听器
    /* 当前显示数量*/
    private long amount = 1;
    /* 配置最大值*/
    private int maxNum = 1;
    /* 配置最小值*/
    private int minNum = 1;

    private RegexEditText etAmount;
    /**
     * Shows the minimum-quantity hint. It is shown while amount sits at the minimum and hidden
     * above it.
     */
    private TextView tvNumberHint;
    private Button btnSub;
    private Button btnAdd;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);

        etAmount = (RegexEditText) findViewById(R.id.etAmount);
        tvNumberHint = (TextView) findViewById(R.id.tvNumberHint);
        btnSub = (Button) findViewById(R.id.btnSub);
        btnAdd = (Button) findViewById(R.id.btnAdd);

        btnSub.setOnClickListener(this);
        btnAdd.setOnClickListener(this);

        // If a width attribute is missing, the width falls back to WRAP_CONTENT. Text sizes
        // default to 0, which keeps the layout's own size. The array is recycled only after all
        // four reads.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int bwidth = ta.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LayoutParams.WRAP_CONTENT);
        int twidth = ta.getDimensionPixelSize(R.styleable.AmountView_etWidth, LayoutParams.WRAP_CONTENT);
        int etDimensionPixelSize = ta.getDimensionPixelSize(R.styleable.AmountView_etTextSize, 0);
        int btnDimensionPixelSize = ta.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        ta.recycle();
        // Both buttons share one params object and fill the parent's height.
        LayoutParams params = new LayoutParams(bwidth, LayoutParams.MATCH_PARENT);
        btnSub.setLayoutParams(params);
        btnAdd.setLayoutParams(params);
        if(btnDimensionPixelSize != 0){
            btnSub.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnDimensionPixelSize);
            btnAdd.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnDimensionPixelSize);
        }

        params = new LayoutParams(twidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(params);
        if(etDimensionPixelSize != 0) {
            // Like the buttons, the size is given in pixels.
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, etDimensionPixelSize);
        }
        focusableListener();
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    /**
     * Only stores the bound. The current amount is not re-clamped until the next click or focus
     * loss.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getMinNum() {
        return minNum;
    }

    /**
     * When not in loan status, this also writes the hint text with the number colored and sized at
     * 14dp. Calling setLoanStatus(true) first skips the text, and calling it afterwards only hides
     * the hint.
     */
    public void setMinNum(int minNum) {
        this.minNum = minNum;
        if (!isLoanStatus) {
            SpanUtils.with(tvNumberHint)
                    .append("起投数量：")
                    .append(minNum + "")
                    .setForegroundColor(ColorUtils.getColor(R.color.dialog_ear_upload_confirm))
                    .setFontSize(14, true)
                    .append("头").create();
        }
    }

    private boolean isLoanStatus = false;

    /**
     * In loan status the click path never re-shows the hint, but setAmountNumber still makes it
     * visible for empty or below-minimum input.
     */
    public void setLoanStatus(boolean isLoanStatus) {
        this.isLoanStatus = isLoanStatus;
        tvNumberHint.setVisibility(isLoanStatus ? GONE : VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // Read the typed text into amount before stepping it.
        etAmount.clearFocus();
        switch (v.getId()) {
            case R.id.btnSub:
                // At or below the minimum, minus leaves amount unchanged and only shows the hint.
                // For example, with a minimum of 1 and an amount of 1, amount stays 1.
                if (amount > minNum) {
                    amount = amount - 1;
                    etAmount.setText(amount + "");
                } else if (amount <= minNum) {
                    if (!isLoanStatus) {
                        tvNumberHint.setVisibility(VISIBLE);
                    }
                }
                break;
            case R.id.btnAdd:
                // At the maximum, plus does nothing. Once a step lifts amount above the minimum,
                // the hint is hidden.
                if (amount < maxNum) {
                    amount = amount + 1;
                    etAmount.setText(amount + "");
                    if (amount > minNum) {
                        tvNumberHint.setVisibility(GONE);
                    }
                }
                break;
        }
        etAmount.clearFocus();
        // The listener fires even when neither branch changed amount.
        if (null != mListener) {
            mListener.onAmountChange(this, amount);
        }
    }

    /**
     * Clamps the committed text. For example, with min 2 and max 10: "" becomes 2, "15" becomes
     * 10, "1" becomes 2, and "7" stays 7. The field is rewritten when clamping happens. The text
     * is parsed with Long.valueOf, so it must hold only digits.
     */
    private void setAmountNumber() {
        String string = etAmount.getText().toString();
        if (string.isEmpty()) {
            etAmount.setText("" + minNum);
            amount = minNum;
            tvNumberHint.setVisibility(VISIBLE);
        } else if (Long.valueOf(string) > maxNum) {
            tvNumberHint.setVisibility(GONE);
            etAmount.setText("" + maxNum);
            amount = maxNum;
        } else if (minNum > Long.valueOf(string)) {
            etAmount.setText("" + minNum);
            tvNumberHint.setVisibility(VISIBLE);
            amount = minNum;
        } else if (Long.valueOf(string) <= maxNum && minNum <= Long.valueOf(string)) {
            tvNumberHint.setVisibility(GONE);
            amount = Long.valueOf(string);
        }
        if (null != mListener) {
            mListener.onAmountChange(this, amount);

        }
    }

    public long getAmount() {
        return amount;
    }

    /**
     * Neither clamps nor notifies. The new text is checked against the bounds only on the next
     * focus loss.
     */
    public void setAmount(long amount) {
        this.amount = amount;
        etAmount.setText(amount+"");
    }


    /**
     * 焦点监听
     */
    private void focusableListener() {
        // Losing focus is the only point where typed text reaches amount; typing by itself changes
        // nothing.
        etAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                setAmountNumber();
            }
        });
    }

    public interface OnAmountChangeListener {
        /**
         * Receives this view and the amount after the latest click or check.
         */
        void onAmountChange(View view, long amount);
    }
}
