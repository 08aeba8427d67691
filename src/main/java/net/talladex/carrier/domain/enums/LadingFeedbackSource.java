/*
 * Identifies where lading feedback was started from, such as a bottom sheet, a card, a
 * notification or a deep link. Each source has a numeric id from 1 to 7.
 */
package net.talladex.carrier.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LadingFeedbackSource {
    BottomSheet(1),
    Card(2),
    Notification(3),
    EditFeedback(4),
    CallAgain(5),
    DeepLink(6),
    MainScreenPendingFreight(7);

    public static final EnumEntries<LadingFeedbackSource> getEntries() {
        return entries;
    }

    private static final EnumEntries<LadingFeedbackSource> entries = EnumEntriesKt.enumEntries(values());
    private final int id;

    LadingFeedbackSource(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
