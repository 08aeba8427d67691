/*
 * Adapts the search app bar to an untyped two-argument composable lambda: it casts the arguments
 * to a composer and changed flags, then renders the bar with the stored cities, expanded flag and
 * four callbacks.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.runtime.ComposerImpl
import net.talladex.carrier.domain.model.SearchCity

class SearchAppbarContentLambda(
    private val origin: SearchCity,
    private val destination: SearchCity,
    private val isExpanded: Boolean,
    private val callback1: () -> Unit,
    private val callback2: () -> Unit,
    private val callback3: () -> Unit,
    private val callback4: () -> Unit,
    private val classId: Int
) : Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val composer = first as ComposerImpl
        val changedFlags = second as Int
        // Every classId other than 0 follows the same path as 0.
        when (classId) {
            0 -> {
                // Rendering is skipped only when the low two flag bits read 0b10 and shouldExecute
                // allows it; skipToGroupEnd then keeps the previous bar.
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 0b0011 != 0b0010)) {
                    SearchAppbarContent(origin, destination, isExpanded, callback1, callback2, callback3, callback4, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 0b0011 != 0b0010)) {
                    SearchAppbarContent(origin, destination, isExpanded, callback1, callback2, callback3, callback4, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
