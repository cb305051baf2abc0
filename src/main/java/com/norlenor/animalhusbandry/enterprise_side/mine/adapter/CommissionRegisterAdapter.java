/*
 * Binds each commission item to an editable row with a breed picker, a type picker and three price
 * fields, one per quality level. Rows whose getDefaultData() is true are read-only, and their
 * prices are stored in cents and shown as yuan. Other rows are editable, and their prices are kept
 * exactly as typed. Breed, type and delete taps go to an optional OnBindButtonClickListener. Each
 * price field writes typed text back into its item through a TextWatcher that is attached only
 * while the field has focus, so text set by convert on an unfocused field is not written back.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.view.ExtendedEditText;
import com.norlenor.animalhusbandry.common.widget.LimitDecimalInputFilter;
import com.norlenor.animalhusbandry.db.CommissionItemInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * @DESC: 自定义委托单
 **/
public class CommissionRegisterAdapter extends BaseQuickAdapter<CommissionItemInfo, BaseViewHolder> {

    /**
     * Optional; may stay null, and every click handler checks it before calling, so taps are
     * ignored until a listener is set.
     */
    private OnBindButtonClickListener onBindButtonClickListener;

    public CommissionRegisterAdapter(List<CommissionItemInfo> data) {
        super(R.layout.main_commission_register_item, data);
    }

