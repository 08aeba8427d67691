/*
 * Composable for the main screen's profile area that takes the profile view model, sheet state,
 * coroutine scope, a detail-click flag, a dismiss callback and the peek height. It reads the
 * current context and sets a right-to-left layout direction for the block it encloses.
 */
package net.talladex.carrier.ui.main

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.ui.profile.ProfileViewModel

@ExperimentalMaterial3Api
@Composable
internal fun MainScreenProfileContent(
    scope: CoroutineScope,
    profileDetailClicked: MutableState<Boolean>,
    viewModel: ProfileViewModel,
    bottomSheetState: SheetState,
    dismiss: () -> Unit,
    peekHeight: MutableState<Float>
) {
    val context = LocalContext.current

    // Children of this provider read LocalLayoutDirection as Rtl whatever the device locale, so
    // Start and End paddings and row order are mirrored inside it.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
    }
}
