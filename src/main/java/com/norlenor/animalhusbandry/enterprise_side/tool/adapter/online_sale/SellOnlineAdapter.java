/*
 * Binds each animal row of the sale-release list. It fills the label, weight and price fields and
 * the info texts from a SaleAnimalData, shows the row's photos in a nested three-column grid, and
 * sends photo, delete, scan and label-lookup events to one OnAnimalItemClickListener. Weight and
 * price edits are written straight back into the bound item, so the list data holds the current
 * input. Text watchers are attached only while a field has focus, so the setText calls made during
 * binding are not treated as user edits. Row positions are read when an event fires, not when the
 * row is bound.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.online_sale;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.adapter.ImageListAdapter;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.callback.OnDeleteImageClickListener;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ExtendedEditText;
import com.norlenor.animalhusbandry.common.widget.LimitDecimalInputFilter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.SaleAnimalData;

import java.util.List;

/**
 * <pre>
 *     desc  : 在线销售产品发布界面，待销售动物适配器
 * </pre>
 */
public class SellOnlineAdapter extends BaseQuickAdapter<SaleAnimalData, BaseViewHolder> {

    /**
     * Single receiver for all row events. It stays null until setOnAnimalItemClickListener is
     * called, and every handler below checks it, so events before then are dropped.
     */
    private OnAnimalItemClickListener onAnimalItemClickListener;

    public SellOnlineAdapter(List<SaleAnimalData> data) {
        super(R.layout.include_release_for_sale_recycler_two_layout, data);
    }

    public void setOnAnimalItemClickListener(OnAnimalItemClickListener onAnimalItemClickListener) {
        this.onAnimalItemClickListener = onAnimalItemClickListener;
    }

