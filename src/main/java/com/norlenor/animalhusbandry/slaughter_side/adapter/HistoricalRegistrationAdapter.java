/*
 * Renders one card per slaughter record with a certificate image, a multi-line summary, a block of
 * buyer rows built in code, and the QR print count. Each bind rebuilds the buyer block from the
 * record's buyer list. It calls createLinearLayout once per buyer, and that method calls
 * createTextView for the name line and the address line. Taps on the modify button, the reprint
 * button and the certificate image all go to the one stored listener, so nothing happens until it
 * is set.
 */
package com.norlenor.animalhusbandry.slaughter_side.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.slaughter_side.model.BuyerInformation;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterRecordList;

import java.util.List;

public class HistoricalRegistrationAdapter extends BaseQuickAdapter<SlaughterRecordList, BaseViewHolder> {

    public HistoricalRegistrationAdapter(@Nullable List<SlaughterRecordList> data) {
        super(R.layout.slaughter_history_register_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SlaughterRecordList item) {
        /*图片*/
        ImageView certificateUrlImageView = helper.getView(R.id.ivCertificateUrl);
        ImageLoadUtil.loadSelectPicCommon(mContext, item.getCertificateUrl(), certificateUrlImageView);
        /*基础信息*/
        TextView tvTopMessage = helper.getView(R.id.tvTopMessage);
        // Six values end with a line break, and the certificate label is appended last without
        // one, so the text ends on that label.
        SpanUtils.with(tvTopMessage)
                .appendLine(item.getSlaughtername())
                .appendLine("耳标编号：" + item.getLabelNumber())
                .appendLine("品种分类：" + item.getTypename())
                .appendLine("屠宰时间：" + item.getSlaughterTime())
                .appendLine("屠宰登记人：" + item.getRegistrant())
                .appendLine("净重：" + item.getNetWeight() + "公斤")
                .append("肉品品质检验合格证：")
                .create();
        /*购货方信息*/
        LinearLayout llPurchaserLayout = helper.getView(R.id.llPurchaserLayout);
        List<BuyerInformation> buyerList = item.getBuyerMapList();
        // A null or empty buyer list hides the whole block, so a recycled row never shows another
        // record's buyers.
        if (buyerList != null && !buyerList.isEmpty()) {
            llPurchaserLayout.setVisibility(View.VISIBLE);
            llPurchaserLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Margins of 6dp on the left, top and right, and none at the bottom, are applied again
            // on every bind.
            layoutParams.setMargins(SizeUtils.dp2px(6f), SizeUtils.dp2px(6f), SizeUtils.dp2px(6f), 0);
            llPurchaserLayout.setLayoutParams(layoutParams);
            // Rows are recycled, so without clearing, the buyers added for an earlier record would
            // stay and the new ones would pile up below them.
            if (llPurchaserLayout.getChildCount() > 0) {
                llPurchaserLayout.removeAllViews();
            }
            for (BuyerInformation informationList : buyerList) {
                // The list index gives the buyer's number: index 0 gets no number, index 1 is
                // shown as 2, and so on.
                llPurchaserLayout.addView(createLinearLayout(informationList, buyerList.indexOf(informationList)));
            }
        } else {
            llPurchaserLayout.setVisibility(View.GONE);
        }
        /*二维码*/
        helper.setText(R.id.tvBottomMessage, "二维码打印张数：" + item.getQrCodePage())
                .getView(R.id.tvModifyRecord).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onHistoricalItemClickListener != null) {
                    // true marks the modify button, and the reprint button below passes false with
                    // the same record.
                    onHistoricalItemClickListener.onHistoricalClick(true, item);
                }
            }
        });
        helper.getView(R.id.tvReprintTheQRCode).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onHistoricalItemClickListener != null) {
                    onHistoricalItemClickListener.onHistoricalClick(false, item);
                }
            }
        });
        /*预览图片*/
        helper.getView(R.id.ivCertificateUrl).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onHistoricalItemClickListener != null) {
                    onHistoricalItemClickListener.onPreviewCertificatePhoto(item.getCertificateUrl());
                }
            }
        });
    }

    /**
     * Receives the three taps from each card; isModify tells the modify tap (true) from the
     * reprint tap (false), and the preview tap carries only the image URL.
     */
    public interface OnHistoricalItemClickListener {
        void onHistoricalClick(boolean isModify, SlaughterRecordList slaughterRecordList);

        void onPreviewCertificatePhoto(String imageUrl);
    }

    /**
     * Null until set, and every click handler checks it and does nothing while it is null.
     */
    private OnHistoricalItemClickListener onHistoricalItemClickListener;

    public void setOnHistoricalItemClickListener(OnHistoricalItemClickListener onHistoricalItemClickListener) {
        this.onHistoricalItemClickListener = onHistoricalItemClickListener;
    }


    //创建一个竖向时的需要用到的LinearLayout
    private LinearLayout createLinearLayout(BuyerInformation information, int number) {
        LinearLayout buyerLinearLayout = new LinearLayout(Utils.getApp()); // 创建LinearLayout
        buyerLinearLayout.setOrientation(LinearLayout.VERTICAL); // 设置布局方向为垂直
        /*拼接购货方地址*/
        String buyerAddress = "";
        // A null or empty address becomes an empty string, so the address line shows only its
        // label.
        if (!TextUtils.isEmpty(information.getAddress())) {
            buyerAddress = information.getAddress();
        }
        // number is zero-based, so it is shifted by one, and then the first buyer loses its
        // number. Example: number 0 gives "购货方：name", while number 1 gives "购货方2：name" and
        // "购货方2地址：address".
        String buyerNumber = String.valueOf(number + 1);
        /*第一个购货方不显示序号*/
        if ("1".equals(buyerNumber)) {
            buyerNumber = "";
        }
        String getBuyer = "购货方" + buyerNumber + "：" + information.getBuyer();
        String getBuyerAddress = "购货方" + buyerNumber + "地址：" + buyerAddress;
        buyerLinearLayout.addView(createTextView(getBuyer));
        buyerLinearLayout.addView(createTextView(getBuyerAddress));
        return buyerLinearLayout;
    }

    /**
     * 创建一个textview
     */
    private TextView createTextView(String content) {
        TextView textView = new TextView(Utils.getApp());
        // Each text view is sized to its content with a 4dp gap above it, which spaces the name
        // and address lines apart.
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        //间隔
        layoutParams.topMargin = SizeUtils.dp2px(4f);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(content);
        textView.setTextColor(ColorUtils.getColor(R.color.login_text));

        return textView;
    }
}
