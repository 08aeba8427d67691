/*
 * Renders the body of a content slot that receives inner padding, using one of two layouts chosen
 * by the constructor that was called. Variant 0 builds a scrolling root column. It holds a content
 * column with a description, an OTP row and an edit-mobile button, then a weighted spacer, then a
 * bottom column with an optional terms checkbox, a divider and a submit button, plus an error
 * bottom sheet. Variant 1 works out error, empty and loading flags from a LazyPagingItems load
 * state and passes them with a retry handler to BoxWithLoading. Each field holds a different type
 * per variant and is cast back inside invoke, so the casts only hold for the constructor that set
 * variant. Click handlers are kept in the composer's remembered slots and rebuilt only when the
 * inputs they are keyed on change.
 */
package net.talladex.carrier.ui.auth.verify

import android.content.Context
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coil.decode.`GifDecoder$$ExternalSyntheticLambda0`
import coil.size.Dimension
import kotlin.io.CloseableKt
import kotlin.text.HexFormatKt
import net.talladex.carrier.`CommandHandlerUiKt$$ExternalSyntheticLambda1`
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.ui.calhistory.CallHistoryCardKt
import net.talladex.carrier.ui.calhistory.`CallHistoryScreenKt$$ExternalSyntheticLambda9`
import net.talladex.carrier.ui.components.RetryKt
import net.talladex.carrier.ui.dialogs.`DialogHostKt$$ExternalSyntheticLambda1`
import net.talladex.carrier.ui.feedback.`FeedbackScreenKt$$ExternalSyntheticLambda2`
import net.talladex.carrier.ui.theme.TypeKt
import net.talladex.carrier.util.`ModifierExtKt$$ExternalSyntheticLambda2`
import net.talladex.carrier.util.network.ApiError

/**
 * Scaffold content shared by two screens: variant 0 is the OTP verify form,
 * variant 1 is a paged list wrapped in a loading/error box.
 */
