/*
 * Draws one of two composable bodies, picked by classId, which each constructor fixes. Body 0
 * draws the freight list header from FreightListScreenState: a search app bar in Search mode, or
 * an app bar with optional tabs, a description box and a divider in personalized mode, or a plain
 * app bar otherwise. Body 1 draws the national code card and, while flagState holds true, an error
 * bottom sheet. Both bodies share one set of loosely typed fields. invoke casts those fields back
 * to the types its constructor stored, so a field's meaning depends on classId.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`CardKt$$ExternalSyntheticLambda3`
import androidx.compose.material3.EnterAlwaysScrollBehavior
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.`TextKt$$ExternalSyntheticLambda2`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModel
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import coil.size.Dimension
import kotlin.ExceptionsKt
import kotlin.io.CloseableKt
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.RetryKt
import net.talladex.carrier.ui.dialogs.nationalCode.`NationalCodeDialogKt$$ExternalSyntheticLambda3`
import net.talladex.carrier.ui.dialogs.nationalCode.NationalCodeDialogState
import net.talladex.carrier.ui.dialogs.nationalCode.NationalCodeViewModel
import net.talladex.carrier.ui.theme.TypeKt
import net.talladex.carrier.ui.wallet.`WalletScreenKt$$ExternalSyntheticLambda3`

/**
 * A two-argument function that Compose calls with a Composer and a changed bitmask. invoke always
 * returns Unit after emitting or skipping its group.
 */
