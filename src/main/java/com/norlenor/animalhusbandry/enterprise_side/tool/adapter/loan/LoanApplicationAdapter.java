/*
 * Lists loan offers. Each row shows a bank logo and name plus three styled figures built with
 * SpanUtils: the loanable amount with a "万" suffix, the rate with "%", and the repayment days with
 * "天". Tapping anywhere on a row reports its position to the listener's onApplyImmediately. Each
 * figure is a bold coloured number followed by a smaller unit, and the sizes are given in sp.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanApplicationBean;

import java.util.List;

public class LoanApplicationAdapter extends RecyclerView.Adapter<LoanApplicationAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener = null;

    private Context context;
    private List<LoanApplicationBean> loanApplicationBeans;

    /**
     * Overwritten on every onCreateViewHolder call, so it refers only to the most recently created
     * holder.
     */
    private LoanApplicationAdapter.ViewHolder viewHolder;

    public LoanApplicationAdapter(Context context, List<LoanApplicationBean> loanApplicationBeans) {
        this.context = context;
        this.loanApplicationBeans = loanApplicationBeans;
    }

    @Override
    public LoanApplicationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 为ViewHolder传入item布局
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loan_application, parent, false);
        // Every row uses the same layout, so viewType is ignored.
        viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LoanApplicationAdapter.ViewHolder holder, final int position) {
        LoanApplicationBean bean = loanApplicationBeans.get(position);
        String name = bean.getBankName();
        String logoImg = bean.getLogoImg();
        int amountOfLoanable = bean.getAmountOfLoanable();
        int payDays = bean.getPayDays();
        String loanRate = bean.getLoanRate();



        // SpanUtils applies each setter to the segment appended just before it. For an amount of
        // 50, "50" is drawn in theme_color at 30sp bold, and "万" follows at 14sp without that
        // colour or weight.
        SpanUtils.with(holder.number).append(amountOfLoanable+"")
                .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                .setFontSize(30, true)
                .setBold()
                .append("万")
                .setFontSize(14, true)
                .create();

        // loanRate is already a String. It is drawn at 24sp bold in login_text colour, followed by
        // "%" at 16sp.
        SpanUtils.with(holder.tv_interest_rate).append(loanRate+"")
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .setFontSize(24, true)
                .setBold()
                .append("%")
                .setFontSize(16, true)
                .create();

        // For payDays 30, "30" is drawn at 24sp bold and "天" follows at 14sp.
        SpanUtils.with(holder.day).append(payDays+"")
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .setFontSize(24, true)
                .setBold()
                .append("天")
                .setFontSize(14, true)
                .create();

        holder.name.setText(name);
        // The logo URL is passed to ImageLoadUtil with the adapter's own context, not the
        // parent's.
        ImageLoadUtil.loadSelectPicCommon(context, logoImg, holder.logo);

        // 点击条目时回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the final parameter captured at bind time, so the callback
                // reports the position the row had when it was last bound.
                onItemClickListener.onApplyImmediately(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return loanApplicationBeans.size();
    }

    /**
     * 设置条目点击监听器，条目被点击时调用其onApplyImmediately方法。
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onApplyImmediately(int position);
    }

    /**
     * Looks up the five views once per inflated row so binding does not repeat findViewById.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView logo;
        private TextView tv_interest_rate;
        private TextView name;
        private TextView number;
        private TextView day;

        public ViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.iv_logo);
            tv_interest_rate = view.findViewById(R.id.tv_interest_rate);
            name = view.findViewById(R.id.tv_name);
            number = view.findViewById(R.id.tvAmountNumber);
            day = view.findViewById(R.id.tv_day);
        }
    }
}
