/*
 * Two city-selection modes, origin and destination, each carrying a lowercase filter string fixed
 * at construction; getEntries returns a Kotlin EnumEntries list built once from values() when the
 * enum loads.
 */
package net.talladex.carrier.ui.search.citySelection;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CitySelectionMode {
    ORIGIN("origin"),
    DESTINATION("destination");
    
    private static final EnumEntries<CitySelectionMode> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Holds "origin" or "destination", matching the constant's role.
     */
    private final String filter;

    CitySelectionMode(String filter) {
        this.filter = filter;
    }

    public static EnumEntries<CitySelectionMode> getEntries() {
        return entries;
    }

    public final String getFilter() {
        return this.filter;
    }
}
