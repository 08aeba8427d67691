/*
 * Lays out the phone-number login screen inside a scrollable column that follows the keyboard. The
 * logo header animates away while the keyboard is open. The number field reports edits to the view
 * model, which shows a validation error when it marks the number invalid. The continue button
 * hides the keyboard, then starts login.
 */
package net.talladex.carrier.ui.auth.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.AppTextField
import net.talladex.carrier.ui.components.Keyboard
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle18Bold

/**
 * The phone-number form: a header hidden while the keyboard is open, the number field and the
 * continue button, enabled once a number is typed and nothing is loading.
 */
@Composable
fun LoginContent(
    scrollState: ScrollState,
    model: LoginViewModel,
    mobileNumber: String,
    keyboardController: SoftwareKeyboardController?,
    isKeyboardVisible: Keyboard,
    uiState: LoginScreenState
) {
    // imePadding lifts the content above the on-screen keyboard, so the field and button stay
    // reachable.
    Box(Modifier.imePadding()) {
        Column(Modifier.fillMaxSize().verticalScroll(scrollState).padding(top = 40.dp).testTag("loginScreenContent")) {
            // The header is shown for any keyboard state except Opened and animates in and out,
            // which gives the form more room while typing.
            AnimatedVisibility(
                visible = isKeyboardVisible != Keyboard.Opened,
                modifier = Modifier.padding(bottom = 24.dp).align(Alignment.CenterHorizontally)
            ) {
                LoginHeader()
            }
            // The text shown is the mobileNumber parameter, so edits appear only once the caller
            // passes the updated value back.
            AppTextField(
                stringResource(R.string.mobile_number),
                mobileNumber,
                { model.onMobileNumberChanged(it) },
                painterResource(R.drawable.ic_simcard),
                stringResource(R.string.mobile_example),
                KeyboardType.Phone,
                Modifier.padding(horizontal = 16.dp).fillMaxWidth().testTag("mobileInput"),
                isError = !uiState.isMobileValid
            )
            // Both the field's error look and this message follow isMobileValid, so they appear
            // and disappear together.
            if (!uiState.isMobileValid) {
                Text(
                    stringResource(R.string.error_validation_mobile),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).testTag("mobileError"),
                    color = colorResource(R.color.semanticError),
                    style = textStyle14Normal
                )
            }
            Spacer(modifier = Modifier.weight(1.0f))
            HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral20))
            // The label switches to the wait text while loading. The button is enabled only when
            // nothing is loading and the number has non-blank text, so validity is checked by the
            // view model, not here.
            PrimaryButton(
                if (uiState.isLoading) stringResource(R.string.btn_wait) else stringResource(R.string.btn_continue),
                {
                    // Hiding the keyboard first brings the header back while login runs. The
                    // controller may be null, and then the step is skipped.
                    keyboardController?.hide()
                    model.login()
                },
                Modifier.padding(16.dp).fillMaxWidth().testTag("submitButton"),
                enabled = !uiState.isLoading && mobileNumber.isNotBlank()
            )
        }
    }
}

/**
 * The logo above the title, centered. The logo has no content description.
 */
@Composable
private fun LoginHeader() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.ic_logo), contentDescription = null)
        Text(stringResource(R.string.login_title), modifier = Modifier.padding(top = 16.dp), style = textStyle18Bold)
    }
}
