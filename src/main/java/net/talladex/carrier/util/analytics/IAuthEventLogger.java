package net.talladex.carrier.util.analytics;

public interface IAuthEventLogger {


    /**
     * Called when the user tryes to sign up
     */
    void register();

    /**
     * Called when the user tryes to sign up for the first time
     */
    void verifyRegisterEvent();

    /**
     * Called when the user tryes to Login
     */
    void loginEvent();

    /**
     * This metric tells you how many times a user
     * tried to send the otp by touching the button
     */
    void verifyEvent();

    /**
     * Counted separately from verifyEvent, on a per-device basis rather than per button press.
     */
    void verifyPerDeviceEvent();

    /**
     * User want to verify with phone number,
     * but the phone number is invalid
     */
    void verifyFailedEvent();

    /**
     * Server can't finish refreshing token,
     * log that error
     */
    void logRefreshTokenRequestFailed(String message);


}
