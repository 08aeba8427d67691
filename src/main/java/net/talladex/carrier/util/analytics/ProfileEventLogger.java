package net.talladex.carrier.util.analytics;

/**
 * The title identifies the banner, and active tells unseen banners from ones clicked before.
 */
public interface ProfileEventLogger {

    /**
     * Sent when user click a banner from main page, if user has clicked the banner before, active flag is false.
     * @param title of banner
     * @param active for unseen home page banners
     */
    void logClickProfileBanner(String title, boolean active);
}
