package com.renvavo.niceibo.library.appulits;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

/**
 * Static helpers for the parental password, themes, images and dialogs, all implemented natively.
 */
public class ulits {

    /**
     * Being static, one instance is shared by every caller of these helpers.
     */
    public static SharedPreferences sharedPreferences;
    public static native String getSharedPreferenceParentPassword(Activity context);

    @SuppressLint("ResourceType")
    public static native int themes(Activity context);

    public static native void showCustomDialog(Activity context);

    public static native Bitmap image(String imageName);

    public static native void perantalDialog(Activity context);
    public static native void parentdialog(Activity context,String loc);
    public static native void sending(Activity context,String loc);
    public static native String parentinfo();
}
