/*
 * Calls FreightFilterRowList again with the filters, click callback, modifier and text style it
 * captured, using the Composer passed as the first argument; the second argument is not read.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class FreightListScreenLambda16(
    val filters: List<*>,
    val onFilterClick: Function1<*, *>,
    val modifier: Modifier,
    val style: TextStyle,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Any?, Any?, Any> {
    // recomposes FreightFilterRowList with the captured arguments
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // The lowest bit is set on changedFlags before updateChangedFlags so the call is not
        // skipped as unchanged; defaultFlags passes through as it is.
        FreightListScreenKt.FreightFilterRowList(
            this.filters,
            this.onFilterClick,
            this.modifier,
            this.style,
            composer,
            AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1),
            this.defaultFlags,
        )
        return Unit
    }
}
