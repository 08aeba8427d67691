package net.talladex.carrier.ui.search.citySelection;

import kotlin.enums.EnumEntries;
import kotlin.uuid.UuidKt;

/**
 * Ordinals follow declaration order, and SearchCityItemKt$WhenMappings indexes its table by them.
 */
public enum SearchCityItemMode {
    Province,
    City,
    Frequent,
    NearbyMe,
    AllCities;

    private static final EnumEntries<SearchCityItemMode> entries = UuidKt.enumEntries(values());

    public static EnumEntries<SearchCityItemMode> getEntries() {
        return entries;
    }
}
