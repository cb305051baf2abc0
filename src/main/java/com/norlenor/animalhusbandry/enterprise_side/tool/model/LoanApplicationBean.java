/*
 * A Serializable holder of three int amounts and seven String values, each with a plain getter and
 * setter and no logic.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.io.Serializable;

public class LoanApplicationBean implements Serializable {

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    private String logoImg;// 银行logo
    /**
     * These three fields are primitive ints, so an unset value reads 0 and cannot be told apart
     * from a real 0. Each tops out at Integer.MAX_VALUE, 2147483647, and arithmetic past that
     * wraps to a negative number.
     */
    private int amountOfLoanable;// 可贷款
    private int allLoanAmount;// 总贷款
    private int payDays;// 还款期
    private String bankProductId;
    private String bankId;
    private String bankName;
    /**
     * icon and logoImg are separate fields; setting one does not affect the other.
     */
    private String icon;
    /**
     * The rate is kept as a String, so nothing here parses or checks it; a caller doing arithmetic
     * must parse it and handle malformed or empty text.
     */
    private String loanRate;
    private String companyType;

    public int getAmountOfLoanable() {
        return amountOfLoanable;
    }

    public void setAmountOfLoanable(int amountOfLoanable) {
        this.amountOfLoanable = amountOfLoanable;
    }

    public int getAllLoanAmount() {
        return allLoanAmount;
    }

    public void setAllLoanAmount(int allLoanAmount) {
        this.allLoanAmount = allLoanAmount;
    }

    public int getPayDays() {
        return payDays;
    }

    public void setPayDays(int payDays) {
        this.payDays = payDays;
    }

    public String getBankProductId() {
        return bankProductId;
    }

    public void setBankProductId(String bankProductId) {
        this.bankProductId = bankProductId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLoanRate() {
        return loanRate;
    }

    public void setLoanRate(String loanRate) {
        this.loanRate = loanRate;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }
}
