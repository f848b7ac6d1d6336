/*
 * Inflates the dashboard layout, then calls ulits.themes, which the tests show sets the window
 * background to the drawable of the saved colour.
 */
package com.renvavo.niceibo.activity;

import android.app.Activity;
import android.os.Bundle;

import com.promax.ott.R;
import com.renvavo.niceibo.library.appulits.ulits;

/**
 * Dashboard opened after a login: the Series and Settings tiles and the three panel web views.
 */
public class aaaaaaaaaaDashboard extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ulits.themes(this);
    }
}
