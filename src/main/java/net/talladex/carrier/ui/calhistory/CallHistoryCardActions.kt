/*
 * Defines three action labels for a call-history card: a call action, a determine-status action
 * and a details action. Each is a column holding a 20dp icon above a label, with a 4dp gap and
 * textStyle14Medium. The three differ only in their drawable, their string and a shared tint/text
 * color (secondary, primary or neutral80). They are RowScope extensions, so they can only be
 * placed inside a Row. They take no click handler or modifier, so any tap handling or weighting
 * has to be applied by the caller.
 */
package net.talladex.carrier.ui.calhistory

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Medium

/**
 * The icon has a null contentDescription because the text beneath it already names the action for
 * accessibility services.
 */
@Composable
fun RowScope.CallAction() {
    // Centering horizontally keeps the icon lined up over the middle of its label, even when the
    // translated text is wider than 20dp.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(R.drawable.ic_call_outline),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(R.color.secondary)
        )
        // The label reuses the icon's color resource, so changing one without the other makes the
        // pair mismatch.
        Text(
            text = stringResource(R.string.call),
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(R.color.secondary),
            style = textStyle14Medium
        )
    }
}
/**
 * Same layout as CallAction, but it uses the primary color so this action stands out from the
 * other two.
 */
@Composable
fun RowScope.DetermineStatusAction() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(R.drawable.ic_outline_message_edit),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(R.color.primary)
        )
        Text(
            text = stringResource(R.string.determine_status),
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(R.color.primary),
            style = textStyle14Medium
        )
    }
}
/**
 * Uses neutral80, the muted tint of the three, with a dots icon.
 */
@Composable
fun RowScope.DetailsAction() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(R.drawable.ic_menu_dots),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(R.color.neutral80)
        )
        Text(
            text = stringResource(R.string.details),
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(R.color.neutral80),
            style = textStyle14Medium
        )
    }
}
