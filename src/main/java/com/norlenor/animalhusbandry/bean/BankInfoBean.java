/*
 * Works out a bank name once, in the constructor, by checking the card number against eight fixed
 * six-digit prefixes; the first match wins and the name never changes afterwards.
 */
package com.norlenor.animalhusbandry.bean;

/**
 * 按银行卡号前六位（BIN）识别开户银行，不认识的卡号为“未知”
 */
public class BankInfoBean {

    private static final String[][] BANK_BIN = {
            {"622202", "中国工商银行"}, {"622208", "中国工商银行"},
            {"621700", "中国建设银行"}, {"436742", "中国建设银行"},
            {"622848", "中国农业银行"}, {"621661", "中国银行"},
            {"622588", "招商银行"}, {"622262", "交通银行"}
    };

    private final String bankName;

    public BankInfoBean(String cardNo) {
        String name = "未知";
        // A null card number or one shorter than six characters skips the lookup and keeps 未知; for
        // example "622848…" gives 中国农业银行.
        if (cardNo != null && cardNo.length() >= 6) {
            for (String[] bin : BANK_BIN) {
                if (cardNo.startsWith(bin[0])) {
                    name = bin[1];
                    break;
                }
            }
        }
        this.bankName = name;
    }

    public String getBankName() {
        return bankName;
    }
}
