/*
 * Lists 19 screens in a fixed order.
 */
package net.talladex.carrier.util.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Screen {
    LOGIN,
    TERMS,
    KEEP_UPDATE,
    MAIN,
    FREIGHT_LIST,
    REQUEST_LIST,
    RESERVATION,
    PROFILE,
    CHROME_TAB,
    AUTHORIZATION_STATUS,
    DIALOG_SCORE_CHANGE,
    FLEET,
    AVAILABLE_FREIGHT_LIST,
    RECOMMENDED_FREIGHT_LIST,
    ACTIVE_LADING,
    AUTHENTICATION_INTRO,
    SEARCH,
    UPDATE,
    DIALOG_VIDEO_GUIDE;

    /**
     * Built once from values(), in declaration order. Adding or moving a constant changes the
     * ordinals and the order of the entries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
