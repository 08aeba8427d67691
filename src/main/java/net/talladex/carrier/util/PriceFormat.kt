package net.talladex.carrier.util

/** The price with its digits grouped by the Arabic thousands separator, then the unit: "150٬000 Toman". */
fun addSeparatorAndUnitForPrice(price: Int, unit: String): String =
    String.format("%,d", price).replace(',', '\u066c') + " " + unit
