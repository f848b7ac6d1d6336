/*
 * Robolectric checks of the dashboard. Its two tiles retint as soon as the saved colour changes.
 * Focusing a tile runs an animation and records the tile's name. Each of the three web views loads
 * its panel page with JavaScript on and user agent 1, and opens followed links inside the same
 * view.
 */
package com.renvavo.niceibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;

import com.promax.ott.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import v.i.l.h.a.o.VilhaoLeaguesWebView;
import v.i.l.h.a.o.VilhaoNewsWebView;
import v.i.l.h.a.o.VilhaoWebView;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static int background(View view) {
        // Gives the drawable resource the background was inflated from, so colours are compared by
        // resource id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set-up dashboard and
     * views found in it.
     */
    private final aaaaaaaaaaDashboard dashboard = Robolectric.buildActivity(aaaaaaaaaaDashboard.class).setup().get();
    private final View serise = dashboard.findViewById(R.id.serise);
    private final View setting = dashboard.findViewById(R.id.setting);

    private void assertTiles(String color, int drawable) {
        // commit writes synchronously and the activity is not recreated, so the checks right after
        // it pass only if the dashboard reacts to the preference change itself.
        prefs("rtx_rebrand").edit().putString("defcolor", color).commit();
        assertEquals(drawable, background(serise));
        assertEquals(drawable, background(setting));
    }

    @Test
    public void tilesFollowTheColourAtOnce() {
        // Before any colour is saved the tiles use bg_a. Pink maps back to it, red to bg_b and mix
        // to bg_g.
        assertEquals(R.drawable.aaaaaaaaaa_rtx_dash_button_bg_a, background(serise));
        assertTiles("red", R.drawable.aaaaaaaaaa_rtx_dash_button_bg_b);
        assertTiles("mix", R.drawable.aaaaaaaaaa_rtx_dash_button_bg_g);
        assertTiles("pink", R.drawable.aaaaaaaaaa_rtx_dash_button_bg_a);
    }

    @Test
    public void focusedTileShrinksAndIsRecorded() {
        assertTrue(setting.requestFocus());
        // The tile gaining focus animates for 200 ms; the one losing it animates for 300 ms, as
        // checked below.
        assertEquals(200, setting.getAnimation().getDuration());
        assertEquals("Settings", prefs("prefs").getString("dashitam", null));
        assertTrue(serise.requestFocus());
        assertEquals(200, serise.getAnimation().getDuration());
        assertEquals(300, setting.getAnimation().getDuration());
        assertEquals("Series", prefs("prefs").getString("dashitam", null));
    }

    @Test
    public void webViewsLoadTheirPagesAndKeepLinks() {
        int[] ids = {R.id.web, R.id.leagues, R.id.news};
        String[] pages = {"tmdb.php", "sport.php", "api/TMDB_Vilhao_Movies.php"};
        for (int i = 0; i < ids.length; i++) {
            WebView web = dashboard.findViewById(ids[i]);
            ShadowWebView shadow = shadowOf(web);
            assertEquals("https://yourpanelurl/" + pages[i], shadow.getLastLoadedUrl());
            assertTrue(web.getSettings().getJavaScriptEnabled());
            assertEquals("1", web.getSettings().getUserAgentString());
            // True means the view handled the link itself, which the next line shows through the
            // load of the same URL.
            assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://yourpanelurl/next"));
            assertEquals("https://yourpanelurl/next", shadow.getLastLoadedUrl());
        }
    }

    /**
     * Static, so it is not reset between test instances; only the test below appends to it.
     */
    private static String agents = "";

    @Test
    public void firstPageLoadCarriesTheUserAgent() {
        // Each subclass records the user agent when loadUrl is called during construction; "111"
        // shows the agent is already "1" in all three at that point.
        new VilhaoWebView(dashboard, null) {
            @Override public void loadUrl(String url) { agents += getSettings().getUserAgentString(); }
        };
        new VilhaoLeaguesWebView(dashboard, null) {
            @Override public void loadUrl(String url) { agents += getSettings().getUserAgentString(); }
        };
        new VilhaoNewsWebView(dashboard, null) {
            @Override public void loadUrl(String url) { agents += getSettings().getUserAgentString(); }
        };
        assertEquals("111", agents);
    }
}
