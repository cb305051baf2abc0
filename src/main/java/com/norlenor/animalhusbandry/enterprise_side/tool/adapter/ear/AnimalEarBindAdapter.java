/*
 * Binds an editable form row for each animal being tied to an ear tag: new tag, old tag, original
 * number, age in years and months, weight, breed, coat color, and a photo with upload progress.
 * Typed values flow back into the row's AnimalItemInfo through text watchers attached only while
 * their field has focus, so text restored during binding is not written back by them. Picking,
 * scanning, uploading and deleting are not done here. Each is passed to the
 * OnBindButtonClickListener with the position captured at bind time and the row's item, and
 * nothing in the adapter updates the list afterwards.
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
import com.norlenor.animalhusbandry.common.widget.NumberInputFilter;
import com.norlenor.animalhusbandry.db.AnimalItemInfo;

import java.util.List;

/**
 * 牛扫码绑定列表适配器
 */
public class AnimalEarBindAdapter extends BaseQuickAdapter<AnimalItemInfo, BaseViewHolder> {

    /**
     * The animal type given at construction. It is compared with the string "4" to set the color
     * chooser's visibility in every row.
     */
    private String mAnimalType;

    /**
     * The single receiver for every row's actions. While it is null, taps are dropped, and so is a
     * label that reaches full length, since that branch does not store it.
     */
    private OnBindButtonClickListener onBindButtonClickListener;

    public AnimalEarBindAdapter(List<AnimalItemInfo> list, String mAnimalType) {
        super(R.layout.include_animal_ear_bind_four_item_view, list);
        this.mAnimalType = mAnimalType;
    }

    /**
     * 设置绑定相关回调
     */
    public void setOnBindButtonClickListener(OnBindButtonClickListener listener) {
        // Replaces any earlier listener. Rows already bound read this field at tap time, so they
        // use the new one without rebinding.
        this.onBindButtonClickListener = listener;
    }

