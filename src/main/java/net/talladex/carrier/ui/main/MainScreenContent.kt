/*
 * Composable that draws the carrier's main screen from a MainScreenState snapshot and sends user
 * actions either to caller callbacks or to MainFragmentViewModel methods. screenState is read on
 * each recomposition, and most click lambdas read screenState.value only when tapped. Dialog
 * visibility lives in three places: the caller-owned MutableState flags (support dialog, change
 * list, pending report confirmation), nullable fields of the screen state that the view model
 * clears, and the order in which the dialogs are drawn. Suspending view-model calls are started on
 * model.viewModelScope, so they keep running after the click lambda returns.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.ui.components.ApiErrorBottomSheet
import net.talladex.carrier.ui.dialogs.ChangeListDialog
import net.talladex.carrier.ui.dialogs.DestructiveErrorDialog
import net.talladex.carrier.ui.dialogs.ScoreBalanceChangeDialog
import net.talladex.carrier.ui.freight.details.HandledApiErrorDialog
import net.talladex.carrier.util.shimmerEffect
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.ui.dialogs.PendingFreightReportConfirmDialog

/**
 * The caller owns the three MutableState parameters, and this composable both reads and writes
 * them. Lambdas are remembered with the State object as the key rather than its value, so they are
 * not rebuilt on every state change but still see the current value when invoked.
 */
