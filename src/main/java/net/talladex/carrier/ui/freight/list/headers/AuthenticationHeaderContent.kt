/*
 * Supplies the inner rows of two list headers as ColumnScope extensions, so they can be called
 * only inside a Column's content. Both use the same row shape, with text that takes the spare
 * width. authenticationContent reads its title from the user repository's config, resolved through
 * Koin during composition, and hands the click to its caller. scoreLimitContent shows the message
 * it is given next to a number.
 */
package net.talladex.carrier.ui.freight.list.headers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle14Medium
import org.koin.compose.koinInject

/** The server's request to verify the driver's identity, with the button that starts it. */
@Composable
fun ColumnScope.authenticationContent(clickCallback: () -> Unit) {
    // weight(1f) on the text lets the button keep its natural width, with the title wrapping into
    // the space left over.
    Row(Modifier.fillMaxWidth().padding(12.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        // The repository is resolved through Koin and getConfig() is called on every composition
        // of this row.
        Text(
            koinInject<IUserRepository>().getConfig().authenticationBannerTitle.asString(),
            Modifier.weight(1f), colorResource(R.color.neutral100), style = textStyle14Medium
        )
        Button(onClick = clickCallback, modifier = Modifier.testTag("authenticationStartButton"), content = startButtonContent)
    }
}

/** The server's message about the loads the driver's score allows, and the score. */
@Composable
fun ColumnScope.scoreLimitContent(message: String, limit: Int) {
    Row(Modifier.fillMaxWidth().padding(12.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        Text(message, Modifier.weight(1f), colorResource(R.color.neutral100), style = textStyle12Normal)
        // The number is shown exactly as passed in limit, as plain digits; 30 shows as "30".
        Text(limit.toString(), color = colorResource(R.color.secondary), style = textStyle14Medium)
    }
}