    /**
     * Runs each time a row is bound or rebound while scrolling. Every text, filter, image state,
     * click listener and focus watcher is therefore set again for the current item before the row
     * is shown.
     */
    @Override
    protected void convert(BaseViewHolder helper, AnimalItemInfo animalBind) {
        ShapeLinearLayout shapeLinearLayout = helper.getView(R.id.shlAnimalEarTagRootLayout);
        ExtendedEditText editCattleEarLabel = helper.getView(R.id.editCattleEarLabel);
        ExtendedEditText editOldCattleEarLabel = helper.getView(R.id.editOldCattleEarLabel);
        ExtendedEditText editAnimalOriginalNumber = helper.getView(R.id.editAnimalOriginalNumber);
        ExtendedEditText editCattleItemYear = helper.getView(R.id.editCattleItemYear);
        ExtendedEditText editCattleItemMonth = helper.getView(R.id.editCattleItemMonth);
        ExtendedEditText editCattleWeight = helper.getView(R.id.editCattleItemWeight);
        RoundProgressImageView mImageView = helper.getView(R.id.ivCattlePhoto);
        // The error text and the border stroke below both follow getIsEarTagNormal. When it is
        // true, the message is visible and the stroke uses refuse_red; otherwise the message is
        // hidden and the stroke uses refuse_bg. Empty breed and color names fall back to an empty
        // string.
        helper.setVisible(R.id.tvErrorMessage, animalBind.getIsEarTagNormal())
                .setText(R.id.tvErrorMessage, TextUtils.isEmpty(animalBind.getErrMsg()) ? "" : animalBind.getErrMsg())
                .setText(R.id.tvChooseBreedType, TextUtils.isEmpty(animalBind.getTypeConfName()) ? "" : animalBind.getTypeConfName())
                .setText(R.id.tvChooseAnimalColor, TextUtils.isEmpty(animalBind.getColor()) ? "" : animalBind.getColor())
                .setGone(R.id.tvChooseAnimalColor, TextUtils.equals("4", mAnimalType));
        //设置过滤
        editCattleEarLabel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        //旧耳标
        editOldCattleEarLabel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        //牲畜原编号
        editAnimalOriginalNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        //年
        editCattleItemYear.setFilters(new InputFilter[]{new NumberInputFilter(99)});
        //月
        editCattleItemMonth.setFilters(new InputFilter[]{new NumberInputFilter(11)});
        //重
        editCattleWeight.setFilters(new InputFilter[]{new NumberInputFilter(9999)});
        //默认输入数字
        editOldCattleEarLabel.setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters above replaces each field's whole filter array, so the limits are re-applied
        // on every bind: 15 characters for the new tag, and 20 for the old tag and the original
        // number. After the numeric input type is set, this key listener narrows the accepted
        // characters to those in the alphabet_and_number string resource. The original-number
        // field gets the same pair.
        editOldCattleEarLabel.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));
        editAnimalOriginalNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        editAnimalOriginalNumber.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));
        //加载图片
        ImageLoadUtil.loadSelectPicCommon(mContext, animalBind.getImageUrl(), mImageView);
        //设置图片显示进度
        mImageView.setStatus(animalBind.getUploadStatus());
        // Status and progress are read from the item, so a row scrolled back into view shows the
        // upload state recorded on its model rather than that of the row it replaced.
        mImageView.setProgress(animalBind.getProgress());
        //获取点击位置
        int mClickPosition = helper.getAbsoluteAdapterPosition();
        //设置背景色
        shapeLinearLayout.getShapeDrawableBuilder()
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setStrokeColor(ColorUtils.getColor(animalBind.getIsEarTagNormal() ? R.color.refuse_red : R.color.refuse_bg))
                .intoBackground();
        //恢复设置，防止上滑滑动重新赋值(耳标恢复)
        setEditTextSelection(editCattleEarLabel, animalBind.getLabelNumber());
        setEditTextSelection(editOldCattleEarLabel, animalBind.getOldLabelNumber());
        setEditTextSelection(editAnimalOriginalNumber, animalBind.getOriginalNumber());
        setEditTextSelection(editCattleItemYear, animalBind.getYearDays());
        setEditTextSelection(editCattleItemMonth, animalBind.getMonthDays());
        setEditTextSelection(editCattleWeight, animalBind.getWeight());
        //当前绑定牛耳标/NFC，当扫牛耳标时有用
        TextWatcher editAnimalLabelWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Reaching 15 characters, the length filter's maximum, hands the complete label to
                // onGetAnimalLabel without storing it here. Shorter text, for example 14
                // characters while typing or after a deletion, is saved on the item and its
                // tag-normal flag is set to false.
                String mAnimalLabel = s.toString();
                //长度为15时回调
                if (15 == mAnimalLabel.length()) {
                    if (null != onBindButtonClickListener) {
                        // Every callback in this row passes mClickPosition, the absolute adapter
                        // position read when the row was bound, not one read at the time of the
                        // event.
                        onBindButtonClickListener.onGetAnimalLabel(mClickPosition, mAnimalLabel, animalBind);
                    }
                } else {
                    //保存输入的耳标并重置状态
                    animalBind.setLabelNumber(mAnimalLabel);
                    // With the flag false, the next bind hides the error text and draws the
                    // refuse_bg stroke.
                    animalBind.setIsEarTagNormal(false);
                }
            }
        };
        // The watcher only lives while the field has focus. On gaining focus,
        // clearTextChangedListeners runs before this row's watcher is added; on losing focus, the
        // watcher is removed. setText calls made while binding an unfocused field therefore do not
        // reach the model. The other five fields below follow the same pattern.
        editCattleEarLabel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editCattleEarLabel.clearTextChangedListeners();
                    editCattleEarLabel.addTextChangedListener(editAnimalLabelWatcher);
                } else {
                    editCattleEarLabel.removeTextChangedListener(editAnimalLabelWatcher);
                }
            }
        });

        //旧生物耳标
        TextWatcher editAnimalOldLabelWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String mAnimalOldLabel = s.toString();
                // Every change is stored, including clearing the field, so the old tag can become
                // an empty string.
                animalBind.setOldLabelNumber(mAnimalOldLabel);
            }
        };
        editOldCattleEarLabel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editOldCattleEarLabel.clearTextChangedListeners();
                    editOldCattleEarLabel.addTextChangedListener(editAnimalOldLabelWatcher);
                } else {
                    editOldCattleEarLabel.removeTextChangedListener(editAnimalOldLabelWatcher);
                }
            }
        });
        //原编号
        TextWatcher editAnimalOriginalNumberWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String mAnimalOriginalNumber = s.toString();
                animalBind.setOriginalNumber(mAnimalOriginalNumber);
            }
        };
        editAnimalOriginalNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editAnimalOriginalNumber.clearTextChangedListeners();
                    editAnimalOriginalNumber.addTextChangedListener(editAnimalOriginalNumberWatcher);
                } else {
                    editAnimalOriginalNumber.removeTextChangedListener(editAnimalOriginalNumberWatcher);
                }
            }
        });
        //年龄(年)
        TextWatcher editAnimalYearDaysWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String mAnimalYearDays = s.toString();
                // Age parts are kept as the raw text and not parsed, so an emptied field stores an
                // empty string.
                animalBind.setYearDays(mAnimalYearDays);
            }
        };
        editCattleItemYear.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editCattleItemYear.clearTextChangedListeners();
                    editCattleItemYear.addTextChangedListener(editAnimalYearDaysWatcher);
                } else {
                    editCattleItemYear.removeTextChangedListener(editAnimalYearDaysWatcher);
                }
            }
        });

        //(月)
        TextWatcher editAnimalMonthDaysWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String mAnimalMonthDays = s.toString();
                animalBind.setMonthDays(mAnimalMonthDays);
            }
        };
        editCattleItemMonth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editCattleItemMonth.clearTextChangedListeners();
                    editCattleItemMonth.addTextChangedListener(editAnimalMonthDaysWatcher);
                } else {
                    editCattleItemMonth.removeTextChangedListener(editAnimalMonthDaysWatcher);
                }
            }
        });


        //重量
        TextWatcher editAnimalWeightWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String mAnimalWeight = s.toString();
                // Weight is also kept as text, as limited by the NumberInputFilter built with
                // 9999.
                animalBind.setWeight(mAnimalWeight);
            }
        };
        editCattleWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editCattleWeight.clearTextChangedListeners();
                    editCattleWeight.addTextChangedListener(editAnimalWeightWatcher);
                } else {
                    editCattleWeight.removeTextChangedListener(editAnimalWeightWatcher);
                }
            }
        });


        //绑定当前品种
        helper.getView(R.id.tvChooseBreedType).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (null != onBindButtonClickListener) {
                    // Hands over the item's present breed name and id. Setting a new breed and
                    // rebinding the row are left to the listener.
                    onBindButtonClickListener.onChooseBreedType(mClickPosition, animalBind.getTypeConfName(), animalBind.getTypeConfId(), animalBind);
                }
            }
        });
        //颜色
        helper.getView(R.id.tvChooseAnimalColor).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (null != onBindButtonClickListener) {
                    // The second argument is the item's breed name from getTypeConfName.
                    onBindButtonClickListener.onChooseAnimalColor(mClickPosition, animalBind.getTypeConfName(), animalBind);
                }
            }
        });
        //扫二维码(耳标/NFC)
        helper.getView(R.id.ivScanCattleEar).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (null != onBindButtonClickListener) {
                    // Only the position and the item are passed. Writing a scanned result into the
                    // item is left to the listener.
                    onBindButtonClickListener.onScanEarTagQrCode(mClickPosition, animalBind);
                }
            }
        });
        //扫二维码(旧耳标)
        helper.getView(R.id.ivScanOldEarTag).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (null != onBindButtonClickListener) {
                    onBindButtonClickListener.onScanOldEarTagCode(mClickPosition, animalBind);
                }
            }
        });
        //上传图片
        helper.getView(R.id.ivCattlePhoto).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (null != onBindButtonClickListener) {
                    // Passes the item's current image url. The status and progress shown above are
                    // read from the item again on the next bind.
                    onBindButtonClickListener.onUploadImage(mClickPosition, animalBind.getImageUrl(), animalBind);
                }
            }
        });
        //删除当前item
        helper.getView(R.id.ivDeleteEar).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (null != onBindButtonClickListener) {
                    // Deletion only reports the bound position and the item. Removing the row and
                    // notifying the adapter happen in the listener.
                    onBindButtonClickListener.onDeleteEarTag(mClickPosition, animalBind);
                }
            }
        });

    }

    /**
     * 设置EditText的文本，光标置于末尾，最多置于第20位
     */
    public void setEditTextSelection(EditText editText, String content) {
        // Null or empty content sets an empty string, so a recycled field does not keep the
        // previous row's text.
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            // The cursor is capped at 20, the longest length filter used here, and is placed by
            // the length of the text the field's filters kept.
            if (editText.length() > 20) {
                editText.setSelection(20);
            } else {
                editText.setSelection(editText.length());
            }
        } else {
            editText.setText("");
        }
    }


    /**
     * 点击事件回调
     */
    public interface OnBindButtonClickListener {

        /**
         * 获取到牛耳标/NFC
         */
        void onGetAnimalLabel(int position, String animalLabel, AnimalItemInfo animalItemInfo);

        /**
         * 选择品种名称
         */
        void onChooseBreedType(int position, String type, String id, AnimalItemInfo animalItemInfo);

        /**
         * 选择动物毛色
         */
        void onChooseAnimalColor(int position, String color, AnimalItemInfo animalItemInfo);

        /**
         * 扫描二维码
         */
        void onScanEarTagQrCode(int position, AnimalItemInfo animalItemInfo);

        /**
         * 扫描旧二维码
         */
        void onScanOldEarTagCode(int position, AnimalItemInfo animalItemInfo);

        /**
         * 旧生物耳标
         */
        void onGetOldAnimalLabel(int position, String content, AnimalItemInfo animalItemInfo);

        /**
         * 原编号
         */
        void onGetOriginalNumber(int position, String number, AnimalItemInfo animalItemInfo);

        /**
         * 年龄
         */
        void onGetAnimalDays(int position, boolean isYear, String days, AnimalItemInfo animalItemInfo);

        /**
         * 上传图片
         */
        void onUploadImage(int position, String url, AnimalItemInfo animalItemInfo);

        /**
         * 重量
         */
        void onGetAnimalWeight(int position, String weight, AnimalItemInfo animalItemInfo);

        /**
         * 删除耳标
         */
        void onDeleteEarTag(int position, AnimalItemInfo animalItemInfo);

    }
}
