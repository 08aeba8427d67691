/*
 * Holds every argument for the PlateNumber composable, so the plate field can be drawn later just
 * by calling the object. It keeps no state between calls.
 */
package net.talladex.carrier.ui.fleet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.SharedFlow

class PlateNumberRecomposeLambda(
    val value: String,
    val label: String,
    val firstValue: String,
    val middleValue: String,
    val onFirstValueChange: Function1<String, Unit>,
    val onMiddleValueChange: Function1<String, Unit>,
    val onCityCodeChange: Function1<String, Unit>,
    val isError: Boolean,
    val isEnabled: Boolean,
    val events: SharedFlow<Unit>,
    val onDone: Function0<Unit>,
    val modifier: Modifier,
    changed: Int
) {
    /**
     * As a Composable operator, an instance is called like a function (instance()), but only from
     * inside a composition.
     */
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so this order must match PlateNumber's parameter
        // order.
        PlateNumber(
            value,
            label,
            firstValue,
            middleValue,
            onFirstValueChange,
            onMiddleValueChange,
            onCityCodeChange,
            isError,
            isEnabled,
            events,
            onDone,
            modifier
        )
    }
}
