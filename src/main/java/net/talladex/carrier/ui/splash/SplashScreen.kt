/*
 * Shows the splash screen, or a blocking dialog when internal storage is nearly full, and decides
 * where the app goes next. SplashScreen runs the storage check and only then composes
 * SplashScreenContent. SplashScreenContent reads SplashViewModel's uiState and starts several
 * effects. These fetch the install referrer, recheck login on every resume, and pick the next
 * screen from the stored profile. It also animates a MotionLayout between two constraint sets. The
 * shared shouldShowBanner flag drives that animation: the child content sets it when the banner
 * image loads, and the retry button resets it.
 */
package net.talladex.carrier.ui.splash

import android.os.StatFs
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.ImageLoader
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.ui.components.findActivity
import net.talladex.carrier.ui.freight.details.HandledApiErrorDialog
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent

/**
 * Entry composable for the splash route. The imageLoader default is resolved from Koin, so callers
 * only pass the navigation callbacks.
 */
@Composable
fun SplashScreen(
    onNavigateToFleet: (loaderType: LoaderType, licensePlate: String, smartCardNumber: String) -> Unit,
    onNavigateToTruckType: (licensePlate: String, smartCardNumber: String) -> Unit,
    onNavigateToOnboarding: () -> Unit,
    onNavigateToMain: () -> Unit,
    onNavigateToLogin: () -> Unit,
    imageLoader: ImageLoader = KoinJavaComponent.get(ImageLoader::class.java)
) {
    val context = LocalContext.current
    // بررسی کمبود فضای ذخیره‌سازی داخلی
    val isStorageLow = remember {
        val path = context.filesDir.absolutePath
        // The threshold is 512 × 1024 = 524,288 bytes. If StatFs throws, for example on an
        // unusable path, the result is false and startup continues as normal.
        val stat = try {
            StatFs(path).availableBytes < 512L * 1024 // کمتر از 512 کیلوبایت؟
        } catch (_: Exception) {
            false
        }
        stat
    }
    // Returning early means SplashScreenContent is never composed. Its default koinViewModel() is
    // never requested, and no navigation effect runs.
    if (isStorageLow) {
        // دیالوگ مسدودکننده در صورت کمبود فضا
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            StorageFullBlockingDialog(
                onDismiss = { context.findActivity()?.finishAffinity() },
                modifier = Modifier.fillMaxWidth().align(Alignment.Center)
            )
        }
        return
    }
    SplashScreenContent(
        onNavigateToFleet = onNavigateToFleet,
        onNavigateToTruckType = onNavigateToTruckType,
        onNavigateToOnboarding = onNavigateToOnboarding,
        onNavigateToMain = onNavigateToMain,
        onNavigateToLogin = onNavigateToLogin,
        imageLoader = imageLoader
    )
}

