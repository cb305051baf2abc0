/*
 * Binds insurance or loan application records to list rows in one of two modes fixed at
 * construction. Loan mode lists the amount, contact details and herd counts. Underwriting mode
 * lists policy details plus a status label, and adds fields that depend on mFragmentIndex. Each
 * bind collects MenuContentList label/value pairs, then inflates one shared row layout per pair
 * into the menu container. Button taps go to the single OnTextViewOnClickListener as a code (1
 * tvRefused, 2 tvThrough, 3 tvOrderDetail) plus the row position captured at bind time.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.todo;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredList3045Bean;

import java.util.ArrayList;
import java.util.List;

public class LoanAndUnderwritingListAdapter extends BaseQuickAdapter<InsuredList3045Bean, BaseViewHolder> {

    private boolean isLoan = false;
    /**
     * Set only by the constructor; in underwriting mode it selects the extra fields and visibility
     * rules, with the values 1, 2 and 3 handled.
     */
    private int mFragmentIndex;

    public LoanAndUnderwritingListAdapter(List<InsuredList3045Bean> data, boolean isLoan, int mFragmentIndex) {
        super(R.layout.include_loan_underwriting_item_view, data);
        this.isLoan = isLoan;
        this.mFragmentIndex = mFragmentIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, InsuredList3045Bean item) {
        LinearLayout mLoanMenuLayout = holder.getView(R.id.llLoanMenuLayout);
        // Recycled rows would otherwise keep the previous item's lines and add new ones below
        // them.
        mLoanMenuLayout.removeAllViews();

        List<MenuContentList> mLeftMenuData = new ArrayList<MenuContentList>();
        mLeftMenuData.clear();

        // Read once here and captured by all three click callbacks, so each tap reports the
        // position the row had when it was bound.
        int mPosition = holder.getAbsoluteAdapterPosition();

        // Loan mode formats the amount to two decimals and appends 万, so 12.5 becomes "12.50万";
        // the herd counts get 头 appended.
        if (isLoan) {
            //牧场名称
            holder.setText(R.id.tvLoanFarmName, item.getFarmName());
            //贷款申请金额
            mLeftMenuData.add(new MenuContentList("贷款申请金额", NumberUtils.format(item.getLoanAmount(), 2) + "万"));
            //联系人
            mLeftMenuData.add(new MenuContentList("联系人", TextUtils.isEmpty(item.getLenderName()) ? "" : item.getLenderName()));
            //联系电话
            mLeftMenuData.add(new MenuContentList("联系电话", TextUtils.isEmpty(item.getContactPhone()) ? "" : item.getContactPhone()));
            //申请时间
            mLeftMenuData.add(new MenuContentList("申请时间", TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime()));

            //已安装生物芯片
            mLeftMenuData.add(new MenuContentList("已安装生物芯片", item.getInColumnNum() + "头"));
            //购买保险
            if (TextUtils.equals("0", item.getInsureNum())) {
                // The insured count is compared as the string "0", so only that exact text selects
                // the not-bought label with "无". Any other value, including empty, takes the
                // bought branch with its count.
                mLeftMenuData.add(new MenuContentList("未购买保险", "无"));
            } else {
                mLeftMenuData.add(new MenuContentList("已购买保险", item.getInsureNum() + "头"));
            }

            // Loan rows never show the button area, status label or divider.
            holder.setVisible(R.id.llLoanStatusLayout, false)
                    .setVisible(R.id.ivLoanStatus, false)
                    .setVisible(R.id.mLoanDivide, false);
        } else {
            //牧场名称
            holder.setText(R.id.tvLoanFarmName, item.getFarmName());

            //联系人
            mLeftMenuData.add(new MenuContentList("联系人", TextUtils.isEmpty(item.getPolicyholder()) ? "" : item.getPolicyholder()));
            //联系电话
            mLeftMenuData.add(new MenuContentList("联系电话", TextUtils.isEmpty(item.getPhoneNo()) ? "" : item.getPhoneNo()));
            //投保品种
            mLeftMenuData.add(new MenuContentList("投保品种", TextUtils.isEmpty(item.getBreedNames()) ? "" : item.getBreedNames()));
            //投保类别
            mLeftMenuData.add(new MenuContentList("投保类别", TextUtils.isEmpty(item.getTypeName()) ? "" : item.getTypeName()));
            //投保数量
            mLeftMenuData.add(new MenuContentList("投保数量", item.getInsuredNum() + "头"));
            //投保产品
            mLeftMenuData.add(new MenuContentList("投保产品", item.getConfId() == 0 ? "政策性保险" : "商业性保险"));
            //保险状态
            int type = item.getType();
            // Maps status codes 0 to 6 to their labels; any other code leaves the label empty.
            String mStatusContent = "";
            if (type == 0) {
                mStatusContent = "待审核";
            } else if (1 == type) {
                mStatusContent = "生效中";
            } else if (2 == type) {
                mStatusContent = "已过期";
            } else if (3 == type) {
                mStatusContent = "已撤销";
            } else if (4 == type) {
                mStatusContent = "已拒绝";
            } else if (5 == type) {
                mStatusContent = "已退回";
            } else if (6 == type) {
                mStatusContent = "已审核待生效";
            }
            holder.setText(R.id.ivLoanStatus, mStatusContent);


            // For the pending tab, adds the application time and shows the button area only for
            // status 0, whose label is 待审核.
            if (1 == mFragmentIndex) {
                //申请时间
                mLeftMenuData.add(new MenuContentList("申请时间", TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime()));

                holder.setVisible(R.id.llLoanStatusLayout, type == 0 ? true : false)
                        .setText(R.id.ivLoanStatus, mStatusContent);

                // Refuse reports code 1 and through reports code 2; nothing happens if no listener
                // is set.
                holder.getView(R.id.tvRefused).setOnClickListener(new OnMultiClickListener(250) {
                    @Override
                    protected void onViewClick(View v) {
                        if (onTextViewOnClickListener != null) {
                            onTextViewOnClickListener.onLoanItemClickListener(1, mPosition);
                        }
                    }
                });

                holder.getView(R.id.tvThrough).setOnClickListener(new OnMultiClickListener(250) {
                    @Override
                    protected void onViewClick(View v) {
                        if (onTextViewOnClickListener != null) {
                            onTextViewOnClickListener.onLoanItemClickListener(2, mPosition);
                        }
                    }
                });

            } else if (2 == mFragmentIndex) {
                //审核人
                mLeftMenuData.add(new MenuContentList("审核人", TextUtils.isEmpty(item.getAuditUser()) ? "" : item.getAuditUser()));
                //审核时间
                mLeftMenuData.add(new MenuContentList("审核时间", TextUtils.isEmpty(item.getAuditTime()) ? "" : item.getAuditTime()));

                // Tab 2 keeps the status label visible but hides the button area.
                holder.setVisible(R.id.llLoanStatusLayout, false);
            } else if (3 == mFragmentIndex) {
                //审核人
                mLeftMenuData.add(new MenuContentList("审核人", TextUtils.isEmpty(item.getAuditUser()) ? "" : item.getAuditUser()));
                //审核时间
                mLeftMenuData.add(new MenuContentList("审核时间", TextUtils.isEmpty(item.getAuditTime()) ? "" : item.getAuditTime()));

                // Tab 3 hides the button area, the status label and the divider together.
                holder.setVisible(R.id.llLoanStatusLayout, false)
                        .setVisible(R.id.ivLoanStatus, false)
                        .setVisible(R.id.mLoanDivide, false);
            }
        }

        // One common row per pair in both modes: titles use the refuse_text colour, and null text
        // is shown as empty.
        for (MenuContentList mMenuContent : mLeftMenuData) {
            View centerItemLayout = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView mLeftTitle = centerItemLayout.findViewById(R.id.tvLeftTitle);
            AppCompatTextView mRightContent = centerItemLayout.findViewById(R.id.tvRightContent);
            mLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            mLeftTitle.setText(TextUtils.isEmpty(mMenuContent.getLeftTitle()) ? "" : mMenuContent.getLeftTitle());
            mRightContent.setText(TextUtils.isEmpty(mMenuContent.getRightContent()) ? "" : mMenuContent.getRightContent());
            mLoanMenuLayout.addView(centerItemLayout);
        }

        // Order detail is wired in both modes and reports code 3.
        holder.getView(R.id.tvOrderDetail).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onTextViewOnClickListener != null) {
                    onTextViewOnClickListener.onLoanItemClickListener(3, mPosition);
                }
            }
        });
    }


    /**
     * Only one listener is kept, and setting a new one replaces the old. Each callback reads this
     * field at tap time, so rows that are already bound use whichever listener is current.
     */
    private OnTextViewOnClickListener onTextViewOnClickListener;

    public void setOnTextViewOnClickListener(OnTextViewOnClickListener onTextViewOnClickListener) {
        this.onTextViewOnClickListener = onTextViewOnClickListener;
    }

    public interface OnTextViewOnClickListener {
        /**
         * type is 1, 2 or 3 as sent by the callbacks above; position is the bind-time position.
         */
        void onLoanItemClickListener(int type, int position);
    }

}
