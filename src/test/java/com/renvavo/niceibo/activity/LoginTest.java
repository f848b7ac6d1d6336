/*
 * Robolectric checks of the login screen against a local HTTP panel server that starts once for
 * the class. They cover switching between the account and code forms, toasts for empty fields, a
 * login that skips failing servers and opens the dashboard, and a login every server refuses. Each
 * login run replaces the server list and polls until the loading view hides.
 */
package com.renvavo.niceibo.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.promax.ott.R;
import com.renvavo.niceibo.task.ItemModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static HttpServer server;
    private static String panel;
    private final aaaaaaaaaaLogin login = Robolectric.buildActivity(aaaaaaaaaaLogin.class).setup().get();

    @BeforeClass
    public static void startPanel() throws Exception {
        // Port 0 takes any free port. Accounts are user:pass, so CODE42 is accepted as both
        // username and password.
        server = PanelServer.start(0, "alice:secret", "CODE42:CODE42");
        panel = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopPanel() {
        server.stop(0);
    }

    // Logs in against a dead server, a 404 and the stand-in.
    private Intent login() throws InterruptedException {
        // Three servers in this order: a port nothing listens on, a path without player_api.php
        // that answers 404, then the working one. Success therefore needs the first two to fail
        // and be skipped.
        login.itemList = Arrays.asList(new ItemModel("http://127.0.0.1:1"), new ItemModel(panel + "/none"), new ItemModel(panel));
        login.loginbtn.performClick();
        // Up to 400 rounds of 25 ms, about 10 s; idling the main looper delivers each task's
        // onPostExecute.
        for (int i = 0; i < 400 && login.mLoading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(View.GONE, login.mLoading.getVisibility());
        // Null when no activity was started.
        return shadowOf(login).getNextStartedActivity();
    }

    private String saved(String key) {
        return login.sharedPreferences.getString(key, null);
    }

    @Test
    public void opensWithIdServersAndCodeSwitch() {
        // The device id is six two-digit upper-case hex pairs joined by colons.
        assertTrue(login.mMAcMY.getText().toString().matches("ID: ([0-9A-F]{2}:){5}[0-9A-F]{2}"));
        // Without a replacement list, servers come from the dns string array.
        assertEquals(login.getResources().getStringArray(R.array.dns)[0], login.itemList.get(0).getUrl());
        assertEquals(View.GONE, login.code_holder.getVisibility());
        login.mCheck.setChecked(true);
        assertEquals(View.VISIBLE, login.code_holder.getVisibility());
        assertEquals(View.GONE, login.user_holder.getVisibility());
        assertEquals(View.GONE, login.pass_hoder.getVisibility());
    }

    @Test
    public void accountLoginSkipsFailingServersAndOpensDashboard() throws Exception {
        login.editText1.setText("alice");
        login.editText2.setText("secret");
        Intent started = login();
        assertEquals(aaaaaaaaaaDashboard.class.getName(), started.getComponent().getClassName());
        // Exactly NEW_TASK and CLEAR_TASK, so the login screen does not stay on the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        assertEquals(panel, saved("url"));
        // A second login screen finds the saved password and fills it in.
        aaaaaaaaaaLogin again = Robolectric.buildActivity(aaaaaaaaaaLogin.class).setup().get();
        assertEquals("secret", again.editText2.getText().toString());
    }

    @Test
    public void refusedEverywhereOpensNothing() throws Exception {
        login.editText1.setText("alice");
        login.editText2.setText("wrong");
        assertNull(login());
        assertEquals("No server accepted the login", ShadowToast.getTextOfLatestToast());
        assertNull(saved("url"));
        // The itamcout counter is back to 0 once every server has refused.
        assertEquals(0, login.itamcout);
    }

    @Test
    public void emptyFieldTriesNothing() {
        // With the password empty, a toast shows and nothing is saved or requested.
        login.editText1.setText("alice");
        login.loginbtn.performClick();
        assertEquals("Enter username and password", ShadowToast.getTextOfLatestToast());
        login.mCheck.setChecked(true);
        login.loginbtn.performClick();
        assertEquals("Enter the code", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.mLoading.getVisibility());
        assertNull(saved("username"));
    }

    @Test
    public void codeLoginOpensDashboard() throws Exception {
        login.mCheck.setChecked(true);
        login.editText3.setText("CODE42");
        Intent started = login();
        assertEquals(aaaaaaaaaaDashboard.class.getName(), started.getComponent().getClassName());
        assertEquals("CODE42", saved("code"));
        // The code is saved under code and also under username.
        assertEquals("CODE42", saved("username"));
    }
}
