/*
 * Binds each insurance application record to a card with a status icon chosen from type, the
 * company name, and a body of label/value rows rebuilt from a MenuContentList list on every bind.
 * The bottom action area appears only for type 0. The cancellation button is registered as a child
 * click, so the host's adapter-level listener handles it. Missing dates, breed and creation time
 * are shown as empty text.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.insurance;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredRecordBean;

import java.util.ArrayList;
import java.util.List;

/***
 * 功能描述：保险记录
 */
public class InsuranceRecordAdapter extends BaseQuickAdapter<InsuredRecordBean, BaseViewHolder> {

    public InsuranceRecordAdapter(List<InsuredRecordBean> data) {
        super(R.layout.mine_insurance_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuredRecordBean item) {
        LinearLayout llInsuranceRecordLayout = helper.getView(R.id.llInsuranceRecordLayout);
        // This is cleared because recycled holders still contain the rows from their previous
        // record; without it, rows would pile up on each rebind.
        llInsuranceRecordLayout.removeAllViews();
        AppCompatImageView ivInsuranceStatus = helper.getView(R.id.ivInsuranceStatus);
        // setGone(..., true) makes the view visible, so the bottom area shows only while type is 0
        // and is removed for every other status.
        helper.setText(R.id.tvInsuranceCompanyName, item.getInsuranceCompanyName())
                .setGone(R.id.clInsuranceBottomLayout, item.getType() == 0)
                .addOnClickListener(R.id.tvCancellationInsurance);

        int type = item.getType();
        String useStart = TextUtils.isEmpty(item.getUseStart()) ? "" : item.getUseStart();
        String useEnd = TextUtils.isEmpty(item.getUseEnd()) ? "" : item.getUseEnd();
        // Both ends default to empty, so a record with no dates shows just "-", and one with only
        // a start date shows that date followed by a dash.
        String insuranceDate = useStart + "-" + useEnd;

        // Types 0 through 6 each pick a status icon; any other type sets nothing and leaves
        // whatever icon the view already had.
        if (0 == type) {  //待审核
            ivInsuranceStatus.setImageResource(R.drawable.icon_insurance_record_dsh);
        } else if (1 == type) {  //生效中
            ivInsuranceStatus.setImageResource(R.drawable.icon_insurance_record_sxz);
        } else if (2 == type) {  //已过期
            ivInsuranceStatus.setImageResource(R.drawable.icon_insurance_record_ygq);
        } else if (3 == type) {  //已撤销
            ivInsuranceStatus.setImageResource(R.drawable.icon_insurance_record_ycx);
        } else if (4 == type) {  //已拒绝
            ivInsuranceStatus.setImageResource(R.drawable.icon_insurance_record_yjj);
        } else if (5 == type) {  //退回补充
            ivInsuranceStatus.setImageResource(R.drawable.icon_insurance_record_thbc);
        } else if(6 == type){	//待生效
			ivInsuranceStatus.setImageResource(R.drawable.icon_insurance_record_dsx);
		}

        List<MenuContentList> menuList = new ArrayList<>();
        menuList.clear();
        // Farm name is passed as it is; the empty check in the loop below turns null into empty
        // text. confId 0 is labelled policy insurance and any other value commercial.
        menuList.add(new MenuContentList("投保养殖场", item.getFarmName()));
        menuList.add(new MenuContentList("保险种类", item.getConfId() == 0 ? "政策性保险" : "商业性保险"));
        menuList.add(new MenuContentList("投保品种", TextUtils.isEmpty(item.getTypeName()) ? "" : item.getTypeName()));
        // The insured count gets the head unit appended, e.g. 30 becomes "30头".
        menuList.add(new MenuContentList("投保数量", item.getInsuredNum() + "头"));
        menuList.add(new MenuContentList("保险期限", insuranceDate));
        menuList.add(new MenuContentList("申请时间", TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime()));
        for (MenuContentList menuContentList : menuList) {
            View view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = view.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = view.findViewById(R.id.tvRightContent);
            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvLeftTitle.setText(TextUtils.isEmpty(menuContentList.getLeftTitle()) ? "" : menuContentList.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(menuContentList.getRightContent()) ? "" : menuContentList.getRightContent());
            llInsuranceRecordLayout.addView(view);
        }
    }
}