    /**
     * Runs on every bind, including the rebind of a recycled view, so each listener and nested
     * adapter is rebuilt for the new item; the final locals are captured by the handlers below.
     */
    @Override
    protected void convert(BaseViewHolder helper, SaleAnimalData item) {
        final ExtendedEditText editLabelNumber = helper.getView(R.id.editLabelNumber);
        final ExtendedEditText editAnimalWeight = helper.getView(R.id.editAnimalWeight);
        final ExtendedEditText editAnimalPrice = helper.getView(R.id.editAnimalPrice);
        final ImageView deleteButton = helper.getView(R.id.ivDeleteAnimal);
        final AppCompatTextView tvLabelErrorHit = helper.getView(R.id.tvLabelErrorHit);
        final FrameLayout scanLabelLayout = helper.getView(R.id.ivRightLabelText);
        final TextView ageDaysView = helper.getView(R.id.tvAnimalDay);
        final TextView typeView = helper.getView(R.id.tvAnimalType);
        final TextView meatYieldView = helper.getView(R.id.tvSellMeatYieldText);
        final LinearLayout ageDayLayout = helper.getView(R.id.llAnimalDayLayout);
        final LinearLayout breedLayout = helper.getView(R.id.llAnimalBreedLayout);
        RecyclerView photoRecycler = helper.getView(R.id.animalPhotoRecycler);

        //设置编辑框规则
        editLabelNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        //设置小数点位
        editAnimalWeight.setFilters(new InputFilter[]{new LimitDecimalInputFilter(2, 4)});
        editAnimalPrice.setFilters(new InputFilter[]{new LimitDecimalInputFilter(2, 3)});

        //初始数据
        editLabelNumber.setText(item.getLabelNumber());
        // Moves the cursor after the restored label so further typing appends to it; guarded
        // because a null or empty label has no length to use.
        if (!TextUtils.isEmpty(item.getLabelNumber())) {
            editLabelNumber.setSelection(item.getLabelNumber().length());
        }
        tvLabelErrorHit.setText(item.getLabelErrorMessage());
        ageDaysView.setText(item.getAgeDays());
        typeView.setText(item.getTypeConfName());
        editAnimalWeight.setText(item.getWeight());
        editAnimalPrice.setText(item.getUnitPrice());
        // INVISIBLE keeps the hint's space in the row, unlike the GONE set by
        // onSetNotCheckLabelStatus.
        tvLabelErrorHit.setVisibility(item.isLabelError() ? View.VISIBLE : View.INVISIBLE);
        ageDayLayout.setVisibility(item.isShowAgeLayout() ? View.VISIBLE : View.GONE);
        // The breed layout uses the same age flag, so both layouts appear or hide together.
        breedLayout.setVisibility(item.isShowAgeLayout() ? View.VISIBLE : View.GONE);
        // Shown only for a non-zero rate; the text is the raw double plus a percent sign, e.g.
        // 52.3 gives "52.3%".
        meatYieldView.setVisibility(0D != item.getAiMeatRate() ? View.VISIBLE : View.GONE);
        meatYieldView.setText(StringUtils.getString(R.string.meat_yield_hit, item.getAiMeatRate() + "%"));

        //设置图片
        photoRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new nested adapter is built on each bind over the item's photo list.
        ImageListAdapter imageListAdapter = new ImageListAdapter(item.getAnimalPhoto());
        photoRecycler.setAdapter(imageListAdapter);

        //点击选择照片
        imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onAnimalItemClickListener != null) {
                    String imageUrl = imageListAdapter.getItem(position).getPhotoUrl();
                    // Passes false as the first argument, then the row's current adapter position
                    // and the tapped photo's index inside the row's grid.
                    onAnimalItemClickListener.onChooseAnimalPhoto(false, imageUrl, helper.getAbsoluteAdapterPosition(), position);
                }
            }
        });

        //删除图片
        imageListAdapter.setOnDeleteImageClickListener(new OnDeleteImageClickListener() {
            @Override
            public void onDeleteImage(int position, String imageUrl) {
                if (onAnimalItemClickListener != null) {
                    // Row position first, then the photo's index within that row, then its URL.
                    onAnimalItemClickListener.onDeleteImage(helper.getAbsoluteAdapterPosition(), position, imageUrl);
                }
            }
        });

        //点击删除动物
        deleteButton.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onAnimalItemClickListener != null) {
                    // The item is the one captured at bind time, but the position is read at click
                    // time, so it reflects rows added or removed since the bind.
                    onAnimalItemClickListener.onDeleteAnimal(item, helper.getAbsoluteAdapterPosition());
                }
            }
        });

        //点击扫码获取动物信息
        scanLabelLayout.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onAnimalItemClickListener != null) {
                    onAnimalItemClickListener.onScanAnimalLabel(helper.getAbsoluteAdapterPosition());
                }
            }
        });

        //动物耳标输入框(获取焦点时才监听输入)
        TextWatcher editLabelWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!TextUtils.isEmpty(s)) {
                    // The length filter caps the label at 15 characters, so a lookup is asked for
                    // only when the label is complete; every shorter edit resets the row instead.
                    if (15 == text.length()) {
                        if (onAnimalItemClickListener != null) {
                            // This watcher does not write the text into item; only the
                            // 15-character case reaches the listener.
                            onAnimalItemClickListener.onEditLabelNumber(text,
                                    helper.getAbsoluteAdapterPosition());
                        }
                    } else {
                        // Runs on each keystroke below 15 characters, clearing age, type and label
                        // number in item while the field keeps the typed text.
                        onSetNotCheckLabelStatus(item, editLabelNumber, tvLabelErrorHit);
                    }
                } else {
                    onSetNotCheckLabelStatus(item, editLabelNumber, tvLabelErrorHit);
                }
            }
        };
        // The watcher is added when the field gains focus and removed when it loses it, so setText
        // on an unfocused field, such as the bind above, never starts a lookup.
        editLabelNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Clears listeners before adding this row's watcher, so a watcher left by an
                    // earlier bind of this recycled view, tied to another item, does not also run.
                    editLabelNumber.clearTextChangedListeners();
                    editLabelNumber.addTextChangedListener(editLabelWatcher);
                } else {
                    editLabelNumber.removeTextChangedListener(editLabelWatcher);
                }
            }
        });

        //动物体重输入框(获取焦点时才监听输入)
        TextWatcher editAnimalWeightWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                if (!TextUtils.isEmpty(value)) {
                    // Anything above 9999.99 is replaced by the cap. The cursor goes to 7, the
                    // length of "9999.99". The replacement re-enters this watcher, which then
                    // stores the capped value again.
                    // Text that is not a number, such as "." alone, is kept as typed; the
                    // release then asks for a correct number.
                    if (!value.matches("\\d*\\.?\\d+|\\d+\\.") || (Double.parseDouble(value) <= Double.parseDouble("9999.99"))) {
                        // Stores the text as typed, e.g. "12.5"; no parsed number is kept.
                        item.setWeight(value);
                    } else {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Maximum_allowed_input, "9999.99"));
                        // E.g. typing "10000" parses above 9999.99, so the toast shows and the
                        // field, the cursor and the item all take the cap.
                        editAnimalWeight.setText("9999.99");
                        editAnimalWeight.setSelection(7);
                        item.setWeight("9999.99");
                    }
                } else {
                    // Clearing the field stores an empty string in item, not null.
                    item.setWeight("");
                }
            }
        };
        editAnimalWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editAnimalWeight.clearTextChangedListeners();
                    // Same focus-scoped watcher scheme as the label field.
                    editAnimalWeight.addTextChangedListener(editAnimalWeightWatcher);
                } else {
                    editAnimalWeight.removeTextChangedListener(editAnimalWeightWatcher);
                }
            }
        });

        //动物售价输入框(获取焦点时才监听输入)
        TextWatcher editAnimalPriceWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                if (!TextUtils.isEmpty(value)) {
                    // Anything above 999.99 is replaced by that cap. The cursor goes to 6, the
                    // length of "999.99".
                    // Text that is not a number, such as "." alone, is kept as typed; the
                    // release then asks for a correct number.
                    if (!value.matches("\\d*\\.?\\d+|\\d+\\.") || (Double.parseDouble(value) <= Double.parseDouble("999.99"))) {
                        item.setUnitPrice(value);
                    } else {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Maximum_allowed_input, "999.99"));
                        // E.g. "1000" parses above 999.99, so the field and item are set to the
                        // cap after the toast.
                        editAnimalPrice.setText("999.99");
                        editAnimalPrice.setSelection(6);
                        item.setUnitPrice("999.99");
                    }
                } else {
                    // An empty field stores an empty string as the unit price.
                    item.setUnitPrice("");
                }
            }
        };
        editAnimalPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editAnimalPrice.clearTextChangedListeners();
                    editAnimalPrice.addTextChangedListener(editAnimalPriceWatcher);
                } else {
                    editAnimalPrice.removeTextChangedListener(editAnimalPriceWatcher);
                }
            }
        });
    }

    /**
     * 耳标号未查询出动物信息，清空动物信息并隐藏错误提醒
     * @param item 待销售动物实体类
     * @param editLabketFocus 扫描的耳标号获取焦点的耳标号编辑框控件
     * @param tvLabelError 耳标号错误提醒标签控件
     */
    private void onSetNotCheckLabelStatus(SaleAnimalData item, ExtendedEditText editLabketFocus,
                                          TextView tvLabelError) {
        // Clears the fields that come from a label lookup, so an earlier animal's age and type are
        // not kept after the label changes; of the row's views, only the error hint is updated
        // here.
        item.setLabelError(false);
        item.setAgeDays("");
        item.setTypeConfName("");
        // Empties the stored label even though the edit box still shows the partial text.
        item.setLabelNumber("");
        tvLabelError.setVisibility(View.GONE);
    }

    /**
     * <pre>
     *     desc  : 动物信息查询
     * </pre>
     */
    public interface OnAnimalItemClickListener {
        /** 动物点击事件 */
        void onChooseAnimalPhoto(boolean isExample, String historyImage, int position, int posi);

        /** 动物删除事件 */
        void onDeleteAnimal(SaleAnimalData item, int position);

        /** 删除图片 */
        void onDeleteImage(int position, int posi, String historyImage);

        /** 扫描耳标获取动物信息事件 */
        void onScanAnimalLabel(int position);

        /** 输入耳标自动查询动物信息 */
        void onEditLabelNumber(String labelNumber, int position);

        /** 输入重量 */
        void onEditWeightNumber(String weight, int position);

        /** 输入售卖价格 */
        void onEditPriceNumber(String price, int position);
    }
}
