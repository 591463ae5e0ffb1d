/*
 * Maps one pincode lookup record from JSON and offers only getters and setters. Only cityName,
 * stateName and countryName are declared String; every other field is Object, so Gson chooses its
 * Java type from each JSON value. A number such as 123456 comes back as the Double 123456.0, a
 * string stays a String, true or false becomes a Boolean, and JSON null or a missing key leaves
 * null. Callers must therefore test the runtime type before casting.
 */
package com.in.groupbaz.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PincodeEntity {
    /**
     * Object rather than a numeric type, so comparing ids needs care: a Double 5.0 parsed from
     * JSON is not equal to an Integer 5 under equals.
     */
    @SerializedName("id")
    @Expose
    private Object id;
    /**
     * String.valueOf on a Double parsed from a numeric JSON value gives text ending in .0, while a
     * quoted JSON value keeps its digits as sent.
     */
    @SerializedName("pincode")
    @Expose
    private Object pincode;
    @SerializedName("townName")
    @Expose
    private Object townName;
    @SerializedName("cityId")
    @Expose
    private Object cityId;
    /**
     * One of the three String fields. If the server sends a number or boolean here, Gson stores
     * its text form, but a JSON object or array fails the whole parse with JsonSyntaxException.
     */
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("stateId")
    @Expose
    private Object stateId;
    @SerializedName("stateName")
    @Expose
    private String stateName;
    @SerializedName("countryId")
    @Expose
    private Object countryId;
    @SerializedName("countryCode")
    @Expose
    private Object countryCode;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    /**
     * Both flags are Object, so a yes-or-no value may arrive as a Boolean, a Double or a String
     * depending on the JSON, and a truth check has to cover the form actually sent.
     */
    @SerializedName("codSupport")
    @Expose
    private Object codSupport;
    @SerializedName("delhiverySupport")
    @Expose
    private Object delhiverySupport;
    /**
     * From here on, fields come in groups that share a prefix. Each group has Prepaid, Cod and
     * ReversePickup variants, and most also have a Pickup variant. All are Object and mapped to
     * keys spelled exactly like the field names.
     */
    @SerializedName("dtdcPrepaid")
    @Expose
    private Object dtdcPrepaid;
    @SerializedName("dtdcCod")
    @Expose
    private Object dtdcCod;
    @SerializedName("dtdcReversePickup")
    @Expose
    private Object dtdcReversePickup;
    @SerializedName("dtdcPickup")
    @Expose
    private Object dtdcPickup;
    /**
     * Only the dtdc prefix has a ServiceBy field, and its value type, like the others, is whatever
     * the JSON holds.
     */
    @SerializedName("dtdcServiceBy")
    @Expose
    private Object dtdcServiceBy;
    @SerializedName("ecomExpressPrepaid")
    @Expose
    private Object ecomExpressPrepaid;
    @SerializedName("ecomExpressCod")
    @Expose
    private Object ecomExpressCod;
    @SerializedName("ecomExpressReversePickup")
    @Expose
    private Object ecomExpressReversePickup;
    @SerializedName("ecomExpressPickup")
    @Expose
    private Object ecomExpressPickup;
    @SerializedName("bluedartPrepaid")
    @Expose
    private Object bluedartPrepaid;
    @SerializedName("bluedartCod")
    @Expose
    private Object bluedartCod;
    @SerializedName("bluedartReversePickup")
    @Expose
    private Object bluedartReversePickup;
    @SerializedName("bluedartPickup")
    @Expose
    private Object bluedartPickup;
    @SerializedName("fedexPrepaid")
    @Expose
    private Object fedexPrepaid;
    @SerializedName("fedexCod")
    @Expose
    private Object fedexCod;
    @SerializedName("fedexReversePickup")
    @Expose
    private Object fedexReversePickup;
    @SerializedName("fedexPickup")
    @Expose
    private Object fedexPickup;
    @SerializedName("kerryPrepaid")
    @Expose
    private Object kerryPrepaid;
    @SerializedName("kerryCod")
    @Expose
    private Object kerryCod;
    @SerializedName("kerryReversePickup")
    @Expose
    private Object kerryReversePickup;
    @SerializedName("kerryPickup")
    @Expose
    private Object kerryPickup;
    /**
     * Unlike the groups above, classic and cni declare no Pickup field, and Gson skips any JSON
     * key that has no matching field.
     */
    @SerializedName("classicPrepaid")
    @Expose
    private Object classicPrepaid;
    @SerializedName("classicCod")
    @Expose
    private Object classicCod;
    @SerializedName("classicReversePickup")
    @Expose
    private Object classicReversePickup;
    @SerializedName("cniCod")
    @Expose
    private Object cniCod;
    @SerializedName("cniPrepaid")
    @Expose
    private Object cniPrepaid;
    @SerializedName("cniReversePickup")
    @Expose
    private Object cniReversePickup;

    /**
     * Returns the stored Object as is, so callers cast after an instanceof check, for example to
     * Number for numeric ids, or use String.valueOf for display.
     */
    public Object getId() {
        return id;
    }

    /**
     * Setters take any Object. When Gson serializes this class, it writes each field by its
     * runtime type and omits nulls unless the Gson instance was built with serializeNulls.
     */
    public void setId(Object id) {
        this.id = id;
    }

    public Object getPincode() {
        return pincode;
    }

    public void setPincode(Object pincode) {
        this.pincode = pincode;
    }

    public Object getTownName() {
        return townName;
    }

    public void setTownName(Object townName) {
        this.townName = townName;
    }

    public Object getCityId() {
        return cityId;
    }

    public void setCityId(Object cityId) {
        this.cityId = cityId;
    }

    /**
     * Typed String, so no cast is needed, but the value is still null when the key is absent.
     */
    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Object getStateId() {
        return stateId;
    }

    public void setStateId(Object stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public Object getCountryId() {
        return countryId;
    }

    public void setCountryId(Object countryId) {
        this.countryId = countryId;
    }

    public Object getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Object countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Returns whatever type the JSON held: a Boolean, Double or String, a map for a JSON object,
     * or a list for an array.
     */
    public Object getCodSupport() {
        return codSupport;
    }

    public void setCodSupport(Object codSupport) {
        this.codSupport = codSupport;
    }

    public Object getDelhiverySupport() {
        return delhiverySupport;
    }

    public void setDelhiverySupport(Object delhiverySupport) {
        this.delhiverySupport = delhiverySupport;
    }

    public Object getDtdcPrepaid() {
        return dtdcPrepaid;
    }

    public void setDtdcPrepaid(Object dtdcPrepaid) {
        this.dtdcPrepaid = dtdcPrepaid;
    }

    public Object getDtdcCod() {
        return dtdcCod;
    }

    public void setDtdcCod(Object dtdcCod) {
        this.dtdcCod = dtdcCod;
    }

    public Object getDtdcReversePickup() {
        return dtdcReversePickup;
    }

    public void setDtdcReversePickup(Object dtdcReversePickup) {
        this.dtdcReversePickup = dtdcReversePickup;
    }

    public Object getDtdcPickup() {
        return dtdcPickup;
    }

    public void setDtdcPickup(Object dtdcPickup) {
        this.dtdcPickup = dtdcPickup;
    }

    /**
     * The ServiceBy value is returned without conversion, so text and numeric forms from different
     * responses do not compare equal.
     */
    public Object getDtdcServiceBy() {
        return dtdcServiceBy;
    }

    public void setDtdcServiceBy(Object dtdcServiceBy) {
        this.dtdcServiceBy = dtdcServiceBy;
    }

    public Object getEcomExpressPrepaid() {
        return ecomExpressPrepaid;
    }

    public void setEcomExpressPrepaid(Object ecomExpressPrepaid) {
        this.ecomExpressPrepaid = ecomExpressPrepaid;
    }

    public Object getEcomExpressCod() {
        return ecomExpressCod;
    }

    public void setEcomExpressCod(Object ecomExpressCod) {
        this.ecomExpressCod = ecomExpressCod;
    }

    public Object getEcomExpressReversePickup() {
        return ecomExpressReversePickup;
    }

    public void setEcomExpressReversePickup(Object ecomExpressReversePickup) {
        this.ecomExpressReversePickup = ecomExpressReversePickup;
    }

    public Object getEcomExpressPickup() {
        return ecomExpressPickup;
    }

    public void setEcomExpressPickup(Object ecomExpressPickup) {
        this.ecomExpressPickup = ecomExpressPickup;
    }

    public Object getBluedartPrepaid() {
        return bluedartPrepaid;
    }

    public void setBluedartPrepaid(Object bluedartPrepaid) {
        this.bluedartPrepaid = bluedartPrepaid;
    }

    public Object getBluedartCod() {
        return bluedartCod;
    }

    public void setBluedartCod(Object bluedartCod) {
        this.bluedartCod = bluedartCod;
    }

    public Object getBluedartReversePickup() {
        return bluedartReversePickup;
    }

    public void setBluedartReversePickup(Object bluedartReversePickup) {
        this.bluedartReversePickup = bluedartReversePickup;
    }

    public Object getBluedartPickup() {
        return bluedartPickup;
    }

    public void setBluedartPickup(Object bluedartPickup) {
        this.bluedartPickup = bluedartPickup;
    }

    public Object getFedexPrepaid() {
        return fedexPrepaid;
    }

    public void setFedexPrepaid(Object fedexPrepaid) {
        this.fedexPrepaid = fedexPrepaid;
    }

    public Object getFedexCod() {
        return fedexCod;
    }

    public void setFedexCod(Object fedexCod) {
        this.fedexCod = fedexCod;
    }

    public Object getFedexReversePickup() {
        return fedexReversePickup;
    }

    public void setFedexReversePickup(Object fedexReversePickup) {
        this.fedexReversePickup = fedexReversePickup;
    }

    public Object getFedexPickup() {
        return fedexPickup;
    }

    public void setFedexPickup(Object fedexPickup) {
        this.fedexPickup = fedexPickup;
    }

    public Object getKerryPrepaid() {
        return kerryPrepaid;
    }

    public void setKerryPrepaid(Object kerryPrepaid) {
        this.kerryPrepaid = kerryPrepaid;
    }

    public Object getKerryCod() {
        return kerryCod;
    }

    public void setKerryCod(Object kerryCod) {
        this.kerryCod = kerryCod;
    }

    public Object getKerryReversePickup() {
        return kerryReversePickup;
    }

    public void setKerryReversePickup(Object kerryReversePickup) {
        this.kerryReversePickup = kerryReversePickup;
    }

    public Object getKerryPickup() {
        return kerryPickup;
    }

    public void setKerryPickup(Object kerryPickup) {
        this.kerryPickup = kerryPickup;
    }

    /**
     * The classic and cni accessors follow the same pattern as the groups above, with no
     * conversion and no validation.
     */
    public Object getClassicPrepaid() {
        return classicPrepaid;
    }

    public void setClassicPrepaid(Object classicPrepaid) {
        this.classicPrepaid = classicPrepaid;
    }

    public Object getClassicCod() {
        return classicCod;
    }

    public void setClassicCod(Object classicCod) {
        this.classicCod = classicCod;
    }

    public Object getClassicReversePickup() {
        return classicReversePickup;
    }

    public void setClassicReversePickup(Object classicReversePickup) {
        this.classicReversePickup = classicReversePickup;
    }

    public Object getCniCod() {
        return cniCod;
    }

    public void setCniCod(Object cniCod) {
        this.cniCod = cniCod;
    }

    public Object getCniPrepaid() {
        return cniPrepaid;
    }

    public void setCniPrepaid(Object cniPrepaid) {
        this.cniPrepaid = cniPrepaid;
    }

    /**
     * Like every accessor here, this returns the stored reference itself, so a map or list parsed
     * from JSON can be modified through it.
     */
    public Object getCniReversePickup() {
        return cniReversePickup;
    }

    public void setCniReversePickup(Object cniReversePickup) {
        this.cniReversePickup = cniReversePickup;
    }
}
