/*
 * Sets the header and go-to-lading heights to zero when the page state has no active lading. While
 * a lading is present, both values are left as they are.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun resetHeightsIfNoActiveLading(pageState: FreightListScreenState,
                                 headerHeight: MutableState<Dp>,
                                 gotoLadingHeight: MutableState<Dp>,
                                 ) {
    if (pageState.activeLading == null){
        headerHeight.value = 0.dp
        gotoLadingHeight.value = 0.dp
    }
}