class VerifyScreenLambda9 : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * Set to 0 by the verify-form constructor and 1 by the paging constructor; invoke treats any
     * value other than 0 as the paging layout.
     */
    val variant: Int
    /**
     * Holds a VerifyViewModel in variant 0 or a LazyPagingItems in variant 1; the real type is
     * restored only by the cast at the top of each branch of invoke.
     */
    val viewModelOrItems: Any
    /**
     * In variant 0 this is wrapped into the edit-mobile click handler; in variant 1 it is passed
     * unchanged to the inner content lambda.
     */
    val onEditMobileOrAction: Function0<*>
    /**
     * In variant 0 this is the screen state, read for OTP validity, terms visibility, loading,
     * submit enabling and error type; in variant 1 it is a pull-to-refresh state that is only
     * forwarded.
     */
    val screenStateOrRefreshState: Any
    /**
     * In variant 0 this is the terms checkbox state, which also keys the submit, retry and
     * checkbox handlers; in variant 1 it is a Context that is only forwarded.
     */
    val termsCheckedOrContext: Any
    /**
     * In variant 0 this is a state captured by the submit and retry handlers but not used as a
     * cache key; in variant 1 it is a second action that is forwarded.
     */
    val extraStateOrSecondAction: Any
    /**
     * The only field with a typed declaration; in variant 0 it is captured by the submit and retry
     * handlers, and in variant 1 it is cast to an int state and forwarded.
     */
    val sharedState: MutableState<*>
    /**
     * In variant 0 this is the flag that decides whether the error bottom sheet is composed, and
     * it is captured by the dismiss handler; in variant 1 it is a two-argument callback that is
     * forwarded.
     */
    val showErrorSheetOrPairCallback: Any
    /**
     * In variant 0 this is the phone number inserted into and highlighted within the description;
     * in variant 1 it is a one-argument callback.
     */
    val phoneNumberOrValueCallback: Any
    /**
     * In variant 0 this is the timer state that disables resend while counting down and is
     * captured by the resend button content; in variant 1 it is a one-argument callback.
     */
    val timerStateOrValueCallback: Any
    /**
     * In variant 0 this is the keyboard controller captured by the submit handler; in variant 1 it
     * is a long state that is forwarded.
     */
    val keyboardOrLongState: Any

    /**
     * Builds the paging variant. Every argument lands in a shared field whose variant-0 meaning
     * differs, so these fields must only be read through the variant-1 casts.
     */
    constructor(
        items: LazyPagingItems<*>, action: Function0<*>,
        refreshState: PullToRefreshStateImpl, context: Context, secondAction: Function0<*>,
        intState: ParcelableSnapshotMutableIntState,
        pairCallback: Function2<*, *, *>, valueCallback: Function1<*, *>, secondValueCallback: Function1<*, *>,
        longState: ParcelableSnapshotMutableLongState
    ) {
        variant = 1
        viewModelOrItems = items
        onEditMobileOrAction = action
        screenStateOrRefreshState = refreshState
        termsCheckedOrContext = context
        extraStateOrSecondAction = secondAction
        sharedState = intState
        showErrorSheetOrPairCallback = pairCallback
        phoneNumberOrValueCallback = valueCallback
        timerStateOrValueCallback = secondValueCallback
        keyboardOrLongState = longState
    }

    /**
     * The casts to generic MutableState types cannot check their type arguments at run time, so a
     * mismatched value would only fail when its value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(values: PaddingValues, composer: Composer, changed: Int) {
        // Composer.Empty is what rememberedValue returns for a slot never written; each handler
        // cache below compares against it so the handler is built on first composition.
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                // The casts succeed because only the second constructor sets variant to 0 and it
                // stores exactly these types.
                val viewModel = viewModelOrItems as VerifyViewModel
                val screenState = screenStateOrRefreshState as MutableState<VerifyScreenState>
                val termsChecked = termsCheckedOrContext as MutableState<Boolean>
                val phoneNumber = phoneNumberOrValueCallback as String
                val timerState = timerStateOrValueCallback as MutableState<TimerState>
                val keyboardController = keyboardOrLongState as SoftwareKeyboardController
                val extraState = extraStateOrSecondAction as MutableState<*>
                val showErrorSheet = showErrorSheetOrPairCallback as MutableState<Boolean>
                // When neither bit of mask 6 is set, the caller has not said whether the padding
                // changed. The padding is compared to the stored value, and 4 (changed) or 2
                // (unchanged) is ORed in; for example, changed 0 with equal padding gives flags 2.
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(values)) 4 else 2)
                }
                // Skipping is considered only when the bits under 0x13 equal exactly 18; flags 2
                // gives 2, so the body runs, while flags 18 lets shouldExecute decide to skip.
                val shouldRun = (flags and 0x13) != 18
                val impl = composer as ComposerImpl
                // If shouldExecute returns false, the else branch calls skipToGroupEnd and the
                // previous output stays in place.
                if (impl.shouldExecute(flags and 1, shouldRun)) {
                    val scrollState = ImageKt.rememberScrollState(impl)
                    // The chain is applied in order: fill the whole size, scroll vertically with
                    // the remembered scroll state, pad by the slot's inner padding, then apply
                    // imePaddingWithoutNav.
                    val rootModifier = CloseableKt.imePaddingWithoutNav(
                        OffsetKt.padding(ImageKt.`verticalScroll$default`(SizeKt.FillWholeMaxSize, scrollState), values),
                        impl
                    )
                    val top = Arrangement.Top
                    val alignStart = Alignment.Start
                    // Root scrolling column node
                    val rootPolicy = ColumnKt.columnMeasurePolicy(top, alignStart, impl, 0)
                    // Folds the 64-bit composite key into an Int by XORing its high and low
                    // halves; for example, 0x0000000100000002 becomes 1 xor 0x100000002, which
                    // truncates to 3.
                    val rootKey = impl.compositeKeyHashCode
                    val rootHash = (rootKey xor (rootKey ushr 32)).toInt()
                    val rootLocals = impl.currentCompositionLocalScope()
                    val rootMaterialized = ZIndexModifierKt.materializeModifier(impl, rootModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Opens the root column node. It is created on first composition and reused on
                    // recomposition, and its policy, locals, key hash and modifier are then set
                    // through the ComposeUiNode setters.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(impl, rootPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(impl, rootLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is written only on insertion or when it differs from the remembered
                    // one, so unchanged recompositions skip this node update.
                    if (impl.inserting || impl.rememberedValue() != rootHash) {
                        impl.updateRememberedValue(rootHash)
                        impl.apply(rootHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    AnchoredGroupPath.set_impl(impl, rootMaterialized, setModifier)
                    // Adds 20dp of top padding, and the next line adds 16dp of horizontal padding;
                    // together they form the content column's modifier.
                    val topPadding = OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 20f, 0.0f, 0.0f, 13)
                    val sixteenDp = 16f
                    val contentModifier = OffsetKt.`padding_VpY3zN4$default`(topPadding, sixteenDp, 0.0f, 2)
                    // Inner content column node
                    val contentPolicy = ColumnKt.columnMeasurePolicy(top, alignStart, impl, 0)
                    val contentKey = impl.compositeKeyHashCode
                    val contentHash = (contentKey xor (contentKey ushr 32)).toInt()
                    val contentLocals = impl.currentCompositionLocalScope()
                    val contentMaterialized = ZIndexModifierKt.materializeModifier(impl, contentModifier)
                    // Opens the content column as a child of the root. It stays open through the
                    // description, the OTP row and the edit button, and is closed after the edit
                    // button.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, contentPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, contentLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != contentHash) {
                        impl.updateRememberedValue(contentHash)
                        impl.apply(contentHash, setHash)
                    }
                    AnchoredGroupPath.set_impl(impl, contentMaterialized, setModifier)
                    // Wraps the description building in its own group so the resource reads inside
                    // it stay grouped; the matching end(false) follows the builder.
                    impl.startReplaceGroup(483152371)
                    // Description with the phone number highlighted
                    val description = buildAnnotatedString {
                        // Formats the description with the phone number, then colours its first
                        // occurrence over [start, start + length). For example, "Sent to 12345"
                        // with "12345" gives start 8 and end 13.
                        val text = Dimension.stringResource(R.string.verify_description, arrayOf<Any>(phoneNumber), impl)
                        val phoneStart = text.indexOf(phoneNumber)
                        val phoneEnd = phoneNumber.length + phoneStart
                        append(text)
                        addStyle(SpanStyle(color = CloseableKt.colorResource(impl, R.color.secondary)), phoneStart, phoneEnd)
                    }
                    impl.end(false)
                    val textStyle16Medium = TypeKt.textStyle16Medium
                    val descriptionColor = CloseableKt.colorResource(impl, R.color.neutral100)
                    // The span colour applied by the builder takes precedence over the base
                    // neutral100 colour, so only the number stands out; the test tag lets UI tests
                    // find this text.
                    TextKt.Text_Z58ophY(
                        description, TestTagKt.testTag(Modifier, "descriptionText"), descriptionColor, 0L,
                        0L, null, 0L, 0, false, 0, 0, null, null, textStyle16Medium, impl, 48, 100663296,
                        262136
                    )
                    val rowTopPadding = OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 12f, 0.0f, 0.0f, 13)
                    val fillMaxWidth = SizeKt.FillWholeMaxWidth
                    // The row gets 12dp of top padding and fills the full width of the content
                    // column.
                    val rowModifier = rowTopPadding.then(fillMaxWidth)
                    // Row with the OTP input and the resend button
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, impl, 0)
                    val rowKey = impl.compositeKeyHashCode
                    val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
                    val rowLocals = impl.currentCompositionLocalScope()
                    val rowMaterialized = ZIndexModifierKt.materializeModifier(impl, rowModifier)
                    // Opens the row node inside the content column. It is closed right after the
                    // resend button, so the edit button below is a sibling of the row.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, rowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, rowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != rowHash) {
                        impl.updateRememberedValue(rowHash)
                        impl.apply(rowHash, setHash)
                    }
                    AnchoredGroupPath.set_impl(impl, rowMaterialized, setModifier)
                    // Passes the view model and an error flag that is true whenever the screen
                    // state reports the OTP code as not valid.
                    OtpTextFieldKt.OtpInput(viewModel, !screenState.value.isOtpCodeValid, null, impl, 0)
                    val zeroDp = 0f
                    val resendPadding = PaddingValuesImpl(zeroDp, zeroDp, zeroDp, zeroDp)
                    val eightDp = 8f
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(eightDp)
                    // Resend is enabled only while no countdown is running, so a new code cannot
                    // be requested mid-countdown.
                    val resendEnabled = !timerState.value.isCountDownTimerRunning
                    val contentPadding = ButtonDefaults.ContentPadding
                    val primaryColor = CloseableKt.colorResource(impl, R.color.primary)
                    val disabledContainerColor = CloseableKt.colorResource(impl, R.color.neutral40)
                    // Colours are passed as container, content, disabled container and disabled
                    // content: primary, neutral0, neutral40 and neutral0.
                    val resendColors = ButtonDefaults.buttonColors_ro_MJ88(
                        primaryColor,
                        CloseableKt.colorResource(impl, R.color.neutral0), disabledContainerColor,
                        CloseableKt.colorResource(impl, R.color.neutral0), impl, 0
                    )
                    // The resend button gets 8dp of start padding and a fixed height of 48dp.
                    val resendBase = SizeKt.height_3ABfNKs(
                        OffsetKt.`padding_qDBjuR0$default`(Modifier, eightDp, 0.0f, 0.0f, 0.0f, 14), 48f
                    )
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // With weight 1 and fill, the button takes the row width left after the
                    // unweighted OTP input is measured.
                    val resendModifier = TestTagKt.testTag(resendBase.then(LayoutWeightElement(1.0f, true)), "resendCodeButton")
                    // The resend handler is rebuilt only when the view model instance changes by
                    // identity; otherwise the remembered handler is reused.
                    val resendChanged = impl.changedInstance(viewModel)
                    var onResend = impl.rememberedValue()
                    if (resendChanged || onResend === empty) {
                        onResend = `GifDecoder$$ExternalSyntheticLambda0`(21, viewModel)
                        impl.updateRememberedValue(onResend)
                    }
                    // The button content is a remembered composable lambda that captures the timer
                    // state, so it can follow the countdown without rebuilding the button.
                    CardKt.Button(
                        onResend as Function0<Unit>, resendModifier, resendEnabled, shape, resendColors, null, null, resendPadding,
                        Expect_jvmKt.rememberComposableLambda(
                            -661973901,
                            `FeedbackScreenKt$$ExternalSyntheticLambda2`(timerState, 1), impl
                        ), impl, 817889280, 352
                    )
                    // Closes the row node; the edit-mobile button below is added to the content
                    // column.
                    impl.end(true)
                    // The edit button starts from the theme's default text-button colours read
                    // from the current ColorScheme, and only its content colour is replaced with
                    // primary.
                    val defaultTextColors = ButtonDefaults.`getDefaultTextButtonColors$material3`(
                        impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme
                    )
                    val editContentColor = CloseableKt.colorResource(impl, R.color.primary)
                    val editColors = defaultTextColors.copy_jRlVdoo(
                        defaultTextColors.containerColor, editContentColor,
                        defaultTextColors.disabledContainerColor, defaultTextColors.disabledContentColor
                    )
                    val editPadding = PaddingValuesImpl(zeroDp, zeroDp, zeroDp, zeroDp)
                    val oneDp = 1f
                    // The edit button gets a minimum width of 1dp, 8dp of top padding, and
                    // horizontal centring within the content column.
                    val editBase = OffsetKt.`padding_qDBjuR0$default`(
                        SizeKt.defaultMinSize_VpY3zN4(Modifier, oneDp, zeroDp), 0.0f, eightDp, 0.0f, 0.0f, 13
                    )
                    val centerHorizontally = Alignment.CenterHorizontally
                    val editModifier = TestTagKt.testTag(editBase.then(HorizontalAlignElement(centerHorizontally)), "editMobileButton")
                    val onEditMobile = onEditMobileOrAction
                    // changed compares the action by equality, so an equal lambda instance keeps
                    // the cached click handler.
                    val editChanged = impl.changed(onEditMobile)
                    var onEdit = impl.rememberedValue()
                    if (editChanged || onEdit === empty) {
                        onEdit = `CommandHandlerUiKt$$ExternalSyntheticLambda1`(6, onEditMobile)
                        impl.updateRememberedValue(onEdit)
                    }
                    CardKt.TextButton(
                        onEdit as Function0<Unit>, editModifier, false, null, editColors, editPadding,
                        OtpTextFieldKt.`lambda$1375910570`, impl, 817889280, 364
                    )
                    // Closes the content column; the spacer and bottom column that follow are
                    // children of the root column.
                    impl.end(true)
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The spacer takes weight 1 in the root column, between the content column and
                    // the bottom column.
                    OffsetKt.Spacer(impl, Modifier.then(LayoutWeightElement(1.0f, true)))
                    // Bottom column with terms, divider and submit button
                    val bottomPolicy = ColumnKt.columnMeasurePolicy(top, alignStart, impl, 0)
                    val bottomKey = impl.compositeKeyHashCode
                    val bottomHash = (bottomKey xor (bottomKey ushr 32)).toInt()
                    val bottomLocals = impl.currentCompositionLocalScope()
                    // The bottom column uses a plain Modifier; its padding comes from its
                    // children.
                    val bottomMaterialized = ZIndexModifierKt.materializeModifier(impl, Modifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, bottomPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, bottomLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != bottomHash) {
                        impl.updateRememberedValue(bottomHash)
                        impl.apply(bottomHash, setHash)
                    }
                    AnchoredGroupPath.set_impl(impl, bottomMaterialized, setModifier)
                    // Each branch opens a group with its own key, and one shared end(false) closes
                    // it after the branch, so turning terms on or off swaps groups instead of
                    // reusing the wrong slots.
                    if (screenState.value.shouldShowTerms) {
                        impl.startReplaceGroup(1263585103)
                        // This inner group holds the terms builder and is closed by the end(false)
                        // right after it, before the checkbox is composed.
                        impl.startReplaceGroup(1426235014)
                        // Terms sentence with the terms word as an underlined link
                        val termsText = buildAnnotatedString {
                            val sentence = Dimension.stringResource(impl, R.string.with_register_accept_terms)
                            val terms = Dimension.stringResource(impl, R.string.terms)
                            val termsStart = sentence.indexOf(terms)
                            val termsEnd = terms.length + termsStart
                            append(sentence)
                            addLink(LinkAnnotation.Url("app://carrier.example/terms"), termsStart, termsEnd)
                            val termsFontSize = HexFormatKt.getSp(13)
                            val termsColor = CloseableKt.colorResource(impl, R.color.primary)
                            addStyle(
                                SpanStyle(color = termsColor, fontSize = termsFontSize, textDecoration = TextDecoration.Underline),
                                termsStart, termsEnd
                            )
                        }
                        impl.end(false)
                        // The rest of the sentence uses the 14 medium text style in neutral80.
                        val termsStyle = TypeKt.textStyle14Medium.copy(color = CloseableKt.colorResource(impl, R.color.neutral80))
                        // The checkbox gets 16dp of bottom padding, then 16dp of horizontal
                        // padding.
                        val termsModifier = TestTagKt.testTag(
                            OffsetKt.`padding_VpY3zN4$default`(
                                OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 0.0f, 0.0f, sixteenDp, 7),
                                sixteenDp, 0.0f, 2
                            ), "termsCheckBox"
                        )
                        // The checkbox change handler is cached and rebuilt only when the terms
                        // state object changes.
                        val termsChanged = impl.changed(termsChecked)
                        var onTermsChange = impl.rememberedValue()
                        if (termsChanged || onTermsChange === empty) {
                            onTermsChange = `ModifierExtKt$$ExternalSyntheticLambda2`(termsChecked, 9)
                            impl.updateRememberedValue(onTermsChange)
                        }
                        RetryKt.RoundedCheckBoxWithText(
                            termsChecked, onTermsChange as Function1<Boolean, Unit>, termsText, termsModifier, termsStyle, impl,
                            3072
                        )
                    } else {
                        impl.startReplaceGroup(1251443922)
                    }
                    impl.end(false)
                    // Draws a 1dp divider in neutral20 between the optional terms block and the
                    // submit button.
                    CardKt.HorizontalDivider_9IZ8Weo(null, oneDp, CloseableKt.colorResource(impl, R.color.neutral20), impl, 48, 1)
                    val labelGroup: Int
                    val labelRes: Int
                    // The loading flag picks both the label resource and a distinct group key, so
                    // the wait label and the submit label sit in separate groups.
                    if (screenState.value.isLoading) {
                        labelGroup = 1426294230
                        labelRes = R.string.btn_wait
                    } else {
                        labelGroup = 1426297045
                        labelRes = R.string.submit2
                    }
                    impl.startReplaceGroup(labelGroup)
                    val submitLabel = Dimension.stringResource(impl, labelRes)
                    impl.end(false)
                    // Submit enabling comes only from the screen state; the terms state is read by
                    // the handler, not here.
                    val submitEnabled = screenState.value.shouldEnableSubmit
                    // The submit button fills the width with 16dp of padding on all sides.
                    val submitModifier = TestTagKt.testTag(OffsetKt.padding_3ABfNKs(fillMaxWidth, sixteenDp), "submitOTPButton")
                    // The non-short-circuit or makes every changed call run on every composition,
                    // which keeps the slot reads in a fixed order; switching to || would shift the
                    // slots.
                    val submitChanged = impl.changed(screenState) or impl.changed(termsChecked) or
                        impl.changed(keyboardController) or impl.changedInstance(viewModel)
                    var onSubmit = impl.rememberedValue()
                    if (submitChanged || onSubmit === empty) {
                        // The handler captures the terms, extra and shared states, the keyboard
                        // controller, the view model and the screen state.
                        onSubmit = `VerifyScreenKt$$ExternalSyntheticLambda16`(
                            termsChecked, extraState, keyboardController, viewModel, screenState, sharedState
                        )
                        impl.updateRememberedValue(onSubmit)
                    }
                    RetryKt.PrimaryButton_lmFMXvc(
                        submitLabel, onSubmit as Function0<Unit>, submitModifier, null, null, submitEnabled,
                        null, 0L, null, impl, 384, 472
                    )
                    // The two end calls close the bottom column and then the root column, so the
                    // error sheet below is composed outside both nodes.
                    impl.end(true)
                    impl.end(true)
                    // The sheet is composed only while the flag is true, showing the error type
                    // from the current screen state; the else branch opens an empty group under a
                    // different key.
                    if (showErrorSheet.value) {
                        impl.startReplaceGroup(1383096198)
                        val errorType = screenState.value.errorType
                        val dismissChanged = impl.changedInstance(viewModel)
                        var onDismiss = impl.rememberedValue()
                        if (dismissChanged || onDismiss === empty) {
                            // The dismiss handler captures the view model and the sheet flag, and
                            // it is rebuilt only when the view model instance changes.
                            onDismiss = `DialogHostKt$$ExternalSyntheticLambda1`(5, viewModel, showErrorSheet)
                            impl.updateRememberedValue(onDismiss)
                        }
                        // The same fixed-order rule as the submit key applies here; the retry
                        // handler captures nearly the same values as submit except the keyboard
                        // controller.
                        val retryChanged = impl.changed(screenState) or impl.changed(termsChecked) or impl.changedInstance(viewModel)
                        var onRetry = impl.rememberedValue()
                        if (retryChanged || onRetry === empty) {
                            onRetry = `VerifyScreenKt$$ExternalSyntheticLambda11`(
                                termsChecked, extraState, viewModel, screenState, sharedState
                            )
                            impl.updateRememberedValue(onRetry)
                        }
                        RetryKt.ApiErrorBottomSheet(errorType, onDismiss as Function0<Unit>, onRetry as Function0<Unit>, impl, 0, 0)
                    } else {
                        impl.startReplaceGroup(1368231791)
                    }
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                // The casts match the types stored by the paging constructor, which is the only
                // constructor that sets variant to 1.
                val items = viewModelOrItems as LazyPagingItems<*>
                val refreshState = screenStateOrRefreshState as PullToRefreshStateImpl
                val context = termsCheckedOrContext as Context
                val secondAction = extraStateOrSecondAction as Function0<*>
                val intState = sharedState as ParcelableSnapshotMutableIntState
                val pairCallback = showErrorSheetOrPairCallback as Function2<*, *, *>
                val valueCallback = phoneNumberOrValueCallback as Function1<*, *>
                val secondValueCallback = timerStateOrValueCallback as Function1<*, *>
                val longState = keyboardOrLongState as ParcelableSnapshotMutableLongState
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(values)) 4 else 2)
                }
                val shouldRun = (flags and 0x13) != 18
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, shouldRun)) {
                    // First load error, checking source states before mediator-merged states
                    var error = items.loadState.source.append as? LoadState.Error
                    if (error == null) {
                        error = items.loadState.source.prepend as? LoadState.Error
                        if (error == null) {
                            error = items.loadState.source.refresh as? LoadState.Error
                            if (error == null) {
                                error = items.loadState.append as? LoadState.Error
                                if (error == null) {
                                    error = items.loadState.prepend as? LoadState.Error
                                    if (error == null) {
                                        error = items.loadState.refresh as? LoadState.Error
                                    }
                                }
                            }
                        }
                    }
                    // An ApiError is mapped to its ApiErrorType; any other throwable, and the
                    // no-error case, fall back to Default.
                    val apiErrorType: ApiErrorType = if (error?.error is ApiError) {
                        HexFormatKt.getApiErrorType(error.error as ApiError)
                    } else {
                        ApiErrorType.Default
                    }
                    // Empty means refresh has finished without error and no items exist, so a
                    // loading or failed refresh never counts as empty.
                    val isEmpty = items.loadState.refresh is LoadState.NotLoading && items.itemCount == 0
                    val isLoading = items.loadState.refresh is LoadState.Loading
                    // The error is shown only when there are no items, so rows already loaded stay
                    // visible when a later page fails.
                    val showError = error != null && items.itemCount == 0
                    // The box is padded by the slot's inner padding, then by 16dp horizontally.
                    val boxModifier = OffsetKt.`padding_VpY3zN4$default`(OffsetKt.padding(Modifier, values), 16f, 0.0f, 2)
                    // The retry handler is cached per LazyPagingItems instance and rebuilt when a
                    // different instance arrives.
                    val retryChanged = impl.changedInstance(items)
                    var onRetry = impl.rememberedValue()
                    if (retryChanged || onRetry === empty) {
                        onRetry = `CallHistoryScreenKt$$ExternalSyntheticLambda9`(items, 1)
                        impl.updateRememberedValue(onRetry)
                    }
                    // The inner content lambda is built again on each composition with the current
                    // isEmpty and every forwarded value, then handed to rememberComposableLambda.
                    RetryKt.BoxWithLoading(
                        isLoading, boxModifier, showError, apiErrorType, onRetry as Function0<Unit>,
                        CallHistoryCardKt.`lambda$1185510220`, null,
                        Expect_jvmKt.rememberComposableLambda(
                            51686154,
                            `VerifyScreenKt$$ExternalSyntheticLambda0`(
                                isEmpty, items, onEditMobileOrAction, refreshState, context, secondAction,
                                intState, pairCallback, valueCallback, secondValueCallback, longState
                            ), impl
                        ), impl, 12779520, 64
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Builds the verify-form variant. It assigns all eleven fields, storing each argument in the
     * field whose variant-0 cast in invoke expects that type.
     */
    constructor(
        viewModel: VerifyViewModel, screenState: MutableState<*>, termsChecked: MutableState<*>,
        onEditMobile: Function0<*>, phoneNumber: String, timerState: MutableState<*>, keyboardController: SoftwareKeyboardController,
        extraState: MutableState<*>, sharedState: MutableState<*>, showErrorSheet: MutableState<*>
    ) {
        variant = 0
        viewModelOrItems = viewModel
        screenStateOrRefreshState = screenState
        termsCheckedOrContext = termsChecked
        onEditMobileOrAction = onEditMobile
        phoneNumberOrValueCallback = phoneNumber
        timerStateOrValueCallback = timerState
        keyboardOrLongState = keyboardController
        extraStateOrSecondAction = extraState
        this.sharedState = sharedState
        showErrorSheetOrPairCallback = showErrorSheet
    }
}
