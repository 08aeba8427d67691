/*
 * Holds small callbacks that set up Jetpack Compose layout and semantics or fetch values from a
 * target object. MainFragmentLambda takes one argument and, by its classId, does one of four
 * things: it fills a ConstraintLayout ConstraintSetScope with named references and links,
 * constrains one element through a ConstrainScope, turns on testTagsAsResourceId on a semantics
 * receiver, or logs a Throwable through Timber. The constraint-set branches 0, 8, 20 and 21 create
 * further MainFragmentLambda instances with other classIds and pass them to constrain, so one
 * branch depends on another, for example 0 on 9, 5 and 10. The second class casts its target to
 * the type its classId expects and returns a value taken from it. Each branch casts its input with
 * as, so an argument of the wrong type for a classId throws ClassCastException.
 */
package net.talladex.carrier.ui.main

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import timber.log.Timber
import androidx.compose.runtime.MutableState
import net.talladex.carrier.AttributionHandler
import net.talladex.carrier.MyApplication
import net.talladex.carrier.ui.abuseReport.AbuseReportDialog
import net.talladex.carrier.ui.auth.login.LoginFragment
import net.talladex.carrier.ui.auth.referrer.ReferrerFragment
import net.talladex.carrier.ui.authentication.intro.AuthenticationIntroFragment
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusFragment
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneFragment
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoFragment
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeFragment
import net.talladex.carrier.ui.calhistory.CallHistoryFragment
import net.talladex.carrier.ui.callresult.CallResultDialogFragment
import net.talladex.carrier.ui.callresult.commission.CallResultCommissionFragment
import net.talladex.carrier.ui.faq.FAQFragment
import net.talladex.carrier.ui.feedback.FeedbackFragment
import net.talladex.carrier.ui.fleet.FleetManagementFragment
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureFragment
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeFragment
import net.talladex.carrier.ui.fleet.truckType.TruckTypeFragment
import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetDialogFragment
import net.talladex.carrier.ui.freight.details.FreightDetailsFragment
import net.talladex.carrier.ui.hint.HintBottomSheetDialogFragment
import net.talladex.carrier.ui.keepupdate.KeepUpdateFragment
import net.talladex.carrier.ui.location.LocationPermissionFragment
import net.talladex.carrier.ui.onboarding.OnboardingFragment
import net.talladex.carrier.ui.onboarding.OnboardingScreenState
import net.talladex.carrier.ui.onboarding.OnboardingViewModel
import net.talladex.carrier.ui.profile.AccountInfoFragment
import net.talladex.carrier.ui.profile.ProfileFragment
import net.talladex.carrier.ui.search.SearchDialogFragment
import net.talladex.carrier.ui.search.citySelection.CitySelectionFragment
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import org.koin.android.ext.android.getKoinScope

