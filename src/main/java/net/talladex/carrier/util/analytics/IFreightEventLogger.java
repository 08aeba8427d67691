/*
 * Declares one analytics event for a successful carry, reported with the advertiser id.
 */
package net.talladex.carrier.util.analytics;

public interface IFreightEventLogger {

    void logSuccessfulCarried(Long advertiserId);

}
