/*
 * Checks the typed password when a dialog button is clicked. A match closes the dialog and hands
 * info to ulits.sending. A mismatch shows a toast and leaves the dialog open for another try.
 */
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
class ParentPasswordListener implements View.OnClickListener {
    EditText ed;
    Activity activity;
    String password;
    String info;
    Dialog dialog;

    ParentPasswordListener(EditText ed, Activity activity, String password, String info, Dialog dialog) {
        this.ed = ed;
        this.activity = activity;
        this.password = password;
        this.info = info;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // Compares the whole text exactly and with case, so an empty field matches only an empty
        // password.
        if (ed.getText().toString().equals(password)) {
            dialog.dismiss();
            ulits.sending(activity, info);
        } else {
            Toast.makeText(activity, "Wrong password", Toast.LENGTH_SHORT).show();
        }
    }
}
