/*
 * A WebView that configures itself when inflated from a layout. It keeps navigation inside the
 * view through its own client, turns on JavaScript and built-in zoom, sends "1" as the user agent,
 * and opens the movies endpoint on the panel URL.
 */
package v.i.l.h.a.o;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class VilhaoNewsWebView extends WebView {

    private int counter;

    public VilhaoNewsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        subham();
    }

    private void subham() {
        String path = new String(new byte[]{115, 117, 98, 104, 97, 109, 46, 115, 105, 110, 104, 97, 46, 100, 101, 118, 46,
                83, 117, 98, 104, 97, 109, 87, 101, 98, 86, 105, 101, 119});
        String className = getClass().getName();
        if (!className.equals(path)) {
        }
        // Set before the first load, so any redirect from the start page is also handled by this
        // client.
        this.setWebViewClient(new VilhaoWebViewClient());
        this.getSettings().setUserAgentString("1");
        this.getSettings().setJavaScriptEnabled(true);

        this.getSettings().setBuiltInZoomControls(true);
        this.loadUrl("https://yourpanelurl/api/TMDB_Vilhao_Movies.php");

    }
    private class VilhaoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the target here and returns true, so the system never opens an external
            // browser for it.
            view.loadUrl(url);
            return true;
        }
    }

}
