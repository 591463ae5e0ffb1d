package com.in.groupbaz.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's single preferences file. init must run before any getter or setter.
 * A logged-out user reads "0" as login credential.
 */
public class SharedPreferenceUtil {

    private static final String PREF_NAME = "groupbaz_pref";

    private static final String LOGIN_CREDENTIAL = "login_credential";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String USER_NAME = "user_name";
    private static final String USER_EMAIL = "user_email";
    private static final String USER_PIC = "user_pic";
    private static final String DEFAULT_ADDRESS = "default_address";
    private static final String IS_FIRST_INSTALL = "is_first_install";
    private static final String IS_PRICECUT_JOINED = "is_pricecut_joined";
    private static final String PRICE_CUT_ENABLED = "price_cut_enabled";

    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the logged-in customer id (as text) and the phone number used to log in.
     */
    public static void setLoginCredential(String customerId, String phoneNumber) {
        sharedPreferences.edit()
                .putString(LOGIN_CREDENTIAL, customerId)
                .putString(PHONE_NUMBER, phoneNumber)
                .apply();
    }

    /**
     * The customer id as text, or "0" when nobody is logged in.
     */
    public static String getLoginCredential() {
        return sharedPreferences.getString(LOGIN_CREDENTIAL, "0");
    }

    public static String getPhoneNumber() {
        return sharedPreferences.getString(PHONE_NUMBER, "");
    }

    public static void setUserName(String userName) {
        sharedPreferences.edit().putString(USER_NAME, userName).apply();
    }

    public static String getUserName() {
        return sharedPreferences.getString(USER_NAME, "");
    }

    public static void setUserEmail(String userEmail) {
        sharedPreferences.edit().putString(USER_EMAIL, userEmail).apply();
    }

    public static String getUserEmail() {
        return sharedPreferences.getString(USER_EMAIL, "");
    }

    public static void setUserPic(String userPic) {
        sharedPreferences.edit().putString(USER_PIC, userPic).apply();
    }

    public static void saveDefaultAddress(int customerAddressId) {
        sharedPreferences.edit().putInt(DEFAULT_ADDRESS, customerAddressId).apply();
    }

    /**
     * The id of the default address, or 0 when none was saved.
     */
    public static int getDefaultAddress() {
        return sharedPreferences.getInt(DEFAULT_ADDRESS, 0);
    }

    /**
     * "Y" until setFirstInstall has run once, then "N".
     */
    public static String getIsFirstInstall() {
        return sharedPreferences.getString(IS_FIRST_INSTALL, "Y");
    }

    public static void setFirstInstall() {
        sharedPreferences.edit().putString(IS_FIRST_INSTALL, "N").apply();
    }

    /**
     * "N" until setIsPricecutJoined has run once, then "Y".
     */
    public static String getIsPricecutJoined() {
        return sharedPreferences.getString(IS_PRICECUT_JOINED, "N");
    }

    public static void setIsPricecutJoined() {
        sharedPreferences.edit().putString(IS_PRICECUT_JOINED, "Y").apply();
    }

    /**
     * "Y" or "N" as last reported by the server; "N" before the first report.
     */
    public static String getPriceCutEnabled() {
        return sharedPreferences.getString(PRICE_CUT_ENABLED, "N");
    }

    public static void setPriceCutEnabled(String priceCutEnabled) {
        sharedPreferences.edit().putString(PRICE_CUT_ENABLED, priceCutEnabled).apply();
    }

    /**
     * Logs the user out: removes the customer id, phone, name, e-mail, picture and default
     * address. The install-wide flags (first install, price cut joined and enabled) stay.
     */
    public static void clearAllCredential(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .remove(LOGIN_CREDENTIAL)
                .remove(PHONE_NUMBER)
                .remove(USER_NAME)
                .remove(USER_EMAIL)
                .remove(USER_PIC)
                .remove(DEFAULT_ADDRESS)
                .apply();
    }
}
