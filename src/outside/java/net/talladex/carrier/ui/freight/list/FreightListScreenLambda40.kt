/*
 * Builds the bottom-sheet content of the freight list as a composable lambda that receives a
 * scope, a composer and change flags. When the screen state holds an active lading, it launches
 * several effects tied to the sheet value and the expand fraction. It also computes how far the
 * scaffold's sheet has been dragged up from its peek height, and renders LadingScreenContent with
 * that fraction and its complement. When no lading is active, or the lading view is hidden, it
 * emits an empty replace group instead. The remembered slots and changed() checks are read in a
 * fixed order, so adding, removing or reordering any of them shifts every later slot.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.`NavController$$ExternalSyntheticLambda3`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.text.HexFormatKt
import kotlin.text.RegexKt
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.ui.hint.HintViewModel1
import net.talladex.carrier.ui.home.HomeActivityLambda8
import net.talladex.carrier.ui.home.HomeViewModel91
import net.talladex.carrier.ui.lading.LadingScreenState
import net.talladex.carrier.ui.lading.SharedLadingViewModel
import net.talladex.carrier.ui.lading.SharedLadingViewModelConsumedErrorState1

/**
 * Holds the view model, the scaffold state and the shared mutable states taken from the enclosing
 * screen. fullHeight is subtracted directly from a pixel offset, so it must be in pixels, while
 * peekHeight is a Dp state converted through LocalDensity.
 */
