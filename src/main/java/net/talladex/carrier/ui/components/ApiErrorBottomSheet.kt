/*
 * Renders the modal sheet that reports a failed API call, with its title and message chosen by
 * ApiErrorType. Whether it shows depends on a remembered flag: once that flag is false, the
 * composable returns early and draws nothing. The sheet can end in two ways. Close animates the
 * sheet shut, then lowers the flag and calls onDismiss. Retry lowers the flag at once and calls
 * onRetry, with no hide animation.
 */
package net.talladex.carrier.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * Tells what went wrong with a call: a title and message by error type (a server-explained error
 * shows its own), a close icon and a retry button. Closing hides the sheet, then reports the
 * dismissal.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApiErrorBottomSheet(
    errorType: ApiErrorType,
    onDismiss: (() -> Unit)? = null,
    onRetry: () -> Unit = {}
) {
    // skipPartiallyExpanded opens the sheet fully instead of at half height, so hiding goes
    // straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val visibleState = remember { mutableStateOf(true) }
    // Once the flag is false, nothing is composed, not even the scrim. Because the flag is
    // remembered, it stays false for as long as this call stays in composition.
    if (!visibleState.value) return
    // Hides first and acts only after the hide job completes. The isVisible check skips the
    // cleanup if the sheet is still showing, for example after a cancelled hide, so the flag and
    // onDismiss never change while it is on screen.
    val close: () -> Unit = {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) {
                visibleState.value = false
                onDismiss?.invoke()
            }
        }
    }
    // Network errors and the two server failures have fixed titles. A handled error uses the
    // server's title when that is non-null, and the generic title otherwise. Any other type,
    // Default included, gets the generic error text.
    val title = when (errorType) {
        ApiErrorType.NetworkError -> stringResource(R.string.error_connecting_to_network)
        ApiErrorType.ServerError, ApiErrorType.ServerDown -> stringResource(R.string.error_connecting_to_talladex)
        is ApiErrorType.HandledError -> errorType.error.error.title ?: stringResource(R.string.error)
        else -> stringResource(R.string.error)
    }
    // A handled error shows the server's message as it stands, with no fallback. Unmatched types
    // repeat the generic error string as their message.
    val message = when (errorType) {
        ApiErrorType.NetworkError -> stringResource(R.string.please_check_your_connection)
        ApiErrorType.ServerError, ApiErrorType.ServerDown -> stringResource(R.string.system_under_maintenance_try_again_later)
        is ApiErrorType.HandledError -> errorType.error.error.message
        else -> stringResource(R.string.error)
    }
    // Swiping down or tapping the scrim runs the same close as the icon, so every dismissal
    // animates and then reports.
    ModalBottomSheet(onDismissRequest = close, sheetState = sheetState, modifier = Modifier.testTag("apiErrorBottomSheet")) {
        Column {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    title,
                    modifier = Modifier.weight(1f).testTag("errorDialogTitleText"),
                    color = colorResource(R.color.neutral100),
                    style = textStyle16Medium
                )
                Icon(
                    painterResource(R.drawable.ic_round_close_24),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = close).testTag("errorDialogCloseButton"),
                    tint = colorResource(R.color.neutral80)
                )
            }
            HorizontalDivider(Modifier.fillMaxWidth().height(1.dp), color = colorResource(R.color.neutral20))
            Text(
                message,
                modifier = Modifier.padding(16.dp).testTag("errorDialogMessageText"),
                color = colorResource(R.color.neutral100),
                style = textStyle14Normal
            )
            PrimaryButton(
                stringResource(R.string.retry),
                {
                    // Retry removes the sheet from composition right away, without animation, and
                    // does not call onDismiss.
                    visibleState.value = false
                    onRetry()
                },
                Modifier.padding(16.dp).fillMaxWidth().testTag("errorDialogRetryButton")
            )
        }
    }
}
