/*
 * Shows one freight's details as a Compose screen inside a Fragment. onCreate hands the freight
 * navigation argument to the view model. onCreateView collects the view model's screenFlow and
 * passes each state to FreightDetailsScreen. That screen picks an error, loading, detailed or
 * compact layout from the state. The state's one-shot flags (restricted-user dialog, call intent)
 * are handled in LaunchedEffect blocks and then reported back to the view model. User actions move
 * on with navigateSafe to the abuse report dialog, a call result screen or the lading screen.
 */
package net.talladex.carrier.ui.freight.details

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.ImageLoader
import java.io.Serializable
import net.talladex.carrier.NavigationAppDirections
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.ApplicationStatusEnum
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.ui.lading.LadingFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.get

class FreightDetailsFragment : Fragment() {

    /**
     * Koin view model scoped to this fragment. It is read here, from the composables and from
     * onCreate, so all of them share one instance and one screenFlow.
     */
    val viewModel: FreightDetailsScreenViewModel by viewModel()
    /**
     * Read lazily from the fragment arguments. It supplies the freight passed to submitFreight and
     * the parentFragmentName used when retrying after an error.
     */
    private val navArgs: FreightDetailsFragmentArgs by navArgs()

    /**
     * Renders one FreightDetailsScreenState snapshot. It recomposes each time onCreateView's
     * collected screenFlow emits, and every click lambda built here reads the state of the
     * composition that created it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun FreightDetailsScreen(state: FreightDetailsScreenState) {
        val imageLoader: ImageLoader = get(ImageLoader::class.java)
        // AbuseDialog reads this remembered flag, not the state flag. This lets the dialog's
        // visibility be handled locally once the view model has been told the dialog was shown.
        val shouldShowUserRestrictedDialog = remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }
        val context = LocalContext.current
        // Keyed on the flag's value, so the effect runs again only when the flag changes. Going
        // from false to true opens the dialog once, then shownUserRestrictedDialog acknowledges
        // it.
        LaunchedEffect(key1 = state.shouldShowUserRestrictedDialog) {
            if (state.shouldShowUserRestrictedDialog) {
                shouldShowUserRestrictedDialog.value = true
                viewModel.shownUserRestrictedDialog()
            }
        }
        // Starts the call with the freight id and the advertiser's mobile number, then reports
        // launchedIntent. The effect is keyed on the flag, so the same true value does not launch
        // a second call on recomposition.
        LaunchedEffect(key1 = state.shouldLaunchIntent) {
            if (state.shouldLaunchIntent) {
                call(context, state.model.id, state.advertiserMobile)
                viewModel.launchedIntent()
            }
        }
        // Forces right-to-left layout for the whole screen, whatever the device locale is.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Gets the MutableState itself, so the dialog can clear the flag when it is dismissed.
            AbuseDialog(shouldShowUserRestrictedDialog)
            Box(
                modifier =
                    Modifier.fillMaxSize()
                        .background(colorResource(R.color.neutral10))
                        .padding(top = 16.dp)
            ) {
                // The error check comes first, so an error state hides the loading indicator even
                // if isLoading is also true. Retry passes parentFragmentName back to the view
                // model.
                if (state.isError) {
                    ErrorContentWithAppBar(
                        onSuggestedAction = { viewModel.retryCall(navArgs.parentFragmentName) },
                        onNavigateBack = { findNavController().popBackStack() },
                        message = android.R.string.unknownName,
                        isSuggestRetryAction = true,
                        appBarTitle = android.R.string.unknownName,
                    )
                } else if (state.isLoading) {
                    FreightDetailLoading()
                } else {
                    // Loaded content is a header over one of two bodies. The rules for the abuse
                    // report button match in both bodies: it shows for SHIPPED or
                    // SHIPPING_AMBIGUOUS, and the warning shows only for SHIPPING_AMBIGUOUS. For
                    // example, a SHIPPED freight gets the button without the warning.
                    Column(modifier = Modifier.fillMaxSize()) {
                        Header(
                            title = state.appbarTitle,
                            onBackClick = { findNavController().popBackStack() },
                            hasSupportInserts = false,
                        )
                        // shouldShowMoreDetails picks the full DetailScreenContent with the route
                        // card. Otherwise the compact ContactInfo is shown, and its "see more
                        // details" action submits the navigation freight to the view model again.
                        if (state.shouldShowMoreDetails)
                            DetailScreenContent(
                                scaffoldState = rememberBottomSheetScaffoldState(),
                                modifier = Modifier,
                                freight = state.model,
                                showAbuseReportFab =
                                    state.model.applicationDetails.status.id ==
                                        ApplicationStatusEnum.SHIPPED.id ||
                                        state.model.applicationDetails.status.id ==
                                            ApplicationStatusEnum.SHIPPING_AMBIGUOUS.id,
                                showAbuseReportWarning =
                                    state.model.applicationDetails.status.id ==
                                        ApplicationStatusEnum.SHIPPING_AMBIGUOUS.id,
                                onShowContactInfo = { viewModel.call(state.model.id) },
                                isShowingContactInfo = state.hasSubmittedForCall,
                                onSendAbuseReport = {
                                    findNavController()
                                        .navigateSafe(
                                            NavigationAppDirections.actionToAbuseReportDialog(
                                                state.applicationId
                                            )
                                        )
                                },
                            ) {
                                // Trailing content of the detailed layout, holding the origin,
                                // destination and brand rows.
                                FreightSecondInfoCard(state, Modifier.padding(horizontal = 16.dp))
                            }
                        else
                            ContactInfo(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                isDisabled = state.model.isDisabled,
                                freightAddedOn = state.model.createdOn.toDeviceTimeZoneString(),
                                showAbuseReportFab =
                                    state.model.applicationDetails.status.id ==
                                        ApplicationStatusEnum.SHIPPED.id ||
                                        state.model.applicationDetails.status.id ==
                                            ApplicationStatusEnum.SHIPPING_AMBIGUOUS.id,
                                showAbuseReportWarning =
                                    state.model.applicationDetails.status.id ==
                                        ApplicationStatusEnum.SHIPPING_AMBIGUOUS.id,
                                onShowContactInfo = { viewModel.call(state.model.id) },
                                isShowingContactInfo = state.hasSubmittedForCall,
                                onSendAbuseReport = {
                                    findNavController()
                                        .navigateSafe(
                                            NavigationAppDirections.actionToAbuseReportDialog(
                                                state.applicationId
                                            )
                                        )
                                },
                                onSeeMoreDetailsClick = {
                                    viewModel.submitFreight(navArgs.freight)
                                },
                            ) {
                                // Label and action depend on the user's application. If the user
                                // has not applied, the label is callAdvertiser and the click
                                // handler is null. If the user applied and the status is SHIPPED,
                                // NOT_SHIPPED, ALLOCATED or SHIPPING_AMBIGUOUS, the label is
                                // sendFeedback. Any other status while applied gives
                                // sendCallResult. For example, an applied freight with status
                                // ALLOCATED shows sendFeedback.
                                BottomActionContent(
                                    primaryButtonText =
                                        if (state.model.isAppliedByCurrentUser)
                                            if (state.model.applicationDetails.status.id ==
                                                ApplicationStatusEnum.SHIPPED.id ||
                                                state.model.applicationDetails.status.id ==
                                                    ApplicationStatusEnum.NOT_SHIPPED.id ||
                                                state.model.applicationDetails.status.id ==
                                                    ApplicationStatusEnum.ALLOCATED.id ||
                                                state.model.applicationDetails.status.id ==
                                                    ApplicationStatusEnum.SHIPPING_AMBIGUOUS.id
                                            ) {
                                                stringResource(R.string.sendFeedback)
                                            } else stringResource(R.string.sendCallResult)
                                        else stringResource(R.string.callAdvertiser),
                                    onPrimaryButtonClick =
                                        if (state.model.isAppliedByCurrentUser) {
                                            {
                                                // Taken from the state of the composition that built
                                                // this lambda, and handed on to the next screen.
                                                val model = state.model
                                                // This condition is the exact negation of the label
                                                // check above. A button labelled sendCallResult
                                                // therefore opens a call result screen, and
                                                // sendFeedback opens the lading screen. Both checks
                                                // must change together.
                                                if (model.applicationDetails.status.id !=
                                                    ApplicationStatusEnum.SHIPPED.id &&
                                                    model.applicationDetails.status.id !=
                                                        ApplicationStatusEnum.NOT_SHIPPED.id &&
                                                    model.applicationDetails.status.id !=
                                                        ApplicationStatusEnum.ALLOCATED.id &&
                                                    model.applicationDetails.status.id !=
                                                        ApplicationStatusEnum.SHIPPING_AMBIGUOUS.id
                                                ) {
                                                    // Call result screen depends on whether commission is enabled
                                                    val destination =
                                                        if (viewModel.userRepository
                                                                .getProfile()
                                                                ?.isCommissionEnabled == true
                                                        )
                                                            // The commission screen is used only when a profile
                                                            // exists and isCommissionEnabled is true. A null
                                                            // profile, or false, falls back to the dialog
                                                            // fragment.
                                                            R.id.callResultCommissionFragment
                                                        else R.id.callResultDialogFragment
                                                    // The bundle is built by hand instead of through
                                                    // generated args. The "appliedFreight" and
                                                    // "isCancelable" keys must match the argument names
                                                    // both destinations read.
                                                    val args = Bundle()
                                                    // Checks at runtime which interface Freight
                                                    // implements. Parcelable is preferred, Serializable
                                                    // is the fallback, and a type with neither throws
                                                    // UnsupportedOperationException when the button is
                                                    // clicked.
                                                    if (Parcelable::class.java.isAssignableFrom(Freight::class.java)) {
                                                        args.putParcelable("appliedFreight", model as Parcelable)
                                                    } else {
                                                        if (!Serializable::class.java.isAssignableFrom(Freight::class.java)) {
                                                            throw UnsupportedOperationException(
                                                                Freight::class.java.name +
                                                                    " must implement Parcelable or Serializable or must be an Enum."
                                                            )
                                                        }
                                                        args.putSerializable("appliedFreight", model as Serializable)
                                                    }
                                                    // Tells the destination it may be dismissed.
                                                    args.putBoolean("isCancelable", true)
                                                    findNavController().navigateSafe(destination, args)
                                                } else {
                                                    // Statuses that already have a shipping outcome open
                                                    // the lading screen in EditFeedback mode for the
                                                    // same freight.
                                                    findNavController()
                                                        .navigateSafe(
                                                            R.id.ladingFragment,
                                                            LadingFragmentArgs(
                                                                LadingFeedbackSource.EditFeedback,
                                                                model,
                                                            ).toBundle(),
                                                        )
                                                }
                                            }
                                        } else null,
                                )
                            }
                    }
                }
            }
        }
    }

    /**
     * Card with up to three label rows, each shown only when it has data. Origin shows if city or
     * state is non-blank, and destination follows the same rule. Brand is skipped when it is blank
     * or is the literal text "null". Each shown row is followed by a 6dp gap, and an 8dp gap
     * always closes the card.
     */
    @Composable
    fun FreightSecondInfoCard(state: FreightDetailsScreenState, modifier: Modifier) {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0)),
            border = BorderStroke(1.dp, colorResource(R.color.neutral20)),
            content = {
                if (state.model.fromCity.isNotBlank() || state.model.fromState.isNotBlank()) {
                    // Only this first row has top padding. When the origin is missing, the
                    // destination row starts right at the card's top edge.
                    FixedInfoRow(
                        modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 8.dp),
                        title = stringResource(R.string.allocatedFrom),
                        content = state.model.fromStateAndCity,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                }
                if (state.model.toState.isNotBlank() || state.model.toCity.isNotBlank()) {
                    FixedInfoRow(
                        modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                        title = stringResource(R.string.allocatedTo),
                        content = state.model.toStateAndCity,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                }
                if (state.model.brandName.isNotBlank() && state.model.brandName != "null") {
                    FixedInfoRow(
                        modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                        title = stringResource(R.string.brandName),
                        content = state.model.brandName,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                }
                Spacer(modifier = Modifier.height(8.dp))
            },
        )
    }

    /**
     * Maps a trucker report to its title string. LOAD_NOT_AVAILABLE, ADVERTISER_NOT_RESPOND,
     * OTHER_REASONS and NOT_SUCCESSFUL all share the disagreement text. Any value not listed gets
     * an empty string.
     */
    @Composable
    private fun getTruckerReportStatusTitle(report: TruckerReport): String {
        return when (report) {
            TruckerReport.SUCCESSFUL -> stringResource(R.string.trucker_report_first_agreement)
            TruckerReport.CARRIED -> stringResource(R.string.shipped_freight)
            TruckerReport.LOAD_NOT_AVAILABLE,
            TruckerReport.ADVERTISER_NOT_RESPOND,
            TruckerReport.OTHER_REASONS,
            TruckerReport.NOT_SUCCESSFUL -> stringResource(R.string.trucker_report_disagreement)
            TruckerReport.WAITING -> stringResource(R.string.trucker_report_waiting)
            TruckerReport.GIVE_UP -> stringResource(R.string.trucker_report_give_up)
            else -> ""
        }
    }

    // The province follows the city in parentheses, styled smaller and muted
    @Composable
    private fun mergeCityAndProvince(city: String, province: String): AnnotatedString {
        // Locates the parenthesised province inside the built text in order to style it. For
        // example, city "Ab" and province "Cd" give the text "Ab (Cd)". The start is 3 and the end
        // is 3 + 4 = 7, so "(Cd)" is styled. With a blank province only the city is appended, and
        // the style step is skipped.
        return buildAnnotatedString {
            val provinceText = "($province)"
            val text = if (province.isNotBlank()) "$city $provinceText" else city
            val start = text.indexOf(provinceText)
            val end = provinceText.length + start
            append(text)
            if (province.isNotBlank()) {
                addStyle(
                    SpanStyle(
                        color = colorResource(R.color.neutral80),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    ),
                    start,
                    end,
                )
            }
        }
    }

    /**
     * Returns a ComposeView instead of an inflated layout. collectAsStateWithLifecycle re-reads
     * screenFlow into state, and collection pauses while the lifecycle is below STARTED. Each
     * emission recomposes FreightDetailsScreen inside MetropolisTheme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply { setContent { MetropolisTheme { FreightDetailsScreen(viewModel.screenFlow.collectAsStateWithLifecycle().value) } } }
    }

    /**
     * Submits the navigation freight on every creation, including when the fragment is re-created.
     * This is the first use of the viewModel delegate, so the Koin view model is obtained here
     * before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.submitFreight(navArgs.freight)
        super.onCreate(savedInstanceState)
    }
}
