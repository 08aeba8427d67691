/*
 * Suspends until the sheet the holder currently points to has finished hiding.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.material3.SheetState
import kotlin.jvm.internal.Ref

suspend fun hideSheetEffect(sheetState: Ref.ObjectRef<SheetState>) {
    sheetState.element.hide()
    return
}
