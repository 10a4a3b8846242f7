/*
 * Sets up the app's main screen. Before super.onCreate, it picks an edge-to-edge implementation by
 * SDK level and applies bar styles whose darkness comes from the night-mode detector. After that
 * it creates the notification channel, runs the push config check, and on SDK 33 and above asks
 * for notification permission when it is not yet granted. It also exposes the push bridge to the
 * web view's page script.
 */
package ai.obnezo.app;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import edge.BarStyle;
import edge.EdgeToEdge26;
import edge.EdgeToEdge28;
import edge.EdgeToEdge29;
import edge.EdgeToEdge30;
import edge.EdgeToEdgeBase;
import edge.NightMode;
import edge.ScrimColors;

import function.UnaryFunction;

import insets.EdgeToEdgeImpl;

public final class MainActivity extends TauriActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        UnaryFunction isDark = NightMode.DETECTOR;
        BarStyle statusBarStyle = new BarStyle(0, 0, isDark);
        BarStyle navigationBarStyle = new BarStyle(ScrimColors.LIGHT_SCRIM, ScrimColors.DARK_SCRIM, isDark);
        View decorView = getWindow().getDecorView();
        boolean statusBarDark = (Boolean) isDark.invoke(decorView.getResources());
        boolean navigationBarDark = (Boolean) isDark.invoke(decorView.getResources());
        int sdk = Build.VERSION.SDK_INT;
        EdgeToEdgeImpl edgeToEdge;
        // Checks run from the newest level down, so SDK 29 takes EdgeToEdge29 and anything below
        // 26 takes EdgeToEdgeBase.
        if (sdk >= 30) {
            edgeToEdge = new EdgeToEdge30();
        } else if (sdk >= 29) {
            edgeToEdge = new EdgeToEdge29();
        } else if (sdk >= 28) {
            edgeToEdge = new EdgeToEdge28();
        } else if (sdk >= 26) {
            edgeToEdge = new EdgeToEdge26();
        } else {
            edgeToEdge = new EdgeToEdgeBase();
        }
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, getWindow(), decorView, statusBarDark, navigationBarDark);
        edgeToEdge.applyWindow(getWindow());
        super.onCreate(savedInstanceState);
        ObnezoFirebase.createChannel(this);
        ObnezoFirebase.checkConfig(this);
        // Below SDK 33 no runtime request is made, and an already granted permission also ends the
        // method; 4827 is the request code.
        if (sdk < 33 || checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 4827);
    }

    @Override
    public final void setupWebView(RustWebView rustWebView) {
        // Page script reaches the push bridge as window.ObnezoAndroidPush.
        rustWebView.addJavascriptInterface(new ObnezoAndroidPushBridge(this), "ObnezoAndroidPush");
    }
}
