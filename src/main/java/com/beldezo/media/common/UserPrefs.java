/*
 * Wraps the private "UserDetail" SharedPreferences file with typed getters and setters for account
 * and lock settings: email, password, pattern, user id, service and icon flags, purchase status
 * and a call flag. Getters return "" or false when a key was never written. Each setter opens a
 * fresh editor and commits synchronously, so the value is on disk when it returns.
 */
package com.beldezo.media.common;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserPrefs {
    SharedPreferences.Editor editor;
    /**
     * Key names are public static fields assigned in the static block below, except keyEmail;
     * reassigning one changes which stored entry every instance reads and writes.
     */
    public static String keyAppIcon;
    public static String keyEmail = "email";
    public static String keyLock;
    public static String keyPassword;
    public static String keyPattern;
    public static String keyPurchase;
    public static String keyService;
    public static String keyUserId;
    Context context;
    SharedPreferences prefs;
    /**
     * Only setPurchased on this instance sets this field; isPurchased reads the stored flag
     * instead, which may already be true from an earlier run.
     */
    public boolean purchased = false;

    public UserPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("UserDetail", Context.MODE_PRIVATE);
    }

    static {
        keyUserId = "userid";
        keyService = "service";
        keyAppIcon = "appicon";
        keyLock = "lock";
        keyPurchase = "purchase";
        keyPassword = "password";
        keyPattern = "pattern";
    }

    /**
     * Replaces the shared editor field; setters call it first so each write starts from a new
     * editor.
     */
    private void beginEdit() {
        editor = prefs.edit();
    }

    public final String getEmail() {
        return prefs.getString(keyEmail, "");
    }

    public final String getPassword() {
        return prefs.getString(keyPassword, "");
    }

    public final String getPattern() {
        return prefs.getString(keyPattern, "");
    }

    public final boolean isAppIconHidden() {
        return prefs.getBoolean(keyAppIcon, false);
    }

    public final boolean isCallMade() {
        // "CALL" is a literal key, not one of the static key fields.
        return prefs.getBoolean("CALL", false);
    }

    public final boolean isPurchased() {
        return prefs.getBoolean(keyPurchase, false);
    }

    public final boolean isServiceEnabled() {
        return prefs.getBoolean(keyService, false);
    }

    public final void markCallMade() {
        beginEdit();
        editor.putBoolean("CALL", true).commit();
    }

    public final void setAppIconHidden(boolean paramBoolean) {
        beginEdit();
        editor.putBoolean(keyAppIcon, paramBoolean).commit();
    }

    public final void setEmail(String paramString) {
        beginEdit();
        editor.putString(keyEmail, paramString).commit();
    }

    public final void setPassword(String paramString) {
        beginEdit();
        editor.putString(keyPassword, paramString).commit();
    }

    public final void setPattern(String paramString) {
        beginEdit();
        editor.putString(keyPattern, paramString).commit();
    }

    public final void setPurchased() {
        beginEdit();
        editor.putBoolean(keyPurchase, true).commit();
        this.purchased = true;
    }

    public final void setServiceEnabled(boolean paramBoolean) {
        beginEdit();
        editor.putBoolean(keyService, paramBoolean).commit();
    }

    public final void setUserId(String paramString) {
        beginEdit();
        editor.putString(keyUserId, paramString).commit();
    }
}
