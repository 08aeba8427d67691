/*
 * Calls PriceComparisonRow again with the values captured at construction and ignores the flags
 * given to invoke.
 */
package net.talladex.carrier.ui.components.freight

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class FreightRouteAndPricingInfoLambda5(
    val percent: Float,
    val isBest: Boolean,
    val title: String,
    val isLowest: Boolean,
    val showDivider: Boolean,
    val subtitle: String?,
    val modifier: Modifier?,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        // The lowest bit of the stored changed is set before updateChangedFlags, so 4 becomes 5
        // while 5 stays 5.
        val updatedChanged = AnchoredGroupPath.updateChangedFlags(changed or 0b0001)
        FreightTagKt.PriceComparisonRow(
            percent,
            isBest,
            title,
            isLowest,
            showDivider,
            subtitle,
            modifier,
            composer,
            updatedChanged
        )
    }
}
