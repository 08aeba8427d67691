/*
 * Bundles many small, unrelated one-argument callbacks into one Function1 class, where the classId
 * passed to the constructor picks the branch that each call to invoke runs. The branches cover
 * stepping and formatting LinkedTags nodes, ConstraintLayout constraint blocks, two complete
 * constraint sets, semantics test-tag setup, ActiveMark predicates, Throwable logging and KClass
 * naming. Branches 11 and 12 build further instances of this class by number for nested constraint
 * blocks, so branches depend on one another through their ids. Each branch casts its argument to
 * the type it expects, so the caller must pass the matching type or the cast fails. Branches that
 * only have side effects return Unit.
 */
package okhttp3.internal

import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.semantics.SemanticsProperties_androidKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.LayoutReference
import androidx.constraintlayout.compose.LayoutReferenceImpl
import androidx.constraintlayout.compose.Visibility
import androidx.constraintlayout.core.parser.CLArray
import androidx.constraintlayout.core.parser.CLContainer
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.CLString
import androidx.lifecycle.`ViewModelProvider$Factory$_CC`
import io.sentry.`Breadcrumb$$ExternalSyntheticOutline0`
import io.sentry.util.LogUtils
import kotlin.reflect.KClass
import net.talladex.carrier.ui.main.`MusicPlayerKt$$ExternalSyntheticLambda3`
import net.talladex.carrier.ui.main.`MusicPlayerKt$$ExternalSyntheticLambda8`
import net.talladex.carrier.util.TextUtil.ActiveMark
import org.koin.ext.getFullName
import timber.log.Timber

/**
 * The classId is fixed when the instance is built, so one instance always runs the same branch.
 * Branches 11 and 12 create instances with ids 9, 10, 13 and 14 from inside this class, so
 * renumbering or changing those branches changes both full layouts.
 */
