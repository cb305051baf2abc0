/*
 * Binds each editable entry of a weight and meat-yield list: the ear-tag number and weight fields,
 * a meat-rate line, a three-slot photo grid and a delete button. Typed text is written straight
 * back into the bound MeatYieldAnalysisUpload. Photo taps, photo deletes and row deletes are
 * passed on through the OnMeatYieldAnalysisItemClickListener that the host registers, and each of
 * them is skipped while that listener is null. Row positions are read from the holder at click
 * time, not at bind time, so they stay current after rows above are added or removed.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.adapter.ImageListAdapter;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.callback.OnDeleteImageClickListener;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.view.ExtendedEditText;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;
import com.norlenor.animalhusbandry.common.widget.LimitDecimalInputFilter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MeatYieldAnalysisUpload;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：体重数据 / 出肉率分析
 */
public class MeatYieldAnalysisUploadAdapter extends BaseQuickAdapter<MeatYieldAnalysisUpload, BaseViewHolder> {

    /**
     * Optional; every call through it below is null-checked, so with no listener set the photo,
     * photo-delete and row-delete taps do nothing.
     */
    private OnMeatYieldAnalysisItemClickListener onAnimalItemClickListener;    //牲畜数据UI接口回调

    public MeatYieldAnalysisUploadAdapter(List<MeatYieldAnalysisUpload> meatYieldAnalysisUploadList) {
        // Each row inflates include_meat_yield_analysis_view, and convert receives the items of
        // this list, so the watchers below change the same objects the host holds.
        super(R.layout.include_meat_yield_analysis_view, meatYieldAnalysisUploadList);
    }

