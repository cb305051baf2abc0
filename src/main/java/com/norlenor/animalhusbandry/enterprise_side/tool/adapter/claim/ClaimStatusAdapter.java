/*
 * Shows a user's claims as cards. Each card has a bold insurance name, the application time, the
 * head count and a status word coloured by the claim's type code. The owning screen sets
 * fragmentIndex to choose between a revoke button and a status stamp image. Taps on the details
 * and revoke views go to the adapter's child-click listener.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.claim;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimStatusList;

import java.util.List;

/**
 * desc : 理赔状态适配器
 */
public class ClaimStatusAdapter extends BaseQuickAdapter<ClaimStatusList, BaseViewHolder> {

    /**
     * When this is 1, the revoke button is shown and the status image is hidden. Any other value
     * shows the image and hides the revoke button.
     */
    private int fragmentIndex;

    public ClaimStatusAdapter(List<ClaimStatusList> items) {
        super(R.layout.include_claim_status_item_view, items);
    }

    public void setFragmentIndex(int index) {
        this.fragmentIndex = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClaimStatusList item) {
        //理赔状态 0待理赔 2退回补充资料
        // 3理赔完成 4已撤销 5拒绝理赔
        int type = item.getType();
        // Type codes outside the switch, such as 1, keep this empty text and ids of 0.
        String claimStatus = "";
        int drawableId = 0;
        int colorId = 0;
        switch (type) {
            case 0:
                //待理赔
                claimStatus = "待理赔";
                // A drawable id of 0 leaves the status image empty, since setImageResource with 0
                // clears an ImageView.
                drawableId = 0;
                colorId = R.color.color_FEB130;
                break;
            case 2:
                //退回补充资料
                claimStatus = "退回补充资料";
                drawableId = 0;
                colorId = R.color.color_FEB130;
                break;
            case 3:
                //理赔完成
                claimStatus = "理赔完成";
                drawableId = R.mipmap.icon_clasim_status_claimed;
                colorId = R.color.light_up;
                break;
            case 4:
                //已撤销
                claimStatus = "已撤销";
                drawableId = R.mipmap.icon_clasim_status_revoked;
                colorId = R.color.theme_color;
                break;
            case 5:
                //拒绝理赔
                claimStatus = "拒绝理赔";
                drawableId = R.mipmap.icon_clasim_status_rejected;
                colorId = R.color.color_FF3333;
                break;
            default:
                break;
        }
        // setForegroundColor applies only to the span just appended, so only the status word takes
        // colorId. The labels keep the default colour.
        SpanUtils.with((TextView) helper.getView(R.id.tvClaimMessage))
                .append(item.getInsuranceName()).setBold().appendLine()
                .append("申请时间：" + item.getCreateTime()).appendLine()
                .append("理赔头数：" + item.getClaimNum() + "头").appendLine()
                .append("当前状态：").append(claimStatus).setForegroundColor(ColorUtils.getColor(colorId)).appendLine().create();

        // Example: on tab 1 a card shows the revoke button and no stamp. On another tab, a type-5
        // card shows the rejected stamp and no revoke button.
        helper.setGone(R.id.tvRevoke, 1 == fragmentIndex)
                .setGone(R.id.ivClaimStatus, 1 != fragmentIndex)
                .setImageResource(R.id.ivClaimStatus, drawableId)
                .addOnClickListener(R.id.tvCheckDetails)
                .addOnClickListener(R.id.tvRevoke);

    }
}
