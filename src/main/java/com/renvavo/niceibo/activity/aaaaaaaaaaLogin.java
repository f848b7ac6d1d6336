/*
 * An activity that logs in either with a username and password or with a single code, depending on
 * mCheck. run checks the input, shows mLoading and resets itamcout to 0. Taskrun or Taskruncode
 * then starts one MyAsyncTask per server in itemList, which Grab fills from R.array.dns. Each
 * result moves itamcout to the next server, or saves the server's URL in the "login" preferences
 * and restarts into aaaaaaaaaaDashboard. A device ID is created once by installID and stays in the
 * same preferences.
 */
package com.renvavo.niceibo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import com.promax.ott.R;

import com.renvavo.niceibo.task.ItemModel;
import com.renvavo.niceibo.task.MyAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Login screen, by username and password or by activation code. onTaskCompleted tries the servers
 * in itemList one at a time until one reports success.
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
     * Index in itemList of the server currently being tried. It is reset to 0 on start, on success
     * and when all servers have failed.
     */
    public int itamcout;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        editText1 = findViewById(R.id.editText1);
        editText2 = findViewById(R.id.editText2);
        editText3 = findViewById(R.id.editText3);
        loginbtn = findViewById(R.id.loginbtn);
        mMAcMY = findViewById(R.id.mMAcMY);
        mCheck = findViewById(R.id.mCheck);
        mLoading = findViewById(R.id.mLoading);
        user_holder = findViewById(R.id.user_holder);
        pass_hoder = findViewById(R.id.pass_hoder);
        code_holder = findViewById(R.id.code_holder);
        sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
        // installID must run before the label is set, because on first launch "serial" does not
        // exist until installID writes it.
        installID();
        mMAcMY.setText("ID: " + sharedPreferences.getString("serial", ""));
        Grab();
        // Toggling the checkbox switches between the code field and the username and password
        // fields.
        mCheck.setOnCheckedChangeListener((button, checked) -> perant());
        loginbtn.setOnClickListener(v -> run());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        // Fills the fields again from the last saved values, so the credentials from the previous
        // attempt appear when the activity resumes.
        editText1.setText(sharedPreferences.getString("username", ""));
        editText2.setText(sharedPreferences.getString("password", ""));
        perant();
    }

    void perant() {
        boolean code = mCheck.isChecked();
        code_holder.setVisibility(code ? View.VISIBLE : View.GONE);
        user_holder.setVisibility(code ? View.GONE : View.VISIBLE);
        pass_hoder.setVisibility(code ? View.GONE : View.VISIBLE);
    }

    /**
     * The code is saved as both the username and the password, because Taskruncode passes it in
     * both positions.
     */
    public void addusingcode(String serial, String username, String password, String url) {
        sharedPreferences.edit().putString("serial", serial).apply();
        add(username, password);
    }

    public void installID() {
        // Runs only once per install, because the ID is kept once it has been written.
        if (!sharedPreferences.contains("serial")) {
            byte[] mac = new byte[6];
            new Random().nextBytes(mac);
            StringBuilder id = new StringBuilder();
            for (byte b : mac) {
                // Prints each random byte as two uppercase hex digits separated by colons. %02X
                // treats a negative byte as unsigned, so -1 prints "FF" and 10 prints "0A", giving
                // IDs like "FF:0A:..." of 17 characters.
                id.append(id.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            sharedPreferences.edit().putString("serial", id.toString()).apply();
        }
    }

    public void add(String username, String password) {
        sharedPreferences.edit().putString("username", username).putString("password", password).apply();
    }

    public void restartApp(Context context, String name) {
        Intent intent = new Intent().setClassName(context, name);
        // CLEAR_TASK together with NEW_TASK clears the existing task, so pressing Back from the
        // new screen does not return to the login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onTaskCompleted(String status, String http, String dns, String port) {
        // An attempt counts as successful only if none of the four values equals "unsuccess".
        if (!status.equals("unsuccess") && !http.equals("unsuccess") && !dns.equals("unsuccess")
                && !port.equals("unsuccess")) {
            Log.d("TaskRUN", http + "://" + dns + ":" + port);
            // itamcout still points at the server that just answered, so this is the URL that gets
            // saved.
            String newDNS = itemList.get(itamcout).getUrl();
            Log.d("TaskRUNOri", newDNS);
            playlistname(newDNS);
            itamcout = 0;
            mLoading.setVisibility(View.GONE);
        } else {
            // Try the next server in the list
            Log.d("TaskRUN", status);
            itamcout++;
            // Taskrun calls noServer once the index passes the end of the list, which ends the
            // chain of retries.
            Taskrun();
        }
    }

    public void Grab() {
        itemList = new ArrayList<>();
        // The order of the resource array is the order in which servers are tried.
        for (String url : getResources().getStringArray(R.array.dns)) {
            itemList.add(new ItemModel(url));
        }
    }

    public void Taskrun() {
        if (itamcout < itemList.size()) {
            // Uses the saved username and password, not the text fields; run saves them first
            // through add.
            new MyAsyncTask(this).execute(itemList.get(itamcout).getUrl(),
                    sharedPreferences.getString("username", ""), sharedPreferences.getString("password", ""));
        } else {
            noServer();
        }
    }

    public void Taskruncode() {
        if (itamcout >= itemList.size()) {
            noServer();
            return;
        }
        String code = editText3.getText().toString();
        String url = itemList.get(itamcout).getUrl();
        // Uses its own callback instead of onTaskCompleted and checks only status. url and code
        // are captured for this attempt, so the URL saved on success is the one that answered.
        new MyAsyncTask((status, http, dns, port) -> {
            if (status.equals("unsuccess")) {
                itamcout++;
                Taskruncode();
            } else {
                String serial = sharedPreferences.getString("serial", "");
                // The current serial is passed back unchanged, so the stored device ID stays the
                // same.
                addusingcode(serial, code, code, url);
                playlistnamecode(serial, url, code);
                itamcout = 0;
                mLoading.setVisibility(View.GONE);
            }
        }).execute(url, code, code);
    }

    private void noServer() {
        // Resets the index so the next press of the login button starts again with the first
        // server.
        itamcout = 0;
        mLoading.setVisibility(View.GONE);
        Toast.makeText(this, "No server accepted the login", Toast.LENGTH_LONG).show();
    }

    public void playlistname(String url) {
        sharedPreferences.edit().putString("url", url).apply();
        restartApp(this, aaaaaaaaaaDashboard.class.getName());
    }

    public void playlistnamecode(String serial, String url, String code) {
        sharedPreferences.edit().putString("code", code).apply();
        playlistname(url);
    }

    public void run() {
        boolean withCode = mCheck.isChecked();
        String username = editText1.getText().toString();
        String password = editText2.getText().toString();
        // The ternary binds loosest, so in username mode both the username and password must be
        // non-empty. In code mode only the code field must be non-empty.
        if (withCode ? editText3.getText().length() == 0 : username.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, withCode ? "Enter the code" : "Enter username and password", Toast.LENGTH_SHORT).show();
            return;
        }
        mLoading.setVisibility(View.VISIBLE);
        itamcout = 0;
        if (withCode) {
            Taskruncode();
        } else {
            add(username, password);
            Taskrun();
        }
    }
}
