// Stand-in for the web-app runtime's web view: a WebView that knows its id.
package ai.obnezo.app;

import android.content.Context;
import android.webkit.WebView;

public class RustWebView extends WebView {
    private final String id;

    public RustWebView(Context context, String id) {
        super(context);
        this.id = id;
    }

    public String getWebViewId() {
        return id;
    }
}