/**
 * Holds all splash logic. The navigation callbacks are invoked from effects, not from user input,
 * apart from the retry path, which goes through the view model.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
fun SplashScreenContent(
    onNavigateToFleet: (loaderType: LoaderType, licensePlate: String, smartCardNumber: String) -> Unit,
    onNavigateToTruckType: (licensePlate: String, smartCardNumber: String) -> Unit,
    onNavigateToOnboarding: () -> Unit,
    onNavigateToMain: () -> Unit,
    onNavigateToLogin: () -> Unit,
    imageLoader: ImageLoader,
    viewModel: SplashViewModel = koinViewModel()
) {
    // The State object itself is passed to the child content rather than its value, so the child
    // reads the latest uiState at its own recomposition.
    val state = viewModel.uiState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // This becomes true when the banner image finishes loading and false on retry. It drives
    // progress from 0 to 1 (or back) over 700 ms, moving the layout between constraintSet1 and
    // constraintSet2.
    val shouldShowBanner = remember { mutableStateOf(false) }
    val progress by animateFloatAsState(
        targetValue = if (shouldShowBanner.value) 1f else 0f,
        animationSpec = tween(700),
        label = "motion"
    )
    // rememberSaveable keeps the flag across configuration changes. The observer below sets it on
    // each ON_RESUME, including the first resume after the observer is added.
    val needRestoreState = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    val activity=context.findActivity()
    val scope = rememberCoroutineScope()
    SentryBreadcrumbTracker("SplashScreen")
    // This is keyed on the flag, so it relaunches whenever the flag changes. It only starts a
    // connection when the flag is true.
    LaunchedEffect(state.value.shouldGetInstallReferrer) {
        if (state.value.shouldGetInstallReferrer) {
            val referrerClient = InstallReferrerClient.newBuilder(activity).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                // On OK, the referrer string goes to the view model before the connection is
                // closed. Each listed failure code closes the connection and calls keepUpdate, so
                // startup continues without a referrer.
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            val referrerDetails = referrerClient.installReferrer
                            val referrerUrl = referrerDetails.installReferrer // لینک رفرال
                            viewModel.sendInstallReferrerToServer(
                                referrer = referrerUrl
                            )
                            referrerClient.endConnection()
                        }
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            referrerClient.endConnection()
                            viewModel.keepUpdate()
                        }
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            referrerClient.endConnection()
                            viewModel.keepUpdate()
                        }
                        InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
                            referrerClient.endConnection()
                            viewModel.keepUpdate()
                        }
                    }
                }
                // A dropped service connection is handled like a failure: the connection is closed
                // and startup continues through keepUpdate.
                override fun onInstallReferrerServiceDisconnected() {
                    referrerClient.endConnection()
                    viewModel.keepUpdate()
                }
            })
        }
    }
    // The Unit key registers the observer once per composition entry. onDispose removes it, so the
    // observer does not outlive the screen.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> needRestoreState.value = true
                else ->{}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The flag is cleared so it flips back to true on the next ON_RESUME; that change is what
    // relaunches this effect. It is cleared only after the check, as clearing it relaunches this
    // effect too, cancelling a check still reading the store.
    LaunchedEffect(needRestoreState.value) {
        if (needRestoreState.value) {
            val isUserLogin = viewModel.userRepository.isUserLogin()
            needRestoreState.value = false
            // Only a negative result navigates. A logged-in user stays on the splash flow driven
            // by shouldNavigateToNextScreen.
            if (!isUserLogin) onNavigateToLogin()
        }
    }
    // This runs once on first composition and only for users already logged in. Other users reach
    // the referrer through the shouldGetInstallReferrer path.
    LaunchedEffect(Unit) {
        if (viewModel.userRepository.isUserLogin()) viewModel.sendInstallReferrer()
    }
    // The branches are checked in order and the first match wins. A profile whose loader type has
    // the DEFAULT key goes to truck type even if its licence plate is empty. A non-default type
    // with an empty plate goes to fleet. Otherwise the view model chooses onboarding or main. A
    // null profile returns without navigating.
    LaunchedEffect(state.value.shouldNavigateToNextScreen) {
        if (state.value.shouldNavigateToNextScreen) {
            val user = viewModel.userRepository.getProfile() ?: return@LaunchedEffect
            when {
                user.truck.loaderType.key == LoaderType.DEFAULT.key -> onNavigateToTruckType(
                    user.truck.licensePlate,
                    user.truck.smartCardNumber
                )
                user.truck.licensePlate.isEmpty() -> onNavigateToFleet(
                    user.truck.loaderType,
                    user.truck.licensePlate,
                    user.truck.smartCardNumber
                )
                else -> if (viewModel.shouldNavigateToOnboarding())
                    onNavigateToOnboarding()
                else
                    onNavigateToMain()
            }
        }
    }
    // چیدمان آغازین: بنر بیرون از صفحه و لوگو در مرکز
    val constraint1 = remember<ConstraintSetScope.() -> Unit> {
        {
            // These string ids must match the layoutId values set in
            // SplashScreenMotionLayoutContent. A reference with no matching child has nothing to
            // place.
            val bannerImage = createRefFor("bannerImage")
            val logoImage = createRefFor("logoImage")
            val spacer = createRefFor("spacer")
            val logoTextImage = createRefFor("logoTextImage")
            val logoSubTextImage = createRefFor("logoSubTextImage")
            val errorTitleText = createRefFor("errorTitleText")
            val errorInfoText = createRefFor("errorInfoText")
            val retryButton = createRefFor("retryButton")
            val loadingProgressBar = createRefFor("loadingProgressBar")
            // The banner's bottom is tied to the parent's top, so at progress 0 it sits just above
            // the visible area at full width.
            constrain(bannerImage) {
                bottom.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
            // The logo is centred. Spacer, logo text, subtext, error texts and retry button stack
            // below it, so the whole column moves with the logo.
            constrain(logoImage) {
                centerTo(parent)
            }
            constrain(spacer) {
                top.linkTo(logoImage.bottom)
                centerHorizontallyTo(parent)
            }
            constrain(logoTextImage) {
                top.linkTo(spacer.bottom)
                centerHorizontallyTo(parent)
            }
            constrain(logoSubTextImage) {
                top.linkTo(logoTextImage.bottom, margin = 8.dp)
                centerHorizontallyTo(parent)
            }
            constrain(errorTitleText) {
                top.linkTo(logoSubTextImage.bottom, margin = 32.dp)
                centerHorizontallyTo(parent)
            }
            constrain(errorInfoText) {
                top.linkTo(errorTitleText.bottom, margin = 8.dp)
                centerHorizontallyTo(parent)
            }
            constrain(retryButton) {
                top.linkTo(errorInfoText.bottom, margin = 16.dp)
                centerHorizontallyTo(parent)
            }
            // The progress bar is pinned to the bottom in both sets, so it stays still during the
            // motion.
            constrain(loadingProgressBar) {
                bottom.linkTo(parent.bottom)
                centerHorizontallyTo(parent)
            }
        }
    }
    // چیدمان پایانی: بنر در بالای صفحه و لوگو زیر آن
    val constraint2 = remember<ConstraintSetScope.() -> Unit> {
        {
            val bannerImage = createRefFor("bannerImage")
            val logoImage = createRefFor("logoImage")
            val spacer = createRefFor("spacer")
            val logoTextImage = createRefFor("logoTextImage")
            val logoSubTextImage = createRefFor("logoSubTextImage")
            val errorTitleText = createRefFor("errorTitleText")
            val errorInfoText = createRefFor("errorInfoText")
            val retryButton = createRefFor("retryButton")
            val loadingProgressBar = createRefFor("loadingProgressBar")
            // Compared with constraint1, only the banner (now on-screen at the top) and the logo
            // (now 32 dp under the banner) change. Every other child keeps its chain to the logo.
            constrain(bannerImage) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
            constrain(logoImage) {
                top.linkTo(bannerImage.bottom, margin = 32.dp)
                centerHorizontallyTo(parent)
            }
            constrain(spacer) {
                top.linkTo(logoImage.bottom)
                centerHorizontallyTo(parent)
            }
            constrain(logoTextImage) {
                top.linkTo(spacer.bottom)
                centerHorizontallyTo(parent)
            }
            constrain(logoSubTextImage) {
                top.linkTo(logoTextImage.bottom, margin = 8.dp)
                centerHorizontallyTo(parent)
            }
            constrain(errorTitleText) {
                top.linkTo(logoSubTextImage.bottom, margin = 32.dp)
                centerHorizontallyTo(parent)
            }
            constrain(errorInfoText) {
                top.linkTo(errorTitleText.bottom, margin = 8.dp)
                centerHorizontallyTo(parent)
            }
            constrain(retryButton) {
                top.linkTo(errorInfoText.bottom, margin = 16.dp)
                centerHorizontallyTo(parent)
            }
            constrain(loadingProgressBar) {
                bottom.linkTo(parent.bottom)
                centerHorizontallyTo(parent)
            }
        }
    }
    // The sets are rebuilt on each recomposition from the remembered lambdas. MotionLayout
    // interpolates between them using progress.
    val constraintSet1 = ConstraintSet(constraint1)
    val constraintSet2 = ConstraintSet(constraint2)
    Scaffold { paddingValues ->
        MotionLayout(
            start = constraintSet1,
            end = constraintSet2,
            progress = progress,
            modifier = Modifier.fillMaxSize().padding(paddingValues)
        ) {
            // shouldShowBanner is passed down so a successful banner load can start the animation
            // from the child.
            SplashScreenMotionLayoutContent(viewModel, imageLoader, state, shouldShowBanner)
        }
    }
}

/**
 * Wraps HandledApiErrorDialog for the low-storage case. onDismiss is the only real action, and the
 * two other lambda slots are no-ops. The confirm label comes from R.string.understanded.
 */
@Composable
fun StorageFullBlockingDialog(
    onDismiss: () -> Unit,
    modifier: Modifier
) {
    val title = stringResource(R.string.storage_full_title)
    val body = stringResource(R.string.storage_full_message)
    val confirm = stringResource(R.string.understanded)
    // Remembered so the same no-op instance is passed on each recomposition.
    val dismiss: () -> Unit = remember { {} }
    HandledApiErrorDialog(
        onDismiss,
        dismiss,
        {},
        title,
        body,
        confirm,
        modifier,
        showDismissButton = false
    )
}