public final /* synthetic */ class `LinkedTags$$ExternalSyntheticLambda0` public constructor(@JvmField val /* synthetic */ classId: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // This value is read on every call whatever the branch, but only branches 1, 2 and 9 use
        // it. Branch 13 passes Visibility.Gone instead.
        val visibility = Visibility.Visible
        when (classId) {
            // Moves one node along a LinkedTags chain. This is the same step LinkedTags.toString
            // uses: it gives the next node, or null when the tail is not a LinkedTags, and that
            // null ends a generateSequence walk.
            0 -> {
                val tags = p0 as LinkedTags
                val next = tags.next
                return next as? LinkedTags
            }
            // Links all four edges to the matching parent edges with a zero offset and sets
            // "spread" for width and height, so the element fills its parent. Branch 2 is the same
            // line for line.
            1 -> {
                val scope = p0 as ConstrainScope
                val top = scope.top
                val parent = scope.parent
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(top, parent.top, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(scope.bottom, parent.bottom, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(scope.start, parent.start, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(scope.end, parent.end, 0.0F, 6)
                scope.setWidth(DimensionDescription(null, "spread"))
                scope.setHeight(DimensionDescription(null, "spread"))
                scope.setVisibility(visibility)
                return Unit
            }
            2 -> {
                val scope = p0 as ConstrainScope
                val top = scope.top
                val parent = scope.parent
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(top, parent.top, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(scope.bottom, parent.bottom, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(scope.start, parent.start, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(scope.end, parent.end, 0.0F, 6)
                scope.setWidth(DimensionDescription(null, "spread"))
                scope.setHeight(DimensionDescription(null, "spread"))
                scope.setVisibility(visibility)
                return Unit
            }
            // Builds a full constraint set for three references found by string id: nextButton,
            // pager and indicator. These strings must match the layoutId values given to the
            // composables, or the constraints have nothing to apply to.
            3 -> {
                val scope = p0 as ConstraintSetScope
                val nextButton = ConstrainedLayoutReference("nextButton")
                val pager = ConstrainedLayoutReference("pager")
                val indicator = ConstrainedLayoutReference("indicator")
                // The scope is built straight over the container that asCLContainer returns for
                // nextButton, instead of going through constrain(). Its only constraint ties
                // nextButton's bottom to the parent's bottom.
                val nextButtonScope = ConstrainScope(
                    nextButton.id,
                    scope.`asCLContainer$constraintlayout_compose_release`(nextButton)
                )
                val bottom = nextButtonScope.parent.bottom
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(nextButtonScope.bottom, bottom, 0.0F, 6)
                // The pager's constraints come from a lambda built with the indicator reference
                // and the number 12.
                scope.constrain(pager, `MusicPlayerKt$$ExternalSyntheticLambda3`(indicator, 12))
                // The indicator is centred horizontally on the parent and placed between the
                // pager's bottom and nextButton's top, so its position depends on where both of
                // those land.
                val indicatorScope = ConstrainScope(
                    indicator.id,
                    scope.`asCLContainer$constraintlayout_compose_release`(indicator)
                )
                val parent = indicatorScope.parent
                val start = parent.start
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(indicatorScope.start, start, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(indicatorScope.end, parent.end, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(indicatorScope.top, pager.bottom, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(indicatorScope.bottom, nextButton.top, 0.0F, 6)
                return Unit
            }
            4 -> {
                // Branches 4 to 8 and 15 to 18 all do the same thing. Each calls
                // setTestTagsAsResourceId on the semantics receiver, which in Compose exposes test
                // tags as resource ids to UI test tools.
                p0 as SemanticsPropertyReceiver
                SemanticsProperties_androidKt.setTestTagsAsResourceId(p0)
                return Unit
            }
            5 -> {
                p0 as SemanticsPropertyReceiver
                SemanticsProperties_androidKt.setTestTagsAsResourceId(p0)
                return Unit
            }
            6 -> {
                p0 as SemanticsPropertyReceiver
                SemanticsProperties_androidKt.setTestTagsAsResourceId(p0)
                return Unit
            }
            7 -> {
                p0 as SemanticsPropertyReceiver
                SemanticsProperties_androidKt.setTestTagsAsResourceId(p0)
                return Unit
            }
            8 -> {
                p0 as SemanticsPropertyReceiver
                SemanticsProperties_androidKt.setTestTagsAsResourceId(p0)
                return Unit
            }
            9 -> {
                // Vertically this is the same as branch 1. Horizontally, start and end are linked
                // to the parent with the value named margin, 16f, on each side. Branch 13 repeats
                // this branch but sets Visibility.Gone.
                val scope = p0 as ConstrainScope
                val top = scope.top
                val parent = scope.parent
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(top, parent.top, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(scope.bottom, parent.bottom, 0.0F, 6)
                val start = scope.start
                val parentStart = parent.start
                val margin = 16f
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(start, parentStart, margin, 4)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(scope.end, parent.end, margin, 4)
                `Breadcrumb$$ExternalSyntheticOutline0`.m(null, "spread", scope)
                scope.setVisibility(visibility)
                return Unit
            }
            10 -> {
                // The element is linked to the parent's bottom, start and end with 24f each. It
                // has no top link, so its vertical position rests only on the bottom link. Branch
                // 14 is the same.
                val scope = p0 as ConstrainScope
                val bottom = scope.bottom
                val parent = scope.parent
                val parentBottom = parent.bottom
                val margin = 24f
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(bottom, parentBottom, margin, 4)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(scope.start, parent.start, margin, 4)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(scope.end, parent.end, margin, 4)
                `Breadcrumb$$ExternalSyntheticOutline0`.m(null, "spread", scope)
                return Unit
            }
            11 -> {
                // Builds the stacked layout. The spacer is tied to the logo's bottom and to the
                // logo text's top, and the progress bar sits at the parent's bottom. The other
                // references are placed by helper lambdas that receive a neighbouring reference
                // and a number.
                val scope = p0 as ConstraintSetScope
                val logoImage = ConstrainedLayoutReference("logoImage")
                val logoTextImage = ConstrainedLayoutReference("logoTextImage")
                val errorTitleText = ConstrainedLayoutReference("errorTitleText")
                val errorInfoText = ConstrainedLayoutReference("errorInfoText")
                val retryButton = ConstrainedLayoutReference("retryButton")
                val loadingProgressBar = ConstrainedLayoutReference("loadingProgressBar")
                val bannerImage = ConstrainedLayoutReference("bannerImage")
                val spacer = ConstrainedLayoutReference("spacer")
                val logoSubTextImage = ConstrainedLayoutReference("logoSubTextImage")
                scope.constrain(logoImage, `MusicPlayerKt$$ExternalSyntheticLambda3`(logoTextImage, 16))
                val spacerScope = ConstrainScope(
                    spacer.id,
                    scope.`asCLContainer$constraintlayout_compose_release`(spacer)
                )
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(spacerScope.top, logoImage.bottom, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(spacerScope.start, logoImage.start, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(spacerScope.end, logoImage.end, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(spacerScope.bottom, logoTextImage.top, 0.0F, 6)
                scope.constrain(logoTextImage, `MusicPlayerKt$$ExternalSyntheticLambda3`(logoImage, 17))
                // Uses branch 13, so in this layout the banner is given Visibility.Gone. Branch 12
                // uses branch 9 instead and keeps the banner visible.
                scope.constrain(bannerImage, `LinkedTags$$ExternalSyntheticLambda0`(13))
                scope.constrain(logoSubTextImage, `MusicPlayerKt$$ExternalSyntheticLambda3`(logoTextImage, 18))
                scope.constrain(errorInfoText, `MusicPlayerKt$$ExternalSyntheticLambda3`(retryButton, 19))
                scope.constrain(errorTitleText, `MusicPlayerKt$$ExternalSyntheticLambda3`(errorInfoText, 20))
                // Branch 14 places the retry button 24f above the parent's bottom and 24f from
                // each side.
                scope.constrain(retryButton, `LinkedTags$$ExternalSyntheticLambda0`(14))
                val progressScope = ConstrainScope(
                    loadingProgressBar.id,
                    scope.`asCLContainer$constraintlayout_compose_release`(loadingProgressBar)
                )
                val parent = progressScope.parent
                val start = parent.start
                // The progress bar is centred horizontally and linked only to the parent's bottom,
                // with no top link.
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(progressScope.start, start, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(progressScope.end, parent.end, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(progressScope.bottom, parent.bottom, 0.0F, 6)
                // Packed vertical chain of logo, spacer and logo text, written as helper JSON.
                val references = arrayOf<LayoutReference>(logoImage, spacer, logoTextImage)
                // helperId is read and then incremented, so each helper created through this scope
                // gets a different id. For example, if helperId is 0, this chain gets id 0 and the
                // next helper gets id 1.
                val chain = LayoutReferenceImpl(scope.helperId++)
                val contains: CLContainer = CLArray(CharArray(0))
                // Ids go into contains in the order logo, spacer, logo text. This order sets the
                // top-to-bottom order of the vertical chain.
                for (i in 0 until 3) {
                    val reference = references[i]
                    reference.helperParamsMap.get(LogUtils::class.simpleName)
                    contains.add(CLString.from(reference.`getId$constraintlayout_compose_release`().toString()))
                }
                // The style array holds the style name followed by its bias. When the style
                // carries no bias, the cast yields null and 0.5F is written, so the array becomes
                // ["packed", 0.5].
                val style: CLContainer = CLArray(CharArray(0))
                val chainStyle = ChainStyle.Packed
                style.add(CLString.from("packed"))
                style.add(CLNumber((chainStyle.bias as Float?) ?: 0.5F))
                val helper = scope.`asCLContainer$constraintlayout_compose_release`(chain)
                // The type "vChain" tells the constraint parser to read contains and style as a
                // vertical chain. Both arrays must be put on the helper under exactly these keys.
                helper.putString("type", "vChain")
                helper.put("contains", contains)
                helper.put("style", style)
                // Updates the set's helpers hash with the seed 17, then each chain member's hash
                // in list order, then the style's hash. This way the hash reflects this chain's
                // members and style.
                scope.updateHelpersHashCode(17)
                for (i in 0 until 3) {
                    scope.updateHelpersHashCode(references[i].hashCode())
                }
                scope.updateHelpersHashCode(chainStyle.hashCode())
                return Unit
            }
            12 -> {
                // Side-by-side version of branch 11. The spacer spans from the logo's end to the
                // logo text's start and matches the logo's top and bottom, and the chain is
                // horizontal instead of vertical.
                val scope = p0 as ConstraintSetScope
                val logoImage = ConstrainedLayoutReference("logoImage")
                val logoTextImage = ConstrainedLayoutReference("logoTextImage")
                val errorTitleText = ConstrainedLayoutReference("errorTitleText")
                val errorInfoText = ConstrainedLayoutReference("errorInfoText")
                val retryButton = ConstrainedLayoutReference("retryButton")
                val loadingProgressBar = ConstrainedLayoutReference("loadingProgressBar")
                val bannerImage = ConstrainedLayoutReference("bannerImage")
                val spacer = ConstrainedLayoutReference("spacer")
                val logoSubTextImage = ConstrainedLayoutReference("logoSubTextImage")
                // The logo's block is built from a lambda that receives both the logo text and the
                // banner references, with the number 9.
                scope.constrain(logoImage, `MusicPlayerKt$$ExternalSyntheticLambda8`(logoTextImage, bannerImage, 9))
                val spacerScope = ConstrainScope(
                    spacer.id,
                    scope.`asCLContainer$constraintlayout_compose_release`(spacer)
                )
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(spacerScope.start, logoImage.end, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(spacerScope.top, logoImage.top, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(spacerScope.bottom, logoImage.bottom, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(spacerScope.end, logoTextImage.start, 0.0F, 6)
                scope.constrain(logoTextImage, `MusicPlayerKt$$ExternalSyntheticLambda3`(logoImage, 21))
                // Branch 9 keeps the banner visible in this layout, unlike branch 13 used by
                // branch 11.
                scope.constrain(bannerImage, `LinkedTags$$ExternalSyntheticLambda0`(9))
                scope.constrain(logoSubTextImage, `MusicPlayerKt$$ExternalSyntheticLambda3`(logoTextImage, 13))
                scope.constrain(errorInfoText, `MusicPlayerKt$$ExternalSyntheticLambda3`(retryButton, 14))
                scope.constrain(errorTitleText, `MusicPlayerKt$$ExternalSyntheticLambda3`(errorInfoText, 15))
                scope.constrain(retryButton, `LinkedTags$$ExternalSyntheticLambda0`(10))
                val progressScope = ConstrainScope(
                    loadingProgressBar.id,
                    scope.`asCLContainer$constraintlayout_compose_release`(loadingProgressBar)
                )
                val parent = progressScope.parent
                val start = parent.start
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(progressScope.start, start, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(progressScope.end, parent.end, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(progressScope.bottom, parent.bottom, 0.0F, 6)
                // createHorizontalChain creates the chain helper that branch 11 writes by hand as
                // JSON. Members are listed as logo text, spacer, logo, so the logo text is first,
                // at the chain's start side.
                scope.createHorizontalChain(
                    arrayOf<LayoutReference>(
                        logoTextImage,
                        spacer,
                        logoImage
                    ), ChainStyle.Packed
                )
                return Unit
            }
            13 -> {
                val scope = p0 as ConstrainScope
                val top = scope.top
                val parent = scope.parent
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(top, parent.top, 0.0F, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(scope.bottom, parent.bottom, 0.0F, 6)
                val start = scope.start
                val parentStart = parent.start
                val margin = 16f
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(start, parentStart, margin, 4)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(scope.end, parent.end, margin, 4)
                `Breadcrumb$$ExternalSyntheticOutline0`.m(null, "spread", scope)
                scope.setVisibility(Visibility.Gone)
                return Unit
            }
            14 -> {
                val scope = p0 as ConstrainScope
                val bottom = scope.bottom
                val parent = scope.parent
                val parentBottom = parent.bottom
                val margin = 24f
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(bottom, parentBottom, margin, 4)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(scope.start, parent.start, margin, 4)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(scope.end, parent.end, margin, 4)
                `Breadcrumb$$ExternalSyntheticOutline0`.m(null, "spread", scope)
                return Unit
            }
            15 -> {
                p0 as SemanticsPropertyReceiver
                SemanticsProperties_androidKt.setTestTagsAsResourceId(p0)
                return Unit
            }
            16 -> {
                p0 as SemanticsPropertyReceiver
                SemanticsProperties_androidKt.setTestTagsAsResourceId(p0)
                return Unit
            }
            17 -> {
                p0 as SemanticsPropertyReceiver
                SemanticsProperties_androidKt.setTestTagsAsResourceId(p0)
                return Unit
            }
            18 -> {
                p0 as SemanticsPropertyReceiver
                SemanticsProperties_androidKt.setTestTagsAsResourceId(p0)
                return Unit
            }
            19 -> {
                // These are predicates over ActiveMark. Branches 19, 20, 21 and 23 accept every
                // mark. Branch 22 accepts only marks whose href is not null.
                p0 as ActiveMark
                return true
            }
            20 -> {
                p0 as ActiveMark
                return true
            }
            21 -> {
                p0 as ActiveMark
                return true
            }
            22 -> {
                p0 as ActiveMark
                return p0.href != null
            }
            23 -> {
                p0 as ActiveMark
                return true
            }
            24 -> {
                // Takes a PlacementScope and places nothing.
                p0 as PlacementScope
                return Unit
            }
            25 -> {
                // Branches 25 and 26 both log the throwable at debug level through Timber and
                // return Unit. The throwable goes no further.
                p0 as Throwable
                Timber.d(p0)
                return Unit
            }
            26 -> {
                p0 as Throwable
                Timber.d(p0)
                return Unit
            }
            27 -> {
                // Formats one entry as key=value, the same text LinkedTags.toString joins inside
                // braces. Because plus puts the newest entry at the head and toString reverses the
                // list, adding X=1 and then Y=2 prints X's entry first, then Y's.
                val tags = p0 as LinkedTags
                return "${tags.key}=${tags.value}"
            }
            else -> {
                // Every classId not matched above ends up here, including negative values and
                // values above 27. It returns the class's full name using Koin's getFullName, and
                // an argument that is not a KClass fails the cast.
                p0 as KClass<*>
                return p0.getFullName()
            }
        }
    }
}
