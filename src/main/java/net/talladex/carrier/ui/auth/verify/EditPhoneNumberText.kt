/*
 * Holds a reusable composable that shows the localized edit-phone-number label in
 * textStyle14Medium.
 */
package net.talladex.carrier.ui.auth.verify

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Medium

/**
 * The RowScope receiver means it can only be called from a Row-scoped content block.
 */
val editPhoneNumberText: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.edit_phone_number), style = textStyle14Medium
    )
}
