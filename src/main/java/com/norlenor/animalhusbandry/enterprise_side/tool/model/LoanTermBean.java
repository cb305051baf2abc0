/*
 * Loan terms offered by one bank product. Each LoanTimeListBean pairs a term length with the
 * repayment methods allowed for that term, so the repayment choices depend on which term is
 * picked.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.norlenor.animalhusbandry.enterprise_side.warning.model.TextSelectBean;
import java.util.List;

/**
 * 银行产品的贷款期限及各期限的还款方式
 */
public class LoanTermBean {

    private List<LoanTimeListBean> loanTimeList;

    public List<LoanTimeListBean> getLoanTimeList() {
        return loanTimeList;
    }

    public void setLoanTimeList(List<LoanTimeListBean> loanTimeList) {
        this.loanTimeList = loanTimeList;
    }

    /**
     * loanTime is an int with no unit stated here. repaymentList holds the TextSelectBean choices
     * for that one term and stays null if never set.
     */
    public static class LoanTimeListBean {
        private int loanTime;
        private List<TextSelectBean> repaymentList;

        public int getLoanTime() {
            return loanTime;
        }

        public void setLoanTime(int loanTime) {
            this.loanTime = loanTime;
        }

        public List<TextSelectBean> getRepaymentList() {
            return repaymentList;
        }

        public void setRepaymentList(List<TextSelectBean> repaymentList) {
            this.repaymentList = repaymentList;
        }
    }
}
