/*
 * Binds each AnimalItemInfo of a purchase order's batch ear-tag list to an editable row: ear tag,
 * old ear tag, original number, price, age in years and months, weight and a photo. Typed values
 * go straight into the bound item through TextWatchers. Each watcher is attached only while its
 * field has focus. Price-type, scan, photo and delete taps, and a ear tag that reaches 15
 * characters, go to an OnBindButtonClickListener together with the holder's current adapter
 * position and the item. The adapter performs no lookup, upload or removal itself, so results
 * appear only after the listener updates the item and the row is rebound.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ear;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.view.ExtendedEditText;
import com.norlenor.animalhusbandry.common.view.RoundProgressImageView;
import com.norlenor.animalhusbandry.common.widget.LimitDecimalInputFilter;
import com.norlenor.animalhusbandry.common.widget.NumberInputFilter;
import com.norlenor.animalhusbandry.db.AnimalItemInfo;

import java.util.List;

/***********************************************************
 * Project:AnimalHusbandry
 * <p>
 * Package:com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ear
 * <p>
 * Description：采购单耳牌批量耳牌
 ***********************************************************/
public class BuyerEarAdapter extends BaseQuickAdapter<AnimalItemInfo, BaseViewHolder> {
    private String mAnimalType;
    /**
     * While this is null, every button tap and the full-length ear-tag event are dropped.
     */
    private OnBindButtonClickListener onBindButtonClickListener;

    /**
     * Every row inflates include_animal_buyer_ear_four_view, and the items themselves are edited
     * during binding and typing, so changes land in the objects the caller passed in.
     */
    public BuyerEarAdapter(@Nullable List<AnimalItemInfo> data, String animalType) {
        super(R.layout.include_animal_buyer_ear_four_view, data);
        this.mAnimalType = animalType;
    }

    /*********************************************************************
     * Description: 按钮点击事件
     *********************************************************************/
    public void setOnBindButtonClickListener(OnBindButtonClickListener onBindButtonClickListener) {
        this.onBindButtonClickListener = onBindButtonClickListener;
    }