    public void setOnBindButtonClickListener(OnBindButtonClickListener onBindButtonClickListener) {
        this.onBindButtonClickListener = onBindButtonClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommissionItemInfo item) {
        ShapeTextView chooseBreed = holder.getView(R.id.chooseBreed);
        ShapeTextView chooseType = holder.getView(R.id.chooseType);
        ExtendedEditText editMoneyOne = holder.getView(R.id.editMoneyOne);
        ExtendedEditText editMoneyTwo = holder.getView(R.id.editMoneyTwo);
        ExtendedEditText editMoneyThree = holder.getView(R.id.editMoneyThree);
        // setFilters replaces any filter array left on a recycled view, so each bind installs
        // exactly one LimitDecimalInputFilter per field, with its arguments as given.
        editMoneyOne.setFilters(new InputFilter[]{new LimitDecimalInputFilter(2, 9)});
        editMoneyTwo.setFilters(new InputFilter[]{new LimitDecimalInputFilter(2, 9)});
        editMoneyThree.setFilters(new InputFilter[]{new LimitDecimalInputFilter(2, 9)});

        // Both branches are needed because row views are recycled: a row left disabled by a
        // default item would otherwise stay disabled when it is rebound to an editable one.
        if (item.getDefaultData()) {
            chooseBreed.setEnabled(false);
            chooseType.setEnabled(false);
            editMoneyOne.setEnabled(false);
            editMoneyTwo.setEnabled(false);
            editMoneyThree.setEnabled(false);
        } else {
            chooseBreed.setEnabled(true);
            chooseType.setEnabled(true);
            editMoneyOne.setEnabled(true);
            editMoneyTwo.setEnabled(true);
            editMoneyThree.setEnabled(true);
        }
        // Any exception while filling the texts is logged and swallowed, so the click and focus
        // listeners below are still installed for the row.
        try {
            chooseBreed.setText(item.getBreedName());
            chooseType.setText(item.getTypeConfName());
            // A null level clears the field, so a recycled row does not show the previous row's
            // price. A saved row shows its stored cents as yuan, an unsaved row the price as typed.
            if (item.getQualityLevel1() == null) {
                editMoneyOne.setText("");
            } else {
                // For example, a default row whose level 1 is stored as 12345.0 shows "123.45",
                // while an unsaved row holding 7.5 shows "7.5".
                setEditTextSelection(editMoneyOne, yuan(item, item.getQualityLevel1()));
            }
            if (item.getQualityLevel2() == null) {
                editMoneyTwo.setText("");
            } else {
                setEditTextSelection(editMoneyTwo, yuan(item, item.getQualityLevel2()));
            }
            if (item.getQualityLevel3() == null) {
                editMoneyThree.setText("");
            } else {
                setEditTextSelection(editMoneyThree, yuan(item, item.getQualityLevel3()));
            }
        } catch (Exception e) {
            ZhoLogUtils.i("新增异常"+e.getMessage());
        }
        // Captured once at bind time, so all three callbacks report the position the row had when
        // it was last bound, together with the item itself.
        final int mClickPosition = holder.getAbsoluteAdapterPosition();
        // The true flag tells the listener that the breed picker was tapped.
        holder.getView(R.id.chooseBreed).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onBindButtonClickListener != null) {
                    onBindButtonClickListener.onChooseBreedOrType( mClickPosition,true, item);
                }
            }
        });
        // The false flag marks the type picker, sharing one callback with the breed picker.
        holder.getView(R.id.chooseType).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onBindButtonClickListener != null) {
                    onBindButtonClickListener.onChooseBreedOrType(mClickPosition,false, item);
                }
            }
        });

        // The delete callback passes the item along with its position, so the listener can remove
        // it from its own data.
        holder.getView(R.id.ivDeleteCommission).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onBindButtonClickListener != null) {
                    onBindButtonClickListener.onDeleteItem(mClickPosition, item);
                }
            }
        });

        // 实现输入框监听
        TextWatcher editMoneyLabelWatcherOne = new OnAfterTextChangedListener() {
            // Empty text clears the stored level on the item, so a removed price is not kept.
            @Override
            public void afterTextChanged(Editable editable) {
                String editContent = editable.toString();
                if (editContent.length() > 0) {
                    ZhoLogUtils.i("价格 一等"+editContent);
                    // The text is parsed as typed, so "7.5" is stored as 7.5 yuan; yuan() shows it
                    // back unchanged as long as the row is not default data.
                    item.setQualityLevel1(Double.valueOf(editContent));
                } else {
                    item.setQualityLevel1(null);
                }
            }
        };
        // Focus gain attaches the watcher and focus loss removes it, so only user edits update the
        // item, while setText calls made by convert on an unfocused field do not.
        editMoneyOne.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // clearTextChangedListeners runs before adding, so the field ends up with this
                    // bind's watcher for this item even after repeated focus changes or when the
                    // view was last bound to another item.
                    editMoneyOne.clearTextChangedListeners();
                    editMoneyOne.addTextChangedListener(editMoneyLabelWatcherOne);
                } else {
                    editMoneyOne.removeTextChangedListener(editMoneyLabelWatcherOne);
                }
            }
        });
        // Same behaviour as the level 1 watcher, but it writes quality level 2, and empty text
        // stores null.
        TextWatcher editMoneyLabelWatcherTwo = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                String editContent = editable.toString();
                if (editContent.length() > 0) {
                    ZhoLogUtils.i("价格 二等"+editContent);
                    item.setQualityLevel2(Double.valueOf(editContent));
                } else {
                    item.setQualityLevel2(null);
                }

            }
        };
        // Same focus-driven attach and detach as the first field, using the level 2 watcher.
        editMoneyTwo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus)
                {
                    editMoneyTwo.clearTextChangedListeners();
                    editMoneyTwo.addTextChangedListener(editMoneyLabelWatcherTwo);
                }else
                {
                    editMoneyTwo.removeTextChangedListener(editMoneyLabelWatcherTwo);
                }
            }
        });
        // Same as the level 1 watcher, but it writes quality level 3.
        TextWatcher editMoneyLabelWatcherThree = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                String editContent = editable.toString();
                if (editContent.length() > 0) {
                    ZhoLogUtils.i("价格 三等"+editContent);
                    item.setQualityLevel3(Double.valueOf(editContent));
                } else {
                    item.setQualityLevel3(null);
                }
            }
        };
        // Same focus-driven attach and detach, using the level 3 watcher.
        editMoneyThree.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus)
                {
                    editMoneyThree.clearTextChangedListeners();
                    editMoneyThree.addTextChangedListener(editMoneyLabelWatcherThree);
                }else
                {
                    editMoneyThree.removeTextChangedListener(editMoneyLabelWatcherThree);
                }
            }
        });


    }

    /**
     * Sets the text and moves the cursor to its end, capped at index 20; for example, "123.45"
     * puts the cursor at 6. Null or empty text clears the field.
     */
    public void setEditTextSelection(EditText editText, String text) {
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            if (text.length() > 20) {
                editText.setSelection(20);
            } else {
                editText.setSelection(text.length());
            }
        } else {
            editText.setText("");
        }

    }

    /**
     * Callbacks receive the row position and the bound item, so the host can update its own data
     * or open pickers.
     */
    public interface OnBindButtonClickListener {
        void onChooseBreedOrType(int itemPosition,boolean isBreed,CommissionItemInfo item);

        void onDeleteItem(int itemPosition, CommissionItemInfo item);

        void onGetPriceLabel(int flag, String price, int itemPosition, CommissionItemInfo item);
    }

    /** A saved row's stored cents as yuan (12345 as "123.45"); an unsaved row's price as typed (7.5 as "7.5"). */
    private static String yuan(CommissionItemInfo item, Double value) {
        // stripTrailingZeros and toPlainString drop padding and exponent form: a stored 100.0
        // cents moves to 1.000 and prints "1", not "1.000".
        return BigDecimal.valueOf(value).movePointLeft(item.getDefaultData() ? 2 : 0).stripTrailingZeros().toPlainString();
    }
}
