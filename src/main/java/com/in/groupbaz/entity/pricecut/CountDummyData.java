/*
 * Gson bean of display texts for the price-cut screens; every field is a String, so the whole
 * object serializes along with its ProductEntity.
 */
package com.in.groupbaz.entity.pricecut;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Texts shown on the price-cut details and winner screens (count_data). Serializable because
 * it travels inside ProductEntity.
 */
public class CountDummyData implements Serializable {

    /**
     * Counts arrive as Strings, so comparing progress needs Integer.parseInt on both; for example
     * "3" completed of "10" total gives 3 and 10, and parseInt throws on null or non-numeric text.
     */
    @SerializedName("total_cuttings")
    @Expose
    private String totalCuttingsData;
    @SerializedName("cuttings_completed")
    @Expose
    private String cuttingsCompleted;
    /**
     * Three free-form texts kept as sent; this class gives no meaning to their order.
     */
    @SerializedName("text1")
    @Expose
    private String text1;
    @SerializedName("text2")
    @Expose
    private String text2;
    @SerializedName("text3")
    @Expose
    private String text3;

    public String getTotalCuttingsData() {
        return totalCuttingsData;
    }

    public void setTotalCuttingsData(String totalCuttingsData) {
        this.totalCuttingsData = totalCuttingsData;
    }

    public String getCuttingsCompleted() {
        return cuttingsCompleted;
    }

    public void setCuttingsCompleted(String cuttingsCompleted) {
        this.cuttingsCompleted = cuttingsCompleted;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getText3() {
        return text3;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }
}
