/*
 * Robolectric tests that start the app through its manifest launcher intent and check what the
 * launched MainActivity has set up: the push notification channel, the notification permission
 * request, the cutout mode, the bar colours and the two JavaScript interfaces on the web view. The
 * second test follows an IPC message from page start to the native core's log line. launch and
 * webView are shared helpers that PushRegistrationTest also calls.
 */
package ai.obnezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebViewClient;

import edge.ScrimColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import push.ChannelApi;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the manifest's launcher activity as the host does. */
    static Activity launch() throws ClassNotFoundException {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, so
        // that case fails below with a NullPointerException rather than an assertion.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ai.obnezo.app");
        // The class is read from the intent rather than named, so the test follows whichever
        // activity the manifest marks as launcher.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and becoming visible before
        // get() returns it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RustWebView webView(Activity activity) {
        // The web view is the content view's first child, because the base activity passes it to
        // setContentView.
        return (RustWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startRunsThroughOnCreate() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof MainActivity);
        // The channel must already exist after launch, under ChannelApi's id.
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel(ChannelApi.CHANNEL_ID));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 4827 is the request code the push bridge's runnable also uses; only the last permission
        // request is read here.
        assertEquals(4827, request.requestCode);
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, attributes.layoutInDisplayCutoutMode);
        // After edge to edge, the status bar colour is 0 (fully transparent) and the navigation
        // bar gets the light scrim.
        assertEquals(0, activity.getWindow().getStatusBarColor());
        assertEquals(ScrimColors.LIGHT_SCRIM, activity.getWindow().getNavigationBarColor());
        RustWebView webView = webView(activity);
        // These are the names under which the page's JavaScript reaches each object.
        assertTrue(shadowOf(webView).getJavascriptInterface("ObnezoAndroidPush") instanceof ObnezoAndroidPushBridge);
        assertTrue(shadowOf(webView).getJavascriptInterface("ipc") instanceof Ipc);
    }

    @Test
    public void pageScriptMessageReachesCore() throws Exception {
        RustWebView webView = webView(launch());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // onPageStarted records the URL in the client, and the logged IPC line below carries that
        // URL.
        client.onPageStarted(webView, "https://app.test/home", null);
        Ipc ipc = (Ipc) shadowOf(webView).getJavascriptInterface("ipc");
        // A null message is dropped before it reaches the core, so nothing is logged.
        ipc.postMessage(null);
        assertTrue(ShadowLog.getLogsForTag("Tauri/ipc").isEmpty());
        ipc.postMessage("{\"cmd\":\"ping\"}");
        assertEquals("main https://app.test/home {\"cmd\":\"ping\"}", ShadowLog.getLogsForTag("Tauri/ipc").get(0).msg);
    }
}
