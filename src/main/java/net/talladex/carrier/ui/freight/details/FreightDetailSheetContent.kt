/*
 * Builds the freight detail sheet: the details content fills a column whose bottom padding follows
 * the measured height of a sticky footer laid over it. The footer gets two click actions, one that
 * applies and calls once READ_PHONE_STATE is granted and one that applies over WhatsApp. Both
 * check the view model's restriction flag first, and both store their action in pendingAction
 * before running it. The dialog and permission flags are shared through the MutableState holders
 * passed in, which must hold Booleans where the code casts them.
 */
package net.talladex.carrier.ui.freight.details

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.sentry.util.Objects
import net.talladex.carrier.R
import net.talladex.carrier.domain.ContactType
import net.talladex.carrier.ui.components.AppContentWrapper

@Composable
internal fun ColumnScope.FreightDetailSheetContent(
    model: FreightDetailsViewModel,
    context: Context,
    activity: Activity?,
    freightId: String,
    flag: Boolean,
    contentCallback: (Any?) -> Unit,
    uiState: State<Any?>,
    showRestrictedDialog: MutableState<Any?>,
    permissionRequested: MutableState<Any?>,
    pendingAction: MutableState<Any?>,
    showRationale: MutableState<Any?>,
    showSettingsDialog: MutableState<Any?>,
) {
    AppContentWrapper {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.neutral0), RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Starts at 0, so the content has no bottom padding until the footer reports its first
            // size.
            val stickyHeightPx = remember { mutableIntStateOf(0) }
            Box(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Leaves room at the bottom for the sticky footer's measured height.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = with(LocalDensity.current) { stickyHeightPx.intValue.toDp() }),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // uiState must hold a FreightDetailsBottomSheetState; any other value, null
                    // included, fails the cast.
                    Content(
                        model,
                        uiState.value as FreightDetailsBottomSheetState,
                        contentCallback,
                        Modifier,
                    )
                }
                // The keys include context and activity but not the MutableState holders, so the
                // lambda keeps the holders it was first built with.
                val onPermissionClick: () -> Unit = remember(model, context, activity, freightId, flag) {
                    {
                        // Reads the view model's state at click time, not the uiState parameter,
                        // so the remembered lambda sees the current restriction flag.
                        if ((model.uiState.value as FreightDetailsBottomSheetState).isUserRestricted) {
                            showRestrictedDialog.value = true
                        } else {
                            // permissionRequested must hold a Boolean; it records whether the
                            // permission was asked for before.
                            val hasRequested = permissionRequested.value as Boolean
                            val granted = ContextCompat.checkSelfPermission(
                                context,
                                "android.permission.READ_PHONE_STATE",
                            ) == PackageManager.PERMISSION_GRANTED

                            // There are three outcomes: if granted, the call runs now; if never
                            // requested, the rationale is shown; if already requested, the
                            // rationale is shown or, when the system gives none, the settings
                            // dialog.
                            if (granted) {
                                // The action is kept in pendingAction as well as run at once, with
                                // classId 0.
                                pendingAction.value = ApplyAndCallAdvertiserAction(model, freightId, flag, 0)
                                (pendingAction.value as () -> Unit).invoke()
                            } else if (hasRequested) {
                                if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(
                                        activity,
                                        "android.permission.READ_PHONE_STATE",
                                    )
                                ) {
                                    showRationale.value = true
                                } else {
                                    // Reached when the activity is null, or when the system says
                                    // no rationale should follow an earlier request.
                                    showSettingsDialog.value = true
                                }
                            } else {
                                // A first click without the permission opens the rationale instead
                                // of going straight to a request.
                                showRationale.value = true
                            }
                        }
                    }
                }
                // Only model, freightId and flag are keys. A new showRestrictedDialog or pendingAction
                // holder would not rebuild this action.
                val onRefresh: () -> Unit = remember(model, freightId, flag) {
                    {
                        // The WhatsApp apply: restricted users see the dialog instead.
                        if ((model.uiState.value as FreightDetailsBottomSheetState).isUserRestricted) {
                            showRestrictedDialog.value = true
                        } else {
                            // Unlike the call path, this path checks no phone permission before
                            // the WhatsApp request.
                            pendingAction.value = { model.applyForFreightAndGetAdvertiserMobile(ContactType.WHATSAPP, freightId, flag) }
                            (pendingAction.value as () -> Unit).invoke()
                        }
                    }
                }
                // Each layout pass writes the footer's height in pixels into stickyHeightPx, and
                // the content's padding turns that into dp; at density 2.0, a 168 px footer gives
                // 84 dp of padding.
                Sticky(
                    uiState.value as FreightDetailsBottomSheetState,
                    onPermissionClick,
                    onRefresh,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .onGloballyPositioned { stickyHeightPx.intValue = it.size.height },
                )
            }
        }
    }
}
