package net.talladex.carrier.util.analytics;

/**
 * The loader type is reported by its id, not its name.
 */
public interface ILoaderTypeEventLogger {


    /**
     * user submit his loader type in registration form
     */
    void logLoaderTypeSubmitted(long loaderTypeId);

}
