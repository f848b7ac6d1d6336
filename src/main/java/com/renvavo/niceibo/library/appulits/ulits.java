/*
 * Static helpers used across screens. Theme colour names are stored in "rtx_rebrand" under
 * "defcolor" and turned into backgrounds by matching indices in two arrays. The parental password
 * lives in a separate "parental" file. A dialog sets that password, and another checks it before
 * opening an activity by class name. image downloads and decodes a bitmap from a URL.
 */
package com.renvavo.niceibo.library.appulits;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.promax.ott.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

/**
 * Static helpers for the parental password, themes, images and dialogs.
 */
public class ulits {

    /**
     * Parallel arrays: the colour at index i selects the drawable at the same index, so both must
     * keep the same length and order.
     */
    private static final String[] COLORS = {"black", "red", "blue", "green", "yellow", "purple", "mix"};
    private static final int[] BACKGROUNDS = {R.drawable.aaaaaaaaaa_rtx_dash_button_bg_a, R.drawable.aaaaaaaaaa_rtx_dash_button_bg_b,
            R.drawable.aaaaaaaaaa_rtx_dash_button_bg_c, R.drawable.aaaaaaaaaa_rtx_dash_button_bg_d, R.drawable.aaaaaaaaaa_rtx_dash_button_bg_e,
            R.drawable.aaaaaaaaaa_rtx_dash_button_bg_f, R.drawable.aaaaaaaaaa_rtx_dash_button_bg_g};

    /**
     * Shared static handle. It is set by getSharedPreferenceParentPassword, and parentinfo reads
     * from whatever that call last set.
     */
    public static SharedPreferences sharedPreferences;
    public static String getSharedPreferenceParentPassword(Activity context) {
        sharedPreferences = context.getSharedPreferences("parental", Context.MODE_PRIVATE);
        return parentinfo();
    }

    @SuppressLint("ResourceType")
    public static int themes(Activity context) {
        String color = context.getSharedPreferences("rtx_rebrand", Context.MODE_PRIVATE).getString("defcolor", "");
        // indexOf returns -1 for an unknown or empty name, and Math.max turns that into 0. So
        // "blue" gives index 2 and bg_c, while "" gives index 0 and bg_a.
        int resourceId = BACKGROUNDS[Math.max(Arrays.asList(COLORS).indexOf(color), 0)];
        context.getWindow().setBackgroundDrawableResource(resourceId);
        return resourceId;
    }

    public static void showCustomDialog(Activity context) {
        // Saving the chosen name triggers the listeners of the dashboard tiles registered on
        // "rtx_rebrand", so they repaint right away.
        new AlertDialog.Builder(context).setTitle("Theme colour").setItems(COLORS, (dialog, which) ->
                context.getSharedPreferences("rtx_rebrand", Context.MODE_PRIVATE).edit().putString("defcolor", COLORS[which]).apply()).show();
    }

    public static Bitmap image(String imageName) {
        // Opens a blocking network stream, so it must be called off the main thread. The stream
        // closes even if decoding fails.
        try (InputStream in = new URL(imageName).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // Any read or connection error gives null, as does a stream that BitmapFactory cannot
            // decode.
            return null;
        }
    }

    public static void perantalDialog(Activity context) {
        // Called for its side effect of pointing sharedPreferences at the "parental" file before
        // the OK handler writes to it.
        getSharedPreferenceParentPassword(context);
        EditText ed = new EditText(context);
        new AlertDialog.Builder(context).setTitle("New parental password").setView(ed).setPositiveButton("OK", (dialog, which) -> {
            String password = ed.getText().toString();
            // Empty input leaves the stored password unchanged.
            if (!password.isEmpty()) {
                sharedPreferences.edit().putString("password", password).apply();
            }
        }).show();
    }
    public static void parentdialog(Activity context,String loc) {
        // The stored password is read once, when the dialog opens, and passed to
        // ParentPasswordListener with the field, the activity, loc and the dialog.
        String password = getSharedPreferenceParentPassword(context);
        EditText ed = new EditText(context);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("Parental password").setView(ed).setPositiveButton("OK", null).show();
        // Set after show, so that a wrong password leaves the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ParentPasswordListener(ed, context, password, loc, dialog));
    }
    public static void sending(Activity context,String loc) {
        // loc is a fully qualified class name inside this app's package.
        context.startActivity(new Intent().setClassName(context, loc));
    }
    public static String parentinfo() {
        // Returns "0000" when no parental password has been saved.
        // getSharedPreferenceParentPassword must have run first.
        return sharedPreferences.getString("password", "0000");
    }
}
