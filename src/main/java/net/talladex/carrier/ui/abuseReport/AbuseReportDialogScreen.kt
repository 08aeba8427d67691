/*
 * Shows the dialog for reporting abuse about one application, driven by the state flow of
 * `AbuseReportViewModel`. On first composition the view model gets the application id and loads
 * the report reasons. Each change of `submitSuccessful` restarts an effect that shows a snackbar
 * and calls `onSuccess` once it is true. Dismissing the dialog publishes an `RxBus` event carrying
 * the view model's application id, if there is one, and then calls `onClose`. `CheckboxRow` draws
 * one selectable option row whose border, text and tick icon follow the `checked` flag.
 */
package net.talladex.carrier.ui.abuseReport

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import net.talladex.carrier.R
import net.talladex.carrier.ui.dialogs.AppDialog
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import net.talladex.carrier.util.compose.SnackbarPublisherImpl
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.get

/**
 * The id is stored before the reasons fetch starts, so the fetch runs with this application's id
 * already set.
 */
private fun AbuseReportViewModel.sendAbuseReport(applicationId: Long) {
    setApplicationId(applicationId)
    fetchAbuseReportReasons()
}

// Shows the confirmation snackbar and reports success once the report was submitted.
private suspend fun AbuseReportViewModel.observeSubmitResult(
    snackbarPublisher: SnackbarPublisherImpl,
    submittedText: String,
    onSuccess: () -> Unit,
    state: AbuseReportScreenState,
) {
    // A null or false value does nothing, so the snackbar and `onSuccess` fire only on a true
    // value.
    if (state.submitSuccessful == true) {
        snackbarPublisher.showSnackbar(submittedText)
        onSuccess()
    }
}

@Composable
fun AbuseReportDialogScreen(
    applicationId: Long,
    onSuccess: () -> Unit,
    onClose: () -> Unit,
    snackbarPublisher: SnackbarPublisherImpl = get(SnackbarPublisherImpl::class.java),
    viewModel: AbuseReportViewModel = koinViewModel(),
) {
    // Each new `uiState` emission recomposes the dialog with the fresh state.
    val state by viewModel.uiState.collectAsState()
    SentryBreadcrumbTracker("AbuseReportDialogScreen")

    // Keyed on `Unit`, this runs once each time the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.sendAbuseReport(applicationId)
    }

    // `stringResource` is composable, so the text is resolved here rather than inside the effect's
    // suspend block.
    val submittedText = stringResource(R.string.report_submitted_we_will_check)

    // A change such as null to true relaunches the effect, which sees the state captured at that
    // recomposition.
    LaunchedEffect(state.submitSuccessful) {
        viewModel.observeSubmitResult(snackbarPublisher, submittedText, onSuccess, state)
    }

    // The dismiss lambda reads `uiState.value` at call time, so it sees the current id rather than
    // the composed snapshot. While `isLoading` is true, back presses and outside taps do not
    // dismiss.
    AppDialog(
        onDismissRequest = {
            if(viewModel.uiState.value.applicationId!=null)
                RxBus.publisher.onNext(RxEvent.EventDismissedAbuseReportForApplication(viewModel.uiState.value.applicationId!!))
            onClose()
        },
        properties = DialogProperties(
            dismissOnBackPress = !state.isLoading,
            dismissOnClickOutside = !state.isLoading,
            usePlatformDefaultWidth = false
        ),
        content = {
            AbuseReportDialogContent(viewModel, onClose, state)
        }
    )
}

/**
 * The border, title colour and tick icon all switch between `selectedColor` and `unselectedColor`
 * based on `checked`.
 */
@Composable
fun CheckboxRow(
    onClick: () -> Unit,
    checked: Boolean,
    title: String,
    selectedColor: Color,
    unselectedColor: Color,
    modifier: Modifier
) {
    val rowBorderColor = if (checked) selectedColor else unselectedColor
    val ro = RoundedCornerShape(4.dp)
    val st = BorderStroke(
        width = 1.dp,
        color = rowBorderColor
    )
    // The ripple is turned off (`indication = null`), and `remember` keeps one interaction source
    // across recompositions.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(ro)
            .border(st, ro)
            .background(colorResource(R.color.neutral0), RectangleShape)
            .selectable(
                selected = checked,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                role = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` gives the title the remaining width, pushing the tick icon to the row's
        // end.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 8.dp)
                .padding(vertical = 16.dp)
                .weight(1f)
                .testTag("titleText"),
            color = if (checked) selectedColor else unselectedColor,
            style = textStyle16Medium
        )

        // When unchecked, no icon is drawn, so the title fills the whole row.
        if (checked) {
            Icon(
                painterResource(R.drawable.tick_circle_outline),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(24.dp),
                tint = selectedColor
            )
        }
    }
}
