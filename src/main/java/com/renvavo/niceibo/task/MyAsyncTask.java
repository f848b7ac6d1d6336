/*
 * Runs one login request off the main thread and reports back on it. doInBackground queries the
 * server's player_api.php and turns the JSON reply into four strings, then onPostExecute passes
 * them to the listener. Every failure gives the same four unsuccess values, so a caller can move
 * on to the next server.
 */
package com.renvavo.niceibo.task;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Asks one panel server whether it takes a username and password. Run with (server URL, username,
 * password); the listener gets (status, protocol, host, port), or "unsuccess" four times.
 */
public class MyAsyncTask extends AsyncTask<String, Void, String[]> {

    public interface OnTaskCompleted {
        void onTaskCompleted(String status, String http, String dns, String port);
    }

    private final OnTaskCompleted listener;

    public MyAsyncTask(OnTaskCompleted listener) {
        this.listener = listener;
    }

    @Override
    protected String[] doInBackground(String... params) {
        try {
            // Username and password are URL-encoded, so "a b" becomes "a+b". params[0] is used as
            // given; without a scheme, new URL throws and the result is unsuccess.
            URLConnection connection = new URL(params[0] + "/player_api.php?username="
                    + URLEncoder.encode(params[1], "UTF-8") + "&password=" + URLEncoder.encode(params[2], "UTF-8")).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                JSONObject user = json.getJSONObject("user_info");
                JSONObject server = json.getJSONObject("server_info");
                // optInt gives 0 when auth is missing or not a number, so only an explicit 1
                // counts as accepted; any other value falls through to unsuccess.
                if (user.optInt("auth") == 1) {
                    return new String[]{user.getString("status"), server.getString("server_protocol"),
                            server.getString("url"), server.getString("port")};
                }
            }
        } catch (Exception e) {
            Log.d("MyAsyncTask", String.valueOf(e));
        }
        return new String[]{"unsuccess", "unsuccess", "unsuccess", "unsuccess"};
    }

    @Override
    protected void onPostExecute(String[] result) {
        // Runs on the main thread, so the listener may touch views.
        listener.onTaskCompleted(result[0], result[1], result[2], result[3]);
    }
}
