package ai.obnezo.app;

public final class BuildConfig {
}
