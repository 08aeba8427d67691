/*
 * Hides the sheet for every selector value in the same way. It acts only if the sheet state
 * reports the sheet as no longer visible. It then sets the shared visibility flag to false, so
 * whatever reads that flag can drop the sheet, and calls the dismiss callback.
 */
package net.talladex.carrier.ui.components

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

// Completion callback of the sheet's hide animation: once the sheet is no longer visible it is removed and the dismissal is reported.
class ApiErrorBottomSheetLambda0(
    val sheetState: SheetState, 
    val onDismiss: (() -> Unit)?,
    val visibleState: MutableState<Boolean>, 
    val classId: Int, 
) : Function1<Throwable?, Unit>  {
  public override fun invoke(e: Throwable?): Unit {
    when (classId) {
      0 -> {
        // The Throwable argument is never read. The flag is cleared only when the sheet ended up
        // invisible, so a hide that leaves the sheet visible changes nothing.
        if (!sheetState.isVisible) {
          visibleState.value = false
          // Selectors 0 and 4 skip a null callback through the safe call. The other branches call
          // it through !!.
          onDismiss?.invoke()
        }
      }
      1 -> {
        if (!sheetState.isVisible) {
          visibleState.value = false
          onDismiss!!.invoke()
        }
      }
      2 -> {
        if (!sheetState.isVisible) {
          visibleState.value = false
          onDismiss!!.invoke()
        }
      }
      3 -> {
        if (!sheetState.isVisible) {
          visibleState.value = false
          onDismiss!!.invoke()
        }
      }
      4 -> {
        if (!sheetState.isVisible) {
          visibleState.value = false
          onDismiss?.invoke()
        }
      }
      else -> {
        if (!sheetState.isVisible) {
          visibleState.value = false
          onDismiss!!.invoke()
        }
      }
    }
  }
}
