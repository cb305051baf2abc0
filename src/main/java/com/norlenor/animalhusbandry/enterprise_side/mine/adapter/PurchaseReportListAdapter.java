/*
 * Binds each purchase order entry to a row showing purchaser, count, unit price, total price and
 * commission, the three money fields being divided by 100 and formatted through
 * divideBy100AndFormat. Row taps go to the listener set through
 * setOnPurchaseReportItemClickListener, together with the position captured at bind time and the
 * entry.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseReportList;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 采购单适配器
 *
 */
public class PurchaseReportListAdapter extends BaseQuickAdapter<PurchaseReportList, BaseViewHolder> {


    /**
     * 构造函数 - 接收完整的数据列表
     *
     * @param data 包含所有采购单数据的列表
     */
    public PurchaseReportListAdapter(List<PurchaseReportList> data) {
        super(R.layout.main_purchase_report_list_item, data);

    }

    /**
     * 设置项目点击监听器
     *
     * @param listener 点击事件监听器
     */
    public void setOnPurchaseReportItemClickListener(OnPurchaseReportItemClickListener listener) {
        this.onPurchaseReportItemClickListener = listener;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, PurchaseReportList item) {
        // Captured at bind time for the click callback below, so it reflects the position as of
        // the last bind.
        final int mPosition = helper.getAbsoluteAdapterPosition();

        // 安全处理价格和佣金显示，避免空值异常
        String price = (item.getPurchaseprice() == null || item.getPurchaseprice().intValue() == 0) ? "0" : divideBy100AndFormat(item.getPurchaseprice(), 100);
        String totalMoney = (item.getPurchaseTotalPrice() == null || item.getPurchaseTotalPrice().intValue() == 0) ? "0" : divideBy100AndFormat(item.getPurchaseTotalPrice(), 100);
        String commission = (item.getCommission() == null || item.getCommission().intValue() == 0) ? "0" : divideBy100AndFormat(item.getCommission(), 100);

        // Null or empty purchaser and count are shown as empty text.
        helper.setText(R.id.tvBuyerName, TextUtils.isEmpty(item.getPurchaser()) ? "" : item.getPurchaser())
                .setText(R.id.tvNumber, (TextUtils.isEmpty(item.getCount()) ? "" : item.getCount()))
                .setText(R.id.tvPrice, price)
                .setText(R.id.tvTotalMoney, totalMoney)
                .setText(R.id.tvCommission, commission);

        // 设置点击监听器
        helper.getView(R.id.llPurchaseReportRootLayout).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onPurchaseReportItemClickListener != null) {
                    onPurchaseReportItemClickListener.onPurchaseReportRootClick(mPosition, item);
                }
            }
        });
    }

    /**
     * Parses the value's String form into a BigDecimal, divides by the given divisor to two
     * decimals with half-up rounding, then drops trailing zeros: 1234.5 gives "12.35" and 1200
     * gives "12". toPlainString keeps results such as 10 from printing in exponent form. A value
     * that does not parse (null included), a null divisor or a zero divisor throws inside the try
     * and yields "0".
     */
    public static String divideBy100AndFormat(Object poultryNum, Integer poultryMoney) {
        try {
            // 将 Object 转换为 BigDecimal（确保精度）
            BigDecimal num = new BigDecimal(String.valueOf(poultryNum));
            // 除以 poultryMoney 并格式化
            return num.divide(new BigDecimal(poultryMoney), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 采购单项目点击事件接口
     */
    public interface OnPurchaseReportItemClickListener {
        void onPurchaseReportRootClick(int position, PurchaseReportList item);
    }

    // 点击事件监听器引用
    private OnPurchaseReportItemClickListener onPurchaseReportItemClickListener;
}
