/*
 * Holds six captured values and, on invoke, passes them to one of four composable bodies chosen by
 * kind: the lading screen, a bottom sheet scaffold layout, the custom app bar content, or a
 * display mode sheet body. Each of the four constructors fixes kind and stores its arguments in
 * the first to sixth fields. Invoke casts the fields back to the types that constructor took, so a
 * field's meaning depends on kind. The first argument of invoke is always the composer. The second
 * is an Int of change bits that only kinds 2 and 3 read to decide whether to skip. The display
 * mode body emits two sibling columns: three radio buttons, then a divider with a submit button.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.EnterAlwaysScrollBehavior
import androidx.compose.material3.SheetState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`

import coil.decode.DecodeUtils
import coil.size.Dimension

import kotlin.ExceptionsKt
import kotlin.io.CloseableKt
import kotlin.text.RegexKt

import kotlinx.coroutines.CoroutineScope

import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.ui.auth.verify.VerifyScreenKtExternalSyntheticLambda16
import net.talladex.carrier.ui.components.RetryKt
import net.talladex.carrier.ui.profile.ProfileViewModel
import net.talladex.carrier.ui.profile.displayMode.DisplayModeBottomSheetKtExternalSyntheticLambda7

/**
 * Composable lambdas sharing one class; [kind] selects which body runs on the captured values.
 */
class LadingScreenKtExternalSyntheticLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * Set by each constructor to 0, 1, 2 or 3; invoke handles any value other than 0, 1 or 2 as
     * the display mode body.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val fourth: Any?
    val fifth: Any?
    val third: Function<*>
    val sixth: Any?

    constructor(
        selectedMode: ParcelableSnapshotMutableIntState,
        coroutineScope: CoroutineScope,
        viewModel: ProfileViewModel,
        lightSheetState: SheetState,
        onDismissRequest: Function0<*>,
        showBottomSheet: MutableState<*>
    ) {
        // Kind 3 keeps the dismiss callback in the function-typed third field and the view model
        // in fourth, so the fields do not follow the parameter order.
        kind = 3
        first = selectedMode
        second = coroutineScope
        fourth = viewModel
        fifth = lightSheetState
        third = onDismissRequest
        sixth = showBottomSheet
    }

    /**
     * Every cast below matches the types of the constructor that set the same kind, so the casts
     * hold for any instance built through these constructors. Kinds 0 and 1 fall through to the
     * final return of Unit; kinds 2 and 3 return inside their branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val freight = first as Freight
                val source = second as LadingFeedbackSource
                val primaryAction = third as Function0<*>
                val secondaryAction = fourth as Function0<*>
                val onResult = fifth as Function1<*, *>
                val viewModel = sixth as SharedLadingViewModel
                val composer = p1 as Composer
                // The changed flags come from a constant rather than from p2, so the caller's
                // change bits are not forwarded to the lading screen.
                RegexKt.LadingScreen(
                    freight, source, primaryAction, secondaryAction, onResult, viewModel, composer,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }
            1 -> {
                val slotContent = first as Function2<*, *, *>
                val firstSlot = second as ComposableLambdaImpl
                val secondSlot = fourth as ComposableLambdaImpl
                val thirdSlot = fifth as ComposableLambdaImpl
                val offsetProvider = third as Function0<*>
                val sheetState = sixth as SheetState
                val composer = p1 as Composer
                // Same forwarding pattern as kind 0 with its own constant flags; offsetProvider is
                // read from third even though it was the constructor's fifth argument.
                CardKt.BottomSheetScaffoldLayout(
                    slotContent, firstSlot, secondSlot, thirdSlot, offsetProvider, sheetState, composer,
                    AnchoredGroupPath.updateChangedFlags(3505)
                )
            }
            2 -> {
                val modifier = first as Modifier
                val scrollBehavior = second as EnterAlwaysScrollBehavior
                val startContent = third as Function2<*, *, *>
                val centerContent = fourth as Function2<*, *, *>
                val rowContent = fifth as Function3<*, *, *, *>
                val endContent = sixth as Function2<*, *, *>
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // The body runs only when shouldExecute reports that these change bits need it;
                // otherwise skipToGroupEnd keeps what the previous composition emitted.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    RetryKt.CustomAppBarContent(
                        modifier, scrollBehavior, startContent, centerContent, rowContent, endContent, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Display mode body for kind 3; it uses the same skip check on p2 as kind 2.
                val selectedMode = first as ParcelableSnapshotMutableIntState
                val coroutineScope = second as CoroutineScope
                val viewModel = fourth as ProfileViewModel
                val lightSheetState = fifth as SheetState
                val onDismissRequest = third as Function0<*>
                val showBottomSheet = sixth as MutableState<*>
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Column holding the three display mode radio buttons
                    val spacing = Arrangement.spacedBy_0680j_4(8f)
                    // Used as the padded column's base and, with a test tag, as each radio
                    // button's modifier, so every button fills the available width.
                    val fillWidth = SizeKt.FillWholeMaxWidth
                    val padding = 16f
                    val paddedModifier = OffsetKt.padding_3ABfNKs(fillWidth, padding)
                    val start = Alignment.Companion.Start
                    // Items are placed start-aligned with 8 units between them, so the three
                    // buttons are spaced evenly.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(spacing, start, composer, 6)
                    val keyHashCode = composer.compositeKeyHashCode
                    // Folds the Long hash into an Int by xoring its upper half into its lower
                    // half; upper 1 and lower 2 give 3.
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    // Resolves the padded modifier against this composer before it is set on the
                    // node.
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, paddedModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Opens the node group for the first column, which the first end(true) below
                    // closes.
                    composer.startReusableNode()
                    // A new layout node is created only while inserting; on recomposition the
                    // existing node is reused, and only the properties set below are updated on
                    // it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, measurePolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, localMap, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered hash
                    // differs, which avoids a redundant write on a stable recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(composer, materializedModifier, setModifier)

                    val autoLabel = Dimension.stringResource(composer, R.string.auto_system)
                    val autoIcon = ExceptionsKt.painterResource(R.drawable.ic_smart_phone, 6, composer)
                    // Composer.Empty marks a slot that was never filled, so the handler is built
                    // once with selectedMode and 0, then reused on every recomposition.
                    var onAutoClick = composer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (onAutoClick === empty) {
                        onAutoClick = DisplayModeBottomSheetKtExternalSyntheticLambda7(selectedMode, 0)
                        composer.updateRememberedValue(onAutoClick)
                    }
                    val autoSelected: Boolean
                    // Auto counts as selected only when selectedMode holds -1, while light and
                    // dark check 1 and 2, so a value such as 0 leaves no button selected.
                    if (selectedMode.intValue == -1) {
                        autoSelected = true
                    } else {
                        autoSelected = false
                    }
                    DecodeUtils.DisplayModeRadioButton(
                        autoLabel, autoIcon, onAutoClick as Function0<*>, autoSelected,
                        fillWidth.testTag("autoRadioButton"), composer, 24960
                    )

                    val lightLabel = Dimension.stringResource(composer, R.string.light_day)
                    val lightIcon = ExceptionsKt.painterResource(R.drawable.ic_sun, 6, composer)
                    var onLightClick = composer.rememberedValue()
                    if (onLightClick === empty) {
                        // Same remember-once pattern as the auto handler, built with 1.
                        onLightClick = DisplayModeBottomSheetKtExternalSyntheticLambda7(selectedMode, 1)
                        composer.updateRememberedValue(onLightClick)
                    }
                    val lightSelected: Boolean
                    if (selectedMode.intValue == 1) {
                        lightSelected = true
                    } else {
                        lightSelected = false
                    }
                    DecodeUtils.DisplayModeRadioButton(
                        lightLabel, lightIcon, onLightClick as Function0<*>, lightSelected,
                        fillWidth.testTag("lightRadioButton"), composer, 24960
                    )

                    val darkLabel = Dimension.stringResource(composer, R.string.dark_night)
                    val darkIcon = ExceptionsKt.painterResource(R.drawable.ic_moon, 6, composer)
                    var onDarkClick = composer.rememberedValue()
                    if (onDarkClick === empty) {
                        // Built with 2; the dark button's selected flag is computed inline as
                        // selectedMode equal to 2.
                        onDarkClick = DisplayModeBottomSheetKtExternalSyntheticLambda7(selectedMode, 2)
                        composer.updateRememberedValue(onDarkClick)
                    }
                    DecodeUtils.DisplayModeRadioButton(
                        darkLabel, darkIcon, onDarkClick as Function0<*>, selectedMode.intValue == 2,
                        fillWidth.testTag("darkRadioButton"), composer, 24960
                    )
                    // Closes the first column's node so that the next column is emitted as its
                    // sibling rather than as its child.
                    composer.end(true)

                    // Column holding the divider and the submit button
                    val buttonColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, composer, 0)
                    val buttonKeyHashCode = composer.compositeKeyHashCode
                    val buttonKeyHash = (buttonKeyHashCode xor (buttonKeyHashCode ushr 32)).toInt()
                    val buttonLocalMap = composer.currentCompositionLocalScope()
                    val modifierCompanion = Modifier.Companion
                    val buttonColumnModifier = ZIndexModifierKt.materializeModifier(composer, modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, buttonColumnPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, buttonLocalMap, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(buttonKeyHash, composer, buttonKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, buttonColumnModifier, setModifier)
                    // Divider one unit thick in the neutral20 colour.
                    CardKt.HorizontalDivider_9IZ8Weo(
                        null, 1f, CloseableKt.colorResource(composer, R.color.neutral20), composer, 48, 1
                    )
                    val submitLabel = Dimension.stringResource(composer, R.string.understanded)
                    // Uses the non-short-circuit or, so all four checks run and each one records
                    // its current value, even when an earlier check already reports a change.
                    val invalid = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel) or
                        composer.changed(lightSheetState) or composer.changed(onDismissRequest)
                    var onSubmit = composer.rememberedValue()
                    // The submit callback is rebuilt only when one of the four checked inputs
                    // changed or the slot is still empty; it keeps the selectedMode and
                    // showBottomSheet objects it first captured.
                    if (invalid || onSubmit === empty) {
                        // Receives all six captured values along with the trailing 3.
                        val submit = VerifyScreenKtExternalSyntheticLambda16(
                            coroutineScope, viewModel, lightSheetState, selectedMode, onDismissRequest, showBottomSheet, 3
                        )
                        composer.updateRememberedValue(submit)
                        onSubmit = submit
                    }
                    // Padding comes before fillWidth, so the button fills the width inside a
                    // 16-unit inset on each side; a 360-wide sheet gives a 328-wide button.
                    RetryKt.PrimaryButton_lmFMXvc(
                        submitLabel, onSubmit as Function0<*>,
                        OffsetKt.padding_3ABfNKs(modifierCompanion, padding).then(fillWidth).testTag("submitButton"),
                        null, null, false, null, 0L, null, composer, 384, 504
                    )
                    // Closes the second column's node.
                    composer.end(true)
                } else {
                    // When skipped, neither column is emitted again, and the remembered callbacks
                    // stay as they were.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        return Unit
    }

    /**
     * Kind 2 stores its arguments in field order, with startContent in the function-typed third
     * field.
     */
    constructor(
        modifier: Modifier,
        scrollBehavior: EnterAlwaysScrollBehavior,
        startContent: Function2<*, *, *>,
        centerContent: Function2<*, *, *>,
        rowContent: Function3<*, *, *, *>,
        endContent: Function2<*, *, *>
    ) {
        kind = 2
        first = modifier
        second = scrollBehavior
        third = startContent
        fourth = centerContent
        fifth = rowContent
        sixth = endContent
    }

    /**
     * The trailing Int is not stored, and offsetProvider goes to third while secondSlot and
     * thirdSlot fill fourth and fifth.
     */
    constructor(
        slotContent: Function2<*, *, *>,
        firstSlot: ComposableLambdaImpl,
        secondSlot: ComposableLambdaImpl,
        thirdSlot: ComposableLambdaImpl,
        offsetProvider: Function0<*>,
        sheetState: SheetState,
        ignored: Int
    ) {
        kind = 1
        first = slotContent
        second = firstSlot
        fourth = secondSlot
        fifth = thirdSlot
        third = offsetProvider
        sixth = sheetState
    }

    /**
     * The trailing Int is not stored; the lading screen arguments fill the fields in parameter
     * order.
     */
    constructor(
        freight: Freight,
        source: LadingFeedbackSource,
        primaryAction: Function0<*>,
        secondaryAction: Function0<*>,
        onResult: Function1<*, *>,
        viewModel: SharedLadingViewModel,
        ignored: Int
    ) {
        kind = 0
        first = freight
        second = source
        third = primaryAction
        fourth = secondaryAction
        fifth = onResult
        sixth = viewModel
    }
}
