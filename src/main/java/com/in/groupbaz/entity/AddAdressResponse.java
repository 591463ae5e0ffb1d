/*
 * Gson mapping for a response that carries a response code and description, plus addressId and
 * fav_id values. All the numbers are boxed Integers, so a key missing from the JSON leaves its
 * getter returning null rather than 0.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddAdressResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("response_desc")
    @Expose
    private String responseDesc;

    @SerializedName("addressId")
    @Expose
    private Integer addressId;
    /**
     * The JSON key, the Java field and its accessors all keep the snake-case name fav_id.
     */
    @SerializedName("fav_id")
    @Expose
    private Integer fav_id;

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public Integer getFav_id() {
        return fav_id;
    }

    public void setFav_id(Integer fav_id) {
        this.fav_id = fav_id;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

}
