/*
 * Keeps one set of arguments to InformationBottomSheet as fields and, as a Function2 of Composer
 * and Int, feeds them back through invoke with whatever Composer it receives.
 */
package net.talladex.carrier.ui.bottomsheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Calls [InformationBottomSheet] again with the arguments it was first called with. */
@OptIn(ExperimentalMaterial3Api::class)
class InformationBottomSheetKtExternalSyntheticLambda3(
    val text1: String,
    val text2: String,
    val text3: String,
    val text4: String,
    val text5: String,
    val text6: String,
    val text7: String,
    val action: () -> Unit,
    val valueAction: (String) -> Unit,
    val modifier: Modifier,
    val text8: String,
    val sheetState: SheetState,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, scopeChanged: Int) {
        // Sets the lowest bit of the stored changed flags, then passes the result through
        // Compose's updateChangedFlags.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        // The composer and adjusted flags go after sheetState, and defaults is passed through
        // unchanged.
        InformationBottomSheet(
            text1, text2, text3, text4, text5, text6, text7, action, valueAction, modifier, text8, sheetState,
            composer, updateChangedFlags, defaults
        )
    }
}
