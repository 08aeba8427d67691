/*
 * Builds the freight details screen as one vertically scrolling column of cards and buttons,
 * driven by a shared MutableState of FreightDetailsScreenState that the caller also holds. The
 * constructor only stores collaborators, and the invoke operator is the composable entry point
 * that the hosting scaffold calls with its inner padding. Every section reads state.value, so
 * replacing that value recomposes the screen, and flags on it decide which optional cards appear
 * and whether the abuse button is enabled. Taps flow outward through the stored callbacks, the
 * view model and the snackbar host. A second shared flag, showDialog, adds an error dialog after
 * the column.
 */
package net.talladex.carrier.ui.freight.details

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.talladex.carrier.R
import net.talladex.carrier.ui.dialogs.DestructiveErrorDialog
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenState
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenViewModel
import net.talladex.carrier.ui.theme.AppTypography

/**
 * Holds the callbacks and shared state handles for one screen instance. The state and showDialog
 * holders are shared with whoever built this object, so writes from either side are seen by both.
 * onAbuseClick is given the holder itself, not a snapshot, so it can assign a new state back.
 */
class FreightDetailsContent(
    private val state: MutableState<FreightDetailsScreenState>,
    private val onEdit: (FreightDetailsScreenState, (FreightDetailsScreenState) -> Unit) -> Unit,
    private val onEditClick: (FreightDetailsScreenState) -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
    private val model: FreightDetailsScreenViewModel,
    private val supportText: String,
    private val onAbuseClick: (MutableState<FreightDetailsScreenState>) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val imageLoader: ImageLoader,
    private val showDialog: MutableState<Boolean>
) {

    /**
     * Declared as an operator so an instance can be called like a function, for example
     * content(paddingValues), from a scaffold's content lambda.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Only the first card uses these two values. The other bordered cards and buttons build an
        // equal shape and border inline, so changing the look here alone leaves them unchanged.
        val cardShape = RoundedCornerShape(8.dp)
        val cardBorder = BorderStroke(width = 1.dp, color = colorResource(R.color.neutral20))
        // The scaffold padding is applied first and the fixed 16dp second, so content sits 16dp
        // inside the insets. verticalScroll lets the column grow taller than the screen and scroll
        // instead of clipping the lower buttons.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("freightFirstInfo"),
                shape = cardShape,
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(R.color.neutral0)
                ),
                border = cardBorder
            ) {
                FreightFirstInfoCard(
                    state = state.value
                )
            }
            // Exactly one of two widgets fills this slot. When the report is editable, a filled
            // edit button appears. Otherwise a dimmed informational card appears that only shows a
            // snackbar when tapped.
            if(state.value.isTruckerReportEditable) {
                // The click passes the current state snapshot together with onEditClick to onEdit,
                // leaving it to onEdit to decide whether and with what state onEditClick runs.
                Button(
                    onClick = {onEdit(state.value,onEditClick)},
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("editFeedbackButton"),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.primary)
                    ),
                    contentPadding = PaddingValues(16.dp)
                ) {
                    Text(
                        text = stringResource(R.string.feedbackButton),
                        style = AppTypography.headlineBold16,
                        color = colorResource(R.color.neutral0)
                    )
                }
            } else {
                // showSnackbar is a suspend function that waits until the snackbar is dismissed,
                // so it must run in the stored scope rather than in the click lambda. The text
                // comes from context.getString because stringResource can only be called during
                // composition, not inside a click handler.
                Card(
                    onClick = {
                        scope.launch {
                            snackbarHostState.showSnackbar(
                                context.getString(R.string.supportInfo)
                            )
                        }
                    },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("feedbackCard"),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = colorResource(R.color.neutral0)
                    ),
                    border = BorderStroke(
                        width = 1.dp,
                        color = colorResource(R.color.neutral20)
                    )
                ) {
                    // The half alpha applies only to the text column, so the card looks disabled
                    // while its border stays at full strength and it still accepts clicks.
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .alpha(0.5f)
                    ) {
                        Text(
                            text = stringResource(R.string.feedbackCardTitle),
                            style = AppTypography.headlineBold14,
                            color = colorResource(R.color.neutral100)
                        )

                        Spacer(modifier = Modifier.size(8.dp))

                        Text(
                            text = stringResource(R.string.feedbackCardSubtitle),
                            style = AppTypography.paragraphRegular14,
                            color = colorResource(R.color.neutral100)
                        )
                    }
                }
            }
            // Unlike the neighbouring optional sections, the second info card is always shown,
            // whatever the state flags are.
            FreightSecondInfoCard(state = state.value, modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .testTag("freightSecondInfo"))
            // Adds a plain hint card on a neutral background only when the state asks for it.
            // Otherwise the gap closes, because each card carries its own top padding.
            if (state.value.shouldShowCallBottomSheetText) {
                Card(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = colorResource(R.color.neutral20)
                    )

                ) {
                    Text(
                        modifier = Modifier
                            .padding(16.dp),
                        text = stringResource(id = R.string.callBottomSheetText),
                        style = AppTypography.callout
                    )
                }
            }
            // The background and border colours come from callResultTagConfig and are passed to
            // Color(...), which reads them as packed ARGB values. textColor is used only for the
            // border, while the text keeps the default content colour of the card.
            if (state.value.shouldShowCallResulTag) {
                Card(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth().testTag("callResultTag"),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color(state.value.callResultTagConfig.backgroundColor)
                    ),
                    border = BorderStroke(
                        width = 1.dp,
                        color = Color(state.value.callResultTagConfig.textColor)
                    ),

                    ) {
                    Text(
                        modifier = Modifier
                            .padding(16.dp),
                        text = state.value.callResultTagConfig.text,
                        style = AppTypography.callout
                    )

                }
            }
            // Tapping calls model.sendCallLog with supportText each time, with no disabling or
            // debounce here. This button has no fillMaxWidth, so it is only as wide as its label.
            OutlinedButton(
                onClick = {
                    model.sendCallLog(supportText)
                },
                modifier = Modifier
                    .padding(top = 16.dp)
                    .testTag("callButton"),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = colorResource(R.color.neutral0),
                    contentColor = colorResource(R.color.neutral100)
                ),
                border = BorderStroke(1.dp, colorResource(R.color.neutral20)),
                contentPadding = PaddingValues(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.callButton),
                    style = AppTypography.headlineBold16,
                    color = colorResource(R.color.neutral100)
                )
            }
            // Clicks are ignored while isAbuseReportButtonEnabled is false, and the disabled
            // colours swap the error-tinted label for neutral40 on the same white container.
            OutlinedButton(
                onClick = {
                    onAbuseClick(state)
                },
                modifier = Modifier
                    .padding(top = 8.dp)
                    .testTag("abuseReportButton"),
                enabled = state.value.isAbuseReportButtonEnabled,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = colorResource(R.color.neutral0),
                    contentColor = colorResource(R.color.semanticError),
                    disabledContainerColor = colorResource(R.color.neutral0),
                    disabledContentColor = colorResource(R.color.neutral40),
                    ),
                border = BorderStroke(1.dp,colorResource(R.color.neutral20)),
                contentPadding = PaddingValues(16.dp)
            ) {
                // The fillMaxWidth row centres the label inside the button, which itself is sized
                // to its content.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.abuseReportButton),
                        style = AppTypography.headlineBold16
                    )
                }
            }
        }
        // The dialog sits outside the scrolling column, so it is not affected by the scroll
        // position. It shows supportPhoneNumber as its message. Dismissing it sets the shared flag
        // to false, which removes it on the next recomposition. This class only ever clears the
        // flag.
        if (showDialog.value) {
            DestructiveErrorDialog(
                supportMessage = state.value.supportPhoneNumber,
                onDismiss = { showDialog.value = false }
            )
        }
    }
}
