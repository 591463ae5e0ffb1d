/*
 * Holds a name and content string pair that Gson reads from the JSON keys "Name" and "Content".
 * The getters and setters only return and store the references, and a missing key leaves its field
 * null.
 */
package com.in.groupbaz.entity.pricecut;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomePageDummyDataEntity {
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Content")
    @Expose
    private String Content;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
