/*
 * Shows the driver's verification status inside the loading box, which also raises the error sheet
 * with onRetry while state.hasError is set. Four texts come from the state. The first is the
 * status's own description, coloured as an error only for REJECTED. Then come the server's title
 * and subtitle, and last the rejection reason, which is drawn only when the status is REJECTED.
 */
package net.talladex.carrier.ui.authentication.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.AuthenticationStatus
import net.talladex.carrier.ui.components.BoxWithLoading
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * The driver's verification status with the server's texts for it, and the reason of a rejection.
 */
@Composable
fun AuthenticationStatusScreen(state: AuthenticationStatusScreenState, paddingValues: PaddingValues, onRetry: () -> Unit) {
    // paddingValues from the caller is applied before fillMaxSize, so the box fills only what is
    // left inside that padding.
    BoxWithLoading(
        isLoading = state.isLoading,
        modifier = Modifier.padding(paddingValues).fillMaxSize(),
        hasLoadingError = state.hasError,
        apiError = state.errorType,
        onRetry = onRetry
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(
                text = state.authenticationStatus.description.asString(),
                style = textStyle16Medium,
                color = colorResource(
                    if (state.authenticationStatus == AuthenticationStatus.REJECTED) R.color.semanticError else R.color.secondary
                ),
                modifier = Modifier.testTag("authenticationStatusText")
            )
            Text(text = state.title, style = textStyle16Medium, color = colorResource(R.color.neutral100))
            Text(text = state.subTitle, style = textStyle14Normal, color = colorResource(R.color.neutral80))
            // For any other status the reason is not drawn at all, even if rejectReason holds
            // text.
            if (state.authenticationStatus == AuthenticationStatus.REJECTED)
                Text(text = state.rejectReason, style = textStyle14Normal, color = colorResource(R.color.semanticError))
        }
    }
}
