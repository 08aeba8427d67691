/*
 * Renders onboarding slides in a horizontal pager, followed by a row of page-indicator dots and a
 * full-width button. All three share one PagerState: the dots and the button label read its
 * current page, and the click handler receives that same state. Each composition writes Unit into
 * the injected contentTracker state. Each of the three children carries a layout id so an
 * enclosing layout can identify it.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.RealImageLoader
import coil.compose.AsyncImage

import net.talladex.carrier.R
import net.talladex.carrier.domain.model.OnboardingContent
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.main.MainScreenClick
import net.talladex.carrier.ui.theme.textStyle16Normal
import net.talladex.carrier.ui.theme.textStyle18Bold

/** Pager, indicator dots, and next button. */
internal class OnboardingPagerContent(
    private val contentTracker: MutableState<Unit>,
    private val onboarding: List<OnboardingContent>,
    private val viewModel: OnboardingViewModel,
    private val lastPageNextClickCallback: () -> Unit,
    private val imageLoader: RealImageLoader,
) {
    /**
     * Emits three sibling children with no wrapping layout of its own, so their arrangement comes
     * from the caller's layout through their layout ids.
     */
    @Suppress("LongMethod")
    @Composable
    fun Content() {
        // Runs on every composition of Content and writes the shared tracker. Whether writing Unit
        // again counts as a change depends on the equality policy the state was created with.
        contentTracker.value = Unit
        // The page count is read lazily from the list. An empty list gives zero pages, so no page
        // content or dots are emitted.
        val pagerState = rememberPagerState(pageCount = { onboarding.size })
        // Page indices run over 0 until onboarding.size, so each onboarding[page] lookup stays in
        // range.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .layoutId("pager")
                .testTag("pager"),
        ) { page ->
            Column(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxSize()
                    .testTag("page$page"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // fillMaxWidth with aspectRatio(1f) makes a square as wide as the padded column.
                // Fit keeps the whole image inside that square, and the null description marks the
                // image as decorative for accessibility.
                AsyncImage(
                    model = onboarding[page].image,
                    contentDescription = null,
                    imageLoader = imageLoader,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .testTag("image"),
                    contentScale = ContentScale.Fit,
                )
                // The title sits 16dp under the image and the description 8dp under the title,
                // both centered in the column.
                Text(
                    text = onboarding[page].title,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .testTag("title"),
                    color = colorResource(R.color.neutral100),
                    style = textStyle18Bold,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = onboarding[page].description,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .testTag("description"),
                    color = colorResource(R.color.neutral100),
                    style = textStyle16Normal,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // Dots are laid out left to right, spaced only by each dot's own horizontal padding.
        Row(
            modifier = Modifier
                .layoutId("indicator")
                .testTag("indicator"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Draws one dot per page, highlighted when it is the pager's current page. For
            // example, with three pages on page 1 the dots read neutral, primary, neutral.
            repeat(pagerState.pageCount) { page ->
                val color = if (pagerState.currentPage == page) {
                    colorResource(R.color.primary)
                } else {
                    colorResource(R.color.neutral40)
                }
                // Padding is applied outside the clip and background, so each dot is an 8dp circle
                // in a slot 16dp wide and 8dp tall.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(8.dp),
                )
            }
        }
        // The scope is tied to this composition and is cancelled when Content leaves it. It is
        // handed to the click handler.
        val scope = rememberCoroutineScope()
        // The label switches on the last page. With three pages, currentPage 2 shows the
        // enter-application text. With zero pages, pageCount - 1 is -1, which currentPage never
        // equals, so the label stays on next.
        PrimaryButton(
            text = if (pagerState.currentPage == pagerState.pageCount - 1) {
                stringResource(R.string.enter_application)
            } else {
                stringResource(R.string.next)
            },
            onClick = remember(pagerState, viewModel, lastPageNextClickCallback, scope) {
                // Remembered with these four keys, so the same handler instance survives
                // recompositions and is rebuilt only when one of the keys changes.
                MainScreenClick(
                    pagerState = pagerState,
                    viewModel = viewModel,
                    lastPageNextClickCallback = lastPageNextClickCallback,
                    scope,
                )
            },
            modifier = Modifier
                .layoutId("nextButton")
                .fillMaxWidth()
                .padding(24.dp)
                .testTag("nextButton"),
        )
    }
}
