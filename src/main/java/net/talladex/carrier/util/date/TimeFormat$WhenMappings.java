/*
 * Builds a table, at class load, that maps each kotlinx DayOfWeek ordinal to a fixed case number
 * from 1 to 7, counting from Saturday. For example, SATURDAY gets 1 and FRIDAY gets 7, so a switch
 * on this table sees a week that starts on Saturday.
 */
package net.talladex.carrier.util.date;

import kotlinx.datetime.DayOfWeek;

public abstract class TimeFormat$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's current count, so any slot not set below stays 0.
        int[] mapping = new int[DayOfWeek.values().length];
        // Each constant is looked up inside its own try, so one day that is missing from the enum
        // leaves only its slot at 0 and does not stop the others being filled.
        try {
            mapping[DayOfWeek.SATURDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DayOfWeek.SUNDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DayOfWeek.MONDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DayOfWeek.TUESDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DayOfWeek.WEDNESDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DayOfWeek.THURSDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DayOfWeek.FRIDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
