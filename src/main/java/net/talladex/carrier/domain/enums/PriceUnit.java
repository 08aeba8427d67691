/*
 * Lists the currency units for prices. Each unit holds a UiText string resource for its display
 * label rather than a numeric id, and entries keeps declaration order with TOMAN first.
 */
package net.talladex.carrier.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import net.talladex.carrier.R;
import net.talladex.carrier.util.UiText;

public enum PriceUnit {
    TOMAN(new UiText.StringResource(R.string.toman)),
    RIAL(new UiText.StringResource(R.string.rial));

    private static final EnumEntries<PriceUnit> entries = EnumEntriesKt.enumEntries(values());
    private final UiText value;

    PriceUnit(UiText value) {
        this.value = value;
    }

    public final UiText getValue() {
        return value;
    }

    public static final EnumEntries<PriceUnit> getEntries() {
        return entries;
    }
}