/**
 * The opt-in is needed because testTagsAsResourceId, set by many branches below, is marked as an
 * experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
class MainFragmentLambda(private val classId: Int) : Function1<Any, Unit> {
    /**
     * The parameter is typed Any, so the real type it must have depends only on classId; the
     * function always returns Unit.
     */
    override fun invoke(parameter: Any) {
        // classIds 0, 8, 12, 20 and 21 build whole constraint sets; 5, 6, 7, 9, 10, 17, 18, 19 and
        // 22 constrain a single element and are used by those sets; twelve ids set a semantics
        // flag; 1 and 4 do only a cast; 28 and every other id log.
        when (classId) {
            0 -> {
                // The string ids given to createRefFor are matched against the layoutId of the
                // composables in the ConstraintLayout, so renaming one here without renaming it on
                // the composable leaves that composable without these constraints.
                val mainMotion = parameter as ConstraintSetScope
                val arrowUpIcon = mainMotion.createRefFor("arrowUpIcon")
                val thumbnailImage = mainMotion.createRefFor("thumbnailImage")
                val titleText = mainMotion.createRefFor("titleText")
                val subTitleText = mainMotion.createRefFor("subTitleText")
                val newMusicTag = mainMotion.createRefFor("newMusicTag")
                val durationSlider = mainMotion.createRefFor("durationSlider")
                val totalDurationText = mainMotion.createRefFor("totalDurationText") // Total Duration text
                val elapsedText = mainMotion.createRefFor("elapsedText") // Elapsed text
                val playPauseButton = mainMotion.createRefFor("playPauseButton")
                val backgroundImage = mainMotion.createRefFor("backgroundImage") // Background image view
                val forwardIcon = mainMotion.createRefFor("forwardIcon") // Forward icon
                val backwardIcon = mainMotion.createRefFor("backwardIcon") // Backward icon

                // arrowUpIcon takes classId 9: horizontally centered at the top of the parent, at
                // its own natural size.
                mainMotion.constrain(arrowUpIcon, MainFragmentLambda(9))
                // thumbnailImage takes classId 5: a fixed 50 by 50 dp box, 24 dp in from the
                // parent's top and start.
                mainMotion.constrain(thumbnailImage, MainFragmentLambda(5))
                // The title is top-aligned with the play button and fitted between the thumbnail's
                // end and a point 24 dp before the play button's start.
                mainMotion.constrain(titleText) {
                    top.linkTo(playPauseButton.top)
                    start.linkTo(thumbnailImage.end)
                    end.linkTo(playPauseButton.start, 24.dp)
                }
                mainMotion.constrain(subTitleText) {
                    top.linkTo(thumbnailImage.top)
                    start.linkTo(thumbnailImage.end, 8.dp)
                    end.linkTo(newMusicTag.start)
                }
                mainMotion.constrain(newMusicTag) {
                    top.linkTo(subTitleText.top)
                    bottom.linkTo(subTitleText.bottom)
                    start.linkTo(subTitleText.end)
                    end.linkTo(playPauseButton.start)
                }
                // The chain lists newMusicTag first, then subTitleText. Packed(1.0f) keeps the
                // members touching and uses a bias of 1.0, which moves the whole group to the end
                // anchor. For example, with 100 dp of free space, all 100 dp go before the group
                // and none after it.
                val spaceStack = mainMotion.createHorizontalChain(
                    newMusicTag,
                    subTitleText,
                    chainStyle = ChainStyle.Packed(1.0f)
                )
                // The chain reference bounds the whole group: it runs from 8 dp past the
                // thumbnail's end up to the play button's start.
                mainMotion.constrain(spaceStack) {
                    start.linkTo(thumbnailImage.end, 8.dp)
                    end.linkTo(playPauseButton.start)
                }
                // The slider sits under the thumbnail. Without a width setting it keeps its
                // natural width and is centered between the thumbnail's start and the play
                // button's end.
                mainMotion.constrain(durationSlider) {
                    top.linkTo(thumbnailImage.bottom)
                    start.linkTo(thumbnailImage.start)
                    end.linkTo(playPauseButton.end)
                }
                // Invisible keeps the text measured and laid out, so links to it still hold, but
                // it is not drawn in this set; classId 8 makes it visible.
                mainMotion.constrain(totalDurationText) {
                    top.linkTo(durationSlider.bottom, 4.dp)
                    start.linkTo(durationSlider.start)
                    visibility = Visibility.Invisible
                }
                mainMotion.constrain(elapsedText) {
                    top.linkTo(durationSlider.bottom, 4.dp)
                    end.linkTo(durationSlider.end)
                }
                // The play button sits under the thumbnail, between the parent's bottom and a
                // point 24 dp before the parent's end.
                mainMotion.constrain(playPauseButton) {
                    top.linkTo(thumbnailImage.bottom)
                    start.linkTo(thumbnailImage.end, 8.dp)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, 24.dp)
                }
                // backgroundImage takes classId 10: it fills the parent but is hidden in this set.
                mainMotion.constrain(backgroundImage, MainFragmentLambda(10))
                // The forward and backward icons are centered vertically on the play button and
                // sit beside it. They get the same links in classId 8, so they follow the button
                // between the two sets.
                mainMotion.constrain(forwardIcon) {
                    top.linkTo(playPauseButton.top)
                    bottom.linkTo(playPauseButton.bottom)
                    start.linkTo(playPauseButton.end)
                    end.linkTo(parent.end)
                }
                mainMotion.constrain(backwardIcon) {
                    start.linkTo(parent.start)
                    end.linkTo(playPauseButton.start)
                    top.linkTo(playPauseButton.top)
                    bottom.linkTo(playPauseButton.bottom)
                }
            }
            1 -> {
                val contentPlaceable = parameter as Placeable.PlacementScope
            }
            2 -> {
                // Setting testTagsAsResourceId makes the Modifier.testTag values below this node
                // show up as Android view resource ids, so tools that look up views by resource
                // id, such as UI Automator, can find these Compose nodes.
                val semantics = parameter as SemanticsPropertyReceiver
                semantics.testTagsAsResourceId = true
            }
            3 -> {
                // Twelve classIds (2, 3, 11, 13 to 16 and 23 to 27) run exactly this branch, so
                // any of them can be used for a semantics block.
                val semantics = parameter as SemanticsPropertyReceiver
                semantics.testTagsAsResourceId = true
            }
            4 -> {
                val contentPlaceable = parameter as Placeable.PlacementScope
            }
            5 -> {
                // Used by classId 0 for thumbnailImage. Dimension.value gives a fixed size that
                // does not depend on the content or the parent.
                val menuIcon = parameter as ConstrainScope
                with(menuIcon) {
                    start.linkTo(parent.start, 24.dp)
                    top.linkTo(parent.top, 24.dp)
                    width = Dimension.value(50.dp)
                    height = Dimension.value(50.dp)
                }
            }
            6 -> {
                // Used by classId 8 for arrowUpIcon. It pins the element 24 dp from the parent's
                // top and start, and wrapContent keeps its natural size.
                val newMusicTag = parameter as ConstrainScope
                with(newMusicTag) {
                    start.linkTo(parent.start, 24.dp)
                    top.linkTo(parent.top, 24.dp)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
            }
            7 -> {
                // Used by classId 8 for backgroundImage. With all four edges linked to the parent
                // and fillToConstraints, it takes exactly the parent's size. It differs from
                // classId 10 only in being Visible.
                val fragmentContainer = parameter as ConstrainScope
                with(fragmentContainer) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    this.visibility = Visibility.Visible
                }
            }
            8 -> {
                // This builds a second set over the same twelve ids as classId 0, with every
                // element placed differently except the forward and backward icons. Switching
                // between the two sets moves each element from one arrangement to the other.
                val targetMotion = parameter as ConstraintSetScope
                val arrowUpIcon = targetMotion.createRefFor("arrowUpIcon")
                val thumbnailImage = targetMotion.createRefFor("thumbnailImage")
                val titleText = targetMotion.createRefFor("titleText")
                val subTitleText = targetMotion.createRefFor("subTitleText")
                val newMusicTag = targetMotion.createRefFor("newMusicTag")
                val durationSlider = targetMotion.createRefFor("durationSlider")
                val totalDurationText = targetMotion.createRefFor("totalDurationText")
                val elapsedText = targetMotion.createRefFor("elapsedText")
                val playPauseButton = targetMotion.createRefFor("playPauseButton")
                val backgroundImage = targetMotion.createRefFor("backgroundImage") // Background image view
                val forwardIcon = targetMotion.createRefFor("forwardIcon") // Forward icon
                val backwardIcon = targetMotion.createRefFor("backwardIcon") // Backward icon

                // arrowUpIcon takes classId 6: top-start, 24 dp in each way, instead of centered
                // at the top as in classId 0.
                targetMotion.constrain(arrowUpIcon, MainFragmentLambda(6))
                // The thumbnail is placed relative to the subtitle, 24 dp below its top and 24 dp
                // past its end, and ends at the parent's end.
                targetMotion.constrain(thumbnailImage) {
                    top.linkTo(subTitleText.top, 24.dp)
                    start.linkTo(subTitleText.end, 24.dp)
                    end.linkTo(parent.end)
                    visibility = Visibility.Visible
                }
                // The title is vertically centered on the thumbnail and fitted between 16 dp
                // inside the thumbnail's start and 16 dp before the parent's end.
                targetMotion.constrain(titleText) {
                    top.linkTo(thumbnailImage.top)
                    bottom.linkTo(thumbnailImage.bottom)
                    start.linkTo(thumbnailImage.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    visibility = Visibility.Visible
                }
                // The subtitle is vertically centered on arrowUpIcon, 8 dp after it.
                targetMotion.constrain(subTitleText) {
                    top.linkTo(arrowUpIcon.top)
                    bottom.linkTo(arrowUpIcon.bottom)
                    start.linkTo(arrowUpIcon.end, 8.dp)
                    end.linkTo(newMusicTag.start)
                }
                targetMotion.constrain(newMusicTag) {
                    top.linkTo(subTitleText.top)
                    bottom.linkTo(subTitleText.bottom)
                    start.linkTo(subTitleText.end)
                    end.linkTo(playPauseButton.start)
                }
                // The same packed chain with bias 1.0 as in classId 0. Here its bounds at the next
                // call run from 8 dp past arrowUpIcon's end to the thumbnail's end.
                val spaceStack = targetMotion.createHorizontalChain(
                    newMusicTag, subTitleText, chainStyle = ChainStyle.Packed(1.0f)
                )
                targetMotion.constrain(spaceStack) {
                    start.linkTo(arrowUpIcon.end, 8.dp)
                    end.linkTo(thumbnailImage.end)
                }
                // The slider hangs under the title and is centered between the thumbnail's start
                // and end.
                targetMotion.constrain(durationSlider) {
                    top.linkTo(titleText.bottom)
                    start.linkTo(thumbnailImage.start)
                    end.linkTo(thumbnailImage.end)
                }
                // Both duration texts are Visible in this set, while classId 0 hides
                // totalDurationText.
                targetMotion.constrain(totalDurationText) {
                    top.linkTo(durationSlider.bottom, 4.dp)
                    start.linkTo(durationSlider.start)
                    visibility = Visibility.Visible
                }
                targetMotion.constrain(elapsedText) {
                    top.linkTo(durationSlider.bottom, 4.dp)
                    end.linkTo(durationSlider.end)
                    visibility = Visibility.Visible
                }
                // The play button sits under the slider and is centered across the full parent
                // width.
                targetMotion.constrain(playPauseButton) {
                    top.linkTo(durationSlider.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    visibility = Visibility.Visible
                }
                // backgroundImage takes classId 7, which is the same full-parent fill as classId
                // 10 but visible.
                targetMotion.constrain(backgroundImage, MainFragmentLambda(7))
                targetMotion.constrain(forwardIcon) {
                    top.linkTo(playPauseButton.top)
                    bottom.linkTo(playPauseButton.bottom)
                    start.linkTo(playPauseButton.end)
                    end.linkTo(parent.end)
                }
                targetMotion.constrain(backwardIcon) {
                    start.linkTo(parent.start)
                    end.linkTo(playPauseButton.start)
                    top.linkTo(playPauseButton.top)
                    bottom.linkTo(playPauseButton.bottom)
                }
            }
            9 -> {
                // Used by classId 0 for arrowUpIcon. Linking both horizontal edges to the parent
                // with no bias centers it, and it sits at the parent's top.
                val musicName = parameter as ConstrainScope
                with(musicName) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
            }
            10 -> {
                // Used by classId 0. It fills the parent like classId 7, but Invisible keeps it
                // laid out without drawing it.
                val backgroundImage = parameter as ConstrainScope
                with(backgroundImage) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    visibility = Visibility.Invisible
                }
            }
            11 -> {
                val semantics = parameter as SemanticsPropertyReceiver
                semantics.testTagsAsResourceId = true
            }
            12 -> {
                // This lays out three elements in a column: the next button at the bottom, the
                // pager at the top and the indicator between them.
                val basicViewStartMotion = parameter as ConstraintSetScope
                val nextButton = basicViewStartMotion.createRefFor("nextButton")
                val viewPager = basicViewStartMotion.createRefFor("pager")
                val pagerIndicator = basicViewStartMotion.createRefFor("indicator")

                basicViewStartMotion.constrain(nextButton) {
                    bottom.linkTo(parent.bottom)
                }

                // The pager and the indicator link to each other, pager bottom to indicator top
                // and indicator top to pager bottom. The pager is centered horizontally because
                // linkTo with start and end uses its default bias.
                basicViewStartMotion.constrain(viewPager) {
                    top.linkTo(parent.top)
                    bottom.linkTo(pagerIndicator.top)
                    linkTo(start = parent.start, end = parent.end)
                }

                // The indicator is centered horizontally and vertically in the gap between the
                // pager's bottom and the next button's top.
                basicViewStartMotion.constrain(pagerIndicator) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(viewPager.bottom)
                    bottom.linkTo(nextButton.top)
                }
            }
            13 -> {
                val semantics = parameter as SemanticsPropertyReceiver
                semantics.testTagsAsResourceId = true
            }
            14 -> {
                val semantics = parameter as SemanticsPropertyReceiver
                semantics.testTagsAsResourceId = true
            }
            15 -> {
                val semantics = parameter as SemanticsPropertyReceiver
                semantics.testTagsAsResourceId = true
            }
            16 -> {
                val semantics = parameter as SemanticsPropertyReceiver
                semantics.testTagsAsResourceId = true
            }
            17 -> {
                // Used by classId 21 for retryButton. It sits 24 dp above the parent's bottom, and
                // fillToConstraints stretches it between 24 dp margins; in a 360 dp wide parent it
                // is 360 − 24 − 24 = 312 dp wide.
                val retryButton = parameter as ConstrainScope
                with(retryButton) {
                    bottom.linkTo(parent.bottom, 24.dp)
                    start.linkTo(parent.start, 24.dp)
                    end.linkTo(parent.end, 24.dp)
                    width = Dimension.fillToConstraints
                }
            }
            18 -> {
                // Used by classId 20 for bannerImage. Gone means it takes no space and is not
                // drawn. The linked edges still take effect once classId 22 makes it visible.
                val bannerImage = parameter as ConstrainScope
                with(bannerImage) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                    this.visibility = Visibility.Gone
                }
            }
            19 -> {
                // The same constraints as classId 17. It is used by classId 20, so the retry
                // button stays in the same place in both banner sets.
                val retryButton = parameter as ConstrainScope
                with(retryButton) {
                    bottom.linkTo(parent.bottom, 24.dp)
                    start.linkTo(parent.start, 24.dp)
                    end.linkTo(parent.end, 24.dp)
                    width = Dimension.fillToConstraints
                }
            }
            20 -> {
                // This builds the first of two sets over nine ids. The logo, spacer and logo text
                // are stacked in a column, the banner is hidden, and the error texts, retry button
                // and progress bar sit near the bottom.
                val bannerImageStartMotion = parameter as ConstraintSetScope
                val logoImage = bannerImageStartMotion.createRefFor("logoImage")
                val logoTextImage = bannerImageStartMotion.createRefFor("logoTextImage")
                val errorTitleText = bannerImageStartMotion.createRefFor("errorTitleText")
                val errorInfoText = bannerImageStartMotion.createRefFor("errorInfoText")
                val retryButton = bannerImageStartMotion.createRefFor("retryButton")
                val loadingProgressBar = bannerImageStartMotion.createRefFor("loadingProgressBar")
                val bannerImage = bannerImageStartMotion.createRefFor("bannerImage")
                val spacer = bannerImageStartMotion.createRefFor("spacer")
                val logoSubTextImage = bannerImageStartMotion.createRefFor("logoSubTextImage")

                bannerImageStartMotion.constrain(logoImage) {
                    end.linkTo(logoTextImage.start)
                    top.linkTo(parent.top)
                }
                // The spacer fills the vertical gap between the logo and the logo text and is
                // centered on the logo horizontally.
                bannerImageStartMotion.constrain(spacer) {
                    top.linkTo(logoImage.bottom)
                    start.linkTo(logoImage.start)
                    end.linkTo(logoImage.end)
                    bottom.linkTo(logoTextImage.top)
                }

                // Linking both sides to the logo's sides centers the logo text under the logo.
                bannerImageStartMotion.constrain(logoTextImage) {
                    linkTo(start = logoImage.start, end = logoImage.end)
                }

                bannerImageStartMotion.constrain(bannerImage, MainFragmentLambda(18))

                // The sub text stays centered under the logo text in both sets, so it follows
                // wherever the logo text goes.
                bannerImageStartMotion.constrain(logoSubTextImage) {
                    top.linkTo(logoTextImage.bottom)
                    start.linkTo(logoTextImage.start)
                    end.linkTo(logoTextImage.end)
                }
                // The error texts stack upward from the retry button: the info text's bottom is 24
                // dp above the button's top, and the title sits directly on the info text.
                bannerImageStartMotion.constrain(errorInfoText) {
                    bottom.linkTo(retryButton.top, 24.dp)
                    start.linkTo(parent.start, 24.dp)
                    end.linkTo(parent.end, 24.dp)
                }
                bannerImageStartMotion.constrain(errorTitleText) {
                    bottom.linkTo(errorInfoText.top)
                    start.linkTo(parent.start, 24.dp)
                    end.linkTo(parent.end, 24.dp)
                }
                bannerImageStartMotion.constrain(retryButton, MainFragmentLambda(19))
                // The progress bar is centered at the parent's bottom edge, in the same place in
                // both sets.
                bannerImageStartMotion.constrain(loadingProgressBar) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }

                // A vertical packed chain keeps the logo, the spacer and the logo text touching in
                // that order from top to bottom, and moves them as one group.
                bannerImageStartMotion.createVerticalChain(logoImage, spacer, logoTextImage, chainStyle = ChainStyle.Packed)
            }
            21 -> {
                // This is the second set over the same nine ids. The logo row is laid out
                // horizontally against the banner, the banner becomes visible, and the bottom
                // elements keep their places from classId 20.
                val bannerImageEndMotion = parameter as ConstraintSetScope
                val logoImage = bannerImageEndMotion.createRefFor("logoImage")
                val logoTextImage = bannerImageEndMotion.createRefFor("logoTextImage")
                val errorTitleText = bannerImageEndMotion.createRefFor("errorTitleText")
                val errorInfoText = bannerImageEndMotion.createRefFor("errorInfoText")
                val retryButton = bannerImageEndMotion.createRefFor("retryButton")
                val loadingProgressBar = bannerImageEndMotion.createRefFor("loadingProgressBar")
                val bannerImage = bannerImageEndMotion.createRefFor("bannerImage")
                val spacer = bannerImageEndMotion.createRefFor("spacer")
                val logoSubTextImage = bannerImageEndMotion.createRefFor("logoSubTextImage")

                // The logo is vertically aligned with the logo text, and its end is tied to the
                // banner's end.
                bannerImageEndMotion.constrain(logoImage) {
                    top.linkTo(logoTextImage.top)
                    bottom.linkTo(logoTextImage.bottom)
                    end.linkTo(bannerImage.end)
                }

                bannerImageEndMotion.constrain(spacer) {
                    start.linkTo(logoImage.end)
                    top.linkTo(logoImage.top)
                    bottom.linkTo(logoImage.bottom)
                    end.linkTo(logoTextImage.start)
                }
                // The logo text's end is tied to the logo's start, so the text lies to the left of
                // the logo.
                bannerImageEndMotion.constrain(logoTextImage) {
                    top.linkTo(logoImage.top)
                    bottom.linkTo(logoImage.bottom)
                    end.linkTo(logoImage.start)
                }
                // bannerImage takes classId 22, which makes it Visible; classId 20 hides it.
                bannerImageEndMotion.constrain(bannerImage, MainFragmentLambda(22))
                bannerImageEndMotion.constrain(logoSubTextImage) {
                    top.linkTo(logoTextImage.bottom)
                    start.linkTo(logoTextImage.start)
                    end.linkTo(logoTextImage.end)
                }
                bannerImageEndMotion.constrain(errorInfoText) {
                    bottom.linkTo(retryButton.top, 24.dp)
                    start.linkTo(parent.start, 24.dp)
                    end.linkTo(parent.end, 24.dp)
                }
                bannerImageEndMotion.constrain(errorTitleText) {
                    bottom.linkTo(errorInfoText.top)
                    start.linkTo(parent.start, 24.dp)
                    end.linkTo(parent.end, 24.dp)
                }
                // classId 17 places the retry button exactly as classId 19 does in the start set.
                bannerImageEndMotion.constrain(retryButton, MainFragmentLambda(17))
                bannerImageEndMotion.constrain(loadingProgressBar) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                // A horizontal packed chain puts the logo text, the spacer and the logo side by
                // side in that order, from left to right.
                bannerImageEndMotion.createHorizontalChain(logoTextImage, spacer, logoImage, chainStyle = ChainStyle.Packed)
            }
            22 -> {
                // Used by classId 21 for bannerImage. It fills the parent's height and spans
                // between 16 dp margins; in a 360 dp wide parent it is 328 dp wide. It differs
                // from classId 18 only in being Visible.
                val bannerImage = parameter as ConstrainScope
                with(bannerImage) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                    this.visibility = Visibility.Visible
                }
            }
            23 -> {
                val semantics = parameter as SemanticsPropertyReceiver
                semantics.testTagsAsResourceId = true
            }
            24 -> {
                val semantics = parameter as SemanticsPropertyReceiver
                semantics.testTagsAsResourceId = true
            }
            25 -> {
                val semantics = parameter as SemanticsPropertyReceiver
                semantics.testTagsAsResourceId = true
            }
            26 -> {
                val semantics = parameter as SemanticsPropertyReceiver
                semantics.testTagsAsResourceId = true
            }
            27 -> {
                val semantics = parameter as SemanticsPropertyReceiver
                semantics.testTagsAsResourceId = true
            }
            28 -> {
                // Timber.d with a Throwable logs it at debug level with its stack trace. Nothing
                // is printed unless a Timber tree is planted.
                val throwable = parameter as Throwable
                Timber.d(throwable)
            }
            else -> {
                // Any classId not matched above, negative or greater than 28, ends up here and
                // logs the same way as classId 28.
                val throwable = parameter as Throwable
                Timber.d(throwable)
            }
        }
    }
}

