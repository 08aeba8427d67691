/*
 * Renders the referrer-code step: a gradient page with a top bar, an image loaded from the state's
 * URL, a number-only code field and a validity message, all driven by ReferrerViewModel's uiState.
 * The typed code lives only in local remembered state. It is passed to the view model on the
 * keyboard Done action, the bar's submit action, the search icon or an error-sheet retry. Both
 * cancelling and a state reporting the code as sent call the same shouldNavigateToKeepUpdate
 * callback.
 */
package net.talladex.carrier.ui.auth.referrer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import net.talladex.carrier.domain.enums.ApiErrorType
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.ApiErrorBottomSheet
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import net.talladex.carrier.ui.theme.textStyle14Normal
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun ReferrerScreen(
    shouldNavigateToKeepUpdate: () -> Unit,
    loader: ImageLoader = koinInject(),
    model: ReferrerViewModel = koinViewModel(),
) {
    // collectAsState turns uiState into Compose state, so every state.value read below recomposes
    // with the latest ReferrerScreenState.
    val state = model.uiState.collectAsState()
    var showVerifyReferrerCodeButton by remember {
        mutableStateOf(false)
    }
    // This is the only copy of the typed code; the view model receives it only as an argument to
    // its calls, and plain remember resets it if the activity is recreated.
    var referrerCode by remember { mutableStateOf("") }

    SentryBreadcrumbTracker("ReferrerScreen")

    // Keyed on sentCodeSuccessfully, so the effect reruns only when that flag changes; the if
    // check skips the first run, when the flag starts false by default.
    LaunchedEffect(state.value.sentCodeSuccessfully) {
        if (state.value.sentCodeSuccessfully) {
            shouldNavigateToKeepUpdate()
        }
    }

    Scaffold(
        modifier = Modifier.semantics(mergeDescendants = false) {}
    ) { paddingValue ->
        Box(
            modifier = Modifier
                .padding(paddingValue)
                .fillMaxSize()
        ) {

            // GENERAL INFO

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFF4285F5),
                                Color(0xFFC6DEFF),
                                Color.White
                            ),
                            startY = 0f,
                            endY = 700f
                        )
                    ),
            ) {
                // onSubmitMcCode sends only a non-blank code, matching the keyboard Done action,
                // and isLoading is passed as shouldBlockAction; cancelling leads to the same
                // destination as a successful send.
                BarCancelVerifyActions(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    shouldBlockAction = state.value.isLoading,
                    title = stringResource(R.string.referrer_screen_top_bar_title),
                    onCancel = shouldNavigateToKeepUpdate,
                    onSubmitMcCode = { if (referrerCode.isNotBlank()) model.sendReferrerCode(referrerCode) }
                )

                // isError is true for any errorType other than ApiErrorType.Default, whether the
                // failure came from validating or from sending. weight(1f) lets the image fill the
                // column height left over after the bar, field and message.
                LoadAsync(
                    loadingModifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    loader = loader,
                    isError = state.value.errorType != ApiErrorType.Default,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    url = state.value.imageUrl,
                    contentDescription = stringResource(R.string.kyc_screen_top_image_holder_cd)
                )

                // Done sends the code when it is not blank; the search icon asks the server
                // whether the code is valid.
                OutlinedTextField(
                    value = referrerCode,
                    onValueChange = { referrerCode = it },
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .testTag("referrerCodeInput"),
                    singleLine = true,
                    label = { Text(stringResource(R.string.referrer_code)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        if (referrerCode.isNotBlank()) model.sendReferrerCode(referrerCode)
                    }),
                    trailingIcon = {
                        IconButton(onClick = { model.validateReferrerCodeRequest(referrerCode) }, modifier = Modifier.testTag("validateButton")) {
                            Icon(Icons.Default.Search, contentDescription = null)
                        }
                    }
                )
                // When both flags are false no answer has arrived yet, so no message is shown. If
                // both were true, the valid text and color would win, since each choice tests
                // isReferrerCodeValid first.
                if (state.value.isReferrerCodeValid || state.value.isReferrerCodeInvalid) {
                    Text(
                        text = stringResource(if (state.value.isReferrerCodeValid) R.string.referrer_code_valid else R.string.referrer_code_invalid),
                        color = colorResource(if (state.value.isReferrerCodeValid) R.color.semanticSuccess else R.color.semanticError),
                        style = textStyle14Normal,
                        modifier = Modifier.padding(horizontal = 16.dp).testTag("referrerCodeValidity")
                    )
                }
            }
        }
    }

    // The sheet is drawn after the Scaffold, so it sits above the page while either error flag is
    // set. Retry re-validates whenever hasErrorValidating is set, even if hasErrorSending is also
    // set; otherwise it resends the code only when it is not blank.
    if (state.value.hasErrorSending || state.value.hasErrorValidating) {
        ApiErrorBottomSheet(state.value.errorType, null) {
            if (state.value.hasErrorValidating) model.validateReferrerCodeRequest(referrerCode)
            else if (referrerCode.isNotBlank()) model.sendReferrerCode(referrerCode)
        }
    }
}
