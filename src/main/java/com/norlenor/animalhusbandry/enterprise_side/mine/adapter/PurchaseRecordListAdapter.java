/*
 * Shows a purchase record as a card of title and value rows: biochip and electronic tag ids, breed
 * and type, body-size grade, weight, purchaser and total price. convert builds the pairs as
 * MenuContentList objects, then inflates one row view per pair into the card's content layout.
 * Weight and price are held in smaller units and scaled by divideBy100AndFormat, and a tap on the
 * update button reports the row's position and record to the listener.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseRecordList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseReportList;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 采购记录适配器
 */
public class PurchaseRecordListAdapter extends BaseQuickAdapter<PurchaseRecordList, BaseViewHolder> {


    /**
     * Receives the adapter position read when the row was bound, plus the record, when the update
     * button is tapped.
     */
    public interface OnPurchaseRecordListItemClickListener {
        void onPurchaseRecordRootClick(int posotion,PurchaseRecordList purchaseRecordList);
    }

    private OnPurchaseRecordListItemClickListener onPurchaseRecordListItemClickListener;

    public void setOnPurchaseRecordListItemClickListener(OnPurchaseRecordListItemClickListener onPurchaseRecordListItemClickListener) {
        this.onPurchaseRecordListItemClickListener = onPurchaseRecordListItemClickListener;
    }

    public PurchaseRecordListAdapter(List<PurchaseReportList> data) {
        super(R.layout.main_purchase_record_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseRecordList item) {
        // Read once at bind time and captured by the click handler below.
        int mPosition = helper.getAbsoluteAdapterPosition();
        LinearLayout llPurchaseRecordContentLayout = helper.getView(R.id.llPurchaseRecordContentLayout);
        // Rows are inflated by hand, so old ones are removed first to avoid stacking them on
        // rebind.
        llPurchaseRecordContentLayout.removeAllViews();
        List<MenuContentList> leftTitleAndRightContentList = new ArrayList<>();
        leftTitleAndRightContentList.clear();
        leftTitleAndRightContentList.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id),item.getLabelNumber()));
        leftTitleAndRightContentList.add(new MenuContentList(StringUtils.getString(R.string.e_tag_id),item.getOldLabelNumber()));
        // Breed and type share one value, separated by three spaces.
        leftTitleAndRightContentList.add(new MenuContentList("品类",item.getBreedName()+ "   " + item.getTypeName()));

        String qualityLevel = "";
        // Only the codes 1, 2 and 3 map to a grade (一等, 二等, 三等); null or any other code shows an
        // empty value.
        if(item.getQualityLevel() != null){
            if(item.getQualityLevel().equals("1")){
                qualityLevel = "一等";
            }else if(item.getQualityLevel().equals("2")){
                qualityLevel = "二等";
            }else if(item.getQualityLevel().equals("3")){
                qualityLevel = "三等";
            }
        }

        leftTitleAndRightContentList.add(new MenuContentList("体尺分级",qualityLevel));
        // Weight is divided by 1000 for kg: 452500 gives 452.5kg; a value whose integer part is 0
        // or less shows 0kg.
        if(item.getWeight().intValue() > 0){
            leftTitleAndRightContentList.add(new MenuContentList("牛只体重",divideBy100AndFormat(item.getWeight(),1000)+"kg"));
        }else{
            leftTitleAndRightContentList.add(new MenuContentList("牛只体重","0kg"));
        }
        leftTitleAndRightContentList.add(new MenuContentList("采购人",item.getPurchaser()));
        // The total price is divided by 100 for yuan: 1234567 gives 12345.67元; a value whose
        // integer part is not positive shows 0元.
        if(item.getPurchaseTotalPrice().intValue() > 0){
            leftTitleAndRightContentList.add(new MenuContentList("采购总价",divideBy100AndFormat(item.getPurchaseTotalPrice(),100)+"元"));
        }else{
            leftTitleAndRightContentList.add(new MenuContentList("采购总价","0元"));
        }

        for (MenuContentList mTempItem : leftTitleAndRightContentList) {
            View mDefaultView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = mDefaultView.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = mDefaultView.findViewById(R.id.tvRightContent);
            // Empty or null titles and contents are shown as blank text.
            tvLeftTitle.setText(TextUtils.isEmpty(mTempItem.getLeftTitle()) ? "" : mTempItem.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(mTempItem.getRightContent()) ? "" : mTempItem.getRightContent());
            llPurchaseRecordContentLayout.addView(mDefaultView);
        }

        helper.getView(R.id.tvUpdateContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPurchaseRecordListItemClickListener != null) {
                    onPurchaseRecordListItemClickListener.onPurchaseRecordRootClick(mPosition,item);
                }
            }
        });
    }

    /**
     * Divides value by divider, rounding half up to two decimals, then drops trailing zeros: 1005
     * over 1000 is 1.005, which rounds to 1.01. A null value or divider, a divisor of zero, or a
     * value that is not numeric lands in the catch and returns 0.
     */
    public static String divideBy100AndFormat(Object value,Integer divider) {
        try {
            BigDecimal bigDecimal = new BigDecimal(value.toString());
            BigDecimal divisor = new BigDecimal(divider.intValue());
            BigDecimal result = bigDecimal.divide(divisor, 2, RoundingMode.HALF_UP);
            return result.stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

}