// Each classId selects one of several small lambdas that share this class.
class `MainFragment$$ExternalSyntheticLambda4`(
    private val target: Any,
    private val classId: Int
): () -> Any? {
    /**
     * The result is the value of the chosen branch. A branch that is only a cast returns the
     * target itself, so calling invoke both checks the target's type and hands the target back.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                // Setting the MutableState notifies Compose, which recomposes the code that reads
                // it. The branch yields Unit because an assignment is not an expression.
                val showPlayer = target as (MutableState<Boolean>)
                showPlayer.value = true
            }
            1 -> {
                val application = target as (MyApplication)
                // This resolves an AttributionHandler from the Koin scope of the application; the
                // two nulls mean no qualifier and no definition parameters. The resolved instance
                // is the return value.
                application.getKoinScope().get<AttributionHandler>(
                    AttributionHandler::class, null, null
                )
            }
            2 -> {
                // This branch only casts. Branches 4 to 21, 23, 26 to 28 and else work the same
                // way: each returns the target as the named type or throws ClassCastException.
                target as (AbuseReportDialog)
            }
            3 -> {
                val fragment = target as (LoginFragment)
                // This resolves an AnalyticsEventLogger from the fragment's Koin scope instead of
                // the application's, and returns it.
                fragment.getKoinScope().get<AnalyticsEventLogger>(
                    AnalyticsEventLogger::class, null, null
                )

            }
            4 -> {
                target as (ReferrerFragment)
            }
            5 -> {
                target as (AuthenticationIntroFragment)
            }
            6 -> {
                target as (AuthenticationStatusFragment)
            }
            7 -> {
                target as (AuthenticationStepOneFragment)
            }
            8 -> {
                target as (AuthenticationStepTwoFragment)
            }
            9 -> {
                target as (AuthenticationStepThreeFragment)
            }
            10 -> {
                target as (CallHistoryFragment)
            }
            11 -> {
                target as (CallResultDialogFragment)
            }
            12 -> {
                target as (CallResultCommissionFragment)
            }
            13 -> {
                target as (FAQFragment)
            }
            14 -> {
                target as (FeedbackFragment)
            }
            15 -> {
                target as (FleetManagementFragment)
            }
            16 -> {
                target as (TrailerFeatureFragment)
            }
            17 -> {
                target as (TrailerTypeFragment)
            }
            18 -> {
                target as (TruckTypeFragment)
            }
            19 -> {
                target as (FreightDetailsBottomSheetDialogFragment)
            }
            20 -> {
                target as (FreightDetailsFragment)
            }
            21 -> {
                target as (HintBottomSheetDialogFragment)
            }
            22 -> {
                val fragment = target as (KeepUpdateFragment)
                // requireActivity returns the hosting activity and throws IllegalStateException if
                // the fragment is not attached to one.
                fragment.requireActivity()
            }
            23 -> {
                target as (LocationPermissionFragment)
            }
            24 -> {
                val state = target as (OnboardingScreenState)
                // This returns the size of state.onboarding, boxed as Any because invoke is typed
                // Any?.
                state.onboarding.size
            }
            25 -> {
                val fragment = target as (OnboardingFragment)
                // This resolves an OnboardingViewModel from the fragment's Koin scope, with no
                // qualifier and no parameters, and returns it.
                fragment.getKoinScope().get<OnboardingViewModel>(
                    OnboardingViewModel::class, null, null
                )
            }
            26 -> {
                target as (AccountInfoFragment)
            }
            27 -> {
                target as (ProfileFragment)
            }
            28 -> {
                target as (SearchDialogFragment)
            }
            else -> {
                // Any classId outside 0 to 28, including negative ones, casts the target to
                // CitySelectionFragment.
                target as (CitySelectionFragment)
            }
        }
    }
}
