/*
 * Draws one of three composable bodies, picked by lambdaId. The four fields hold captured values,
 * and each branch casts them to its own types. The invoke arguments are the layout receiver, the
 * composer and the change flags. Branch 0 builds the location screen from a
 * LocationResolutionState: an outer column holding a weighted content column, then an optional
 * bottom action box. Branch 1 wraps FAQ-style content in a loading box driven by
 * AuthenticationIntroScreenState. The last branch shows four strings in a vertically scrolling
 * information view. Every branch checks its change flags first and skips its group when nothing
 * changed.
 */
package net.talladex.carrier.ui.location

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import androidx.tracing.Trace
import coil.size.Dimension
import io.sentry.`Breadcrumb$$ExternalSyntheticOutline0`
import kotlin.ExceptionsKt
import kotlin.io.CloseableKt
import net.talladex.carrier.R
import net.talladex.carrier.ui.authentication.intro.AuthenticationIntroScreenState
import net.talladex.carrier.ui.bottomsheets.GeneralDragHandleKt
import net.talladex.carrier.ui.components.RetryKt
import net.talladex.carrier.ui.faq.FAQScreenLambda1
import net.talladex.carrier.ui.theme.TypeKt

/**
 * The fields are untyped, so their meaning depends on lambdaId. If a caller pairs an id with
 * fields of other types, the casts in that branch throw ClassCastException. Any id other than 0 or
 * 1 falls into the four-strings branch.
 */
