/*
 * Declares four analytics events for calling or messaging a freight's advertiser on WhatsApp, as a
 * first try or a retry, each with the freight id and advertiser name.
 */
package net.talladex.carrier.util.analytics;

public interface IIPCLogger {


    void logCallAdvertiser(long freightId, String advertiserName);

    void logWhatsAppAdvertiser(long freightId, String advertiserName);

    void logRetryCallAdvertiser(long freightId, String advertiserName);

    void logRetryWhatsAppAdvertiser(long freightId, String advertiserName);

}
