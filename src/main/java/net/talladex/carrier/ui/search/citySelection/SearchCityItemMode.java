/*
 * Five kinds of rows in a city search list, with getEntries returning one EnumEntries list built
 * when the class loads.
 */
package net.talladex.carrier.ui.search.citySelection;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchCityItemMode {
    Province,
    City,
    Frequent,
    NearbyMe,
    AllCities;

    private static final EnumEntries<SearchCityItemMode> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SearchCityItemMode> getEntries() {
        return entries;
    }
}
