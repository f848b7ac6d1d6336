/*
 * A WebView that sets itself up as soon as it is inflated from XML. It keeps every link it follows
 * inside itself, runs with JavaScript and built-in zoom enabled and a user agent of "1", and loads
 * the sport page from the panel URL.
 */
package v.i.l.h.a.o;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class VilhaoLeaguesWebView extends WebView {

    private int counter;

    public VilhaoLeaguesWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        subham();
    }

    private void subham() {
        String path = new String(new byte[]{115, 117, 98, 104, 97, 109, 46, 115, 105, 110, 104, 97, 46, 100, 101, 118, 46,
                83, 117, 98, 104, 97, 109, 87, 101, 98, 86, 105, 101, 119});
        String className = getClass().getName();
        if (!className.equals(path)) {
        }
        // Must be installed before loadUrl so that even the first redirects stay in this view.
        this.setWebViewClient(new VilhaoWebViewClient());
        this.getSettings().setUserAgentString("1");
        this.getSettings().setJavaScriptEnabled(true);

        this.getSettings().setBuiltInZoomControls(true);
        this.loadUrl("https://yourpanelurl/sport.php");

    }
    private class VilhaoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps navigation inside this view instead
            // of handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

}
