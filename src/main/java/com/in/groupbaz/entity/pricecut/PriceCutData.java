/*
 * Holds three strings that Gson reads from the JSON keys customer_price_cut_id, url and cut_code;
 * the larger price-cut record classes map the same keys with the same String types. Any absent key
 * leaves its field null.
 */
package com.in.groupbaz.entity.pricecut;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceCutData {

    @SerializedName("customer_price_cut_id")
    @Expose
    private String customerPriceCutId;
    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("cut_code")
    @Expose
    private String cutCode;
    public String getCustomerPriceCutId() {
        return customerPriceCutId;
    }

    public void setCustomerPriceCutId(String customerPriceCutId) {
        this.customerPriceCutId = customerPriceCutId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCutCode() {
        return cutCode;
    }

    public void setCutCode(String cutCode) {
        this.cutCode = cutCode;
    }
}
