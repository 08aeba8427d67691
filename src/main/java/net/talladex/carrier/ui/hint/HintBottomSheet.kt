/*
 * Shows a screen's hint in a column whose parts each appear only when their input is present. A
 * null or blank image URL, text or FAQ URL hides that part, and the support button appears only
 * when isFromProfile is true. Navigation to the help page is handed to onNavigate as a
 * NavRoute.FAQ, while the support call starts a dial activity directly through the current
 * context.
 */
package net.talladex.carrier.ui.hint

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.home.NavRoute
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium
import org.koin.androidx.compose.koinViewModel

/**
 * A screen's hint: its title, picture and text, a link to its help page when it has one, and from
 * the profile a button that calls support.
 */
@Composable
fun HintBottomSheet(
    imageUrl: String?,
    text: String?,
    faqUrl: String?,
    title: String,
    isFromProfile: Boolean,
    onDismiss: () -> Unit,
    onNavigate: (Any?) -> Unit,
    viewModel: HintViewModel = koinViewModel()
) {
    // The context is captured during composition so that the click handler can start an activity.
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(16.dp).testTag("hintBottomSheet"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, Modifier.testTag("titleText"), style = textStyle16Medium)
        // The image is loaded asynchronously, with its height capped at 240dp.
        if (!imageUrl.isNullOrBlank()) AsyncImage(imageUrl, null, Modifier.fillMaxWidth().heightIn(max = 240.dp).testTag("hintImage"))
        if (!text.isNullOrBlank()) Text(text, Modifier.testTag("hintText"), style = textStyle14Normal)
        if (!faqUrl.isNullOrBlank()) {
            // The help page is not opened here; its route is passed to onNavigate.
            TextButton({ onNavigate(NavRoute.FAQ(faqUrl)) }, Modifier.testTag("moreInfoButton")) { Text(stringResource(R.string.more_info)) }
        }
        if (isFromProfile) {
            // ACTION_DIAL opens the dialer with "tel:" plus the number already filled in, and does
            // not place the call. The number is read from config at the moment of the tap.
            PrimaryButton(stringResource(R.string.call_support), {
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + viewModel.userRepository.getConfig().supportNumber)))
            }, Modifier.fillMaxWidth().testTag("callSupportButton"))
        }
        // The close button is shown in every case.
        TextButton(onDismiss, Modifier.testTag("closeButton")) { Text(stringResource(R.string.close)) }
    }
}
