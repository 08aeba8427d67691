/*
 * Shows the app-rating dialog and reacts to the outcome of a submission. RatingDialog copies the
 * view model's ratingState into a local state and passes that state and the chosen star count to
 * RatingDialogCard. RatingDialogContent renders the texts, the five stars and the submit button,
 * which sends the count to RatingViewModel.submitRating. Two effects, keyed on the success and
 * error flags, hand the outcome to followUpOnSuccess and followUpOnError, together with the
 * callbacks. launchRatingIntent opens a store app's page for this package.
 */
package net.talladex.carrier.ui.dialogs.rating

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium
import org.koin.androidx.compose.koinViewModel

/** The server's request to rate the app: its texts, five stars and the submit button. */
@Composable
fun RatingDialog(title: String, subtitle: String, message: String, onNavigateToFeedback: () -> Unit, onDismiss: () -> Unit, viewModel: RatingViewModel = koinViewModel()) {
    val context = LocalContext.current
    // The picked star count: 0 until a star is tapped, then 1 to 5.
    val rating = remember { mutableIntStateOf(0) }
    // Starts from a default RatingState so the first frame has a value before the collector below
    // delivers one.
    val state = remember { mutableStateOf(RatingState()) }
    // Keyed on the view model, so collection restarts only when a different view model instance is
    // passed.
    LaunchedEffect(viewModel) { viewModel.ratingState.collect { state.value = it } }
    LaunchedEffect(state.value.submitSuccessful) { followUpOnSuccess(context, viewModel, onDismiss, onNavigateToFeedback, state) }
    // Like the success effect, this runs at first composition with the flag's initial value and
    // again each time the flag flips.
    LaunchedEffect(state.value.hasError) { followUpOnError(context, viewModel, onDismiss, onNavigateToFeedback, state) }
    // Passing onDismiss as the Dialog's dismiss request means a tap outside the card or a back
    // press closes the dialog.
    Dialog(onDismiss) { RatingDialogCard(Modifier, title, subtitle, message, viewModel, rating, state) }
}

/** The stars (a tap picks that many) and the submit button, enabled once a star is picked. */
@Composable
internal fun RatingDialogContent(title: String, subtitle: String, message: String, viewModel: RatingViewModel, rating: MutableIntState, state: MutableState<*>) {
    // The state arrives untyped and is cast here, so the caller must pass a MutableState that
    // holds a RatingState.
    val isLoading = (state.value as RatingState).isLoading
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, Modifier.testTag("titleText"), style = textStyle16Medium)
        // A blank subtitle adds no line at all, so no empty gap is left in the column.
        if (subtitle.isNotBlank()) Text(subtitle, Modifier.testTag("subtitleText"), style = textStyle14Normal)
        Row {
            for (star in 1..5) {
                // Tapping star N sets the count to N; for example, tapping star 3 after star 5
                // lowers the count to 3.
                IconButton({ rating.intValue = star }, Modifier.testTag("star$star")) {
                    // Each star at or below the count gets the secondary colour. With a count of
                    // 3, stars 1 to 3 are coloured and 4 and 5 stay neutral20.
                    Icon(painterResource(R.drawable.ic_star), null, tint = colorResource(if (star <= rating.intValue) R.color.secondary else R.color.neutral20))
                }
            }
        }
        // A blank message falls back to the submit string for the label. The button stays disabled
        // until a star is picked and while a request is loading, so a rating of 0 or a second
        // submission cannot be sent from here.
        PrimaryButton(
            message.ifBlank { stringResource(R.string.submit) }, { viewModel.submitRating(rating.intValue) },
            Modifier.fillMaxWidth().testTag("submitButton"), enabled = rating.intValue > 0 && !isLoading
        )
    }
}

/** The store's page for rating this app. */
internal fun launchRatingIntent(context: Context) {
    // setPackage limits the intent to that one store app. FLAG_ACTIVITY_NEW_TASK lets the call
    // work even when the context is not an Activity.
    context.startActivity(
        Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=" + context.packageName)).setPackage("com.farsitel.bazaar")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
