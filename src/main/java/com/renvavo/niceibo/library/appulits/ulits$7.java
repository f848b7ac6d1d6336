package com.renvavo.niceibo.library.appulits;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * Click handler for a dialog. It keeps the edit field, activity, password, info string and dialog
 * it was built with, for the native onClick.
 */
class ulits$7 implements View.OnClickListener {
    EditText val$ed;
    Activity val$activity;
    String val$password;
    String val$info;
    Dialog val$dialog;

    ulits$7(EditText ed, Activity activity, String password, String info, Dialog dialog) {
        this.val$ed = ed;
        this.val$activity = activity;
        this.val$password = password;
        this.val$info = info;
        this.val$dialog = dialog;
    }
    @Override
    public native void onClick(View v);
}
