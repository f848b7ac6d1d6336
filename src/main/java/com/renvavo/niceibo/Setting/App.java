/*
 * Opens Prefs when the application starts, before any activity runs.
 */
package com.renvavo.niceibo.Setting;

import android.app.Application;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Prefs.init(this);
    }
}
