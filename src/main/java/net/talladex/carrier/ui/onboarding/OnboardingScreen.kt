/*
 * Shows the onboarding pages from OnboardingViewModel in a pager laid out with ConstraintLayout.
 * It asks the view model for the pages once and draws nothing while the list is null. With an
 * empty list it enters the app at once. Otherwise the pager fills the space above a row of page
 * dots and a button: the button scrolls to the next page, and on the last page it marks onboarding
 * as shown and then enters the app.
 */
package net.talladex.carrier.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.textStyle16Normal
import net.talladex.carrier.ui.theme.textStyle18Bold
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import org.koin.androidx.compose.koinViewModel

/**
 * The welcome pages: one page each with image, title and description, a dot per page, and a
 * button that turns the page or, on the last one, enters the app. With no pages it enters at once.
 */
@Composable
fun OnboardingScreen(
    onEnterApplication: () -> Unit,
    viewModel: OnboardingViewModel = koinViewModel()
) {
    SentryBreadcrumbTracker("OnboardingScreen")
    // Keyed on Unit, so the fetch runs once per entry into composition; its result arrives through
    // uiState.
    LaunchedEffect(Unit) { viewModel.getOnBoarding() }
    // A null list means not loaded yet, so the screen returns with nothing drawn until the state
    // changes.
    val onboarding = viewModel.uiState.collectAsState().value.onboarding ?: return
    if (onboarding.isEmpty()) {
        // onEnterApplication runs once from an effect, not during composition; markOnboardingShown
        // is not called on this path.
        LaunchedEffect(Unit) { onEnterApplication() }
        return
    }
    // These reference names must match the layoutId strings given to the pager, indicator and
    // button, or those children get no constraints.
    val constraintSet = ConstraintSet {
        val pager = createRefFor("pager")
        val indicator = createRefFor("indicator")
        val nextButton = createRefFor("nextButton")
        // The pager runs from the parent's top down to the indicator, and fillToConstraints
        // stretches its height over that whole gap.
        constrain(pager) {
            top.linkTo(parent.top)
            bottom.linkTo(indicator.top)
            height = Dimension.fillToConstraints
        }
        // The dots are centered horizontally and rest directly on top of the button.
        constrain(indicator) {
            centerHorizontallyTo(parent)
            bottom.linkTo(nextButton.top)
        }
        // Only the button is pinned to the bottom, so the pager's height is whatever is left above
        // the indicator and the button.
        constrain(nextButton) {
            bottom.linkTo(parent.bottom)
        }
    }
    ConstraintLayout(constraintSet = constraintSet, modifier = Modifier.fillMaxSize()) {
        // pageCount reads onboarding.size; for example, three pages give indices 0 to 2, and the
        // last-page checks below compare against 2.
        val pagerState = rememberPagerState(pageCount = { onboarding.size })
        HorizontalPager(state = pagerState, modifier = Modifier.layoutId("pager").testTag("pager")) { page ->
            val currentPage = onboarding[page]
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.padding(24.dp).fillMaxSize().testTag("page$page")
            ) {
                AsyncImage(
                    model = currentPage.image,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f).testTag("image")
                )
                Text(
                    text = currentPage.title,
                    modifier = Modifier.padding(top = 16.dp).testTag("title"),
                    color = colorResource(R.color.neutral100),
                    textAlign = TextAlign.Center,
                    style = textStyle18Bold
                )
                Text(
                    text = currentPage.description,
                    modifier = Modifier.padding(top = 8.dp).testTag("description"),
                    color = colorResource(R.color.neutral100),
                    textAlign = TextAlign.Center,
                    style = textStyle16Normal
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.layoutId("indicator").testTag("indicator")
        ) {
            // One 8dp dot per page; the current page's dot uses the primary color.
            repeat(pagerState.pageCount) {
                // The current page's dot uses the primary color and the others use neutral40; clip
                // comes before background, so each 8dp dot is drawn round.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .clip(shape = CircleShape)
                        .background(
                            color = if (pagerState.currentPage == it) colorResource(R.color.primary)
                            else colorResource(R.color.neutral40)
                        )
                        .size(8.dp)
                )
            }
        }
        // The scope is tied to this composition, so a page animation that is still running is
        // cancelled if the screen leaves.
        val coroutineScope = rememberCoroutineScope()
        // With a single page, currentPage 0 already equals pageCount - 1, so the button shows the
        // enter text from the start.
        PrimaryButton(
            text = if (pagerState.currentPage == pagerState.pageCount - 1) stringResource(R.string.enter_application)
            else stringResource(R.string.next),
            onClick = {
                if (pagerState.currentPage == pagerState.pageCount - 1) {
                    // The pages count as seen only when the last one is left.
                    viewModel.markOnboardingShown()
                    // Runs after markOnboardingShown, so the flag is set before the screen is
                    // left.
                    onEnterApplication()
                } else {
                    // currentPage is read at click time, and the animation moves exactly one page
                    // forward from there.
                    coroutineScope.launch { pagerState.animateScrollToPage(page = pagerState.currentPage + 1) }
                }
            },
            modifier = Modifier.layoutId("nextButton").fillMaxWidth().padding(24.dp).testTag("nextButton")
        )
    }
}
