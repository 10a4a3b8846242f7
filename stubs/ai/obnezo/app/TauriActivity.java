// Stand-in for the web-app runtime's base activity (the runtime and its native core can't be had here).
package ai.obnezo.app;

import android.app.Activity;
import android.os.Bundle;

public class TauriActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RustWebView webView = new RustWebView(this, "main");
        RustWebViewClient client = new RustWebViewClient();
        webView.setWebViewClient(client);
        webView.addJavascriptInterface(new Ipc(webView, client), "ipc");
        setupWebView(webView);
        setContentView(webView);
    }

    public void setupWebView(RustWebView webView) {
    }
}
