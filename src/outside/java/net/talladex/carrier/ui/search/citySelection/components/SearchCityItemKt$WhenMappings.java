/*
 * Builds a table from each SearchCityItemMode ordinal to a 1-based case number for use by a switch
 * elsewhere. Any slot left unassigned stays 0.
 */
package net.talladex.carrier.ui.search.citySelection.components;

import net.talladex.carrier.ui.search.citySelection.SearchCityItemMode;

public abstract class SearchCityItemKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SearchCityItemMode.values().length];
        try {
            // Each assignment has its own try block, so a constant missing at runtime throws
            // NoSuchFieldError, which is swallowed, leaving only its slot at 0. For example,
            // Province has ordinal 0 and maps to 4.
            mapping[SearchCityItemMode.NearbyMe.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SearchCityItemMode.AllCities.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SearchCityItemMode.City.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SearchCityItemMode.Province.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SearchCityItemMode.Frequent.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
