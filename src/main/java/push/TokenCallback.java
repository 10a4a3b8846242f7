/*
 * Handles the push token delivered to this callback. It logs the user and workspace the token is
 * for, reads this device's ANDROID_ID as the device id, and starts a new thread that runs
 * PushTokenRegistrar with the build's API URL and key. The callback returns Kotlin's Unit at once,
 * and the network call happens on that thread.
 */
package push;

import ai.obnezo.app.BuildConfig;
import ai.obnezo.app.ObnezoAndroidPushBridge;
import ai.obnezo.app.PushTokenRegistrar;
import android.provider.Settings;
import android.util.Log;

import function.UnaryFunction;

import kotlin.Unit;

import lambda.LambdaBase;

/**
 * Receives the push token and registers it with the API for this device, off the UI thread.
 */
public final class TokenCallback extends LambdaBase implements UnaryFunction {
    public final ObnezoAndroidPushBridge bridge;
    public final String workspaceId;
    public final String userId;

    public TokenCallback(ObnezoAndroidPushBridge bridge, String workspaceId, String userId, int arity) {
        super(arity);
        this.bridge = bridge;
        this.workspaceId = workspaceId;
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object token) {
        Log.i("NimboPush", "Registering push token for user " + userId + " in workspace " + workspaceId);
        String deviceId = Settings.Secure.getString(bridge.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Thread(new PushTokenRegistrar(bridge, BuildConfig.API_BASE_URL, BuildConfig.API_KEY, (String) token, deviceId)).start();
        return Unit.INSTANCE;
    }
}
