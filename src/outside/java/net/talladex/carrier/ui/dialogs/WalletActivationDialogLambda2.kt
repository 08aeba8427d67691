/*
 * Renders the body of a wallet activation dialog into a caller-supplied column scope: a tick icon,
 * a centered title, a line showing the given balance, and one confirm button. The class holds the
 * balance text, click callback and enabled flag from construction, and every call to invoke during
 * composition reads them to build the layout, so changing any of them needs a new instance. Taps
 * on the confirm button go straight to the stored callback, and the stored flag decides whether
 * the button is active.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.theme.textStyle16Normal

class WalletActivationDialogLambda2(
    private val balance: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) = columnScope.run {
        val onConfirm: () -> Unit = onClick
        val isConfirmEnabled = enabled
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it; the test tag lets UI tests find it.
            Icon(
                painter = painterResource(R.drawable.tick_circle),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .testTag("icon"),
                tint = colorResource(R.color.secondary)
            )
            Text(
                text = stringResource(R.string.wallet_activated_for_you),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .testTag("titleText"),
                color = colorResource(R.color.neutral100),
                textAlign = TextAlign.Center,
                style = textStyle16Medium
            )
            // The balance string is passed unchanged as the resource's format argument, so any
            // currency or digit formatting must already be in it.
            Text(
                text = stringResource(R.string.your_wallet_balance_is, balance),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .testTag("messageText"),
                color = colorResource(R.color.neutral100),
                textAlign = TextAlign.Center,
                style = textStyle16Normal
            )
            Row(
                modifier = Modifier
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Providing Unspecified here stops Material 3 components that read this local from
                // growing to the default touch-target size. Together with the 1dp minimum height
                // below, the button's height comes from its text plus 10dp of vertical padding.
                CompositionLocalProvider(
                    LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
                ) {
                    // weight(1f) resolves against the enclosing Row's scope. As the row's only
                    // weighted child, the button gets all the width the row leaves over.
                    PrimaryButton(
                        text = stringResource(R.string.understanded),
                        onClick = onConfirm,
                        modifier = Modifier
                            .weight(1f)
                            .defaultMinSize(minHeight = 1.dp)
                            .testTag("confirmButton"),
                        textStyle = textStyle16Medium,
                        contentPadding = PaddingValues(vertical = 10.dp),
                        enabled = isConfirmEnabled,
                    )
                }
            }
        }
    }
}
