/*
 * Draws one of two buttons into a caller-supplied row scope, chosen by a type code fixed at
 * construction. The two public constructors take the same arguments in opposite order, and that
 * order alone sets the code: callback first gives the confirm button, flag first gives the
 * feedback tag button. invoke reads the stored code on every composition and renders only the
 * matching branch.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.components.freight.FreightTag
import net.talladex.carrier.ui.theme.textStyle16Medium

private class WalletActivationDialogLambda3 private constructor(
    // 0: confirm button content, 1: report-abuse button content
    private val classId: Int,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
) {
    /**
     * Putting the callback before the flag selects code 0. Swapping the argument order at a call
     * site quietly switches to the other button.
     */
    constructor(onClick: () -> Unit, enabled: Boolean) : this(0, onClick, enabled)
    constructor(enabled: Boolean, onClick: () -> Unit) : this(1, onClick, enabled)

    @Composable
    operator fun invoke(rowScope: RowScope) {
        (when (classId) {
            0 -> {
                rowScope.run {
                    // This is the same button as in the dialog body: row weight of 1, a 1dp
                    // minimum height, 10dp vertical padding, and the flag passed on as enabled.
                    PrimaryButton(
                        text = stringResource(R.string.understanded),
                        onClick = onClick,
                        modifier = Modifier
                            .weight(1f)
                            .defaultMinSize(minHeight = 1.dp)
                            .testTag("confirmButton"),
                        textStyle = textStyle16Medium,
                        contentPadding = PaddingValues(vertical = 10.dp),
                        enabled = enabled,
                    )
                }
            }
            else -> {
                rowScope.run {
                    // Any code other than 0 reaches this branch. Here the flag decides whether the
                    // button exists at all, not whether it is clickable, so false adds nothing to
                    // the row.
                    if (enabled) {
                        TextButton(
                            onClick = onClick,
                            modifier = Modifier
                                .defaultMinSize(minHeight = 1.dp)
                                .testTag("reportAbuseButton"),
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 6.dp)
                        ) {
                            FreightTag(
                                text = stringResource(R.string.feedback),
                                backgroundColor = colorResource(R.color.failure),
                                textColor = colorResource(R.color.neutral0)
                            )
                        }
                    }
                }
            }
        })
    }
}