    public void setOnAnimalItemClickListener(OnMeatYieldAnalysisItemClickListener onAnimalItemClickListener) {
        this.onAnimalItemClickListener = onAnimalItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeatYieldAnalysisUpload item) {
        ExtendedEditText editLabelNumber = helper.getView(R.id.editLabelNumber);
        ExtendedEditText editAnimalWeight = helper.getView(R.id.editAnimalWeight);
        TextView tvMeatYield = helper.getView(R.id.tvMeatYieldText);

        //生物芯片耳标编号 && 牲畜重量
        editLabelNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), new EmojiInputFilter()});         //控制输入的长度, 控制表情
        editAnimalWeight.setFilters(new InputFilter[]{new LimitDecimalInputFilter(2, 4)});      //控制输入的精度
        // These setText calls run before this binding attaches any watcher, since watchers are
        // only added on focus further down, so filling a row does not echo back through
        // setLabelNumber or setWeight.
        editLabelNumber.setText(item.getLabelNumber());
        editAnimalWeight.setText(item.getWeight());

        //显示肉产量
        String meatYield = NumberUtils.format(item.getAiMeatRate() * 100, 2);
        // The rate is a fraction, so 0.5234 becomes 52.34 and shows as 52.34%; an exact 0 hides
        // the line.
        tvMeatYield.setVisibility(0D == item.getAiMeatRate() ? View.GONE : View.VISIBLE);
        tvMeatYield.setText(StringUtils.getString(R.string.meat_yield_hit, meatYield + "%"));

        //图片列表
        RecyclerView photoRecycler = helper.getView(R.id.animalPhotoRecycler);
        // Three slots in a fixed order, each pairing an image URL with its caption; a slot's index
        // (0, 1 or 2) is the position later passed to the listener.
        List<UploadPhotoList> uploadPhotoListsList = new ArrayList<>();
        uploadPhotoListsList.add(new UploadPhotoList(item.getFrontImg(), "左侧照"));
        uploadPhotoListsList.add(new UploadPhotoList(item.getSideImg(), "右侧照"));
        uploadPhotoListsList.add(new UploadPhotoList(item.getBackImg(), "正后方照"));

        // Three columns, so the three photos sit in one row.
        photoRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // 实例化图片列表的适配器
        ImageListAdapter imageListAdapter = new ImageListAdapter(uploadPhotoListsList);
        // A new ImageListAdapter is built on every bind, so the listeners below capture this row's
        // item and holder.
        photoRecycler.setAdapter(imageListAdapter);

        // 图片列表的点击回调
        imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onAnimalItemClickListener != null) {
                    String photoUrl = imageListAdapter.getItem(position).getPhotoUrl();
                    // isSupplement is always false from here; the tapped slot's URL goes in as
                    // chooseItem, along with the row position and the slot index.
                    onAnimalItemClickListener.onChooseAnimalPhoto(false, photoUrl, helper.getAbsoluteAdapterPosition(), position);
                }
            }
        });

        // 图片列表的删除回调
        imageListAdapter.setOnDeleteImageClickListener(new OnDeleteImageClickListener() {
            @Override
            public void onDeleteImage(int deletePosition, String deleteUrl) {
                if (onAnimalItemClickListener != null) {
                    // Passes the row, the slot and the URL being removed; this adapter leaves the
                    // item's image fields untouched, so any update of the item is up to the host.
                    onAnimalItemClickListener.onDeleteImage(helper.getAbsoluteAdapterPosition(), deletePosition, deleteUrl);
                }
            }
        });

        //生物芯片耳标编号监听
        TextWatcher editLabelWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String afterStr = s.toString();
                // Keeps the model in step with every edit, including an empty string when the
                // field is cleared.
                item.setLabelNumber(afterStr);
            }
        };

        editLabelNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // The watcher lives only while the field has focus; clearing first drops
                    // watchers that earlier bindings of this reused view added, so typing cannot
                    // update an item that no longer belongs to this row.
                    editLabelNumber.clearTextChangedListeners();
                    editLabelNumber.addTextChangedListener(editLabelWatcher);
                } else {
                    // Removing it on focus loss keeps a later setText during a rebind from writing
                    // into this item.
                    editLabelNumber.removeTextChangedListener(editLabelWatcher);
                }
            }
        });

        //牲畜重量
        TextWatcher editAnimalWeightWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String afterStr = s.toString();
                // Stored as the raw text; turning it into a number is left to whoever reads the
                // item.
                item.setWeight(afterStr);
            }
        };

        editAnimalWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Same focus-scoped attach as the label field, for the same reason.
                    editAnimalWeight.clearTextChangedListeners();
                    editAnimalWeight.addTextChangedListener(editAnimalWeightWatcher);
                } else {
                    editAnimalWeight.removeTextChangedListener(editAnimalWeightWatcher);
                }
            }
        });

        helper.getView(R.id.ivDeleteAnimal).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onAnimalItemClickListener != null) {
                    // Passes the current position together with the bound item; removing the row
                    // is left to the host.
                    onAnimalItemClickListener.onDeleteAnimalItem(helper.getAbsoluteAdapterPosition(), item);
                }
            }
        });
    }

    //牲畜数据操作监听
    public interface OnMeatYieldAnalysisItemClickListener {
        /**
         * 拍照 & 选择图片
         * @param isSupplement    是否补拍照
         * @param chooseItem      当前的操作项
         * @param adapterPosition 当次操作的item position
         * @param position        操作的是哪一个item
         */
        void onChooseAnimalPhoto(boolean isSupplement, String chooseItem, int adapterPosition, int position);

        /**
         * 删除图片回调
         * @param adapterPosition 当次操作的item position
         * @param removePosition  当前删除的图片在第几个
         * @param deleteUrl       当前的图片地址
         */
        void onDeleteImage(int adapterPosition, int removePosition, String deleteUrl);

        /**
         * 删除当前该项回调
         * @param currentDeletePosition 该项Position
         * @param item                  该项UI对象
         */
        void onDeleteAnimalItem(int currentDeletePosition, MeatYieldAnalysisUpload item);

        /**
         * 输入 编号 && 重量
         * @param isInputLabelNumber true = 检测编号， false = 检测重量
         * @param adapterPosition    当次操作的item position
         * @param afterStr           输入后的数据
         */
        void onInputLabelOrWeight(boolean isInputLabelNumber, int adapterPosition, String afterStr);
    }
}
