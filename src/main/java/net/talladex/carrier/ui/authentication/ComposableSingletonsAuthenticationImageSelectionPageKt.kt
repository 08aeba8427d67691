/*
 * Holds the shared composable content for a Next button: the localized next string drawn in
 * textStyle14Medium.
 */
package net.talladex.carrier.ui.authentication

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Medium

/**
 * The RowScope receiver matches the content lambda type of Row-based slots such as a Material3
 * Button.
 */
val nextButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.next),
        style = textStyle14Medium,
    )
}
