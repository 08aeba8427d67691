/*
 * Holds one composable lambda that shows the call-support string in textStyle16Medium, meant as
 * the RowScope content of a button.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * As an object property, the lambda is built once and shared by every caller.
 */
object ComposableSingletonsDestructiveErrorDialog {

    // Label of the outlined "call support" button.
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.call_support),
            style = textStyle16Medium
        )
    }
}
