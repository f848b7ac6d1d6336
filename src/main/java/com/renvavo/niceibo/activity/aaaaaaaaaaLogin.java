package com.renvavo.niceibo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvavo.niceibo.task.ItemModel;
import com.renvavo.niceibo.task.MyAsyncTask;

import java.util.List;

/**
 * Login screen where most work is native. onTaskCompleted tries the servers in itemList one at a
 * time until one reports success.
 */
public class aaaaaaaaaaLogin extends Activity implements MyAsyncTask.OnTaskCompleted {
    public EditText editText1;
    public EditText editText2;
    public EditText editText3;
    public Button loginbtn;
    public List<ItemModel> itemList;
    public TextView mMAcMY;
    public CheckBox mCheck;
    public RelativeLayout mLoading;
    public SharedPreferences sharedPreferences;
    public FrameLayout pass_hoder,user_holder,code_holder;
    /**
     * Index into itemList of the server being tried. It is set back to 0 after a success.
     */
    public int itamcout;

    @SuppressLint("SetTextI18n")
    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @SuppressLint("SetTextI18n")
    @Override
    protected native void onResume();

    native void perant();

    public native void addusingcode(String serial, String username, String password, String url);

    public native void installID();

    public native void add(String username, String password);

    public native void restartApp(Context context, String name);

    @Override
    public void onTaskCompleted(String status, String http, String dns, String port) {
        // The literal "unsuccess" in any of the four values counts as a failure. A null value
        // would throw here.
        if (!status.equals("unsuccess") && !http.equals("unsuccess") && !dns.equals("unsuccess")
                && !port.equals("unsuccess")) {
            Log.d("TaskRUN", http + "://" + dns + ":" + port);
            // Uses the list entry's URL at the current index, not the http, dns and port just
            // reported.
            String newDNS = itemList.get(itamcout).getUrl();
            Log.d("TaskRUNOri", newDNS);
            playlistname(newDNS);
            // The index returns to 0 only after playlistname has run with the working entry.
            itamcout = 0;
            mLoading.setVisibility(View.GONE);
        } else {
            // Try the next server in the list
            Log.d("TaskRUN", status);
            // Taskrun is called with the index already moved to the next entry.
            itamcout++;
            Taskrun();
        }
    }

    public native void Grab();

    public native void Taskrun();

    public native void Taskruncode();

    public native void playlistname(String url);

    public native void playlistnamecode(String serial, String url, String code);

    public native void run();
}
