/*
 * Shows onboarding pages loaded through a view model as a right-to-left swipeable pager, with a
 * row of dots for the current page and a button that either moves to the next page or finishes.
 * onCreateView asks the view model to load the pages, then hosts Compose content that collects its
 * screen state and recomposes on every new value. On the last page the button navigates to the
 * main screen and then runs a callback, which here calls setFirstLaunchToFalse. If the page list
 * is null or empty, the content navigates away at once instead of drawing anything. onResume
 * reports the screen name to Clarity.
 */
package net.talladex.carrier.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.microsoft.clarity.Clarity
import kotlinx.coroutines.launch
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.TalladexMediumTheme
import net.talladex.carrier.ui.theme.textStyle16Normal
import net.talladex.carrier.ui.theme.textStyle18Bold
import net.talladex.carrier.utils.navigateSafe
import net.talladex.carrier.utils.setFirstLaunchToFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingFragment : Fragment() {
    /**
     * The opt-in is required because GlideImage and the pager APIs used here are marked
     * experimental.
     */
    @OptIn(ExperimentalGlideComposeApi::class, ExperimentalFoundationApi::class)
    @Composable
    fun OnboardingContent(
        onboardingScreenState: OnboardingScreenState,
        modifier: Modifier = Modifier,
        lastPageNextClickCallback: () -> Unit
    ) {
        // Nothing to show: go straight to the main screen
        if (onboardingScreenState.onboarding.isNullOrEmpty()) {
            // This call runs from composition rather than from a click, so it fires on whichever
            // recomposition sees a null or empty list.
            findNavController().navigateSafe(
                R.id.action_onboardingFragment_to_mainFragment,
                null
            )
            // Returning here skips the layout, so the pager never indexes into an empty list.
            return
        }
        // Each reference is matched to a child through the same string in Modifier.layoutId, so a
        // renamed id on either side leaves that child unconstrained.
        val constraintSet = ConstraintSet {
            val pager = createRefFor("pager")
            val indicator = createRefFor("indicator")
            val nextButton = createRefFor("nextButton")
            constrain(pager) {
                top.linkTo(parent.top)
                bottom.linkTo(indicator.top)
                // fillToConstraints sets the pager's height to the gap between the parent top and
                // the indicator top, so pages shrink to fit above the dots and the button.
                height = Dimension.fillToConstraints
            }
            constrain(indicator) {
                centerHorizontallyTo(parent)
                bottom.linkTo(nextButton.top)
            }
            // Only the bottom is constrained; the button's width comes from fillMaxWidth in its
            // modifier.
            constrain(nextButton) {
                bottom.linkTo(parent.bottom)
            }
        }
        // Forcing RTL puts the first page on the right and reverses the swipe direction.
        // Arrangement.Start in the indicator row also follows this, so the first dot is drawn on
        // the right.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            ConstraintLayout(constraintSet = constraintSet, modifier = Modifier.fillMaxSize()) {
                // The count is a lambda, so the pager reads the list size again when the state
                // holds a different list.
                val pagerState = rememberPagerState(
                    pageCount = { onboardingScreenState.onboarding.size }
                )
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .layoutId("pager")
                        .testTag("pager")
                ) { page ->
                    val currentPage = onboardingScreenState.onboarding[page]
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier
                            .padding(24.dp)
                            .fillMaxSize()
                            .testTag("page$page")
                    ) {
                        // A square image the full width of the page; a null contentDescription
                        // marks it as decorative for accessibility.
                        GlideImage(
                            model = currentPage.image,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1f)
                                .testTag("image")
                        )
                        Text(
                            text = currentPage.title,
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .testTag("title"),
                            color = colorResource(R.color.neutral100),
                            textAlign = TextAlign.Center,
                            style = textStyle18Bold
                        )
                        Text(
                            text = currentPage.description,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .testTag("description"),
                            color = colorResource(R.color.neutral100),
                            textAlign = TextAlign.Center,
                            style = textStyle16Normal
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .layoutId("indicator")
                        .testTag("indicator")
                ) {
                    // One dot per page, coloured primary only when its index equals currentPage.
                    // With 3 pages on page 1, dot 1 is primary and dots 0 and 2 are neutral40.
                    repeat(pagerState.pageCount) {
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
                // animateScrollToPage suspends, so clicks launch it in this scope, which is
                // cancelled when the layout leaves composition.
                val coroutineScope = rememberCoroutineScope()
                // The last index is pageCount - 1. With 3 pages, pages 0 and 1 show the next label
                // and page 2 shows the enter label.
                PrimaryButton(
                    text = if (pagerState.currentPage == pagerState.pageCount - 1)
                        stringResource(R.string.enter_application)
                    else stringResource(R.string.next),
                    onClick = {
                        if (pagerState.currentPage == pagerState.pageCount - 1) {
                            findNavController().navigateSafe(
                                R.id.action_onboardingFragment_to_mainFragment,
                                null
                            )
                            // The callback runs after the navigation request, so the first-launch
                            // flag is cleared only when the user finishes from the last page.
                            lastPageNextClickCallback()
                        } else {
                            // The target is never past the end, because the last page is handled
                            // by the branch above.
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(
                                    page = pagerState.currentPage + 1
                                )
                            }
                        }
                    },
                    modifier = modifier
                        .layoutId("nextButton")
                        .fillMaxWidth()
                        .padding(24.dp)
                        .testTag("nextButton")
                )
            }
        }
    }

    /**
     * Koin resolves this lazily on first access, which is the getOnBoarding call in onCreateView.
     */
    private val viewModel: OnboardingViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Loading is requested each time the view is created, including when the fragment's view
        // is rebuilt after coming back from the back stack.
        viewModel.getOnBoarding()
        return ComposeView(requireContext()).apply {
            setContent {
                TalladexMediumTheme {
                    // collectAsState subscribes to the state flow for as long as this content is
                    // composed, and each emitted value recomposes OnboardingContent.
                    OnboardingContent(
                        onboardingScreenState = viewModel.onboardingScreenState.collectAsState().value,
                        lastPageNextClickCallback = { requireContext().setFirstLaunchToFalse() }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen name is set on every resume, so it is applied again when the user returns to
        // this screen.
        Clarity.setCurrentScreenName("OnboardingFragment")
    }
}
