/*
 * Holds the outcome of a computation as a success flag, an integer result and an error message,
 * and toString prints all three together.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale;

/**
 * AI出肉率计算结果
 */
public class AiMeatYield {

    private boolean success;
    private int result;
    private String error_msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    @Override
    public String toString() {
        // Wraps error_msg in single quotes, so a fresh object prints as AiMeatYield{success=false,
        // result=0, error_msg='null'}.
        return "AiMeatYield{success=" + success + ", result=" + result + ", error_msg='" + error_msg + "'}";
    }
}
