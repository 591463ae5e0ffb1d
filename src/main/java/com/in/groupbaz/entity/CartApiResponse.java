/*
 * Gson parses the cart reply into a status code and a list of CartApiData rows.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the cartList page.
 */
public class CartApiResponse {

    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    /**
     * The JSON key is data though the field and its accessors say cartApiData; renaming the field
     * is harmless, but the annotation value must stay data.
     */
    @SerializedName("data")
    @Expose
    private List<CartApiData> cartApiData;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public List<CartApiData> getCartApiData() {
        return cartApiData;
    }

    public void setCartApiData(List<CartApiData> cartApiData) {
        this.cartApiData = cartApiData;
    }
}
