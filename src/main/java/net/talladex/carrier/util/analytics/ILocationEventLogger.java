package net.talladex.carrier.util.analytics;

/**
 * Only the grant is logged here; this interface has no denial event.
 */
public interface ILocationEventLogger {

    /**
     * Sent when user allow us to access his location
     */

    void logLocationAccessGranted();
}
