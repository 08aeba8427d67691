/*
 * Renders the body of an error bottom sheet: an icon and a message chosen from the ApiErrorType,
 * then a full-width retry button. The icon and the message are picked by matching the same error
 * value, so NetworkError and the two server errors each get a matching icon and text. Pressing
 * retry launches the sheet's hide in the caller's scope, and only when that coroutine completes
 * are the caller's dismiss and retry callbacks invoked. Each visible element carries a test tag so
 * UI tests can find it.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle16Medium
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Declared on ColumnScope, so it can only be called inside a Column's content, such as a bottom
 * sheet's content slot. The given scope launches the hide of bottomSheetState, and the dismiss and
 * retry callbacks run after that hide coroutine completes.
 */
@ExperimentalMaterial3Api
@Composable
internal fun ColumnScope.MainScreenErrorDialogContent(
    error: ApiErrorType?,
    scope: CoroutineScope,
    bottomSheetState: SheetState,
    dismiss: () -> Unit,
    retry: () -> Unit,
    peekHeight: MutableState<Float>
) {
    // Pads 16dp at the sides and 24dp at the top and bottom, and centres the icon, text and button
    // horizontally.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null error, or any type not matched here, shows the info icon.
        val image = when (error) {
            ApiErrorType.NetworkError -> {
                painterResource(id = R.drawable.ic_no_wifi)
            }

            ApiErrorType.ServerError, ApiErrorType.ServerDown -> {
                painterResource(id = R.drawable.ic_server_error)
            }

            else -> painterResource(id = R.drawable.info_circle)
        }
        // A null contentDescription makes accessibility services skip the icon, so the message
        // text below carries the meaning on its own.
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier
                .size(72.dp)
                .testTag("errorDialogImage")
        )
        // Only HandledError shows its own message. Every other unmatched or null error shows the
        // generic error string.
        val text = when (error) {
            ApiErrorType.NetworkError -> {
                stringResource(id = R.string.please_check_your_connection)
            }

            ApiErrorType.ServerError, ApiErrorType.ServerDown -> {
                stringResource(id = R.string.system_under_maintenance_try_again_later)
            }

            is ApiErrorType.HandledError -> {
                // Shows the message carried three levels down inside the HandledError as it is,
                // with no string resource lookup.
                error.error.error.message
            }

            else -> {
                stringResource(id = R.string.error)
            }
        }
        Text(
            text = text,
            modifier = Modifier
                .padding(top = 12.dp)
                .testTag("errorDialogInfoText"),
            color = colorResource(id = R.color.neutral100),
            textAlign = TextAlign.Center,
            style = textStyle16Medium
        )


        // Hide runs first. dismiss then retry run in its completion handler, so they also run when
        // the hide coroutine is cancelled. dismiss always runs before retry.
        Button(
            onClick = {
                scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                    dismiss()
                    retry()
                }
            },
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .testTag("errorDialogRetryButton"),
            shape = MaterialTheme.shapes.extraSmall,
            contentPadding = PaddingValues(8.dp)
        ) {
            // The label uses the neutral0 color resource, unlike the message text above, which
            // uses neutral100.
            Text(text = stringResource(id = R.string.retry), color = colorResource(id = R.color.neutral0), style = textStyle14Medium)
        }
    }
}
