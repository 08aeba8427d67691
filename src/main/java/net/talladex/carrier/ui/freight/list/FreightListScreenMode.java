/*
 * Names the modes a freight list screen can run in, each carrying two fixed flags read through its
 * getters. DEFAULT and Search set neither flag, SpecificFreights and AdvertiserFreights set only
 * isElastic, and the remaining two set both.
 */
package net.talladex.carrier.ui.freight.list;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FreightListScreenMode {
    DEFAULT(false, false),
    Search(false, false),
    AvailableFreights(true, true),
    RecommendedFreights(true, true),
    SpecificFreights(true, false),
    AdvertiserFreights(true, false);

    private static final EnumEntries<FreightListScreenMode> entries;
    private final boolean isElastic;
    /**
     * Every constant with isPersonalized true also has isElastic true.
     */
    private final boolean isPersonalized;

    static {
        EnumEntries<FreightListScreenMode> enumEntries = EnumEntriesKt.enumEntries(values());
        entries = enumEntries;
    }

    FreightListScreenMode(boolean isElastic, boolean isPersonalized) {
        this.isElastic = isElastic;
        this.isPersonalized = isPersonalized;
    }

    public static EnumEntries<FreightListScreenMode> getEntries() {
        return entries;
    }

    public final boolean isElastic() {
        return this.isElastic;
    }

    public final boolean isPersonalized() {
        return this.isPersonalized;
    }
}
