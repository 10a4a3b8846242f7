package ai.obnezo.app;

public final class BuildConfig {
    // The push-token server; stubs' PushTokenServer listens here on this machine.
    public static final String API_BASE_URL = "http://127.0.0.1:8787";
    public static final String API_KEY = "dev-key";
}
