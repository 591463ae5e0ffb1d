/*
 * Carries a JSON reply with a numeric response_code, a response_desc text and a data string,
 * filled by Gson through the @SerializedName keys; response_code is a boxed Integer, null when the
 * key is absent, so unboxing it to int then throws.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SMSResponse
{
    @SerializedName("response_code")
    @Expose
    private Integer response_code;
    @SerializedName("response_desc")
    @Expose
    private String response_desc;
    @SerializedName("data")
    @Expose
    private String data;

    public Integer getResponse_code() {
        return response_code;
    }

    public void setResponse_code(Integer response_code) {
        this.response_code = response_code;
    }

    public String getResponse_desc() {
        return response_desc;
    }

    public void setResponse_desc(String response_desc) {
        this.response_desc = response_desc;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
