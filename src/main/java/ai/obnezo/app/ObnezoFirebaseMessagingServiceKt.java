/*
 * Declares an empty final class with no members.
 */
package ai.obnezo.app;

public final class ObnezoFirebaseMessagingServiceKt {
}
