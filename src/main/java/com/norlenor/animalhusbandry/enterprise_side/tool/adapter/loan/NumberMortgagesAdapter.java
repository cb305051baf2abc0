package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan;

import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnTextChangedListener;
import com.norlenor.animalhusbandry.common.widget.NumberInputFilter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;

import java.util.List;

/**
 * Editable count per mortgage type; typed numbers are written back into each bean's num.
 */
public class NumberMortgagesAdapter extends BaseQuickAdapter<NumberMortgagesBean, BaseViewHolder> {

    private boolean isShowHintMaxNumber;
    private int sourceType;

    public NumberMortgagesAdapter(List<NumberMortgagesBean> data,int sourceType ) {
        super(R.layout.include_number_mortgages_item_view, data);
        this.sourceType = sourceType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NumberMortgagesBean item) {
        helper.setText(R.id.tvTypeName, item.getName());

        EditText et = helper.getView(R.id.etNumber);
        Object oldWatcher = et.getTag(R.id.etNumber);
        if (oldWatcher instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Caps input at 8 characters, which keeps parseInt within int range for digit-only text.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});

        if (isShowHintMaxNumber) {
            //NOTE : 已安装生物芯片耳标1234头

            helper.setText(R.id.tvMaxHint, item.getName() + "已安装生物芯片耳标 " + item.getMaxNumber() + "头");
            // When the hint is shown this replaces the length filter, so the limit comes from
            // NumberInputFilter with the item's maxNumber instead.
            et.setFilters(new InputFilter[]{new  NumberInputFilter(item.getMaxNumber())});
            helper.setVisible(R.id.tvMaxHint, true);
        } else {
            helper.setVisible(R.id.tvMaxHint, false);
        }
        // The stored count is restored into the field after its filters are set, since setText
        // passes through them; a count of 0 shows as empty rather than "0".
        if (item.getNum() != 0) {
            et.setText(String.valueOf(item.getNum()));
        } else {
            et.setText("");
        }

        // The listener added on each bind is kept in the view's tag and removed on the next bind,
        // so a recycled EditText only writes into its current item.
        TextWatcher watcher = new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text stores 0; non-numeric text would make parseInt throw.
                int number = 0;
                if (!TextUtils.isEmpty(s.toString())) {
                    number = Integer.parseInt(s.toString());
                }
                item.setNum(number);
            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(R.id.etNumber, watcher);
    }

    public boolean isShowHintMaxNumber() {
        return isShowHintMaxNumber;
    }

    public void setShowHintMaxNumber(boolean showHintMaxNumber) {
        isShowHintMaxNumber = showHintMaxNumber;
    }
}
