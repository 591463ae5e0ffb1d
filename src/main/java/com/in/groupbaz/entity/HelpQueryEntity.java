/*
 * Callers fill the fields through setters, and Gson writes them out under the c_* keys and the id
 * keys. When one of spu_id and order_id is left null, Gson's default settings omit it from the
 * JSON.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the customerQuery page. source is PRODUCT (with spu_id) or ORDER (with order_id).
 */
public class HelpQueryEntity {

    @SerializedName("c_contact")
    @Expose
    private String cContact;
    @SerializedName("c_query")
    @Expose
    private String cQuery;
    @SerializedName("c_email")
    @Expose
    private String cEmail;
    @SerializedName("c_name")
    @Expose
    private String cName;
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    /**
     * A plain String, not an enum, so any text compiles and the server receives exactly what is
     * set here.
     */
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * spu_id goes out as a JSON string and order_id as a number: an id of 42 appears as "42" here
     * but as 42 in order_id.
     */
    @SerializedName("spu_id")
    @Expose
    private String spuId;
    @SerializedName("order_id")
    @Expose
    private Integer orderId;

    /**
     * Accessor names keep the field's lowercase c prefix, as in getcContact.
     */
    public String getcContact() {
        return cContact;
    }

    public void setcContact(String cContact) {
        this.cContact = cContact;
    }

    public String getcQuery() {
        return cQuery;
    }

    public void setcQuery(String cQuery) {
        this.cQuery = cQuery;
    }

    public String getcEmail() {
        return cEmail;
    }

    public void setcEmail(String cEmail) {
        this.cEmail = cEmail;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}
