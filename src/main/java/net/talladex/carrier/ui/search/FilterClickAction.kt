/*
 * A no-argument callback that passes its stored filter to the click handler each time it runs.
 */
package net.talladex.carrier.ui.search

import net.talladex.carrier.ui.model.FreightFilterUiModel

internal class FilterClickAction(private val onClick: (FreightFilterUiModel) -> Unit, private val filter: FreightFilterUiModel) : Function0<Unit> {
    override fun invoke() {
        onClick(filter)
    }

}
