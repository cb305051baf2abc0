/*
 * Shows animals by label number, original number and type name, in one of two modes set by
 * isShowCheckIcon. In selection mode each row shows a checkbox, and a tap flips the bean's own
 * select flag, redraws that row and reports to OnGetSelectDateListener whether all rows are
 * selected plus the current selection. In plain mode a tap only forwards the tapped bean.
 * Selection lives on the beans in mData, so isSelectAll, onSetAllLabelStatus and the onGetSelect
 * helpers all read or write that one shared flag.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsBean;

import java.util.ArrayList;
import java.util.List;

public class CattleTransitionsAdapter extends BaseQuickAdapter<CattleTransitionsBean, BaseViewHolder> {

    /**
     * Decides both checkbox visibility and which click behaviour convert attaches;
     * setShowCheckIcon rebinds every row so the listeners match the new mode.
     */
    private boolean isShowCheckIcon;    // 是否显示选中按钮

    /**
     * May be null; both click paths check it before calling.
     */
    private OnGetSelectDateListener onGetSelectDateListener;

    /**
     * 点击item回调
     */
    public interface OnGetSelectDateListener {
        /**
         * Called after each toggle in selection mode, with the all-selected flag and a freshly
         * built list of selected beans.
         */
        void onGetSelectData(boolean allSelect, List<CattleTransitionsBean> selectList);

        /**
         * Called in plain mode with the tapped bean.
         */
        void onItemClickListener(CattleTransitionsBean cattleTransitionData);
    }

    public void setOnGetSelectDateListener(OnGetSelectDateListener onGetSelectDateListener) {
        this.onGetSelectDateListener = onGetSelectDateListener;
    }

    public CattleTransitionsAdapter(List<CattleTransitionsBean> data, boolean isShowCheckIcon) {
        super(R.layout.management_cattle_transitions_item, data);
        this.isShowCheckIcon = isShowCheckIcon;
    }

    public void setShowCheckIcon(boolean isShowCheckIcon) {
        this.isShowCheckIcon = isShowCheckIcon;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CattleTransitionsBean item) {

        // Null or empty strings are shown as blank; isSearchClick switches the label number colour
        // from color_1A1A1A to color_00B306.
        holder.setText(R.id.tvAnimalLabelNumber, TextUtils.isEmpty(item.getLabelNumber()) ? "" : item.getLabelNumber())
                .setText(R.id.tvAnimalBreedName, TextUtils.isEmpty(item.getOriginalNumber()) ? "" : item.getOriginalNumber())
                .setText(R.id.tvAnimalTypeName, !TextUtils.isEmpty(item.getTypeConfName()) ? item.getTypeConfName() : "")
                .setGone(R.id.ivItemCheckStatus, isShowCheckIcon)
                .setTextColor(R.id.tvAnimalLabelNumber,ColorUtils.getColor(item.isSearchClick() ? R.color.color_00B306 : R.color.color_1A1A1A))
                .setImageResource(R.id.ivItemCheckStatus, item.isSelect() ? R.drawable.icon_common_cb_check : R.drawable.icon_common_cb_uncheck);
        // The listener is set again on every bind, so a recycled view always carries the behaviour
        // of the current mode and item.
        if (isShowCheckIcon) {
            holder.getView(R.id.clCattleTransitionsLayout).setOnClickListener(new OnMultiClickListener(250) {
                @Override
                protected void onViewClick(View v) {
                    // The flag is flipped on the bean in mData, so the choice survives scrolling;
                    // notifyItemChanged redraws only this row.
                    item.setSelect(!item.isSelect());
                    notifyItemChanged(holder.getLayoutPosition());
                    // isSelectAll and onGetSelectList run after the flip, so the reported state
                    // includes this tap.
                    if (onGetSelectDateListener != null)
                        onGetSelectDateListener.onGetSelectData(isSelectAll(), onGetSelectList());
                }
            });
        } else {
            holder.getView(R.id.clCattleTransitionsLayout).setOnClickListener(new OnMultiClickListener(250) {
                @Override
                protected void onViewClick(View v) {
                    if (onGetSelectDateListener != null)
                        onGetSelectDateListener.onItemClickListener(item);
                }
            });
        }

    }

    /**
     * 筛选已全选择
     *
     * @return 是否全部选中
     */
    public boolean isSelectAll() {

        // Returns true for an empty list, since the loop finds nothing unselected.
        for (CattleTransitionsBean cattleTransitionsBean : mData) {
            if (!cattleTransitionsBean.isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 全选或者全不选
     *
     * @param selectStatus 选中状态
     */
    public void onSetAllLabelStatus(boolean selectStatus) {

        // Writes the flag to every bean, then redraws all rows; OnGetSelectDateListener is not
        // called here.
        for (CattleTransitionsBean cattleTransitionsBean : mData) {
            cattleTransitionsBean.setSelect(selectStatus);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取选中项的markId列表
     */
    public List<String> onGetSelectMarkIdList() {

        // Collects markIds of selected beans in list order; duplicates are kept and an empty list
        // yields an empty result.
        List<String> selectList = new ArrayList<>();
        if (!mData.isEmpty()) {
            for (CattleTransitionsBean cattleTransitionsBean : mData) {
                if (cattleTransitionsBean.isSelect()) {

                    selectList.add(cattleTransitionsBean.getMarkId());
                }
            }
        }
        return selectList;
    }

    /**
     * 获取选中项的id列表
     */
    public ArrayList<String> onGetSelectIdList() {

        // Same walk as onGetSelectMarkIdList but collects getId, returned as an ArrayList.
        ArrayList<String> selectList = new ArrayList<>();
        if (!mData.isEmpty()) {
            for (CattleTransitionsBean cattleTransitionsBean : mData) {
                if (cattleTransitionsBean.isSelect()) {
                    selectList.add(cattleTransitionsBean.getId());
                }
            }
        }
        return selectList;
    }

    /**
     * 选择耳标数据
     *
     */
    public List<CattleTransitionsBean> onGetSelectList() {

        // Returns the bean objects themselves, so changes to them change the adapter's data.
        List<CattleTransitionsBean> selectList = new ArrayList<>();

        for (CattleTransitionsBean cattleTransitionsBean : mData) {
            if (cattleTransitionsBean.isSelect()) {
                selectList.add(cattleTransitionsBean);
            }
        }
        return selectList;
    }

    /**
     * Maps whatever list is passed in, not the adapter's data, ignoring select flags; a null
     * argument throws on isEmpty.
     */
    public List<String> getSelectMarkId(List<CattleTransitionsBean> cattleTransitionsBeanList){
        List<String> stringList = new ArrayList<>();

        if(!cattleTransitionsBeanList.isEmpty()){
            for (CattleTransitionsBean cattleTransitionsBean: cattleTransitionsBeanList) {
                stringList.add(cattleTransitionsBean.getMarkId());
            }
        }

        return stringList;

    }


}
