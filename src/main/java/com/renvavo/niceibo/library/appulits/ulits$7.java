package com.renvavo.niceibo.library.appulits;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Click handler for a dialog. It keeps the edit field, activity, password, info string and dialog
 * it was built with: the right password closes the dialog and opens the activity named by info.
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
    public void onClick(View v) {
        if (val$ed.getText().toString().equals(val$password)) {
            val$dialog.dismiss();
            ulits.sending(val$activity, val$info);
        } else {
            Toast.makeText(val$activity, "Wrong password", Toast.LENGTH_SHORT).show();
        }
    }
}
