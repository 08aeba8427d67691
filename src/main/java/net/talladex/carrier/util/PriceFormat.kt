package net.talladex.carrier.util

import java.util.Locale

/** The price with its digits grouped by the Arabic thousands separator, then the unit: "150٬000 Toman". */
fun addSeparatorAndUnitForPrice(price: Int, unit: String): String =
    String.format(Locale.US, "%,d", price).replace(',', '\u066c') + " " + unit
