/*
 * The splash screen starts a logged-in user's setup work and then routes them by profile state, or
 * sends a logged-out user to the intro after one second. onCreateView checks the login flag,
 * passes the install referrer to the view model, and calls keepUpdate. The referrer comes from
 * storage, or is fetched once from the install referrer service. Its UI is a Compose view that
 * redraws from the view model's uiState. SplashContent places the logo pieces in a MotionLayout,
 * which animates them from a centered stack to a bottom row once a server-down banner image loads.
 * It also shows error texts with a retry button, or a spinner while loading, and once navigation
 * is flagged it picks the next screen from the stored profile and onboarding config.
 */
package net.talladex.carrier.ui.splash

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.microsoft.clarity.Clarity
import kotlinx.datetime.Clock
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.ui.keepupdate.KeepUpdateFragment
import net.talladex.carrier.ui.theme.textStyle16Bold
import net.talladex.carrier.ui.theme.textStyle16Normal
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : Fragment() {
    /**
     * Resolved lazily through Koin; it also exposes userRepository, which the fragment reads
     * directly for login, referrer, profile and config data.
     */
    val viewModel: SplashViewModel by viewModel()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Only logged-in users go through referrer reporting and keepUpdate; everyone else is
        // routed to the intro without loading anything here.
        if (viewModel.userRepository.isUserLogin()) {
            // A stored referrer was fetched on an earlier launch, so it is sent again without
            // opening a new service connection.
            val installReferer = viewModel.userRepository.getInstallReferer()
            if (installReferer != null) {
                viewModel.sendInstallReferrer(installReferer)
            } else {
                // The client is built on the activity and connects asynchronously, so the listener
                // below fires later, after keepUpdate has already been called.
                val referrerClient = InstallReferrerClient.newBuilder(requireActivity()).build()
                referrerClient.startConnection(
                        object : InstallReferrerStateListener {
                            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                                // Only OK stores and sends the referrer; any other response code
                                // leaves nothing stored, so the next logged-in launch tries the
                                // connection again.
                                when (responseCode) {
                                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                                        val response = referrerClient.installReferrer
                                        // Stored before sending so that later launches take the
                                        // cached branch above instead of reconnecting.
                                        viewModel.userRepository.setInstallReferer(response.installReferrer)
                                        viewModel.sendInstallReferrer(response.installReferrer)
                                    }
                                }
                                // The connection is closed for every response code once the result
                                // is handled, since it serves only this single read.
                                referrerClient.endConnection()
                            }

                            override fun onInstallReferrerServiceDisconnected() {
                            }
                        },
                )
            }

            // Runs right after the referrer flow starts, without waiting for its callback; its
            // outcome reaches the UI only through uiState.
            viewModel.keepUpdate()
        } else {
            // The one-second delay keeps the splash visible; the isAdded check skips navigation if
            // the fragment was removed meanwhile, where findNavController would fail.
            Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToIntroFragment()) }, 1000)
        }

        return ComposeView(requireContext()).apply {
            setContent {

                // collectAsState makes SplashContent recompose with each new state the view model
                // emits.
                SplashContent(viewModel.uiState.collectAsState().value)
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Reports this class's simple name as the current screen to Clarity on every resume,
        // including returns from other screens.
        Clarity.setCurrentScreenName(javaClass.simpleName)
    }

    @OptIn(ExperimentalGlideComposeApi::class, ExperimentalMotionApi::class)
    @Composable
    fun SplashContent(splashScreenState: SplashScreenState, modifier: Modifier=Modifier) {
        // Start layout: the spacer is centered vertically with the logo directly above it, and the
        // logo type and sub-text image stack below it, all horizontally centered, forming one
        // centered column.
        val startSet = ConstraintSet {
            val logoImage = createRefFor("logoImage")
            val logoTextImage = createRefFor("logoTextImage")
            val spacer = createRefFor("spacer")
            val logoSubTextImage = createRefFor("logoSubTextImage")
            val bannerImage = createRefFor("bannerImage")
            constrain(logoImage) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(spacer.top)
            }
            constrain(spacer) {
                width = Dimension.value(2.dp)
                height = Dimension.wrapContent
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            constrain(logoTextImage) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(spacer.bottom)
            }
            constrain(logoSubTextImage) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(logoTextImage.bottom)
            }
            constrain(bannerImage) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        }

        // End layout: the spacer drops to the bottom, the logo type attaches to the spacer's start
        // edge with the logo beside it on the same vertical span, and the sub-text image moves to
        // the screen center. The banner keeps the same full-width bottom constraint in both sets.
        val endSet = ConstraintSet {
            val logoImage = createRefFor("logoImage")
            val logoTextImage = createRefFor("logoTextImage")
            val spacer = createRefFor("spacer")
            val logoSubTextImage = createRefFor("logoSubTextImage")
            val bannerImage = createRefFor("bannerImage")
            constrain(spacer) {
                width = Dimension.value(16.dp)
                height = Dimension.value(24.dp)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            }
            constrain(logoImage) {
                end.linkTo(logoTextImage.start)
                top.linkTo(logoTextImage.top)
                bottom.linkTo(logoTextImage.bottom)
            }
            constrain(logoTextImage) {
                width = Dimension.wrapContent
                end.linkTo(spacer.start)
                top.linkTo(spacer.top)
            }
            constrain(logoSubTextImage) {
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            constrain(bannerImage) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        }

        // Remembered across recompositions; it is set true only by the banner load listener and
        // reset on retry, so it decides which constraint set the motion heads toward.
        val shouldShowBanner = remember { mutableStateOf(false) }

        // Moves the layout into its end state once the banner has loaded
        val alpha by animateFloatAsState(if (shouldShowBanner.value) 1f else 0f, tween(700), label = "motion")
        // Forcing RTL flips how start and end resolve for every child, so the end layout's row of
        // logo pieces runs right to left whatever the device locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Progress 0 shows startSet and 1 shows endSet; values from the 700 ms tween
            // interpolate the positions between them, e.g. 0.5 places each piece halfway.
            MotionLayout(
                start = startSet,
                end = endSet,
                progress = alpha,
                modifier = modifier
                    .fillMaxSize(),
            ) {
                // The banner is composed only for ServerDown, so for any other state the flag
                // never turns true and the layout stays in its start arrangement.
                if (splashScreenState.errorType == ApiErrorType.ServerDown) {
                    val date = Clock.System.now()
                    // Appending the current epoch milliseconds gives each composition of this
                    // block a different model string, so Glide treats it as a new request rather
                    // than matching an earlier one.
                    val bannerUrl = "https://s.carrier-cdn.example/o2si7k?${date.toEpochMilliseconds()}"
                    GlideImage(
                        model = bannerUrl,
                        contentDescription = null,
                        modifier =
                        Modifier
                            .aspectRatio(2f)
                            .layoutId("bannerImage")
                            .testTag("bannerImage"),
                        requestBuilderTransform = {
                            it.listener(object : com.bumptech.glide.request.RequestListener<Drawable> {
                                // Returning false leaves Glide's default failure handling in
                                // place; the flag stays false, so a failed banner never starts the
                                // transition.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean,
                                    ): Boolean = false

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean,
                                    ): Boolean {
                                    // Flipping the flag starts the animation toward the end
                                    // layout; returning false still lets Glide set the drawable on
                                    // its target.
                                    shouldShowBanner.value = true
                                    return false
                                }
                            })
                        },
                    )
                }
                Image(
                    painter = painterResource(R.drawable.ic_logo),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .layoutId("logoImage")
                        .testTag("logoImage")
                )
                // An invisible anchor that both constraint sets arrange the logo pieces around.
                Spacer(
                    modifier =
                    Modifier
                        .size(16.dp, 24.dp)
                        .layoutId("spacer")
                )
                Image(
                    painter = painterResource(R.drawable.ic_logo_type),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .layoutId("logoTextImage")
                        .testTag("logoTextImage")
                )
                Image(
                    painter = painterResource(R.drawable.img_slogan_sub_text),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .layoutId("logoSubTextImage")
                        .testTag("logoSubTextImage")
                )
                if (splashScreenState.hasError) {
                    // NetworkError and the two server types get specific titles; any other value
                    // falls back to the generic error string.
                    val errorTitle = when (splashScreenState.errorType) {
                        ApiErrorType.NetworkError -> stringResource(R.string.error_connecting_to_network)
                        ApiErrorType.ServerError, ApiErrorType.ServerDown -> stringResource(R.string.error_connecting_to_talladex)
                        else -> stringResource(R.string.error)
                    }
                    Text(
                            text = errorTitle,
                            modifier = Modifier.layoutId("errorTitleText").testTag("errorTitleText"),
                            textAlign = TextAlign.Center,
                            style = textStyle16Bold,
                            color = colorResource(R.color.neutral100)
                    )
                    // Same mapping as the title, so an unlisted type shows the generic error
                    // string as both title and body.
                    val errorInfo = when (splashScreenState.errorType) {
                        ApiErrorType.NetworkError -> stringResource(R.string.please_check_your_connection)
                        ApiErrorType.ServerError, ApiErrorType.ServerDown -> stringResource(R.string.system_under_maintenance_try_again_later)
                        else -> stringResource(R.string.error)
                    }
                    Text(
                        text = errorInfo,
                        modifier = Modifier.layoutId("errorInfoText").testTag("errorInfoText"),
                        textAlign = TextAlign.Center,
                        style = textStyle16Normal,
                        color = colorResource(R.color.neutral100)
                    )
                    // Clearing the flag first animates the layout back to the start set; the
                    // banner appears again only if the retry ends in ServerDown once more.
                    Button(
                        onClick = {
                            shouldShowBanner.value = false
                            viewModel.retry()
                        },
                        modifier =
                        Modifier
                            .layoutId("retryButton")
                            .testTag("retryButton"),
                        shape = MaterialTheme.shapes.extraSmall,
                        contentPadding = PaddingValues(8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.try_again),
                        )
                    }
                }
                // Loading is checked first, so the spinner wins while both flags are set and
                // navigation waits until loading ends.
                if (splashScreenState.isLoading) {
                    CircularProgressIndicator(
                        modifier =
                        Modifier
                            .layoutId("loadingProgressBar")
                            .testTag("loadingProgressBar")
                            .padding(bottom = 24.dp)
                    )
                } else if (splashScreenState.shouldNavigateToNextScreen) {
                    // Keyed on Unit, the effect runs once each time this branch enters
                    // composition; if the state goes back to loading and returns, it runs again.
                    LaunchedEffect(Unit) {
                    val profile = viewModel.userRepository.getProfile()
                    // Complete means a loader type exists and its key differs from DEFAULT's; a
                    // truck with the DEFAULT type, a missing truck or a null profile all count as
                    // incomplete and go to the truck type screen.
                    val isProfileComplete = profile?.truck?.loaderType != null && profile.truck.loaderType.key != LoaderType.DEFAULT.key
                    if (isProfileComplete) {
                        // A profile with a loader type but an empty license plate goes to fleet
                        // management, carrying the loader type and smart card number with
                        // isSuccess false and no plate.
                        if (profile?.truck?.licensePlate!!.isEmpty()) {
                            findNavController().navigateSafe(
                                SplashFragmentDirections.actionSplashFragmentToFleetManagementFragment(
                                    KeepUpdateFragment::class.java.name, isSuccess = false, loaderType = profile.truck.loaderType, licensePlate = null, smartCard = profile.truck.smartCardNumber
                                )
                            )
                        } else {
                            val userRepository = viewModel.userRepository
                            val welcomeOnboarding = userRepository.getConfig().onBoardings.welcome
                            val lastShownOnboardingVersion = userRepository.getLastShownOnboardingVersion()
                            val welcomeOnboardingVersion = userRepository.getConfig().onBoardings.welcomeOnboardingVersion

                            // Onboarding is considered only when welcome content exists and the
                            // config version is newer than the last one shown, e.g. config 3
                            // against stored 2; 3 against 3 goes straight to main.
                            if (welcomeOnboarding.isNotEmpty() && welcomeOnboardingVersion > lastShownOnboardingVersion) {
                                // Even with newer onboarding, only profiles with commission
                                // enabled see it; the rest go to main.
                                if (userRepository.getProfile()?.isCommissionEnabled() == true) {
                                    findNavController().navigate(R.id.action_splashFragment_to_onboardingFragment)
                                } else {
                                    findNavController().navigate(R.id.action_splashFragment_to_mainFragment)
                                }
                            } else {
                                findNavController().navigate(R.id.action_splashFragment_to_mainFragment)
                            }
                        }
                    } else {
                        // The truck type screen receives the plate and smart card as they stand,
                        // either of which may be null.
                        findNavController().navigateSafe(
                            SplashFragmentDirections.actionSplashFragmentToTruckTypeFragment(
                                KeepUpdateFragment::class.java.name, licensePlate = profile?.truck?.licensePlate,
                                smartCard = profile?.truck?.smartCardNumber,
                            )
                        )
                    }
                    }
                }
            }
        }
    }
}
