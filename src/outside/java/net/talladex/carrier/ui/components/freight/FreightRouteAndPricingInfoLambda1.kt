/*
 * Calls FreightRouteAndPricingInfo_8OxJH8E again with the arguments fixed at construction, so each
 * invoke rebuilds that composable from the same captured values on the given composer. The
 * changedFlags passed to invoke are ignored. Each of the three flag words sent on goes through
 * updateChangedFlags: the first comes from a fixed value, and the other two come from the stored
 * changed1 and changed2.
 */
package net.talladex.carrier.ui.components.freight

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import net.talladex.carrier.domain.enums.PriceUnit

class FreightRouteAndPricingInfoLambda1(
    val originCity: String,
    val originProvince: String,
    val destinationCity: String,
    val destinationProvince: String,
    val shouldShowCityTextsSingleLine: Boolean,
    val distance: Int,
    val isFreeTonnage: Boolean,
    val isPriceAdaptive: Boolean,
    val shouldShowPriceUnit: Boolean,
    val priceUnit: PriceUnit,
    val price: Int,
    val stops: List<*>,
    val routeTags: List<*>,
    val isHighlighted: Boolean,
    val progress: Float,
    val isLoading: Boolean,
    val statusText: String?,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val pickupTime: String?,
    val ratio: Float,
    val modifier: Modifier,
    // Not read: the first change flags passed on below are fixed.
    changed: Int,
    val changed1: Int,
    val changed2: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The argument order must match the callee's parameter list exactly, because same-typed values
     * such as the String city names or the Boolean flags would swap without any error if
     * reordered.
     */
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        val updatedChanged = AnchoredGroupPath.updateChangedFlags(24577)
        val updatedChanged1 = AnchoredGroupPath.updateChangedFlags(changed1)
        val updatedChanged2 = AnchoredGroupPath.updateChangedFlags(changed2)
        FreightTagKt.FreightRouteAndPricingInfo_8OxJH8E(
            originCity,
            originProvince,
            destinationCity,
            destinationProvince,
            shouldShowCityTextsSingleLine,
            distance,
            isFreeTonnage,
            isPriceAdaptive,
            shouldShowPriceUnit,
            priceUnit,
            price,
            stops,
            routeTags,
            isHighlighted,
            progress,
            isLoading,
            statusText,
            isSelected,
            isEnabled,
            pickupTime,
            ratio,
            modifier,
            composer,
            updatedChanged,
            updatedChanged1,
            updatedChanged2
        )
    }
}
