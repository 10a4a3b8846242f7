// Stand-in for Firebase's app options; nothing here reads them back.
package core;

public final class AppOptions {

    public AppOptions(String applicationId, String apiKey, String databaseUrl, String gaTrackingId,
            String gcmSenderId, String storageBucket, String projectId) {
    }
}
