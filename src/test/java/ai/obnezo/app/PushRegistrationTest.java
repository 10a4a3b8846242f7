/*
 * Robolectric tests of push registration through the page bridge. Calling register on
 * ObnezoAndroidPushBridge should fetch the Firebase token for the default app and send it to a
 * local PushTokenServer, filed under this device's ANDROID_ID. Each test launches a fresh
 * MainActivity, sets the device id and takes the bridge from the web view. configurePush must run
 * before register for a token to be sent. The last two tests run PushTokenRegistrar directly on
 * the test thread, to check a refused key and a failing connection.
 */
package ai.obnezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import com.google.firebase.messaging.FirebaseMessaging;

import core.AppOptions;
import core.AppRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.PushTokenServer;

@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {
    private PushTokenServer server;
    private MainActivity activity;
    private ObnezoAndroidPushBridge bridge;

    @Before
    public void setUp() throws Exception {
        // AppRegistry keeps its apps in a static map that outlives each test, so it is emptied
        // here; otherwise missingPushConfigOnlyWarns would find the previous test's default app.
        AppRegistry.INSTANCES.clear();
        // The server listens on port 8787 and fills tokens, keyed by device id, as registrations
        // arrive; tearDown stops it so the next test can bind the port again.
        server = new PushTokenServer(8787);
        activity = (MainActivity) MainActivityTest.launch();
        // TokenCallback reads ANDROID_ID as the device id, so this fixes the key the server files
        // the token under.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        bridge = (ObnezoAndroidPushBridge) shadowOf(MainActivityTest.webView(activity)).getJavascriptInterface("ObnezoAndroidPush");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void configurePush() {
        // Registers the default app; the option values passed here are never read back.
        AppRegistry.initialize(activity, new AppOptions("app", "key", null, null, "sender", null, "project"));
    }

    @Test
    public void registerSendsThisDevicesTokenWithTheKey() throws Exception {
        configurePush();
        bridge.register("user-1", "workspace-1");
        // Registration passes through the main looper and then a background thread. Each round
        // idles the looper and sleeps 50 ms, for up to 100 rounds (about 5 seconds), until a token
        // arrives.
        for (int i = 0; i < 100 && server.tokens.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // There is one FirebaseMessaging per app, each holding a single random token, so asking
        // again here gives the same value the bridge sent.
        assertEquals(FirebaseMessaging.getInstance(AppRegistry.getDefault()).token, server.tokens.get("device-1"));
    }

    @Test
    public void blankIdsSendNothing() throws Exception {
        configurePush();
        // A blank user id and a null workspace id must each be refused before any logging or
        // request happens.
        bridge.register(" ", "workspace-1");
        bridge.register("user-1", null);
        shadowOf(Looper.getMainLooper()).idle();
        // The pause gives any background thread a chance to run before the second idle and the
        // checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("NimboPush").isEmpty());
        assertTrue(server.tokens.isEmpty());
    }

    @Test
    public void missingPushConfigOnlyWarns() throws Exception {
        // configurePush is not called here, so no default app exists and register only logs a
        // warning.
        bridge.register("user-1", "workspace-1");
        assertEquals("Firebase config missing; Android push token not registered",
                ShadowLog.getLogsForTag("NimboPush").get(0).msg);
        assertTrue(server.tokens.isEmpty());
    }

    @Test
    public void refusedRegistrationIsOnlyLogged() {
        // With an empty API key the server answers 401, and the registrar logs the failure instead
        // of throwing.
        new PushTokenRegistrar(bridge, BuildConfig.API_BASE_URL, "", "token-1", "device-1").run();
        assertTrue(ShadowLog.getLogsForTag("NovaPush").get(0).msg.startsWith("Push token registration failed: 401"));
        assertTrue(server.tokens.isEmpty());
    }

    @Test
    public void failedRegistrationStillDisconnects() {
        boolean[] disconnected = {false};
        // The JVM accepts a URL stream handler factory only once. This one returns null for every
        // other protocol, which keeps the default handlers, and serves only refusing URLs.
        URL.setURLStreamHandlerFactory(protocol -> !"refusing".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new HttpURLConnection(url) {
                    // connect succeeds, but writing the request body then fails with an
                    // IOException.
                    @Override public OutputStream getOutputStream() throws IOException { throw new IOException("refused"); }
                    @Override public void connect() {}
                    @Override public void disconnect() { disconnected[0] = true; }
                    @Override public boolean usingProxy() { return false; }
                };
            }
        });
        new PushTokenRegistrar(bridge, "refusing://host", "key", "token-1", "device-1").run();
        // The registrar must still call disconnect after the write failed.
        assertTrue(disconnected[0]);
    }
}
