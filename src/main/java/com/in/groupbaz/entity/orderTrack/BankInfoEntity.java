/*
 * Gson bean for a saved bank account. It is not Serializable, so it cannot travel as a
 * Serializable Intent extra the way OrderListData does.
 */
package com.in.groupbaz.entity.orderTrack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bank account the customer saved for refunds.
 */
public class BankInfoEntity {

    /**
     * Boxed id: null when the reply omits bank_id.
     */
    @SerializedName("bank_id")
    @Expose
    private Integer bankId;
    @SerializedName("account_holder_name")
    @Expose
    private String accountHolderName;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    /**
     * Kept as a String, which preserves letters and any leading zeros exactly as sent.
     */
    @SerializedName("ifsc_code")
    @Expose
    private String ifscCode;
    /**
     * The account number is a String, not a number, so leading zeros survive and long values
     * cannot overflow an int or long.
     */
    @SerializedName("account_number")
    @Expose
    private String accountNumber;
    /**
     * Free text as sent; this class does not restrict it to any set of values.
     */
    @SerializedName("account_type")
    @Expose
    private String accountType;

    public Integer getBankId() {
        return bankId;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
