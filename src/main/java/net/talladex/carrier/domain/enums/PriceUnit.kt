package net.talladex.carrier.domain.enums

import net.talladex.carrier.R
import net.talladex.carrier.util.UiText

/**
 * The unit a freight's price is shown in, with its label.
 */
enum class PriceUnit(val value: UiText) {
    TOMAN(UiText.StringResource(R.string.toman))
}
