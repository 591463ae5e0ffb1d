/*
 * Plain Gson-mapped bean: each field carries the JSON key it is read from and written under, so a
 * Java field can be renamed without changing the wire format. Gson fills the fields by reflection
 * and leaves any field whose key is absent at null. Every field type here is itself Serializable,
 * which is what lets the whole object go into the Intent extra.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Customer record: read from login and customerInfo replies and from the nested customer_info
 * of price-cut members, and sent as the body of customerInfo and updateCustomer. Serializable
 * because it is passed in an Intent extra.
 */
public class LoginResponseData implements Serializable {

    /**
     * Boxed, so a reply without customer_id leaves this null instead of 0; unboxing it into an int
     * then throws NullPointerException.
     */
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    /**
     * When this object is sent as a request body, Gson's default settings drop null fields, so
     * names that were never set are omitted rather than sent as null.
     */
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Also boxed: an absent or JSON null age stays null, so check it before arithmetic or display.
     */
    @SerializedName("age")
    @Expose
    private Integer age;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("gender")
    @Expose
    private String gender;

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