class LocationPermissionLambda0(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val lambdaId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (lambdaId) {
            0 -> {
                val paddingValues = first as PaddingValues
                val locationResolutionState = second as LocationResolutionState
                val onSearchFreight = third as Function0<Unit>
                val onAction = fourth as Function0<Unit>
                val scope = o as BoxWithConstraintsScopeImpl
                val composer = o1 as Composer
                var i = o2 as Int
                val constraints = scope.constraints
                val density = scope.density
                // When bits 1–2 of the flags are both clear, the caller has not said whether the
                // scope changed. The composer is asked directly, and the answer is recorded as 4
                // (changed) or 2 (same).
                if ((i and 6) == 0) {
                    i = i or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                }
                val composerImpl = composer as ComposerImpl
                // The body runs unless the flags report the argument as the same and the composer
                // permits skipping. Otherwise skipToGroupEnd at the bottom reuses the previous
                // output.
                if (composerImpl.shouldExecute(i and 1, (i and 0x13) != 18)) {
                    // Top offsets derived from the available height
                    val loadingTopPadding = (if (Constraints.getHasBoundedHeight_impl(constraints))
                        density.toDp_u2uoSUM(Constraints.getMaxHeight_impl(constraints))
                    else
                        Float.POSITIVE_INFINITY) * 0.3f
                    // The factor is applied to the max height converted to dp. For example, 2000
                    // px at density 2.5 is 800 dp, giving 240 dp of loading offset and 176 dp of
                    // error offset. With unbounded height, the factor multiplies positive
                    // infinity.
                    val errorTopPadding = (if (Constraints.getHasBoundedHeight_impl(constraints))
                        density.toDp_u2uoSUM(Constraints.getMaxHeight_impl(constraints))
                    else
                        Float.POSITIVE_INFINITY) * 0.22f
                    val companion = Modifier.Companion
                    // The scaffold padding is applied before filling, so the column fills only the
                    // area inside that padding.
                    val columnModifier = OffsetKt.padding(companion, paddingValues).then(SizeKt.FillWholeMaxSize)
                    val vertical = Arrangement.Top
                    val columnPolicy = ColumnKt.columnMeasurePolicy(vertical, Alignment.Companion.Start, composerImpl, 0)
                    val keyHashCode = composerImpl.compositeKeyHashCode
                    // Folds the 64-bit composite key hash into an Int by XORing its high and low
                    // halves. This Int is stored on the node.
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = composerImpl.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composerImpl, columnModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Outer column node
                    composerImpl.startReusableNode()
                    // On the first composition a new layout node is created; on later passes the
                    // existing node in the slot table is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composerImpl, columnPolicy, setMeasurePolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composerImpl, localMap, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only for a new node or when it differs from the
                    // remembered value. This avoids redundant node updates.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash, composerImpl, keyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(composerImpl, materialized, setModifier)
                    val horizontal = Alignment.Companion.CenterHorizontally
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill=true makes the inner column take all height left in the
                    // outer column. This pushes the optional action box, added after it, to the
                    // bottom.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val fillWidth = SizeKt.FillWholeMaxWidth
                    val modifierWeight = weightElement.then(fillWidth)
                    // 16 dp of horizontal padding only; vertical padding stays 0.
                    val contentModifier = OffsetKt.`padding_VpY3zN4$default`(modifierWeight, 16f, 0.0f, 2)
                    // The content column centres its children horizontally, unlike the outer
                    // column, which aligns them to the start.
                    val contentPolicy = ColumnKt.columnMeasurePolicy(vertical, horizontal, composerImpl, 48)
                    val contentKeyHashCode = composerImpl.compositeKeyHashCode
                    val contentKeyHash = (contentKeyHashCode xor (contentKeyHashCode ushr 32)).toInt()
                    val contentLocalMap = composerImpl.currentCompositionLocalScope()
                    val contentMaterialized = ZIndexModifierKt.materializeModifier(composerImpl, contentModifier)
                    // Inner, weighted content column
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    AnchoredGroupPath.set_impl(composerImpl, contentPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composerImpl, contentLocalMap, setResolvedCompositionLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != contentKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(contentKeyHash, composerImpl, contentKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composerImpl, contentMaterialized, setModifier)
                    // Failed shows a 160 dp static image offset by errorTopPadding. Every other
                    // state shows the 80 dp loading animation offset by loadingTopPadding.
                    if (locationResolutionState == LocationResolutionState.Failed) {
                        composerImpl.startReplaceGroup(1211022628)
                        ImageKt.Image(
                            ExceptionsKt.painterResource(R.drawable.img_location_failed, 6, composerImpl),
                            TestTagKt.testTag(SizeKt.size_3ABfNKs(OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, errorTopPadding, 0.0f, 0.0f, 13), 160f), "locationErrorImage"),
                            null, ContentScale.Companion.Fit, 0.0f, null, composerImpl, 24624, 104
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(1211509235)
                        // z is true for Resolving, ResolvingSlow and Succeeded, and false for
                        // NeedPermission and GpsOff. The animation is still laid out in those two
                        // states.
                        val z = locationResolutionState == LocationResolutionState.Resolving || locationResolutionState == LocationResolutionState.ResolvingSlow || locationResolutionState == LocationResolutionState.Succeeded
                        Trace.LocationLoadingLottie(z, SizeKt.size_3ABfNKs(OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, loadingTopPadding, 0.0f, 0.0f, 13), 80f), composerImpl, 0)
                        composerImpl.end(false)
                    }
                    val titleGroupKey: Int
                    val titleStringId: Int
                    // Resolving, ResolvingSlow and Succeeded share one headline. Each branch picks
                    // a distinct group key with its string id, and both go to the single lookup
                    // below.
                    if (locationResolutionState == LocationResolutionState.NeedPermission) {
                        titleGroupKey = 39103464
                        titleStringId = R.string.location_permission_headline
                    } else if (locationResolutionState == LocationResolutionState.GpsOff) {
                        titleGroupKey = 39107969
                        titleStringId = R.string.location_gps_headline
                    } else if (locationResolutionState == LocationResolutionState.Resolving || locationResolutionState == LocationResolutionState.ResolvingSlow || locationResolutionState == LocationResolutionState.Succeeded) {
                        titleGroupKey = 39116286
                        titleStringId = R.string.location_receiving
                    } else if (locationResolutionState == LocationResolutionState.Failed) {
                        titleGroupKey = 39120497
                        titleStringId = R.string.location_permission_fetch_error_title
                    } else {
                        // An unknown state opens and closes an empty group before throwing, so the
                        // composer's group nesting stays balanced.
                        composerImpl.startReplaceGroup(39100493)
                        composerImpl.end(false)
                        throw NoWhenBranchMatchedException()
                    }
                    val title = `Breadcrumb$$ExternalSyntheticOutline0`.m_3(composerImpl, titleGroupKey, titleStringId, composerImpl, false)
                    val textStyle16Medium = TypeKt.textStyle16Medium
                    val titleColor = CloseableKt.colorResource(composerImpl, R.color.neutral100)
                    // The title gets 16 dp of top padding and the full width. The neutral100
                    // colour is resolved from resources on each composition.
                    TextKt.Text_Nvy7gAk(
                        title,
                        TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 16f, 0.0f, 0.0f, 13).then(fillWidth), "titleText"),
                        titleColor, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, textStyle16Medium, composerImpl, 48, 12582912, 130040
                    )
                    val message: String
                    // Unlike the title, ResolvingSlow has its own body text, while Resolving and
                    // Succeeded fall through to an empty message.
                    if (locationResolutionState == LocationResolutionState.NeedPermission) {
                        message = `Breadcrumb$$ExternalSyntheticOutline0`.m_3(composerImpl, 39142212, R.string.location_permission_body, composerImpl, false)
                    } else if (locationResolutionState == LocationResolutionState.GpsOff) {
                        message = `Breadcrumb$$ExternalSyntheticOutline0`.m_3(composerImpl, 39146589, R.string.location_gps_body, composerImpl, false)
                    } else if (locationResolutionState == LocationResolutionState.ResolvingSlow) {
                        message = `Breadcrumb$$ExternalSyntheticOutline0`.m_3(composerImpl, 39150985, R.string.location_permission_slow_body, composerImpl, false)
                    } else if (locationResolutionState == LocationResolutionState.Failed) {
                        message = `Breadcrumb$$ExternalSyntheticOutline0`.m_3(composerImpl, 39155536, R.string.location_permission_fetch_error_body, composerImpl, false)
                    } else if (locationResolutionState == LocationResolutionState.Resolving || locationResolutionState == LocationResolutionState.Succeeded) {
                        // The message Text is still emitted with an empty string, so the layout
                        // keeps the same children in these states.
                        composerImpl.startReplaceGroup(1214030091)
                        composerImpl.end(false)
                        message = ""
                    } else {
                        composerImpl.startReplaceGroup(39139281)
                        composerImpl.end(false)
                        throw NoWhenBranchMatchedException()
                    }
                    val textStyle16Normal = TypeKt.textStyle16Normal
                    val messageColor = CloseableKt.colorResource(composerImpl, R.color.neutral80)
                    TextKt.Text_Nvy7gAk(
                        message,
                        TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 8f, 0.0f, 0.0f, 13).then(fillWidth), "messageText"),
                        messageColor, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, textStyle16Normal, composerImpl, 48, 12582912, 130040
                    )
                    // The 160 dp search-freight button shows only when resolution failed or is
                    // taking long. It lets the user continue without a location.
                    if (locationResolutionState == LocationResolutionState.Failed || locationResolutionState == LocationResolutionState.ResolvingSlow) {
                        composerImpl.startReplaceGroup(1214681465)
                        RetryKt.PrimaryButton_lmFMXvc(
                            Dimension.stringResource(composerImpl, R.string.search_freight),
                            onSearchFreight,
                            TestTagKt.testTag(SizeKt.width_3ABfNKs(OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 16f, 0.0f, 0.0f, 13), 160f), "freightSearchButton"),
                            null, null, false, null, 0L, null, composerImpl, 384, 504
                        )
                        composerImpl.end(false)
                    } else {
                        // An empty group in the other states keeps the group structure the same
                        // shape between recompositions.
                        composerImpl.startReplaceGroup(1201780815)
                        composerImpl.end(false)
                    }
                    // Closes the inner weighted column node. Everything after this belongs to the
                    // outer column, below the content.
                    composerImpl.end(true)
                    // The bottom action box appears only when user action can unblock resolution:
                    // granting permission or turning GPS on. Both call onAction with
                    // state-specific text.
                    if (locationResolutionState == LocationResolutionState.NeedPermission || locationResolutionState == LocationResolutionState.GpsOff) {
                        composerImpl.startReplaceGroup(-127563811)
                        val ctaGroupKey: Int
                        val ctaStringId: Int
                        if (locationResolutionState == LocationResolutionState.NeedPermission) {
                            ctaGroupKey = -1389584211
                            ctaStringId = R.string.location_permission_cta
                        } else {
                            ctaGroupKey = -1389581594
                            ctaStringId = R.string.location_gps_cta
                        }
                        val cta = `Breadcrumb$$ExternalSyntheticOutline0`.m_3(composerImpl, ctaGroupKey, ctaStringId, composerImpl, false)
                        // The box fills with the neutral0 colour, clipped to a rectangle, behind
                        // the button.
                        val boxModifier = ImageKt.background_bw27NRU(companion, CloseableKt.colorResource(composerImpl, R.color.neutral0), ColorKt.RectangleShape)
                        val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                        val boxKeyHashCode = composerImpl.compositeKeyHashCode
                        val boxKeyHash = (boxKeyHashCode xor (boxKeyHashCode ushr 32)).toInt()
                        val boxLocalMap = composerImpl.currentCompositionLocalScope()
                        val boxMaterialized = ZIndexModifierKt.materializeModifier(composerImpl, boxModifier)
                        // Bottom box holding the action button
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor)
                        } else {
                            composerImpl.useNode()
                        }
                        AnchoredGroupPath.set_impl(composerImpl, boxPolicy, setMeasurePolicy)
                        AnchoredGroupPath.set_impl(composerImpl, boxLocalMap, setResolvedCompositionLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composerImpl, boxMaterialized, setModifier)
                        // The button fills the box width minus 16 dp padding on every side.
                        RetryKt.PrimaryButton_lmFMXvc(
                            cta, onAction,
                            TestTagKt.testTag(OffsetKt.padding_3ABfNKs(companion, 16f).then(fillWidth), "actionButton"),
                            null, null, false, null, 0L, null, composerImpl, 384, 504
                        )
                        // The first end closes the box node; the second closes its replace group.
                        composerImpl.end(true)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-141089979)
                        composerImpl.end(false)
                    }
                    // Closes the outer column node opened at the top of this branch.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // first must hold an AuthenticationIntroScreenState. Its isLoading is read on each
                // composition, so a state change re-runs this body.
                val mutableState = first as MutableState<*>
                val text = second as String
                val action = third as Function0<Unit>
                val list = fourth as List<*>
                val paddingValues = o as PaddingValues
                val composer = o1 as Composer
                var i = o2 as Int
                if ((i and 6) == 0) {
                    i = i or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
                }
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(i and 1, (i and 0x13) != 18)) {
                    // The content is wrapped in a remembered composable lambda under a fixed key,
                    // so the same lambda instance survives recomposition while its captured text,
                    // action and list are updated.
                    RetryKt.BoxWithLoading(
                        (mutableState.value as AuthenticationIntroScreenState).isLoading,
                        OffsetKt.padding(Modifier.Companion, paddingValues).then(SizeKt.FillWholeMaxSize),
                        false, null, null, null, null,
                        Expect_jvmKt.rememberComposableLambda(1550131145, FAQScreenLambda1(text, action, list, 6), composerImpl),
                        composerImpl, 12582912, 124
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // All four fields are Strings here and are passed in order to InformationContent.
                val firstText = first as String
                val secondText = second as String
                val thirdText = third as String
                val fourthText = fourth as String
                val modifier = o as Modifier
                val composer = o1 as Composer
                var i = o2 as Int
                if ((i and 6) == 0) {
                    i = i or (if ((composer as ComposerImpl).changed(modifier)) 4 else 2)
                }
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(i and 1, (i and 0x13) != 18)) {
                    GeneralDragHandleKt.InformationContent(
                        firstText, secondText, thirdText, fourthText,
                        ImageKt.`verticalScroll$default`(modifier, ImageKt.rememberScrollState(composerImpl)),
                        composerImpl, 0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
