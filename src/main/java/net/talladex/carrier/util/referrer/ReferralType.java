/*
 * Lists the sources a referral can come from, each constant built with a lowercase string label.
 */
package net.talladex.carrier.util.referrer;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Keep stops code shrinking from removing or renaming this enum.
 */
@Keep
public enum ReferralType {
    ORGANIC("organic"),
    APP("app"),
    WEB_ENGAGE("web_engage"),
    FIREBASE("firebase"),
    PANEL("panel");

    private static final EnumEntries<ReferralType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ReferralType> getEntries() {
        return ENTRIES;
    }

    ReferralType(String str) {
    }
}