    /**
     * Runs on every bind, including rebinds of recycled views. It therefore resets each field's
     * text from the item and replaces each click and focus listener, because a set call overwrites
     * the previous listener instead of adding another.
     */
    @Override
    protected void convert(BaseViewHolder helper, AnimalItemInfo item) {
        //视图处理
        ShapeLinearLayout shlRootLayout = helper.getView(R.id.shlAnimalBuyerEarTagRootLayout);
        ExtendedEditText editCattleEarLabel = helper.getView(R.id.editCattleEarLabel);
        ExtendedEditText editOldCattleEarLabel = helper.getView(R.id.editOldCattleEarLabel);
        ExtendedEditText editAnimalOriginalNumber = helper.getView(R.id.editAnimalOriginalNumber);
        ExtendedEditText editAnimalMoney = helper.getView(R.id.editCattleItemMoney);
        ExtendedEditText editCattleItemYear = helper.getView(R.id.editCattleItemYear);
        ExtendedEditText editCattleItemMonth = helper.getView(R.id.editCattleItemMonth);
        ExtendedEditText editCattleWeight = helper.getView(R.id.editCattleItemWeight);
        RoundProgressImageView ivCattlePhoto = helper.getView(R.id.ivCattlePhoto);
        TextView tvPriceType = helper.getView(R.id.tvChoosePriceType);


        // The error text and, further down, the red border are shown when getIsEarTagNormal
        // returns true. An empty error message becomes "", so a recycled row never keeps text from
        // an earlier item.
        helper.setVisible(R.id.tvErrorMessage, item.getIsEarTagNormal())
                .setText(R.id.tvErrorMessage, TextUtils.isEmpty(item.getErrMsg()) ? "" : item.getErrMsg())
                .setText(R.id.editAnimalOriginalNumber, TextUtils.isEmpty(item.getOriginalNumber()) ? "" : item.getOriginalNumber())
                .setText(R.id.editCattleItemMoney, !TextUtils.isEmpty(item.getMoney()) ? item.getMoney() : "");

        // Price type codes: an empty value is written back to the item as "2" and shown as the
        // total price, "1" shows the unit price, and any other value shows the total price. For
        // example, a fresh item gets "2", so later onChoosePriceType calls never receive an empty
        // code.
        if (TextUtils.isEmpty(item.getPrice())) {
            //默认采购总价
            item.setPrice("2");//采购总价
            tvPriceType.setText("采购总价");
        } else {
            if (item.getPrice().equals("1")) {
                tvPriceType.setText("采购单价");
            } else {
                tvPriceType.setText("采购总价");
            }
        }

        //最大长度限制
        editCattleEarLabel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        // setFilters replaces the whole filter array, and these calls come before the
        // setEditTextSelection calls below, so the text restored from the item also passes through
        // them. The ear tag and original number are capped at 15 characters and the old tag at 20.
        editOldCattleEarLabel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        editAnimalOriginalNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        editAnimalMoney.setFilters(new InputFilter[]{new LimitDecimalInputFilter(2, 9)});
        editCattleItemYear.setFilters(new InputFilter[]{new NumberInputFilter(99)});
        editCattleItemMonth.setFilters(new InputFilter[]{new NumberInputFilter(11)});
        editCattleWeight.setFilters(new InputFilter[]{new NumberInputFilter(9999)});


        // The key listener restricts typed characters to those in the alphabet_and_number string
        // resource, so that string decides what the old ear tag field accepts.
        editOldCattleEarLabel.setInputType(InputType.TYPE_CLASS_NUMBER);
        editOldCattleEarLabel.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));

        // The photo, its upload status and its progress are read from the item once per bind.
        // Upload progress stored on the item shows only after the row is bound again.
        ImageLoadUtil.loadSelectPicCommon(mContext, item.getImageUrl(), ivCattlePhoto);
        ivCattlePhoto.setStatus(item.getUploadStatus());
        ivCattlePhoto.setProgress(item.getProgress());

        // The callbacks below read the holder's current position when they fire; a position taken
        // at bind can be stale after an insert or delete.
        shlRootLayout.getShapeDrawableBuilder()
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setStrokeColor(ColorUtils.getColor(item.getIsEarTagNormal() ? R.color.refuse_red : R.color.refuse_bg))
                .intoBackground();
        //耳牌
        setEditTextSelection(editCattleEarLabel, item.getLabelNumber());
        //旧耳牌
        setEditTextSelection(editOldCattleEarLabel, item.getOldLabelNumber());
        //原始编号
        setEditTextSelection(editAnimalOriginalNumber, item.getOriginalNumber());
        //采购总价或采购单价(为点击前)
        setEditTextSelection(editAnimalMoney, item.getMoney());
        //年龄
        setEditTextSelection(editCattleItemYear, item.getYearDays());
        //月龄
        setEditTextSelection(editCattleItemMonth, item.getMonthDays());
        //价重
        setEditTextSelection(editCattleWeight, item.getWeight());

        //输入耳牌
        TextWatcher editAnimalLabelWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String inputLabel = s.toString();
                // Only a length of exactly 15 triggers the callback, and the 15-character
                // LengthFilter stops the text from growing past that. At 15 the text is not
                // written to the item here, so the listener must store it. For example, 14 typed
                // characters are saved with the flag cleared, and the 15th hands the full string
                // to onGetAnimalLabel instead.
                if (15 == inputLabel.length()) {
                    // 满15位时交由回调处理
                    if (onBindButtonClickListener != null) {
                        // getAbsoluteAdapterPosition is read when the event fires and can be
                        // RecyclerView.NO_POSITION when the holder is no longer bound.
                        onBindButtonClickListener.onGetAnimalLabel(helper.getAbsoluteAdapterPosition(), inputLabel, item);
                    }
                } else {
                    // 输入未完整
                    item.setLabelNumber(inputLabel);
                    // Clearing the flag means the next bind hides the error text and draws the
                    // grey border.
                    item.setIsEarTagNormal(false);
                }
            }
        };
        // Watchers are attached on focus gain and detached on focus loss, so text set by
        // setEditTextSelection while the field is unfocused never reaches a watcher and cannot
        // overwrite the item. The same pattern is repeated for every editable field below.
        editCattleEarLabel.setOnFocusChangeListener((v, hasFocus) -> {
            // 当EditText获得焦点时添加TextWatcher
            if (hasFocus) {
                editCattleEarLabel.clearTextChangedListeners();
                editCattleEarLabel.addTextChangedListener(editAnimalLabelWatcher);
            } else {
                // 当EditText失去焦点时移除TextWatcher
                editCattleEarLabel.removeTextChangedListener(editAnimalLabelWatcher);
            }
        });

        //输入旧耳牌 无需查询
        TextWatcher editAnimalOldLabelWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String inputLabel = s.toString();
                // The old ear tag is stored exactly as typed, including an empty string, and no
                // callback or lookup follows.
                item.setOldLabelNumber(inputLabel);
            }
        };
        editOldCattleEarLabel.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editOldCattleEarLabel.clearTextChangedListeners();
                editOldCattleEarLabel.addTextChangedListener(editAnimalOldLabelWatcher);
            } else {
                // 当EditText失去焦点时移除TextWatcher
                editOldCattleEarLabel.removeTextChangedListener(editAnimalOldLabelWatcher);
            }
        });

        //输入原始编号
        TextWatcher editAnimalOriginalNumberWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String inputLabel = s.toString();
                // The original number is stored as typed, including an empty value.
                item.setOriginalNumber(inputLabel);
            }
        };
        editAnimalOriginalNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editAnimalOriginalNumber.clearTextChangedListeners();
                editAnimalOriginalNumber.addTextChangedListener(editAnimalOriginalNumberWatcher);
            } else {
                // 当EditText失去焦点时移除TextWatcher
                editAnimalOriginalNumber.removeTextChangedListener(editAnimalOriginalNumberWatcher);
            }
        });

        //选择采购总价或采购单价
        helper.getView(R.id.tvChoosePriceType).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onBindButtonClickListener != null) {
                    // The code passed on is the item's current price type, already defaulted to
                    // "2" during bind; the listener must write the new choice to the item and
                    // rebind for the label to change.
                    onBindButtonClickListener.onChoosePriceType(helper.getAbsoluteAdapterPosition(), item.getPrice(), item);
                }
            }
        });

        //输入采购总价或采购单价
        TextWatcher editAnimalMoneyWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // The amount is kept as the raw filtered string and is never parsed here, so it
                // may be empty or end with a decimal point while the user is still typing.
                String inputLabel = s.toString();
                //更新数据
                item.setMoney(inputLabel);
            }
        };
        editAnimalMoney.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editAnimalMoney.clearTextChangedListeners();
                editAnimalMoney.addTextChangedListener(editAnimalMoneyWatcher);
            } else {
                editAnimalMoney.removeTextChangedListener(editAnimalMoneyWatcher);
            }
        });

        //输入年龄
        TextWatcher editAnimalYearDaysWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // The year and month ages are stored as strings, each limited only by its
                // NumberInputFilter, with no cross-check between them.
                String inputLabel = s.toString();
                //更新数据
                item.setYearDays(inputLabel);
            }
        };
        editCattleItemYear.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editCattleItemYear.clearTextChangedListeners();
                editCattleItemYear.addTextChangedListener(editAnimalYearDaysWatcher);
            } else {
                editCattleItemYear.removeTextChangedListener(editAnimalYearDaysWatcher);
            }
        });

        //输入月龄
        TextWatcher editAnimalMonthDaysWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String inputLabel = s.toString();
                //更新数据
                item.setMonthDays(inputLabel);
            }
        };
        editCattleItemMonth.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editCattleItemMonth.clearTextChangedListeners();
                editCattleItemMonth.addTextChangedListener(editAnimalMonthDaysWatcher);
            } else {
                editCattleItemMonth.removeTextChangedListener(editAnimalMonthDaysWatcher);
            }
        });

        //输入价重
        TextWatcher editAnimalWeightWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // The weight is stored as typed, after its NumberInputFilter.
                String inputLabel = s.toString();
                //更新数据
                item.setWeight(inputLabel);
            }
        };
        editCattleWeight.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editCattleWeight.clearTextChangedListeners();
                editCattleWeight.addTextChangedListener(editAnimalWeightWatcher);
            } else {
                editCattleWeight.removeTextChangedListener(editAnimalWeightWatcher);
            }
        });

        //扫描二维码
        helper.getView(R.id.ivScanCattleEar).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onBindButtonClickListener != null) {
                    // The scan result is not applied here; the listener must put the scanned tag
                    // on the item and refresh the row.
                    onBindButtonClickListener.onScanEarTagQrCode(helper.getAbsoluteAdapterPosition(), item);
                }
            }
        });
        //扫描旧耳牌码
        helper.getView(R.id.ivScanOldEarTag).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onBindButtonClickListener != null) {
                    onBindButtonClickListener.onScanOldEarTagCode(helper.getAbsoluteAdapterPosition(), item);
                }
            }
        });

        //拍照
        helper.getView(R.id.ivCattlePhoto).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onBindButtonClickListener != null) {
                    // The listener gets the item's current image URL, which may be empty when no
                    // photo exists yet.
                    onBindButtonClickListener.onUploadImage(helper.getAbsoluteAdapterPosition(), item.getImageUrl(), item);
                }
            }
        });
        //删除耳牌
        helper.getView(R.id.ivDeleteEar).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onBindButtonClickListener != null) {
                    // The row is not removed here; the listener must remove the item from the list
                    // and notify the adapter.
                    onBindButtonClickListener.onDeleteEarTag(helper.getAbsoluteAdapterPosition(), item);
                }
            }
        });
    }

    // 设置EditText的文本和光标位置
    public void setEditTextSelection(EditText editText, String content) {
        // Sets the text and moves the cursor to its end, capped at index 20. For example, "ABC"
        // puts the cursor at 3, and a 25-character value puts it at 20.
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            if (content.length() > 20) {
                editText.setSelection(20);
            } else {
                editText.setSelection(content.length());
            }
        } else {
            // An empty or null value clears the field, so a recycled row does not show the
            // previous item's text.
            editText.setText("");
        }
    }

    /**
     * Every callback gets the item object held in the adapter's list, so fields the listener sets
     * on it change the data directly. Rows show those changes only after they are bound again.
     */
    public interface OnBindButtonClickListener {
        //输入耳牌
        void onGetAnimalLabel(int position, String inputLabel, AnimalItemInfo item);

        //输入旧耳牌
        void onGetOldAnimalLabel(int position, String inputOldLabel, AnimalItemInfo item);

        //输入原始编号
        void onGetOriginalNumber(int position, String inputOriginalNumber, AnimalItemInfo item);

        //采购总价或采购单价
        void onChoosePriceType(int position, String price, AnimalItemInfo item);

        //输入年龄|月龄
        void onGetAnimalDays(int position, boolean isYearDays, String days, AnimalItemInfo item);

        //输入价重
        void onGetAnimalWeight(int position, String weight, AnimalItemInfo item);

        //选择品种
        void onChooseBreedType(int position, String breedCode, String breedName, AnimalItemInfo item);

        //选择毛色
        void onChooseAnimalColor(int position, String colorCode, AnimalItemInfo item);

        //扫描耳牌
        void onScanEarTagQrCode(int position, AnimalItemInfo item);

        //扫描旧耳牌
        void onScanOldEarTagCode(int position, AnimalItemInfo item);

        //拍照
        void onUploadImage(int position, String filePath, AnimalItemInfo item);

        //删除耳牌
        void onDeleteEarTag(int position, AnimalItemInfo item);
    }


}