@Composable
internal fun MainScreenContent(
    model: MainFragmentViewModel,
    screenState: State<MainScreenState>,
    onPendingFreightSelected: (Int) -> Unit,
    pendingReportConfirmation: MutableState<PendingFreightReportConfirmation?>,
    onActiveLadingClick: (Freight) -> Unit,
    onCustomCardClick: (String) -> Unit,
    onNearbyClick: () -> Unit,
    onSearchClick: () -> Unit,
    onCallHistoryClick: () -> Unit,
    onProfileClick: () -> Unit,
    supportDialogVisible: MutableState<Boolean>,
    changeListDialogVisible: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    // The root Box applies the padding supplied by the caller and stacks the scrolling content
    // underneath the error, score and confirmation dialogs, which are declared after the Column.
    Box(
        modifier = Modifier
            .padding(paddingValues = paddingValues)
            .fillMaxSize()
            .background(
                color = colorResource(id = R.color.background),
                shape = RectangleShape
            )
    ) {
        // The whole screen scrolls vertically as one unit, and the remembered scroll state keeps
        // its position across recompositions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    state = rememberScrollState()
                )
        ) {

            // The row is composed only when there is at least one pending freight, which also
            // keeps the size - 1 spacing term from going negative. For example, two cards need 360
            // * 2 + 12 * 1 + 32 = 764dp.
            if (screenState.value.pendingFreights.isNotEmpty()) {
                // Based on the data size, total width = actual item widths (360dp each) + spacing between items (12dp each)
                val width = 360.dp * screenState.value.pendingFreights.size +
                        12.dp * (screenState.value.pendingFreights.size - 1) +
                        32.dp // Horizontal padding of 16dp on each side

                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = colorResource(id = R.color.neutral50),
                            shape = RectangleShape
                        )
                        .padding(
                            top = 16.dp,
                            bottom = 12.dp
                        )
                        .testTag("pendingFreightsRow")
                ) {
                    // Decide if scrolling is needed (only if required width exceeds available width)
                    val isScrollable = maxWidth < width
                    // The scroll state is remembered whether or not scrolling is used, so the
                    // composition has the same structure when isScrollable flips.
                    val scrollState = rememberScrollState()
                    // Scrolling is turned on only when the cards overflow. One card needs 392dp,
                    // so on a 411dp-wide screen it sits centred with no scroll, while on a 360dp
                    // screen it scrolls and starts from the left edge.
                    Row(
                        modifier = Modifier
                            .then(
                                if (isScrollable) {
                                    // This applies to the Row before its own padding, so the 16dp
                                    // side insets scroll along with the cards.
                                    Modifier.horizontalScroll(scrollState)
                                } else Modifier
                            )
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = 12.dp,
                            alignment = if (isScrollable) Alignment.Start else Alignment.CenterHorizontally
                        )
                    ) {
                        // onPendingFreightSelected receives the card's position in the list as it
                        // was at this composition, not a freight id. Tapping a card's action
                        // button puts the resulting confirmation into the shared state, and that
                        // makes the confirmation dialog further down appear.
                        screenState.value.pendingFreights.forEachIndexed { index, pendingFreight ->
                            MainPendingFreightCard(
                                pendingFreight = pendingFreight,
                                onClick = { onPendingFreightSelected(index) },
                                onActionClick = {
                                    pendingReportConfirmation.value = it
                                },
                                modifier = Modifier
                                    .width(360.dp)
                                    .then(
                                        // The first card should have a testTag for UI testing
                                        if (index == 0) Modifier.testTag("pendingFreightOne")
                                        // Other cards should have no specific testTag
                                        else Modifier
                                    )
                            )
                        }
                    }
                }
            }

            // The remaining content sits in a column with 16dp side padding, so unlike the pending
            // row it does not stretch edge to edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The card needs both the flag and a non-null activeLading. The click lambda below
                // dereferences activeLading again at the moment of the tap.
                if (screenState.value.shouldShowActiveLadingCard && (screenState.value.activeLading != null)) {
                    val effectiveOnActiveLadingClick: () -> Unit =
                        remember(key1 = onActiveLadingClick, key2 = screenState) {
                            {
                                onActiveLadingClick(screenState.value.activeLading!!)
                            }
                        }
                    // While isActiveLadingLoading is true the card is drawn with a shimmer
                    // overlay, but it stays clickable.
                    ActiveLadingCard(
                        onClick = effectiveOnActiveLadingClick,
                        originCity = screenState.value.activeLadingOriginCity,
                        originProvince = screenState.value.activeLadingOriginProvince,
                        destinationCity = screenState.value.activeLadingDestinationCity,
                        destinationProvince = screenState.value.activeLadingDestinationProvince,
                        cargoName = screenState.value.activeLadingCargoName,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .testTag("activeLadingCard")
                            .then(
                                if (screenState.value.isActiveLadingLoading) Modifier.shimmerEffect(
                                    colorResource(id = R.color.neutral0)
                                ) else Modifier
                            )
                    )
                }
                if (screenState.value.shouldShowCustomCard) {
                    // The background string goes through android.graphics.Color.parseColor, which
                    // throws IllegalArgumentException for text it cannot parse. The action button
                    // is shown only when buttonTitle is non-empty.
                    CustomCard(
                        title = screenState.value.customCard.title,
                        backgroundColor = Color(android.graphics.Color.parseColor(screenState.value.customCard.backgroundColor)),
                        onClick = remember(key1 = model, key2 = onCustomCardClick, key3 = screenState) {
                            { url: String ->
                                onCustomCardClick(url)
                                // The caller's URL handling runs first. After that the click is
                                // reported to the view model in its own coroutine, so reporting
                                // does not hold up navigation.
                                model.viewModelScope.launch { model.customCardClicked() }
                            }
                        },
                        urlLabel = screenState.value.customCard.url,
                        showButton = screenState.value.customCard.buttonTitle.isNotEmpty(),
                        buttonText = screenState.value.customCard.buttonTitle,
                        imageUrl = screenState.value.customCard.imageUrl,
                        dismissible = screenState.value.customCard.dismissible,
                        onCancelClick = remember(key1 = model) {
                            { model.customCardDismissed() }
                        },
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .testTag("customCard")
                    )
                }

                MainScreenButton(
                    painter = painterResource(id = R.drawable.ic_location_new_24),
                    title = stringResource(id = R.string.nearby_me),
                    desc = stringResource(id = R.string.see_freights_nearby_you),
                    onClick = remember(
                        key1 = screenState,
                        key2 = onNearbyClick
                    ) {
                        {
                            // Whether the nearby search opens is left to checkPermissions, which
                            // gets the state holder, the callback and the support-dialog flag
                            // rather than a snapshot.
                            checkPermissions(screenState = screenState, nearbyClick = onNearbyClick, supportDialogVisible = supportDialogVisible)
                        }
                    },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("freightButton")
                )

                MainScreenButton(
                    painter = painterResource(id = R.drawable.ic_search_new_24),
                    title = stringResource(id = R.string.search_freight),
                    desc = stringResource(id = R.string.search_freights_by_origin_and_destination),
                    onClick = remember(
                        key1 = screenState,
                        key2 = onSearchClick
                    ) {
                        {
                            // When canApply is false the search does not open. The support dialog
                            // is shown instead by setting the caller-owned flag.
                            if (screenState.value.canApply) {
                                onSearchClick()
                            } else {
                                supportDialogVisible.value = true
                            }
                        }
                    },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("searchButton")
                )

                // Call history has no gating and always forwards the tap.
                MainScreenButton(
                    painter = painterResource(id = R.drawable.ic_outgoing_call),
                    title = stringResource(id = R.string.my_calls),
                    desc = stringResource(id = R.string.see_your_call_history_here),
                    onClick = remember(key1 = onCallHistoryClick) {
                        { onCallHistoryClick() }
                    },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("callHistoryButton")
                )

                // shouldShowScore and isLoadingScore decide what the button shows in its score
                // area. A null score is passed as 0.
                MainScreenButton(
                    painter = painterResource(id = R.drawable.ic_profile_circle_24),
                    title = stringResource(id = R.string.profile),
                    desc = stringResource(id = R.string.see_your_profile_info_here),
                    isScoreReady = screenState.value.shouldShowScore,
                    isLoadingScore = screenState.value.isLoadingScore,
                    score = screenState.value.score ?: 0,
                    onClick = remember(key1 = onProfileClick) {
                        { onProfileClick() }
                    },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("profileButton")
                )

                // The banner block is left out entirely when the list is empty, so no 16dp top
                // padding is added for it.
                if (screenState.value.banners.isNotEmpty()) {
                    Banners(
                        banners = screenState.value.banners,
                        modifier = Modifier.padding(top = 16.dp).fillMaxWidth()
                    )
                }

                // The support dialog is composed inside the column, and its number is read from
                // the repository config each time it recomposes. Dismissing it just clears the
                // shared flag.
                if (supportDialogVisible.value) {
                    DestructiveErrorDialog(
                        supportNumber = model.userRepository.getConfig().supportNumber,
                        onDismiss = remember { { supportDialogVisible.value = false } }
                    )
                }
            }
        }

        // ApplicationExpired gets its own dialog. The dialog falls back to local strings when the
        // server's title or message is empty, and both of its buttons consume the error. Its
        // onDismissRequest does nothing, so only the dialog's buttons reach the view model. Every
        // other error type goes to the bottom sheet, where retry also only consumes the error and
        // does not submit again.
        screenState.value.pendingFreightReportErrorType?.let { errorType ->
            when (errorType) {
                is ApiErrorType.ApplicationExpired -> HandledApiErrorDialog(
                    onDismiss = remember(model) {
                        { model.consumePendingFreightSubmitError() }
                    },
                    onDismissRequest = remember { { } },
                    onConfirm = remember(model) {
                        { model.consumePendingFreightSubmitError() }
                    },
                    title = errorType.title.ifEmpty { stringResource(id = R.string.application_expired_title) },
                    message = errorType.message.ifEmpty { stringResource(id = R.string.application_expired_message) },
                    confirmButtonText = stringResource(id = R.string.understanded),
                    icon = R.drawable.ic_expire
                )

                else -> ApiErrorBottomSheet(
                    errorType = errorType,
                    onDismiss = remember(model) {
                        { model.consumePendingFreightSubmitError() }
                    },
                    onRetry = remember(model) {
                        { model.consumePendingFreightSubmitError() }
                    }
                )
            }
        }

        // The dialog stays up for as long as the view model keeps this field set, and dismissing
        // it asks the model to clear the field.
        screenState.value.pendingFreightScoreBalanceDialog?.let { info ->
            ScoreBalanceChangeDialog(
                driverReportDialogInfo = info.dialogInfo,
                applicationStatus = info.applicationStatus,
                scoreChange = info.scoreChange,
                balanceChange = info.balanceChange,
                onDismiss = remember(model) { { model.clearPendingFreightScoreBalanceDialog() } }
            )
        }

        // The message puts the report description and the freight's goods title into the localised
        // template, and the report description is reused as the title.
        pendingReportConfirmation.value?.let { pendingReport ->
            PendingFreightReportConfirmDialog(
                freightId = pendingReport.freight.id,
                message = AnnotatedString(
                    stringResource(R.string.pending_freight_report_confirm_message, pendingReport.report.description.asString(), pendingReport.freight.goodInfo.title)
                ),
                title = pendingReport.report.description.asString(),
                onDismiss = remember { { pendingReportConfirmation.value = null } },
                onConfirm = remember(model, pendingReport) {
                    {
                        // The confirmation is cleared before the submission starts, so the dialog
                        // goes away on the next recomposition without waiting for the network
                        // call. Any error or score result comes back later through the
                        // screen-state dialogs above.
                        pendingReportConfirmation.value = null
                        // The freight and report come from the captured pendingReport, not from
                        // the shared state, because that state has just been set to null.
                        model.viewModelScope.launch { model.submitPendingFreightReport(pendingReport.freight, pendingReport.report) }
                    }
                }
            )
        }
    }

    // The change-list dialog is declared outside the Box, after all the other content and dialogs
    // in this composable.
    if (changeListDialogVisible.value) {
        ChangeListDialog(
            changeList = screenState.value.changeList,
            onCancel = remember(model) {
                {
                    // Saving the latest version runs in the background, and the flag is cleared
                    // straight away, so the dialog closes even if the save is still running.
                    model.viewModelScope.launch { model.saveLatestVersionAndClearUpdateNotes() }
                    changeListDialogVisible.value = false
                }
            }
        )
    }
}
