/*
 * Renders the app-wide dialog that DialogViewModel holds in dialogState, and defines several of
 * the dialogs it chooses from. DialogHost collects the state, matches the GlobalDialog subtype and
 * wires each button so it first runs that dialog's own callback and then passes the same instance
 * to viewModel.dismiss. Most dialogs here sit in the AppDialog frame; the commission-score one
 * builds its own card with a pager of remote images loaded through a Koin-injected Coil
 * ImageLoader.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.window.Dialog
import coil.ImageLoader
import coil.compose.AsyncImage
import net.talladex.carrier.domain.model.OnboardingContent
import org.koin.compose.koinInject
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.ApplicationStatus
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.dialogs.rating.RatingDialog
import net.talladex.carrier.ui.dialogs.videoguide.VideoGuideDialog
import net.talladex.carrier.ui.profile.SimpleDialog
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium
import org.koin.androidx.compose.koinViewModel

/** Shows the app-wide dialog that [GlobalDialogManager] holds, over every screen. */
@Composable
fun DialogHost(viewModel: DialogViewModel = koinViewModel()) {
    // collectAsState recomposes the host on each new value, and since the state holds one value,
    // at most one dialog shows at a time.
    val dialog by viewModel.dialogState.collectAsState()
    // The value is copied to a local because a delegated property cannot be smart cast. Nullable
    // fields get defaults: a null application status becomes DEFAULT, null texts become empty
    // strings, and SimpleDialog's optional callbacks run only when set. Only OnboardingContent
    // pages reach the commission dialog, as their image strings. Any other value shows nothing.
    when (val shown = dialog) {
        is GlobalDialog.ScoreBalanceChangeGlobalDialog -> ScoreBalanceChangeDialog(
            shown.dialogInfo, shown.applicationStatus ?: ApplicationStatus.DEFAULT, shown.scoreChange, shown.balanceChange
        ) { shown.onDismiss(); viewModel.dismiss(shown) }
        is GlobalDialog.WalletActivationGlobalDialog -> WalletActivationDialog(shown.balance) { shown.onDismiss(); viewModel.dismiss(shown) }
        is GlobalDialog.WalletChargeGlobalDialog -> WalletChargeDialog(
            shown.title.orEmpty(), shown.message.orEmpty(),
            onConfirm = { shown.onConfirm(); viewModel.dismiss(shown) },
            onDismiss = { shown.onDismiss(); viewModel.dismiss(shown) }
        )
        is GlobalDialog.RatingGlobalDialog -> RatingDialog(
            shown.title.orEmpty(), shown.content.orEmpty(), shown.positiveText.orEmpty(), shown.onNavigateToFeedback,
            onDismiss = { shown.onDismiss(); viewModel.dismiss(shown) }
        )
        is GlobalDialog.VideoGuideGlobalDialog -> VideoGuideDialog(
            shown.screenTitle, shown.videoUrl, shown.enableButtonText, shown.disableButtonText, shown.videoId, shown.hasDoNotShowAgain,
            onDismiss = { shown.onDismiss(); viewModel.dismiss(shown) }
        )
        is GlobalDialog.CommissionScoreStatusChangeGlobalDialog -> CommissionScoreStatusChangeDialog(
            shown.pages.filterIsInstance<OnboardingContent>().map { it.image }, koinInject()
        ) { shown.onDismiss(); viewModel.dismiss(shown) }
        is GlobalDialog.UpdatingGlobalDialog -> UpdatingDialog { shown.onDismiss(); viewModel.dismiss(shown) }
        is GlobalDialog.SimpleGlobalDialog -> SimpleDialog(
            shown.title, shown.positiveText, { shown.onDismiss?.invoke(); viewModel.dismiss(shown) },
            { shown.positiveClicked?.invoke(); viewModel.dismiss(shown) }, Modifier.testTag("simpleDialog"), null, shown.isCancelable
        )
        is GlobalDialog.SimpleGreenGlobalDialog -> SimpleGreenDialog(
            shown.title, shown.positiveText, shown.negativeText,
            onConfirm = { shown.positiveClicked?.invoke(); viewModel.dismiss(shown) },
            onDismiss = { shown.onDismiss?.invoke(); viewModel.dismiss(shown) }
        )
        else -> Unit
    }
}

