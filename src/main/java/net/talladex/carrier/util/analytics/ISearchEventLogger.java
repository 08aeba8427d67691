package net.talladex.carrier.util.analytics;

/**
 * Ids are boxed Longs, so an unset origin or destination may be null.
 */
public interface ISearchEventLogger {

    /**
     * Call it when user search and see freight list !
     */
    void logSelectedLocationFilters(Long originId, String originName, Long destinationId, String destinationName);
}
