/*
 * Maps the two first-feedback kinds to numeric ids 1 and 2 and keeps a static id-to-type map, so
 * stored numbers can be turned back into constants.
 */
package net.talladex.carrier.domain.enums;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FirstFeedbackType {
    NonCommissioned(1),
    Commissioned(2);

    private static final EnumEntries<FirstFeedbackType> entries = EnumEntriesKt.enumEntries(values());
    public static final FirstFeedbackType$Companion Companion = new FirstFeedbackType$Companion();
    public static final Map<Integer, FirstFeedbackType> map;
    private final int id;

    FirstFeedbackType(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    public static final EnumEntries<FirstFeedbackType> getEntries() {
        return entries;
    }

    static {
        // Reads entries instead of values(). This works only because entries is declared above
        // this block and static fields initialize in textual order; moving it below would leave it
        // null here.
        FirstFeedbackType[] types = getEntries().toArray(new FirstFeedbackType[0]);
        int capacity = MapsKt.mapCapacity(types.length);
        Map<Integer, FirstFeedbackType> typeMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (FirstFeedbackType type : types) {
            typeMap.put(Integer.valueOf(type.id), type);
        }
        map = typeMap;
    }
}