class FreightListScreenLambda41 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in invoke. The first constructor sets 0 and the second sets 1. Any value
     * other than 0 runs the national code body.
     */
    val classId: Int
    /**
     * Holds the EnterAlwaysScrollBehavior when classId is 0 and the caller's Modifier when classId
     * is 1.
     */
    val behaviorOrModifier: Any?
    val screenState: MutableState<*>
    /**
     * Holds FreightListViewModel for body 0 and NationalCodeViewModel for body 1. Each body casts
     * it to its own type, so a mismatched constructor call would fail at the cast.
     */
    val viewModel: ViewModel
    /**
     * Run by the navigation or content lambdas in body 0. In body 1 it is passed to the card
     * content lambda.
     */
    val action: Function0<*>
    /**
     * The next three fields hold the callback, content lambda and tab index state for body 0. For
     * body 1 they hold the first, second and third strings.
     */
    val callbackOrText: Any?
    val contentOrText: Any?
    val tabIndexOrText: Any?
    val flagState: MutableState<*>
    /**
     * Holds a Boolean State that shows the divider for body 0, or the fourth string for body 1.
     */
    val dividerStateOrText: Any?

    constructor(
        behavior: EnterAlwaysScrollBehavior,
        state: MutableState<*>,
        model: FreightListViewModel,
        onAction: Function0<*>,
        callback: Function1<*, *>,
        content: Function4<*, *, *, *, *>,
        tabIndex: ParcelableSnapshotMutableIntState,
        flag: MutableState<*>,
        dividerState: State<*>,
    ) {
        // Fixes this instance to the freight list header body.
        classId = 0
        behaviorOrModifier = behavior
        screenState = state
        viewModel = model
        action = onAction
        callbackOrText = callback
        contentOrText = content
        tabIndexOrText = tabIndex
        flagState = flag
        dividerStateOrText = dividerState
    }

    /**
     * Compose calls this with the composer as the first argument and the changed bitmask as the
     * second.
     */
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        when (classId) {
            0 -> {
                // Casts the shared fields back to the types this constructor stored.
                val behavior = behaviorOrModifier as EnterAlwaysScrollBehavior
                val freightViewModel = viewModel as FreightListViewModel
                val callback = callbackOrText as Function1<*, *>
                val content = contentOrText as Function4<*, *, *, *, *>
                val tabIndex = tabIndexOrText as ParcelableSnapshotMutableIntState
                val dividerState = dividerStateOrText as State<*>
                val composer = composerObject as Composer
                val changed = changedObject as Int
                // Checks the low two bits of changed against 2. For example, changed = 2 gives
                // hasChanged false and skipFlag 0, while changed = 3 gives true and 1. Both values
                // go to shouldExecute, which decides whether to run the body or skip to the end of
                // the group.
                val hasChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipFlag, hasChanged)) {
                    val state = screenState
                    // Reading state.value here and below subscribes this scope to the screen
                    // state, so a new state value recomposes the header.
                    val screenMode = (state.value as FreightListScreenState).screenMode
                    val searchMode = FreightListScreenMode.Search
                    val onAction = action
                    if (screenMode == searchMode) {
                        // Each branch opens a replace group with its own key, so switching modes
                        // discards the other branch's slots. Each group is closed by a matching
                        // end(false).
                        impl.startReplaceGroup(-1558631926)
                        // Builds the search hint by formatting hint_for with the freight_list
                        // string as its single argument.
                        val hint = Dimension.stringResource(
                            R.string.hint_for,
                            arrayOf<Any?>(Dimension.stringResource(impl, R.string.freight_list)),
                            impl
                        )
                        val hintDescription = Dimension.stringResource(impl, R.string.freight_list_hint)
                        // Passes the scroll behavior and four remembered composable lambdas:
                        // navigation with the view model and action, a slot using the callback and
                        // state, a title slot with the hint texts, and a slot using the view model
                        // and state.
                        FreightCardKt.SearchAppbar(
                            null,
                            false,
                            behavior,
                            Expect_jvmKt.rememberComposableLambda(
                                832921006,
                                `FreightListScreenKt$$ExternalSyntheticLambda53`(freightViewModel, onAction),
                                impl
                            ),
                            Expect_jvmKt.rememberComposableLambda(
                                1054832687,
                                `TextKt$$ExternalSyntheticLambda2`(28, callback, state),
                                impl
                            ),
                            Expect_jvmKt.rememberComposableLambda(
                                980857432,
                                `FreightListScreenKt$$ExternalSyntheticLambda56`(content, hint, hintDescription, state, 0),
                                impl
                            ),
                            Expect_jvmKt.rememberComposableLambda(
                                1498656049,
                                `TextKt$$ExternalSyntheticLambda2`(29, freightViewModel, state),
                                impl
                            ),
                            impl,
                            1797120,
                            3
                        )
                        impl.end(false)
                    } else {
                        // Only runs when the mode is not Search. The personalized check picks
                        // between the full header and a bare app bar.
                        val personalized = (state.value as FreightListScreenState).screenMode.isPersonalized()
                        val companion = `Modifier$Companion`.`$$INSTANCE`
                        if (personalized) {
                            impl.startReplaceGroup(-1556015092)
                            val hint = Dimension.stringResource(
                                R.string.hint_for,
                                arrayOf<Any?>(Dimension.stringResource(impl, R.string.personalized_freights)),
                                impl
                            )
                            val hintDescription = Dimension.stringResource(impl, R.string.personalized_freights_hint)
                            val columnPolicy = ColumnKt.columnMeasurePolicy(
                                Arrangement.Top,
                                `Alignment$Companion`.Start,
                                impl,
                                0
                            )
                            // Emits the column node that holds the app bar, tabs, description and divider
                            val compositeKeyHashCode = impl.compositeKeyHashCode
                            // Folds the Long key hash into an Int by XOR of its high and low 32
                            // bits. For example, 0x0000000100000002 becomes 1 xor 2 = 3.
                            val columnKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                            val columnLocals = impl.currentCompositionLocalScope()
                            val columnModifier = ZIndexModifierKt.materializeModifier(impl, companion)
                            val constructor = `ComposeUiNode$Companion`.Constructor
                            // On first composition a new layout node is created. On recomposition
                            // the existing node is reused. The setters below then update its
                            // measure policy, locals, key hash and modifier.
                            impl.startReusableNode()
                            if (impl.inserting) {
                                impl.createNode(constructor)
                            } else {
                                impl.useNode()
                            }
                            val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                            AnchoredGroupPath.set_impl(impl, columnPolicy, setMeasurePolicy)
                            val setCompositionLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                            AnchoredGroupPath.set_impl(impl, columnLocals, setCompositionLocals)
                            val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                            // The key hash is written only on insertion or when the remembered
                            // value differs, which avoids a node update on every recomposition.
                            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(columnKeyHash, impl, columnKeyHash, setCompositeKeyHash)
                            }
                            val setModifier = `ComposeUiNode$Companion`.SetModifier
                            AnchoredGroupPath.set_impl(impl, columnModifier, setModifier)
                            val spacing = 16f
                            // Gives the app bar a horizontal padding of 16.
                            val appBarModifier = OffsetKt.`padding_VpY3zN4$default`(companion, spacing, 0.0f, 2)
                            val navigationIcon = Expect_jvmKt.rememberComposableLambda(
                                946614006,
                                `FreightListScreenKt$$ExternalSyntheticLambda53`(onAction, freightViewModel, 1),
                                impl
                            )
                            val actions = FreightCardKt.`lambda$978173623`
                            // Not wrapped in rememberComposableLambda until it is passed into
                            // CustomAppBar below. The trailing 1 selects a variant inside that
                            // lambda.
                            val title = `FreightListScreenKt$$ExternalSyntheticLambda56`(content, hint, hintDescription, state, 1)
                            RetryKt.CustomAppBar(
                                appBarModifier,
                                false,
                                null,
                                navigationIcon,
                                actions,
                                Expect_jvmKt.rememberComposableLambda(-126410720, title, impl),
                                null,
                                impl,
                                224262,
                                70
                            )
                            // The tabs appear only when the state asks for them. The else branch
                            // opens an empty group so the slot layout stays balanced either way.
                            if ((state.value as FreightListScreenState).shouldShowTabs) {
                                impl.startReplaceGroup(-887818647)
                                val tabTitles = arrayOf(
                                    Dimension.stringResource(impl, R.string.available),
                                    Dimension.stringResource(impl, R.string.recommended_by_taraabarnet)
                                ).asList()
                                // Tags pair by position with tabTitles. The first tag matches the
                                // available tab and the second matches the recommended tab.
                                val tabTags = arrayOf("availableFreightsTab", "recommendedFreightsTab").asList()
                                // Forces left-to-right layout for the tab row, whatever the
                                // surrounding direction is. The tab content receives the titles,
                                // tags, view model, tab index and flagState.
                                AnchoredGroupPath.CompositionLocalProvider(
                                    CompositionLocalsKt.LocalLayoutDirection.`defaultProvidedValue$runtime`(LayoutDirection.Ltr),
                                    Expect_jvmKt.rememberComposableLambda(
                                        -1387900290,
                                        `CardKt$$ExternalSyntheticLambda3`(tabTitles, tabTags, freightViewModel, tabIndex, flagState, 9),
                                        impl
                                    ),
                                    impl,
                                    56
                                )
                            } else {
                                // The same empty-group key is used by all three optional sections
                                // when they are hidden.
                                impl.startReplaceGroup(-916463329)
                            }
                            impl.end(false)
                            if ((state.value as FreightListScreenState).shouldShowPersonalizedFreightDescription) {
                                impl.startReplaceGroup(-885441040)
                                val vertical = `Alignment$Companion`.CenterVertically
                                // Clips before the background and border are applied, so the 10%
                                // alpha blue_500 fill follows the 8-radius rounded shape inside
                                // the outer 16 padding.
                                val paddedModifier = OffsetKt.padding_3ABfNKs(companion, spacing)
                                    .then(SizeKt.FillWholeMaxWidth)
                                val cornerRadius = 8f
                                val backgroundModifier = ImageKt.background_bw27NRU(
                                    BlurKt.clip(paddedModifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)),
                                    Color.`copy_wmQWz5c$default`(0.1f, CloseableKt.colorResource(impl, R.color.blue_500)),
                                    ColorKt.RectangleShape
                                )
                                val stroke = ImageKt.BorderStroke_cXLIe8U(1f, CloseableKt.colorResource(impl, R.color.blue_600))
                                val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerRadius)
                                // Draws a 1-wide blue_600 border with the same 8-radius shape as
                                // the clip, so the outline matches the fill.
                                val borderModifier = ImageKt.border_ziNgDLE(backgroundModifier, stroke.width, stroke.brush, shape)
                                val innerPadding = 12f
                                // Adds inner padding of 8 at the start and 12 at the end, then 12
                                // vertically. The test tag lets UI tests find the description box.
                                val rowModifier = TestTagKt.testTag(
                                    OffsetKt.`padding_VpY3zN4$default`(
                                        OffsetKt.`padding_qDBjuR0$default`(borderModifier, cornerRadius, 0.0f, innerPadding, 0.0f, 10),
                                        0.0f,
                                        innerPadding,
                                        1
                                    ),
                                    "personalizedFreightsDescription"
                                )
                                // Centers the icon and text vertically in a row laid out from the
                                // start.
                                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, impl, 48)
                                // Emits the row node that holds the info icon and the description text
                                val rowHashCode = impl.compositeKeyHashCode
                                val rowKeyHash = (rowHashCode xor (rowHashCode ushr 32)).toInt()
                                val rowLocals = impl.currentCompositionLocalScope()
                                val materializedRowModifier = ZIndexModifierKt.materializeModifier(impl, rowModifier)
                                impl.startReusableNode()
                                if (impl.inserting) {
                                    impl.createNode(constructor)
                                } else {
                                    impl.useNode()
                                }
                                AnchoredGroupPath.set_impl(impl, rowPolicy, setMeasurePolicy)
                                AnchoredGroupPath.set_impl(impl, rowLocals, setCompositionLocals)
                                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(rowKeyHash, impl, rowKeyHash, setCompositeKeyHash)
                                }
                                AnchoredGroupPath.set_impl(impl, materializedRowModifier, setModifier)
                                val painter = ExceptionsKt.painterResource(R.drawable.ic_info_circle_filled, 6, impl)
                                val iconColor = CloseableKt.colorResource(impl, R.color.blue_700)
                                // The icon has no content description and a fixed size of 24. It
                                // is tinted blue_700 to match the text.
                                IconKt.Icon_ww6aTOc_2(
                                    painter,
                                    null,
                                    TestTagKt.testTag(SizeKt.size_3ABfNKs(companion, 24f), "icon"),
                                    iconColor,
                                    impl,
                                    432,
                                    0
                                )
                                // Read from the current state on each recomposition of this group.
                                val personalizedFreightsDescription =
                                    (state.value as FreightListScreenState).personalizedFreightsDescription
                                val textStyle12Normal = TypeKt.textStyle12Normal
                                val textColor = CloseableKt.colorResource(impl, R.color.blue_700)
                                val textModifier = OffsetKt.`padding_qDBjuR0$default`(companion, cornerRadius, 0.0f, 0.0f, 0.0f, 14)
                                if (!(1.0f > 0.0)) {
                                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                                }
                                // The weight of 1.0 with fill set to true lets the text take all
                                // row width left after the icon and its 8 start padding. Long
                                // descriptions then wrap instead of pushing the icon out.
                                TextKt.Text_Nvy7gAk(
                                    personalizedFreightsDescription,
                                    TestTagKt.testTag(textModifier.then(LayoutWeightElement(1.0f, true)), "valueText"),
                                    textColor,
                                    0L,
                                    0L,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    textStyle12Normal,
                                    impl,
                                    0,
                                    12582912,
                                    131064
                                )
                                // end(true) closes the row node opened by startReusableNode. The
                                // next end(false) closes the description's replace group.
                                impl.end(true)
                            } else {
                                impl.startReplaceGroup(-916463329)
                            }
                            impl.end(false)
                            // Casts the divider state to Boolean. A non-Boolean value would throw
                            // here.
                            if (dividerState.value as Boolean) {
                                impl.startReplaceGroup(-883368597)
                                val dividerColor = CloseableKt.colorResource(impl, R.color.neutral20)
                                // Draws a full-width divider, 1 thick, in neutral20.
                                CardKt.HorizontalDivider_9IZ8Weo(SizeKt.FillWholeMaxWidth, 1f, dividerColor, impl, 54, 0)
                            } else {
                                impl.startReplaceGroup(-916463329)
                            }
                            impl.end(false)
                            // Closes the column node, then the personalized replace group. The
                            // order must mirror the opening order, or the slot table breaks.
                            impl.end(true)
                            impl.end(false)
                        } else {
                            // The fallback header for modes that are neither Search nor
                            // personalized. It has only a navigation icon and a title built from
                            // the state.
                            impl.startReplaceGroup(-1549675468)
                            RetryKt.CustomAppBar(
                                OffsetKt.`padding_VpY3zN4$default`(companion, 16f, 0.0f, 2),
                                false,
                                null,
                                Expect_jvmKt.rememberComposableLambda(
                                    1166791456,
                                    `FreightListScreenKt$$ExternalSyntheticLambda53`(onAction, freightViewModel, 2),
                                    impl
                                ),
                                Expect_jvmKt.rememberComposableLambda(
                                    -1545823775,
                                    `SearchAppBarKt$$ExternalSyntheticLambda0`(state, 2),
                                    impl
                                ),
                                null,
                                null,
                                impl,
                                27654,
                                102
                            )
                            impl.end(false)
                        }
                    }
                } else {
                    // Skipping keeps the previously emitted header when the inputs are unchanged.
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Body 1 casts the shared fields to the types the second constructor stored.
                val modifier = behaviorOrModifier as Modifier
                val dialogViewModel = viewModel as NationalCodeViewModel
                val firstText = callbackOrText as String
                val secondText = contentOrText as String
                val thirdText = tabIndexOrText as String
                val fourthText = dividerStateOrText as String
                val composer = composerObject as Composer
                val changed = changedObject as Int
                val hasChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipFlag, hasChanged)) {
                    // The card has 8-radius corners and a neutral0 container color.
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8f)
                    val colors = CardKt.cardColors_ro_MJ88(
                        CloseableKt.colorResource(impl, R.color.neutral0),
                        0L,
                        0L,
                        impl,
                        0,
                        14
                    )
                    val state = screenState
                    // Pads the caller's modifier by 16, fills the width and tags the card for
                    // tests. The content lambda receives all four texts, the view model, the
                    // dialog state and the action.
                    CardKt.Card(
                        TestTagKt.testTag(
                            OffsetKt.padding_3ABfNKs(modifier, 16f).then(SizeKt.FillWholeMaxWidth),
                            "nationalCodeDialog"
                        ),
                        shape,
                        colors,
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -503837971,
                            `WalletScreenKt$$ExternalSyntheticLambda3`(firstText, secondText, dialogViewModel, state, thirdText, action, fourthText),
                            impl
                        ),
                        impl,
                        196608,
                        24
                    )
                    // The bottom sheet is added after the card only while flagState is true. It
                    // shows the errorType from the current dialog state.
                    if (flagState.value as Boolean) {
                        impl.startReplaceGroup(-1157423990)
                        val errorType = (state.value as NationalCodeDialogState).errorType
                        // Each callback is cached in its own remembered slot. The slot is rebuilt
                        // when dialogViewModel is a different instance or the slot is still Empty.
                        // The two reads must stay in this order, because slots are matched by
                        // position.
                        val changedInstance = impl.changedInstance(dialogViewModel)
                        var primaryAction = impl.rememberedValue()
                        val empty = `Composer$Companion`.Empty
                        if (changedInstance || primaryAction === empty) {
                            // The trailing 0 and 1 select which view model action each cached
                            // lambda runs.
                            primaryAction = `NationalCodeDialogKt$$ExternalSyntheticLambda3`(dialogViewModel, 0)
                            impl.updateRememberedValue(primaryAction)
                        }
                        val primaryCallback = primaryAction as Function0<*>
                        val changedInstanceAgain = impl.changedInstance(dialogViewModel)
                        var secondaryAction = impl.rememberedValue()
                        if (changedInstanceAgain || secondaryAction === empty) {
                            secondaryAction = `NationalCodeDialogKt$$ExternalSyntheticLambda3`(dialogViewModel, 1)
                            impl.updateRememberedValue(secondaryAction)
                        }
                        // The first callback is the sheet's primary action and the second its
                        // secondary action.
                        RetryKt.ApiErrorBottomSheet(errorType, primaryCallback, secondaryAction as Function0<*>, impl, 0, 0)
                    } else {
                        impl.startReplaceGroup(-1165115865)
                    }
                    // Closes whichever replace group the flag check opened.
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Parameters arrive in a different order from the fields. The state is the fifth argument and
     * the flag is last, and each is stored in the same-named shared field body 1 reads.
     */
    constructor(
        modifier: Modifier,
        model: NationalCodeViewModel,
        firstText: String,
        secondText: String,
        state: MutableState<*>,
        thirdText: String,
        onAction: Function0<*>,
        fourthText: String,
        flag: MutableState<*>,
    ) {
        // Fixes this instance to the national code body.
        classId = 1
        behaviorOrModifier = modifier
        viewModel = model
        callbackOrText = firstText
        contentOrText = secondText
        screenState = state
        tabIndexOrText = thirdText
        action = onAction
        dividerStateOrText = fourthText
        flagState = flag
    }
}