class FreightListScreenLambda40(
    @JvmField val model: SharedLadingViewModel,
    @JvmField val fullHeight: Int,
    @JvmField val scaffoldState: BottomSheetScaffoldState,
    @JvmField val onAction: Function2<*, *, *>,
    @JvmField val screenState: MutableState<FreightListScreenState>,
    @JvmField val sheetValueState: MutableState<CustomBottomSheetValue>,
    @JvmField val showLadingState: MutableState<Boolean>,
    @JvmField val peekHeight: State<Dp>,
    @JvmField val expandFraction: ParcelableSnapshotMutableFloatState,
    @JvmField val backPressedState: MutableState<Boolean>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch balances its groups. The active-lading path opens an outer replace group and one
     * inner group (the content or an empty one) and closes both, while the no-lading path opens
     * and closes a single empty group.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val state = scaffoldState
        val bottomSheetState = state.bottomSheetState
        val composerImpl = composer as ComposerImpl
        val intValue = changed as Int
        // Skip the body when the composer reports nothing changed
        val z = (intValue and 0x11) != 16
        // When shouldExecute is false, nothing below runs and skipToGroupEnd keeps the previously
        // composed output.
        val shouldExecute = composerImpl.shouldExecute(intValue and 1, z)
        if (shouldExecute) {
            if (screenState.value.activeLading != null) {
                composerImpl.startReplaceGroup(1005130219)
                var rememberedValue = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // Composer.Empty marks a slot that has never been written, so this value is
                // created once and reused for as long as this group stays in composition.
                if (rememberedValue === empty) {
                    rememberedValue = HintViewModel1(sheetValueState, showLadingState, null, 8)
                    composerImpl.updateRememberedValue(rememberedValue)
                }
                // Keyed on Unit, so this effect starts once on entering this branch and is not
                // restarted by later recompositions.
                AnchoredGroupPath.LaunchedEffect(composerImpl, Unit, rememberedValue as Function2<Any?, Any?, Any?>)
                val value2 = sheetValueState.value
                val changedInstance = composerImpl.changedInstance(model)
                var rememberedValue2 = composerImpl.rememberedValue()
                // Rebuilt when the model instance changes, so the effect never keeps an earlier
                // view model.
                if (changedInstance || rememberedValue2 === empty) {
                    rememberedValue2 = SharedLadingViewModelConsumedErrorState1(model, null, 1)
                    composerImpl.updateRememberedValue(rememberedValue2)
                }
                // Keyed on the current sheet value, so the effect is cancelled and relaunched each
                // time sheetValueState changes.
                AnchoredGroupPath.LaunchedEffect(composerImpl, value2, rememberedValue2 as Function2<Any?, Any?, Any?>)
                if (showLadingState.value) {
                    composerImpl.startReplaceGroup(1005572806)
                    val density = composerImpl.consume(LocalDensity)
                    val peekHeightPx = with(density) { peekHeight.value.toPx() }
                    // requireOffset throws if the anchored state has no offset yet, so this branch
                    // relies on the sheet having been laid out.
                    val iRoundToInt = bottomSheetState.anchoredDraggableState.requireOffset().roundToInt()
                    // Gives the fraction of the travel between peek and full height. With
                    // fullHeight 2000, a 200 px peek and offset 1400, it is
                    // (2000-1400-200)/(2000-200) ≈ 0.22; an offset of 1800 gives 0, and any larger
                    // offset gives a negative value clamped to 0. A finite result needs fullHeight
                    // to differ from peekHeightPx.
                    val fMax = Math.max((fullHeight - iRoundToInt - peekHeightPx) / (fullHeight - peekHeightPx), 0.0f)
                    expandFraction.floatValue = fMax
                    val valueOf = expandFraction.floatValue
                    var rememberedValue3 = composerImpl.rememberedValue()
                    if (rememberedValue3 === empty) {
                        rememberedValue3 = HomeViewModel91(expandFraction, sheetValueState, null, 7)
                        composerImpl.updateRememberedValue(rememberedValue3)
                    }
                    // Keyed on the fraction just stored, so this effect restarts on every change
                    // of the drag position.
                    AnchoredGroupPath.LaunchedEffect(composerImpl, valueOf, rememberedValue3 as Function2<Any?, Any?, Any?>)
                    var rememberedValue4 = composerImpl.rememberedValue()
                    if (rememberedValue4 === empty) {
                        // Local flag shared by the sheet effect below and by the last callback
                        // passed to LadingScreenContent.
                        rememberedValue4 = AnchoredGroupPath.`mutableStateOf$default`(false)
                        composerImpl.updateRememberedValue(rememberedValue4)
                    }
                    val mutableState = rememberedValue4 as MutableState<Boolean>
                    val z1 = bottomSheetState.currentValue == SheetValue.Expanded
                    var rememberedValue5 = composerImpl.rememberedValue()
                    if (rememberedValue5 === empty) {
                        rememberedValue5 = HomeActivityLambda8(backPressedState, 11)
                        composerImpl.updateRememberedValue(rememberedValue5)
                    }
                    // Back handling is enabled only while the scaffold's Material sheet is fully
                    // Expanded.
                    RegexKt.BackHandler(z1, rememberedValue5 as Function0<*>, composerImpl, 48, 0)
                    val zValue = mutableState.value
                    val zChangedState = composerImpl.changed(state)
                    var rememberedValue6 = composerImpl.rememberedValue()
                    // Rebuilt when the scaffold state changes; the effect itself restarts whenever
                    // the local flag flips.
                    if (zChangedState || rememberedValue6 === empty) {
                        rememberedValue6 = FreightListScreenSheetEffect(state, mutableState, sheetValueState, null, 1)
                        composerImpl.updateRememberedValue(rememberedValue6)
                    }
                    AnchoredGroupPath.LaunchedEffect(composerImpl, zValue, rememberedValue6 as Function2<Any?, Any?, Any?>)
                    val activeLading = screenState.value.activeLading
                    if (activeLading != null) {
                        // Keyed on the active lading, so it starts once per lading and is cancelled
                        // when this branch leaves composition.
                        AnchoredGroupPath.LaunchedEffect(composerImpl, activeLading, HomeViewModel91(model, activeLading, null, 20) as Function2<Any?, Any?, Any?>)
                    }
                    // Recomposes this lambda whenever model.uiState emits; the cast requires that
                    // flow to carry a LadingScreenState.
                    val ladingScreenState = AnchoredGroupPath.collectAsState(model.uiState, composerImpl).value as LadingScreenState
                    val floatValue = expandFraction.floatValue
                    // Complement of the expand fraction, so 0.25 expanded gives 0.75.
                    val floatValue2 = 1 - expandFraction.floatValue
                    val ladingFeedbackSource = LadingFeedbackSource.BottomSheet
                    // True only when the custom sheet value is Collapsed, independent of the
                    // Material SheetValue used for back handling.
                    val z2 = sheetValueState.value == CustomBottomSheetValue.Collapsed
                    val modifier = OffsetKt.navigationBarsPadding().testTag("activeLading")
                    var rememberedValue7 = composerImpl.rememberedValue()
                    if (rememberedValue7 === empty) {
                        rememberedValue7 = HomeActivityLambda8(backPressedState, 12)
                        composerImpl.updateRememberedValue(rememberedValue7)
                    }
                    val function0 = rememberedValue7 as Function0<*>
                    val function2 = onAction
                    // `or` does not short-circuit, so both changed() calls run on every pass and
                    // the slot order stays fixed.
                    val zChanged = composerImpl.changed(function2) or composerImpl.changed(screenState)
                    var rememberedValue8 = composerImpl.rememberedValue()
                    if (zChanged || rememberedValue8 === empty) {
                        rememberedValue8 = `NavController$$ExternalSyntheticLambda3`(24, function2, screenState)
                        composerImpl.updateRememberedValue(rememberedValue8)
                    }
                    val function1 = rememberedValue8 as Function1<Any?, Any?>
                    var rememberedValue9 = composerImpl.rememberedValue()
                    if (rememberedValue9 === empty) {
                        rememberedValue9 = HomeActivityLambda8(mutableState, 13)
                        composerImpl.updateRememberedValue(rememberedValue9)
                    }
                    HexFormatKt.LadingScreenContent(ladingScreenState, model, function0, function1, modifier, rememberedValue9 as Function0<*>, floatValue, floatValue2, ladingFeedbackSource, z2, true, composerImpl, 100860288, 6, 0)
                } else {
                    // Empty group that takes the content's place when the lading view is hidden,
                    // so the outer group still holds one inner group.
                    composerImpl.startReplaceGroup(984534160)
                }
                composerImpl.end(false)
                composerImpl.end(false)
                return Unit
            }
            // Reached when no lading is active; an empty group stands in for the whole lading
            // branch, using the same key as the hidden-content case.
            composerImpl.startReplaceGroup(984534160)
            composerImpl.end(false)
            return Unit
        }
        composerImpl.skipToGroupEnd()
        return Unit
    }
}
