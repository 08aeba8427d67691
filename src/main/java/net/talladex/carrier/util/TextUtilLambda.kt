/*
 * Supplies layout, semantics and filtering behaviour through one Function1. Each branch casts the
 * argument to the type it expects. It then does one of four things: applies ConstraintLayout
 * constraints to one item, builds a full ConstraintSet from named references, turns on a semantics
 * flag, or tests a TextUtil.ActiveMark. Constraint and semantics branches yield Unit, while id 0
 * and the mark branches yield a Boolean. Several ids repeat the same body or differ only in
 * visibility. An argument of the wrong type for the chosen id fails at the cast rather than being
 * ignored.
 */
package net.talladex.carrier.util

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

// Several small lambdas share this class; the id passed to the constructor picks the body to run.
@OptIn(ExperimentalComposeUiApi::class)
class TextUtilLambda : Function1<Any?, Any?>{
  /**
   * The when is the whole body, so the last expression of the chosen branch is the result; for
   * ConstrainScope branches that is the Unit of the with block, because its final statement is an
   * assignment.
   */
  override operator fun invoke(p1: Any?) = when(field){
          // Ignores its argument, even null, and always answers true.
          0-> true
        1 ->{
            // The cast gives the with block a ConstrainScope receiver, so start, top, parent,
            // width and height resolve against it; these constraints pin the item 24dp in from the
            // parent's start and top and let it take its own size.
            p1 as androidx.constraintlayout.compose.ConstrainScope
            with(p1) {
                start.linkTo(parent.start, 24.dp)
                top.linkTo(parent.top, 24.dp)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            }
        }
        2 ->{
            p1 as androidx.constraintlayout.compose.ConstrainScope
            with(p1) {
                // Links on both start and end with no bias center the item horizontally across the
                // parent, while only the top is pinned.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            }
        }
        // Ids 3 and 4 have identical bodies: the item is stretched over the whole parent and
        // hidden.
        3 ->{
            p1 as androidx.constraintlayout.compose.ConstrainScope
            with(p1){
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // fillToConstraints sizes the item to the span between its linked edges, here the
                // parent's full width and height.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
                // Invisible still measures and places the item, unlike Gone, so references to its
                // edges keep resolving to the full parent area.
                visibility = Visibility.Invisible
            }
        }
        4 ->{
            p1 as androidx.constraintlayout.compose.ConstrainScope
            with(p1){
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
                visibility = Visibility.Invisible
            }
        }
        5 ->{
            p1 as androidx.constraintlayout.compose.ConstrainScope
            with(p1){
                start.linkTo(parent.start, 24.dp)
                top.linkTo(parent.top, 24.dp)
                // Same 24dp corner anchor as id 1, but a fixed 50dp square instead of wrapped
                // content, matching thumbnailImage in set 6.
                width = Dimension.value(50.dp)
                height = Dimension.value(50.dp)
            }
        }
        6 ->{
            // Id 6 builds a whole ConstraintSet rather than constraining one item: a row of
            // controls around a 50dp thumbnail, with the full-size background layers kept hidden.
            p1 as androidx.constraintlayout.compose.ConstraintSetScope
            with(p1){
                // createRefFor binds each reference to the composable carrying the same layout id,
                // so these strings must match the ids used where the set is applied.
                val arrowUpIcon = createRefFor("arrowUpIcon")
                val thumbnailImage = createRefFor("thumbnailImage")
                val titleText = createRefFor("titleText")
                val subTitleText = createRefFor("subTitleText")
                val newMusicTag = createRefFor("newMusicTag")
                val durationSlider = createRefFor("durationSlider")
                val totalDurationText = createRefFor("totalDurationText")
                val elapsedText = createRefFor("elapsedText")
                val playPauseButton = createRefFor("playPauseButton")
                val backgroundImage = createRefFor("backgroundImage")
                val backgroundOverlay = createRefFor("backgroundOverlay")
                val forwardIcon = createRefFor("forwardIcon")
                val backwardIcon = createRefFor("backwardIcon")
                val detailsButton = createRefFor("detailsButton")

                constrain(arrowUpIcon){
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }


                constrain(thumbnailImage){
                    start.linkTo(parent.start, margin = 24.dp)
                    top.linkTo(parent.top, margin = 24.dp)
                    width = Dimension.value(50.dp)
                    height = Dimension.value(50.dp)

                }

                // Both dimensions fill to constraints, so the title is exactly as tall as the
                // thumbnail and as wide as the gap from 16dp after the thumbnail to 16dp before
                // the play button.
                constrain(titleText){
                    top.linkTo(thumbnailImage.top)
                    bottom.linkTo(thumbnailImage.bottom)
                    start.linkTo(thumbnailImage.end, margin = 16.dp)
                    end.linkTo(playPauseButton.start, margin = 16.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }


                constrain(subTitleText){
                    top.linkTo(thumbnailImage.top)
                    start.linkTo(thumbnailImage.end, margin = 8.dp)
                    end.linkTo(newMusicTag.start)
                }

                constrain(newMusicTag){
                    top.linkTo(subTitleText.top)
                    bottom.linkTo(subTitleText.bottom)
                    start.linkTo(subTitleText.end)
                    end.linkTo(playPauseButton.start)
                }

                // The packed chain keeps newMusicTag and subTitleText side by side with no gap;
                // its own start and end bound the pair between 8dp after the thumbnail and the
                // play button's start, and bias 1f pushes the pair to the end of that range.
                constrain(
                    createHorizontalChain(
                        newMusicTag,
                        subTitleText,
                        chainStyle = ChainStyle.Packed(1f)
                    )
                ){
                    start.linkTo(thumbnailImage.end, margin = 8.dp)
                    end.linkTo(playPauseButton.start)
                }

                // The slider's bottom lines up with the thumbnail's bottom, and it runs from the
                // thumbnail's end to the play button's end, so its span includes the button's
                // width.
                constrain(durationSlider){
                    bottom.linkTo(thumbnailImage.bottom)
                    start.linkTo(thumbnailImage.end)
                    end.linkTo(playPauseButton.end)
                }

                // Placed 4dp under the slider's start but Invisible, so it keeps its slot without
                // being drawn.
                constrain(totalDurationText){
                    top.linkTo(durationSlider.bottom, margin = 4.dp)
                    start.linkTo(durationSlider.start)
                    visibility = Visibility.Invisible
                }

                constrain(elapsedText){
                    top.linkTo(durationSlider.bottom, margin = 4.dp)
                    end.linkTo(durationSlider.end)
                }

                // centerVerticallyTo links top and bottom to the thumbnail's, so the button and
                // the thumbnail share a vertical center.
                constrain(playPauseButton){
                    centerVerticallyTo(thumbnailImage)
                    end.linkTo(parent.end)
                }

                // Background image and overlay get the same full-parent, hidden constraints as ids
                // 3 and 4.
                constrain(backgroundImage){
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    visibility = Visibility.Invisible
                }

                constrain(backgroundOverlay){
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    visibility = Visibility.Invisible
                }

                // Forward and backward icons share the play button's vertical center and align to
                // its end and start edges, so both sit within its horizontal extent.
                constrain(forwardIcon){
                    centerVerticallyTo(playPauseButton)
                    end.linkTo(playPauseButton.end)
                }

                constrain(backwardIcon){
                    centerVerticallyTo(playPauseButton)
                    start.linkTo(playPauseButton.start)
                }

                // Gone takes the item out of the layout entirely; no constraint in this set refers
                // to it.
                constrain(detailsButton){
                    visibility = Visibility.Gone
                }

            }
            // Returning Unit explicitly makes the branch result Unit whatever the with block's
            // last call returns.
            Unit
        }
        // Ids 7 and 8 repeat ids 3 and 4 with Visible, so only visibility differs between the two
        // pairs.
        7 ->{
            p1 as androidx.constraintlayout.compose.ConstrainScope
            with(p1){
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
                visibility = Visibility.Visible
            }
        }
        8 ->{
            p1 as androidx.constraintlayout.compose.ConstrainScope
            with(p1){
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
                visibility = Visibility.Visible
            }
        }
        9 ->{
            // Id 9 builds a small ConstraintSet in which the indicator is placed between the pager
            // and nextButton.
            p1 as androidx.constraintlayout.compose.ConstraintSetScope
            with(p1){
                val nextButton = createRefFor("nextButton")
                val pager = createRefFor("pager")
                val indicator = createRefFor("indicator")

                // nextButton gets only a bottom link, so it rests on the parent's bottom edge.
                constrain(nextButton){
                    bottom.linkTo(parent.bottom)
                }


                constrain(pager){
                    // pager centers on the indicator, which in turn centers between the parent's
                    // start and end, so pager follows the parent's horizontal center.
                    centerHorizontallyTo(indicator)
                }

                constrain(indicator) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // With links above and below and no bias, the indicator is vertically centered
                    // in the gap between pager's bottom and nextButton's top.
                    top.linkTo(pager.bottom)
                    bottom.linkTo(nextButton.top)
                }
            }
            Unit


        }
        // testTagsAsResourceId exposes Compose testTag values as view resource ids to UI
        // automation tools such as UI Automator; it is experimental, which is why the class opts
        // in to ExperimentalComposeUiApi. Ids 10 to 14 and 21 to 24 run this same body.
        10 ->{
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            p1.testTagsAsResourceId = true
            Unit
        }
        11 ->{
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            p1.testTagsAsResourceId = true
            Unit
        }
        12 ->{
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            p1.testTagsAsResourceId = true
            Unit

        }
        13 ->{
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            p1.testTagsAsResourceId = true
            Unit
        }
        14 ->{
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            p1.testTagsAsResourceId = true
            Unit
        }
        // Ids 15 and 19 differ only in visibility: both stretch the item between 16dp side margins
        // and center it vertically. 15 shows it like bannerImage in set 18, and 19 removes it with
        // Gone like set 17.
        15 ->{
            p1 as androidx.constraintlayout.compose.ConstrainScope
            with(p1){
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                width = Dimension.fillToConstraints
                visibility = Visibility.Visible
            }
        }
        // Ids 16 and 20 have identical bodies, the same 24dp bottom-anchored full-width layout
        // given to retryButton in sets 17 and 18.
        16 ->{
            p1 as androidx.constraintlayout.compose.ConstrainScope
            with(p1){
                bottom.linkTo(parent.bottom, margin = 24.dp)
                start.linkTo(parent.start, margin = 24.dp)
                end.linkTo(parent.end, margin = 24.dp)
                width = Dimension.fillToConstraints
            }
        }
        17 ->{
            // Id 17 stacks the logo parts vertically with bannerImage Gone; id 18 uses the same
            // references and error-area constraints but arranges the logo in a row and shows the
            // banner.
            p1 as androidx.constraintlayout.compose.ConstraintSetScope
            with(p1){
                val logoImage = createRefFor("logoImage")
                val logoTextImage = createRefFor("logoTextImage")
                val errorTitleText = createRefFor("errorTitleText")
                val errorInfoText = createRefFor("errorInfoText")
                val retryButton = createRefFor("retryButton")
                val loadingProgressBar = createRefFor("loadingProgressBar")
                val bannerImage = createRefFor("bannerImage")
                val spacer = createRefFor("spacer")
                val logoSubTextImage = createRefFor("logoSubTextImage")




                constrain(logoImage){
                    centerHorizontallyTo(logoTextImage)
                }

                constrain(spacer){
                    // The spacer sits in the gap between the logo's bottom and the text's top,
                    // aligned across the logo's width.
                    top.linkTo(logoImage.bottom)
                    start.linkTo(logoImage.start)
                    end.linkTo(logoImage.end)
                    bottom.linkTo(logoTextImage.top)
                }

                constrain(logoTextImage){
                    centerHorizontallyTo(logoImage)
                }

                constrain(bannerImage){
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                    visibility = Visibility.Gone
                }

                constrain(logoSubTextImage){
                    centerHorizontallyTo(logoTextImage)


                }

                // errorInfoText rests on top of retryButton and errorTitleText on top of
                // errorInfoText, each centered across the one beneath, so the error block builds
                // upward from the button.
                constrain(errorInfoText){
                    start.linkTo(retryButton.start)
                    end.linkTo(retryButton.end)
                    bottom.linkTo(retryButton.top)
                }

                constrain(errorTitleText){
                    start.linkTo(errorInfoText.start)
                    end.linkTo(errorInfoText.end)
                    bottom.linkTo(errorInfoText.top)
                }


                constrain(retryButton){
                    bottom.linkTo(parent.bottom, margin = 24.dp)
                    start.linkTo(parent.start, margin = 24.dp)
                    end.linkTo(parent.end, margin = 24.dp)
                    width = Dimension.fillToConstraints
                }

                // The progress bar is centered horizontally on the parent's bottom edge.
                constrain(loadingProgressBar){
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }

                // The packed chain draws logoImage, spacer and logoTextImage together as one
                // column, top to bottom in that order.
                createVerticalChain(
                    logoImage,
                    spacer,
                    logoTextImage,
                    chainStyle = ChainStyle.Packed
                )


            }
            Unit

        }
        18 ->{
            p1 as androidx.constraintlayout.compose.ConstraintSetScope
            with(p1){
                val logoImage = createRefFor("logoImage")
                val logoTextImage = createRefFor("logoTextImage")
                val errorTitleText = createRefFor("errorTitleText")
                val errorInfoText = createRefFor("errorInfoText")
                val retryButton = createRefFor("retryButton")
                val loadingProgressBar = createRefFor("loadingProgressBar")
                val bannerImage = createRefFor("bannerImage")
                val spacer = createRefFor("spacer")
                val logoSubTextImage = createRefFor("logoSubTextImage")

                constrain(logoImage){
                    start.linkTo(logoTextImage.end)
                    // The logo row is vertically centered on bannerImage, which is Visible here;
                    // logoTextImage and logoSubTextImage center on the logo in turn.
                    centerVerticallyTo(bannerImage)
                }

                constrain(spacer){
                    start.linkTo(logoImage.end)
                    top.linkTo(logoImage.top)
                    bottom.linkTo(logoImage.bottom)
                    end.linkTo(logoTextImage.start)
                }

                constrain(logoTextImage){
                    centerVerticallyTo(logoImage)

                }

                constrain(bannerImage){
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                    visibility = Visibility.Visible
                }

                constrain(logoSubTextImage){
                    centerVerticallyTo(logoTextImage)
                }

                constrain(errorInfoText){
                    start.linkTo(retryButton.start)
                    end.linkTo(retryButton.end)
                    bottom.linkTo(retryButton.top)
                }

                constrain(errorTitleText){
                    start.linkTo(errorInfoText.start)
                    end.linkTo(errorInfoText.end)
                    bottom.linkTo(errorInfoText.top)
                }


                constrain(retryButton){
                    bottom.linkTo(parent.bottom, margin = 24.dp)
                    start.linkTo(parent.start, margin = 24.dp)
                    end.linkTo(parent.end, margin = 24.dp)
                    width = Dimension.fillToConstraints
                }


                constrain(loadingProgressBar){
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }

                // Chain order puts logoTextImage at the start, then spacer, then logoImage,
                // matching logoImage's own start link to logoTextImage's end.
                createHorizontalChain(
                    logoTextImage,
                    spacer,
                    logoImage,
                    chainStyle = ChainStyle.Packed
                )

            }
            Unit
        }
        19 ->{
            p1 as androidx.constraintlayout.compose.ConstrainScope
            with(p1){
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                width = Dimension.fillToConstraints
                // Gone removes the item from layout, unlike Invisible in ids 3 and 4.
                visibility = Visibility.Gone
            }
        }
        20 ->{
            p1 as androidx.constraintlayout.compose.ConstrainScope
            with(p1){
                bottom.linkTo(parent.bottom, margin = 24.dp)
                start.linkTo(parent.start, margin = 24.dp)
                end.linkTo(parent.end, margin = 24.dp)
                width = Dimension.fillToConstraints
            }
        }
        21 ->{
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            p1.testTagsAsResourceId = true
            Unit
        }
        22 ->{
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            p1.testTagsAsResourceId = true
            Unit
        }
        23 ->{
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            p1.testTagsAsResourceId = true
            Unit
        }
        24 ->{
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            p1.testTagsAsResourceId = true
            Unit
        }
        // Ids 25, 26 and 28 accept every ActiveMark but still cast first, so an argument of
        // another type fails instead of passing as it would with id 0.
        25 ->{
            p1 as TextUtil.ActiveMark
            true
        }
        26 ->{
            p1 as TextUtil.ActiveMark
            true
        }
        27 ->{
            p1 as TextUtil.ActiveMark

            // Keeps only marks that carry a link target; a mark with a null href is rejected.
            p1.href != null
        }
        28 ->{
            p1 as TextUtil.ActiveMark
            true
        }
        else ->{
            // Every id outside 0 to 28, including negatives, lands here: the argument must be a
            // Placeable.PlacementScope and nothing is placed.
            p1 as androidx.compose.ui.layout.Placeable.PlacementScope
            Unit
        }

    }
    /**
     * Branch selector read on each invoke; it is a val, so an instance always runs the same
     * branch.
     */
    val field : Int
    /**
     * Any Int is accepted here; ids with no branch of their own reach the else case only when
     * invoked.
     */
    constructor(field: Int)  {
        this.field = field
    }
}