/** The server turned the driver's wallet on: its balance, and a button that closes the notice. */
@Composable
fun WalletActivationDialog(balance: String, onConfirm: () -> Unit) =
    AppDialog(onConfirm, DialogProperties()) {
        // AppDialog receives onConfirm as the dismiss request, so back and an outside tap close
        // this notice the same way the button does.
        Column(Modifier.padding(24.dp).testTag("walletActivationDialog"), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
            Icon(painterResource(R.drawable.tick_circle), null, Modifier.size(48.dp).testTag("icon"), colorResource(R.color.semanticSuccess))
            Text(stringResource(R.string.wallet_activated_for_you), Modifier.testTag("titleText"), style = textStyle16Medium)
            // The balance string goes into the localized format as given, with no formatting here.
            Text(stringResource(R.string.your_wallet_balance_is, balance), Modifier.testTag("messageText"), style = textStyle14Normal)
            PrimaryButton(stringResource(R.string.understanded), onConfirm, Modifier.fillMaxWidth().testTag("confirmButton"))
        }
    }

/** The server asks the driver to charge the wallet: its title and message, and a button to the wallet. */
@Composable
fun WalletChargeDialog(title: String, message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    AppDialog(onDismiss, DialogProperties()) {
        // Back and an outside tap run onDismiss; only the button runs onConfirm.
        Column(Modifier.padding(24.dp).testTag("walletChargeDialog"), Arrangement.spacedBy(16.dp)) {
            Text(title, Modifier.testTag("titleText"), style = textStyle16Medium)
            Text(message, Modifier.testTag("messageText"), style = textStyle14Normal)
            // The button's text is a fixed localized string, not a server value.
            PrimaryButton(stringResource(R.string.increase_balance), onConfirm, Modifier.fillMaxWidth().testTag("actionButton"))
        }
    }

/** A question with a green button that agrees and a text button that leaves it for later. */
@Composable
fun SimpleGreenDialog(message: String, positiveText: String, negativeText: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    AppDialog(onDismiss, DialogProperties()) {
        // DialogHost passes the dialog's title as the message. The negative button, back and an
        // outside tap all run onDismiss.
        Column(Modifier.padding(24.dp).testTag("simpleGreenDialog"), Arrangement.spacedBy(16.dp)) {
            Text(message, Modifier.testTag("messageText"), style = textStyle14Normal)
            PrimaryButton(positiveText, onConfirm, Modifier.fillMaxWidth().testTag("positiveButton"))
            TextButton(onDismiss, Modifier.fillMaxWidth().testTag("negativeButton")) { Text(negativeText, style = textStyle14Normal) }
        }
    }

/** The new version is downloading (the platform's download manager shows its progress). */
@Composable
fun UpdatingDialog(onDismiss: () -> Unit) =
    AppDialog(onDismiss, DialogProperties()) {
        // With no button, it closes only by back or an outside tap, which DialogProperties allows
        // by default and which run onDismiss, or when dialogState changes and the host stops
        // showing it.
        Column(Modifier.padding(24.dp).testTag("updatingDialog"), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            Text(stringResource(R.string.update_message), style = textStyle14Normal)
        }
    }

/**
 * The server turned commission scoring on or off: its pictures, a page at a time, and a button that
 * closes the notice.
 */
@Composable
fun CommissionScoreStatusChangeDialog(items: List<String>, loader: ImageLoader, onConfirm: () -> Unit) =
    Dialog(onConfirm) {
        // The 16dp padding before fillMaxWidth keeps the card off the dialog window's edges.
        Card(
            Modifier.padding(16.dp).fillMaxWidth().wrapContentHeight().testTag("commissionScoreStatusChangeDialog"),
            shape = RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0))
        ) {
            Column(Modifier.padding(16.dp), Arrangement.spacedBy(16.dp)) {
                // The page count reads items.size, so an empty list gives a pager with no pages,
                // leaving only the button.
                val pagerState = rememberPagerState { items.size }
                // Each page loads its string as the image model through the given loader, in a
                // fixed 320dp-high frame with no content description.
                HorizontalPager(pagerState, Modifier.fillMaxWidth().height(320.dp)) { page ->
                    AsyncImage(items[page], null, loader, Modifier.fillMaxWidth().height(320.dp).testTag("pageImage$page"))
                }
                // Dialog gets onConfirm as its dismiss request, so the button, back and an outside
                // tap all close it the same way.
                PrimaryButton(stringResource(R.string.understanded), onConfirm, Modifier.fillMaxWidth().testTag("confirmButton"))
            }
        }
    }
