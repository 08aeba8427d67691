/*
 * Builds the Compose content of several screens and sheets as one Function3, whose invoke picks a
 * branch from classId. The branches are a wallet section, a referrer code form, an identity upload
 * step, a call history list, an API error sheet, a rating form, an update-check screen and a
 * selection sheet. Each secondary constructor packs its screen's view model, callbacks and state
 * into the generic value slots in a fixed order, and the matching branch casts them back, so slot
 * order and classId must stay in step. Every branch treats p2 as the ComposerImpl and p3 as the
 * change flags, then either emits layout nodes and cached click lambdas or skips to the group end.
 * Cached lambdas call view model methods and write shared MutableState, most often the visibility
 * flag held in value4.
 */
package net.talladex.carrier.ui.profile

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.Image
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CardKt
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.compose.LazyPagingItems
import coil.RealImageLoader
import coil.compose.AsyncImageKt
import coil.compose.AsyncImagePainter
import coil.compose.AsyncImageState
import coil.compose.UtilsKt
import coil.size.Dimension
import io.sentry.util.Objects
import kotlin.ExceptionsKt
import kotlin.io.CloseableKt
import kotlin.text.HexFormatKt
import kotlin.text.RegexKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.AuthenticationPageDetail
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.ui.auth.referrer.ReferrerScreenState
import net.talladex.carrier.ui.auth.referrer.ReferrerViewModel
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeScreenState
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeViewModel
import net.talladex.carrier.ui.components.RetryKt
import net.talladex.carrier.ui.dialogs.AppDialogKt
import net.talladex.carrier.ui.dialogs.rating.RatingState
import net.talladex.carrier.ui.dialogs.rating.RatingViewModel
import net.talladex.carrier.ui.keepupdate.KeepUpdateScreenState
import net.talladex.carrier.ui.keepupdate.KeepUpdateViewModel
import net.talladex.carrier.ui.profile.components.ProfileBannerKt
import net.talladex.carrier.ui.theme.TypeKt

/**
 * Composable content of several screens; [classId] selects which content [invoke] emits.
 */
@Suppress("UNCHECKED_CAST")
class ProfileScreenLambda(
    @JvmField val value0: Any?,
    @JvmField val value1: Any?,
    @JvmField val value2: Any?,
    @JvmField val value3: Any?,
    @JvmField val value5: Any?,
    @JvmField val value4: MutableState<*>,
    @JvmField val classId: Int
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Produces classId 2. pageDetail goes into value4 because that slot must be a MutableState.
     * scrollState, model, screenState, context and showUploadFailedDialog fill value0, value1,
     * value2, value3 and value5 in that order, which is the order branch 2 casts them back.
     */
    constructor(
        scrollState: ScrollState,
        pageDetail: MutableState<*>,
        model: AuthenticationStepThreeViewModel,
        screenState: MutableState<*>,
        context: Context,
        showUploadFailedDialog: MutableState<*>
    ) : this(scrollState, model, screenState, context, showUploadFailedDialog, pageDetail, 2)

    /**
     * Produces classId 6. model goes to value0, onNext to value1, onLoading to value2, onNavigate
     * to value3 and onProceed to value5. screenState lands in value4, so invokeKeepUpdateScreen
     * reads KeepUpdateScreenState from there. Swapping two arguments here breaks the casts at run
     * time, not at compile time.
     */
    constructor(
        screenState: MutableState<*>,
        model: KeepUpdateViewModel,
        onNavigate: Function2<*, *, *>,
        onProceed: Function3<*, *, *, *>,
        onNext: () -> Unit,
        onLoading: () -> Unit
    ) : this(model, onNext, onLoading, onNavigate, onProceed, screenState, 6)

    /**
     * Produces classId 7, which the else branch handles. model goes to value0, onConfirm to
     * value1, selectedIndex to value2, scope to value3 and sheetState to value5. showSheet becomes
     * value4, the flag that branch sets to false once the sheet has hidden.
     */
    constructor(
        selectedIndex: ParcelableSnapshotMutableIntState,
        scope: CoroutineScope,
        model: ProfileViewModel,
        sheetState: SheetState,
        onConfirm: () -> Unit,
        showSheet: MutableState<*>
    ) : this(model, onConfirm, selectedIndex, scope, sheetState, showSheet, 7)

    /**
     * Produces classId 4. errorType goes to value0 and may be null, onRetry to value1, onDismiss
     * to value2, scope to value3 and sheetState to value5. showSheet becomes value4, which the
     * retry button clears after hiding the sheet.
     */
    constructor(
        errorType: ApiErrorType?,
        scope: CoroutineScope,
        sheetState: SheetState,
        onRetry: () -> Unit,
        onDismiss: () -> Unit,
        showSheet: MutableState<*>
    ) : this(errorType, onRetry, onDismiss, scope, sheetState, showSheet, 4)

    /**
     * Produces classId 1. model goes to value0, onNavigateNext to value1, loader to value2,
     * codeState to value3 and invalidState to value5. referrerState goes to value4, the slot
     * branch 1 reads ReferrerScreenState from.
     */
    constructor(
        model: ReferrerViewModel,
        referrerState: MutableState<*>,
        loader: RealImageLoader,
        onNavigateNext: () -> Unit,
        codeState: MutableState<*>,
        invalidState: MutableState<*>
    ) : this(model, onNavigateNext, loader, codeState, invalidState, referrerState, 1)

    /**
     * Produces classId 0. showSheet is placed in value4 because the wallet click writes it.
     * screenState, which is only read, goes to value5. profileState in value3 must hold a
     * DriverProfile.
     */
    constructor(
        model: ProfileViewModel,
        onWalletClick: () -> Unit,
        onTransactionHistoryClick: () -> Unit,
        profileState: State<*>,
        showSheet: MutableState<*>,
        screenState: State<*>
    ) : this(model, onWalletClick, onTransactionHistoryClick, profileState, screenState, showSheet, 0)

    // Writes the composite key hash of a freshly emitted layout node.
    private fun updateCompositeKeyHash(impl: ComposerImpl, hash: Int, block: ComposeUiNode.(Int) -> Unit) {
        // The callers compare the stored remembered value with the fresh hash on the next pass.
        // Without this store every recomposition would see a mismatch and re-apply the hash.
        impl.updateRememberedValue(hash)
        // Runs block on the node currently being built, with the hash as its argument.
        impl.apply(hash, block)
    }

    /**
     * Returns the color given by CloseableKt.colorResource for colorRes, wrapped in a replace
     * group under key. Giving each branch of an if its own key keeps the slot table from confusing
     * one branch's cached values with the other's when the condition flips.
     */
    private fun colorInGroup(impl: ComposerImpl, key: Int, colorRes: Int): Long {
        impl.startReplaceGroup(key)
        val color = CloseableKt.colorResource(impl, colorRes)
        impl.end(false)
        return color
    }

    /**
     * Same pattern as colorInGroup, for strings. The caller picks a distinct key per branch so
     * that switching, for example, between the wait and next labels replaces the group instead of
     * reusing the other branch's slots.
     */
    private fun stringInGroup(impl: ComposerImpl, key: Int, stringRes: Int): String {
        impl.startReplaceGroup(key)
        val text = Dimension.stringResource(impl, stringRes)
        impl.end(false)
        return text
    }

    /**
     * Content of classId 5, emitted inside a ColumnScope. It reads title, message, submitText, the
     * RatingViewModel and the rating IntState from the value slots and RatingState from value4. It
     * lays out a padded column of title text, message text, a rating bar and a submit button.
     */
    private fun invokeRatingDialog(p1: Any?, p2: Any?, p3: Any?): Any {
        val title = value0 as String
        val message = value1 as String
        val submitText = value2 as String
        val model = value3 as RatingViewModel
        val rating = value5 as ParcelableSnapshotMutableIntState
        val instance = p1 as ColumnScopeInstance
        val impl = p2 as ComposerImpl
        val changed = p3 as Int
        // The low bit of changed and the 0x11 mask decide whether this pass runs. For example,
        // changed = 16 gives 16 and 0x11 = 16, so the second argument is false and, absent a
        // forced pass, the else branch skips and keeps the earlier output.
        if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val padding = 16f
            val modifier = OffsetKt.padding_3ABfNKs(Modifier, padding)
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
            val keyHash = impl.compositeKeyHashCode
            // The 64-bit composite key hash is folded to an Int by xoring its high and low halves.
            // For example, 0x0000000100000002 becomes 1 xor 2 = 3.
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = impl.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(impl, modifier)
            val constructor = ComposeUiNode.Constructor
            // A reusable node must be started before it is created or reused. The policy, locals,
            // key hash and modifier setters below apply to this node until the matching end(true).
            impl.startReusableNode()
            if (impl.inserting) {
                // On the first composition a new layout node is built. On later passes useNode
                // takes the existing one, so the setters only update it.
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            AnchoredGroupPath.set_impl(impl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only for a new node or when it differs from the remembered
            // one, which avoids touching the node on every pass.
            if (impl.inserting || impl.rememberedValue() != hash) {
                updateCompositeKeyHash(impl, hash, setKeyHash)
            }
            AnchoredGroupPath.set_impl(impl, materialized, ComposeUiNode.SetModifier)
            val textStyle16Medium = TypeKt.textStyle16Medium
            val titleColor = CloseableKt.colorResource(impl, R.color.neutral100)
            TextKt.Text_Nvy7gAk(title, TestTagKt.testTag(Modifier, "titleText"), titleColor, 0L, 0L, null, 0L, 0, false,
                0, 0, textStyle16Medium, impl, 48, 12582912, 131064)
            val textStyle14Normal = TypeKt.textStyle14Normal
            val messageColor = CloseableKt.colorResource(impl, R.color.neutral100)
            val messagePadding = OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, padding, 0.0f, 0.0f, 13)
            val fillWidth = SizeKt.FillWholeMaxWidth
            TextKt.Text_Nvy7gAk(message, TestTagKt.testTag(messagePadding.then(fillWidth), "messageText"), messageColor,
                0L, 0L, null, 0L, 0, false, 0, 0, textStyle14Normal, impl, 48, 12582912, 131064)
            // Reading intValue here subscribes this content to rating, so a tap on the bar
            // recomposes the stars and the enabled state of the button.
            val currentRating = rating.intValue
            var ratingChange = impl.rememberedValue()
            val empty = Composer.Empty
            // Remembered with no keys, so the lambda built on the first pass, and the rating state
            // it captured, serve every later pass in this slot.
            if (ratingChange === empty) {
                ratingChange = { newRating: Int -> rating.intValue = newRating }
                impl.updateRememberedValue(ratingChange)
            }
            RetryKt.RatingBar(currentRating, (ratingChange as (Int) -> Unit),
                TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, padding, 0.0f, 0.0f, 13).then(fillWidth),
                    "ratingBar"), impl, 432)
            // The button is enabled only with a chosen rating and no request in flight. Rating 0
            // disables it; rating 4 with isLoading false enables it; rating 4 with isLoading true
            // disables it.
            val submitEnabled = rating.intValue > 0 && !(value4.value as RatingState).isLoading
            val submitModifier = TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, padding, 0.0f, 0.0f, 13)
                .then(fillWidth), "submitButton")
            val modelChanged = impl.changedInstance(model)
            var submitClick = impl.rememberedValue()
            // Rebuilt when the model instance changes. It reads rating.intValue at click time, so
            // the value sent is whatever the bar shows when the button is pressed.
            if (modelChanged || submitClick === empty) {
                submitClick = { model.submit(rating.intValue) }
                impl.updateRememberedValue(submitClick)
            }
            RetryKt.PrimaryButton_lmFMXvc(submitText, (submitClick as () -> Unit), submitModifier, textStyle16Medium, null,
                submitEnabled, null, 0L, null, impl, 3456, 464)
            // Closes the column node started above. Every startReusableNode needs this end(true),
            // or the slot table is left unbalanced.
            impl.end(true)
        } else {
            // Nothing changed, so the group's previous content is kept as is.
            impl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Content of classId 6, given the scaffold PaddingValues as p1. It draws a full-size Box with
     * a background and a bottom-center alignment, runs an effect that hands the current
     * KeepUpdateScreenState and all four callbacks to the model, and shows either a loading
     * spinner, a retry view or nothing.
     */
    private fun invokeKeepUpdateScreen(p1: Any?, p2: Any?, p3: Any?): Any {
        val model = value0 as KeepUpdateViewModel
        val onNavigate = value3 as Function2<*, *, *>
        val onProceed = value5 as Function3<*, *, *, *>
        val onNext = value1 as () -> Unit
        val onLoading = value2 as () -> Unit
        val paddingValues = p1 as PaddingValues
        val impl = p2 as ComposerImpl
        var changed = p3 as Int
        // When bits 6 of changed are unset, the caller has not said whether paddingValues changed,
        // so the code checks it here and ORs in 4 if it changed or 2 if not. For example, changed
        // = 16 with the same padding becomes 18, and 18 and 0x13 = 18 makes the second
        // shouldExecute argument false.
        if ((changed and 6) == 0) {
            changed = changed or if (impl.changed(paddingValues)) 4 else 2
        }
        if (impl.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val modifier = ImageKt.background_bw27NRU(OffsetKt.padding(Modifier, paddingValues)
                .then(SizeKt.FillWholeMaxSize), CloseableKt.colorResource(impl, R.color.background),
                ColorKt.RectangleShape)
            // The empty semantics block is remembered once, so the semantics modifier receives the
            // same lambda instance each pass and does not count as changed.
            var semanticsBlock = impl.rememberedValue()
            val empty = Composer.Empty
            if (semanticsBlock === empty) {
                val properties: SemanticsPropertyReceiver.() -> Unit = {}
                semanticsBlock = properties
                impl.updateRememberedValue(semanticsBlock)
            }
            val screenModifier = TestTagKt.testTag(SemanticsModifierKt.semantics(modifier, false,
                (semanticsBlock as SemanticsPropertyReceiver.() -> Unit)), "keepUpdateScreen")
            // BottomCenter is the Box's default alignment for children. The spinner below
            // overrides it with align(Center).
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.BottomCenter, false)
            val keyHash = impl.compositeKeyHashCode
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = impl.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(impl, screenModifier)
            val constructor = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            AnchoredGroupPath.set_impl(impl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != hash) {
                updateCompositeKeyHash(impl, hash, setKeyHash)
            }
            AnchoredGroupPath.set_impl(impl, materialized, ComposeUiNode.SetModifier)
            val state = value4
            // shouldNavigateToNextScreen is passed as the effect key, so the effect is keyed on
            // this flag and not on the whole state.
            val shouldNavigate = (state.value as KeepUpdateScreenState).shouldNavigateToNextScreen
            // All six inputs the effect block captures are checked. If one of them changes, the
            // block is rebuilt so it does not call an old model or callback.
            val effectChanged = impl.changed(state) or impl.changedInstance(model) or impl.changed(onNavigate) or
                impl.changed(onProceed) or impl.changed(onNext) or impl.changed(onLoading)
            var effect = impl.rememberedValue()
            if (effectChanged || effect === empty) {
                val checkState: suspend CoroutineScope.() -> Unit = {
                    model.checkScreenDataState(state.value as KeepUpdateScreenState, onNavigate, onProceed, onNext,
                        onLoading)
                }
                impl.updateRememberedValue(checkState)
                effect = checkState
            }
            // The block reads state.value when it runs, not when it was built, so
            // checkScreenDataState always receives the newest screen state.
            AnchoredGroupPath.LaunchedEffect(impl, shouldNavigate, (effect as suspend CoroutineScope.() -> Unit))
            // Loading takes priority: while isLoading is true the error view is not shown, even if
            // hasError is also set.
            if ((state.value as KeepUpdateScreenState).isLoading) {
                impl.startReplaceGroup(-1417266492)
                val alignment = Alignment.Center
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(TestTagKt.testTag(BoxScopeInstance.align(Modifier,
                    alignment), "loading"), 0L, 0.0f, 0L, 0, 0.0f, impl, 0, 62)
                impl.end(false)
            } else {
                // This outer group wraps the error check. Inside it, the hasError and no-error
                // cases each open their own group under a distinct key, so toggling hasError swaps
                // whole groups.
                impl.startReplaceGroup(-985388464)
                if ((state.value as KeepUpdateScreenState).hasError) {
                    impl.startReplaceGroup(-985352380)
                    val errorType = (state.value as KeepUpdateScreenState).errorType
                    val modelChanged = impl.changedInstance(model)
                    var retryClick = impl.rememberedValue()
                    if (modelChanged || retryClick === empty) {
                        // Rebuilt when the model instance changes, so retry always goes to the
                        // current model.
                        retryClick = { model.retry() }
                        impl.updateRememberedValue(retryClick)
                    }
                    RetryKt.Retry(errorType, (retryClick as () -> Unit), TestTagKt.testTag(Modifier, "retry"), impl, 384, 0)
                } else {
                    impl.startReplaceGroup(-991764017)
                }
                // The first end closes the inner hasError group and the second closes the outer
                // group opened for the non-loading case. Both are needed for the structure to
                // balance.
                impl.end(false)
                impl.end(false)
            }
            // Closes the Box node. The loading, error and empty cases all end up inside it.
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Casts the value slots back to the types their constructor stored and emits the content for
     * classId. p1 is the receiver scope or padding, p2 is the ComposerImpl and p3 is the change
     * flags. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Composer.Empty is the marker rememberedValue returns for a slot never written. Each
        // cache below rebuilds when it sees this marker.
        val empty = Composer.Empty
        when (classId) {

            // Wallet section of the profile, emitted in a ColumnScope. It shows the wallet balance
            // as a button and, when screenState allows it, a divider and a transaction history
            // button below it.
            0 -> {
                val model = value0 as ProfileViewModel
                val onWalletClick = value1 as () -> Unit
                val onTransactionHistoryClick = value2 as () -> Unit
                val profileState = value3 as State<*>
                val screenState = value5 as State<*>
                val instance = p1 as ColumnScopeInstance
                val impl = p2 as ComposerImpl
                val changed = p3 as Int
                // Same skip rule as the other scope-receiving branches: changed = 16 yields a
                // false second argument and the group is skipped.
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
                    val keyHash = impl.compositeKeyHashCode
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = impl.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(impl, Modifier)
                    val constructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        updateCompositeKeyHash(impl, hash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, materialized, ComposeUiNode.SetModifier)
                    // Balance in toman, grouped with the Arabic thousands separator
                    val balanceText = String.format("%,d", (profileState.value as DriverProfile).walletBalance / 10)
                        .replace(',', '\u066c')
                    // The balance text above divides walletBalance by 10 with integer division.
                    // 1234567 becomes 123456 and is formatted as 123,456 before its commas are
                    // swapped; -25 becomes -2. String.format uses the default locale, and only
                    // commas are replaced. The color is semanticError for a negative balance and
                    // primary otherwise, so zero shows in primary.
                    val balanceColor = if ((profileState.value as DriverProfile).walletBalance < 0) {
                        colorInGroup(impl, 1379132878, R.color.semanticError)
                    } else {
                        colorInGroup(impl, -1340980787, R.color.primary)
                    }
                    // The wallet title, icon and currency label are read directly. They are not in
                    // branch groups because they do not depend on any condition.
                    val walletTitle = Dimension.stringResource(impl, R.string.wallet)
                    val walletIcon = ExceptionsKt.painterResource(R.drawable.ic_wallet_empty, 6, impl)
                    val currency = Dimension.stringResource(impl, R.string.toman)
                    val fillWidth = SizeKt.FillWholeMaxWidth
                    val walletModifier = TestTagKt.testTag(fillWidth, "walletButton")
                    // The click is rebuilt when the model instance or the onWalletClick lambda
                    // changes. It reads value4 from this object, so it does not need to be keyed
                    // on it.
                    val walletChanged = impl.changedInstance(model) or impl.changed(onWalletClick)
                    var walletClick = impl.rememberedValue()
                    if (walletChanged || walletClick === empty) {
                        // The order is notify the model, clear the sheet flag in value4, then run
                        // the callback, so the sheet is already marked hidden when the callback
                        // starts.
                        walletClick = {
                            model.onWalletClick()
                            (value4 as MutableState<Boolean>).value = false
                            onWalletClick()
                        }
                        impl.updateRememberedValue(walletClick)
                    }
                    // balanceText, currency and balanceColor appear only on this wallet button.
                    // The history button passes null and 0L in their places.
                    ProfileBannerKt.ProfileItemButton_0xVawbY((walletClick as () -> Unit), walletTitle, walletIcon,
                        walletModifier, balanceText, currency, balanceColor, 0L, 0L, impl, 3072, 896)
                    // The divider and history button appear only when
                    // shouldShowTransactionHistoryButton is true. Both outcomes open a group with
                    // its own key and share the end(false) below.
                    if ((screenState.value as ProfileScreenState).shouldShowTransactionHistoryButton) {
                        impl.startReplaceGroup(1380448208)
                        CardKt.HorizontalDivider_9IZ8Weo(null, 2f, CloseableKt.colorResource(impl, R.color.neutral50),
                            impl, 48, 1)
                        val historyChanged = impl.changed(onTransactionHistoryClick)
                        var historyClick = impl.rememberedValue()
                        // Keyed only on onTransactionHistoryClick, the one value the lambda
                        // captures.
                        if (historyChanged || historyClick === empty) {
                            historyClick = { onTransactionHistoryClick() }
                            impl.updateRememberedValue(historyClick)
                        }
                        ProfileBannerKt.ProfileItemButton_0xVawbY((historyClick as () -> Unit),
                            Dimension.stringResource(impl, R.string.transactions_history),
                            ExceptionsKt.painterResource(R.drawable.ic_history, 6, impl),
                            TestTagKt.testTag(fillWidth, "transactionHistoryButton"), null, null, 0L, 0L, 0L,
                            impl, 3072, 1008)
                    } else {
                        impl.startReplaceGroup(1361357075)
                    }
                    // Closes whichever history group was opened. end(true) then closes the column
                    // node.
                    impl.end(false)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }

            // Referrer code form, given the scaffold PaddingValues. It lays out a scrolling column
            // with an image, a title, a digits-only code field and a submit button. Error sheets
            // for validation and sending sit outside that column. It also tracks whether the soft
            // keyboard is open so it can scroll the form to its end.
            1 -> {
                val model = value0 as ReferrerViewModel
                val loader = value2 as RealImageLoader
                val onNavigateNext = value1 as () -> Unit
                val codeState = value3 as MutableState<String>
                val invalidState = value5 as MutableState<Boolean>
                val paddingValues = p1 as PaddingValues
                val impl = p2 as ComposerImpl
                var changed = p3 as Int
                // Same padding check as invokeKeepUpdateScreen. Unchanged padding adds 2, and with
                // bit 16 set, 18 and 0x13 = 18 lets the group skip.
                if ((changed and 6) == 0) {
                    changed = changed or if (impl.changed(paddingValues)) 4 else 2
                }
                if (impl.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The keyboard flag is created once and survives recompositions. The layout
                    // listener writes it and the scroll effect reads it.
                    var rememberedVisibility = impl.rememberedValue()
                    if (rememberedVisibility === empty) {
                        rememberedVisibility = AnchoredGroupPath.`mutableStateOf$default`(false)
                        impl.updateRememberedValue(rememberedVisibility)
                    }
                    val keyboardVisible = rememberedVisibility as MutableState<Boolean>
                    // The host View supplies the window frame and the root height used in the
                    // keyboard check.
                    val view = impl.consume(AndroidCompositionLocals_androidKt.LocalView) as View
                    val viewChanged = impl.changedInstance(view)
                    var keyboardEffect = impl.rememberedValue()
                    // Rebuilt if the host View instance changes, so the listener is attached to
                    // the current view tree.
                    if (viewChanged || keyboardEffect === empty) {
                        val listenKeyboard: DisposableEffectScope.() -> DisposableEffectResult = {
                            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                                val rect = Rect().apply { view.getWindowVisibleDisplayFrame(this) }
                                val screenHeight = view.rootView.height
                                // keypadHeight is the root height minus the bottom of the visible
                                // frame. With a root of 2000 px and a frame bottom of 1200 px it
                                // is 800, above 2000 × 0.15 = 300, so the keyboard counts as open.
                                // A 100 px bottom inset stays below 300 and does not.
                                val keypadHeight = screenHeight - rect.bottom
                                keyboardVisible.value = keypadHeight > screenHeight * 0.15
                            }
                            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                            onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
                        }
                        keyboardEffect = listenKeyboard
                        impl.updateRememberedValue(keyboardEffect)
                    }
                    // DisposableEffect is keyed on view. When the view changes or the form leaves
                    // composition, the onDispose block removes the listener it added.
                    AnchoredGroupPath.DisposableEffect(view,
                        (keyboardEffect as DisposableEffectScope.() -> DisposableEffectResult), impl)
                    val scrollState = ImageKt.rememberScrollState(impl)
                    val visible = keyboardVisible.value
                    // The scroll block is rebuilt when the keyboard flag object or the scroll
                    // state changes.
                    val scrollChanged = impl.changed(keyboardVisible) or impl.changed(scrollState)
                    var scrollEffect = impl.rememberedValue()
                    if (scrollChanged || scrollEffect === empty) {
                        val scrollToEnd: suspend CoroutineScope.() -> Unit = {
                            if (keyboardVisible.value) {
                                // Nothing happens when the flag is false, so closing the keyboard
                                // leaves the scroll position as it is.
                                launch { scrollState.scrollTo(scrollState.maxValue) }
                                launch {
                                    // The second scroll reads maxValue again 100 ms later, so it
                                    // still reaches the end if the content height changed after
                                    // the first scroll.
                                    delay(100)
                                    scrollState.scrollTo(scrollState.maxValue)
                                }
                            }
                        }
                        scrollEffect = scrollToEnd
                        impl.updateRememberedValue(scrollEffect)
                    }
                    // Keyed on the visibility value read this pass, so the block runs again each
                    // time the keyboard opens or closes.
                    AnchoredGroupPath.LaunchedEffect(impl, visible, (scrollEffect as suspend CoroutineScope.() -> Unit))
                    // The padded, full-size column scrolls with the same scrollState the keyboard
                    // effect moves, which is why both use that one instance.
                    val columnModifier = ImageKt.`verticalScroll$default`(OffsetKt.padding(Modifier, paddingValues)
                        .then(SizeKt.FillWholeMaxSize), scrollState)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
                    val keyHash = impl.compositeKeyHashCode
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = impl.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(impl, columnModifier)
                    val constructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        updateCompositeKeyHash(impl, hash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, materialized, ComposeUiNode.SetModifier)
                    val referrerState = value4
                    val imageUrl = (referrerState.value as ReferrerScreenState).imageUrl
                    val painter = ExceptionsKt.painterResource(R.drawable.img_referrer_code, 6, impl)
                    val fillWidth = SizeKt.FillWholeMaxWidth
                    val imageModifier = TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(
                        OffsetKt.`aspectRatio$default`(fillWidth, 1.3333334f), 0.0f, 16f, 0.0f, 0.0f, 13), "truckImage")
                    // This replaceable group encloses the image call only. It is closed by the
                    // end(false) after AsyncImage.
                    impl.startReplaceableGroup(-1481548872)
                    val alignment = Alignment.Center
                    // imageUrl from the screen state is the model given to AsyncImageState
                    // together with loader.
                    val imageState = AsyncImageState(imageUrl, AsyncImageKt.DefaultModelEqualityDelegate, loader)
                    val sizeResolver = UtilsKt.OriginalSizeResolver
                    // When the load ends in Error, the state is copied with the bundled
                    // img_referrer_code drawable as its painter, so a failed load still shows a
                    // picture. Other states pass through unchanged.
                    val transform: (AsyncImagePainter.State) -> AsyncImagePainter.State =
                        if (painter == null && painter == null) {
                            AsyncImagePainter.DefaultTransform
                        } else {
                            { painterState ->
                                if (painterState is AsyncImagePainter.State.Error) {
                                    painterState.copy(painter = painter)
                                } else {
                                    painterState
                                }
                            }
                        }
                    // The image fills the width at a 4:3 aspect ratio with 16 dp top padding and
                    // is fitted, not cropped.
                    AsyncImageKt.AsyncImage_76YX9Dk(imageState, imageModifier, transform, null, alignment,
                        ContentScale.Fit, impl, 432, 0)
                    impl.end(false)
                    val title = Dimension.stringResource(impl, R.string.enter_your_referrer_code)
                    val textStyle16Medium = TypeKt.textStyle16Medium
                    val titleColor = CloseableKt.colorResource(impl, R.color.neutral100)
                    val padding = 24f
                    TextKt.Text_Nvy7gAk(title,
                        TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(OffsetKt.`padding_VpY3zN4$default`(Modifier,
                            padding, 0.0f, 2), 0.0f, padding, 0.0f, 0.0f, 13), "titleText"), titleColor, 0L, 0L, null,
                        0L, 0, false, 0, 0, textStyle16Medium, impl, 48, 12582912, 131064)
                    val codeText = codeState.value
                    val fieldStyle = TextStyle.`copy_p1EtxEg$default`(TypeKt.textStyle14Normal, 0L, 0L, null, null,
                        0L, 1, 0L, null, null, 16711679)
                    val keyboardOptions = KeyboardOptions(1, 123)
                    val isReferrerCodeInvalid = (referrerState.value as ReferrerScreenState).isReferrerCodeInvalid
                    val fieldShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4f)
                    // A valid code turns the focused border, unfocused border, trailing icons and
                    // labels to semanticSuccess. Otherwise each uses its own neutral or primary
                    // color. Each choice sits in its own keyed group.
                    val focusedBorder = if ((referrerState.value as ReferrerScreenState).isReferrerCodeValid) {
                        colorInGroup(impl, 1115926638, R.color.semanticSuccess)
                    } else {
                        colorInGroup(impl, 1115929446, R.color.primary)
                    }
                    val unfocusedBorder = if ((referrerState.value as ReferrerScreenState).isReferrerCodeValid) {
                        colorInGroup(impl, 1115933614, R.color.semanticSuccess)
                    } else {
                        colorInGroup(impl, 1115936424, R.color.neutral40)
                    }
                    val focusedTrailing = if ((referrerState.value as ReferrerScreenState).isReferrerCodeValid) {
                        colorInGroup(impl, 1115940558, R.color.semanticSuccess)
                    } else {
                        colorInGroup(impl, 1115943366, R.color.primary)
                    }
                    // The five error colors are the ones the field uses while isError, taken from
                    // isReferrerCodeInvalid, is true.
                    val errorColor1 = CloseableKt.colorResource(impl, R.color.semanticError)
                    val errorColor2 = CloseableKt.colorResource(impl, R.color.semanticError)
                    val errorColor3 = CloseableKt.colorResource(impl, R.color.semanticError)
                    val errorColor4 = CloseableKt.colorResource(impl, R.color.semanticError)
                    val errorColor5 = CloseableKt.colorResource(impl, R.color.semanticError)
                    val unfocusedTrailing = if ((referrerState.value as ReferrerScreenState).isReferrerCodeValid) {
                        colorInGroup(impl, 1115960206, R.color.semanticSuccess)
                    } else {
                        colorInGroup(impl, 1115963016, R.color.neutral60)
                    }
                    val focusedLabel = if ((referrerState.value as ReferrerScreenState).isReferrerCodeValid) {
                        colorInGroup(impl, 1115967438, R.color.semanticSuccess)
                    } else {
                        colorInGroup(impl, 1115970248, R.color.neutral60)
                    }
                    val unfocusedLabel = if ((referrerState.value as ReferrerScreenState).isReferrerCodeValid) {
                        colorInGroup(impl, 1115974734, R.color.semanticSuccess)
                    } else {
                        colorInGroup(impl, 1115977544, R.color.neutral60)
                    }
                    val backgroundColor1 = CloseableKt.colorResource(impl, R.color.background)
                    val backgroundColor2 = CloseableKt.colorResource(impl, R.color.background)
                    // The colors call receives four background reads for the container slots and
                    // the chosen border, trailing and label colors. 0L entries stand for colors
                    // not given here.
                    val fieldColors = OutlinedTextFieldDefaults.colors_0hiis_0(0L, 0L, 0L, 0L,
                        CloseableKt.colorResource(impl, R.color.background), backgroundColor1, backgroundColor2,
                        CloseableKt.colorResource(impl, R.color.background), 0L, errorColor4, focusedBorder,
                        unfocusedBorder, errorColor1, 0L, 0L, errorColor3, 0L, 0L, 0L, focusedTrailing,
                        unfocusedTrailing, errorColor2, 0L, 0L, focusedLabel, unfocusedLabel, errorColor5, impl,
                        2054923535, 4084)
                    val fieldModifier = TestTagKt.testTag(OffsetKt.`padding_VpY3zN4$default`(fillWidth, padding, 0.0f, 2),
                        "referrerCodeTextField")
                    val modelChanged = impl.changedInstance(model)
                    var valueChange = impl.rememberedValue()
                    // Rebuilt when the model instance changes. codeState and invalidState are
                    // captured directly.
                    if (modelChanged || valueChange === empty) {
                        // Only digits are kept, so typing 12a3 stores 123. The invalid flag is
                        // cleared on each edit and the model is asked to validate the new code.
                        valueChange = { text: String ->
                            val code = text.filter { it.isDigit() }
                            codeState.value = code
                            invalidState.value = false
                            model.isCodeValid(code)
                        }
                        impl.updateRememberedValue(valueChange)
                    }
                    val onValueChange = valueChange as (String) -> Unit
                    // The wrong code message is shown only while isReferrerCodeInvalid is true.
                    // Otherwise the supporting slot emits nothing.
                    val supportingContent: @Composable () -> Unit = {
                        if ((referrerState.value as ReferrerScreenState).isReferrerCodeInvalid) {
                            Text(
                                text = stringResource(R.string.wrong_referer_code),
                                color = colorResource(R.color.semanticError),
                                style = TypeKt.textStyle10Medium
                            )
                        }
                    }
                    val supportingText = Expect_jvmKt.rememberComposableLambda(1120810479, supportingContent, impl)
                    val referrerLabel: @Composable () -> Unit = {
                        Text(text = stringResource(R.string.referer_code))
                    }
                    // isReferrerCodeInvalid is passed as the field's error flag, which switches it
                    // to the semanticError colors set above.
                    OutlinedTextFieldKt.OutlinedTextField(codeText, onValueChange, fieldModifier, false, fieldStyle,
                        referrerLabel, null, null, null, supportingText, isReferrerCodeInvalid, null,
                        keyboardOptions, null, 0, 0, fieldShape, fieldColors, impl, 1573248, 196992, 2051992)
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The weighted Spacer takes the leftover height between the field and the
                    // submit button.
                    OffsetKt.Spacer(impl, LayoutWeightElement(1.0f, true))
                    // The label reads btn_wait while a request is loading and next otherwise, each
                    // from its own keyed group.
                    val submitText = if ((referrerState.value as ReferrerScreenState).isLoading) {
                        stringInGroup(impl, 1116001614, R.string.btn_wait)
                    } else {
                        stringInGroup(impl, 1116004170, R.string.next)
                    }
                    // The button is disabled while loading, which blocks a second send until the
                    // first one finishes.
                    val submitEnabled = !(referrerState.value as ReferrerScreenState).isLoading
                    val submitModifier = TestTagKt.testTag(OffsetKt.`padding_VpY3zN4$default`(
                        OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 0.0f, 0.0f, padding, 7), padding, 0.0f, 2)
                        .then(fillWidth), "submitButton")
                    // Rebuilt when the referrer state object, the model or onNavigateNext changes.
                    val submitChanged = impl.changed(referrerState) or impl.changedInstance(model) or
                        impl.changed(onNavigateNext)
                    var submitClick = impl.rememberedValue()
                    if (submitChanged || submitClick === empty) {
                        submitClick = {
                            val code = codeState.value
                            if (code.isEmpty()) {
                                onNavigateNext()
                            } else if (!(referrerState.value as ReferrerScreenState).isReferrerCodeInvalid) {
                                model.sendUserReference(code)
                            }
                        }
                        impl.updateRememberedValue(submitClick)
                    }
                    RetryKt.PrimaryButton_lmFMXvc(submitText, (submitClick as () -> Unit), submitModifier, null, null,
                        submitEnabled, null, 0L, null, impl, 384, 472)
                    // Closes the scrolling column. The error sheets and back handler after it are
                    // siblings of the column, not rows inside it.
                    impl.end(true)
                    // When validation failed, the sheet's retry asks the model to validate the
                    // current code text again.
                    if ((referrerState.value as ReferrerScreenState).hasErrorValidating) {
                        impl.startReplaceGroup(-68498442)
                        val errorType = (referrerState.value as ReferrerScreenState).errorType
                        val validateChanged = impl.changedInstance(model)
                        var validateRetry = impl.rememberedValue()
                        if (validateChanged || validateRetry === empty) {
                            validateRetry = { model.isCodeValid(codeState.value) }
                            impl.updateRememberedValue(validateRetry)
                        }
                        RetryKt.ApiErrorBottomSheet(errorType, null, (validateRetry as () -> Unit), impl, 0, 2)
                    } else {
                        impl.startReplaceGroup(-78027408)
                    }
                    impl.end(false)
                    // When sending failed, the retry resends whatever codeState holds at tap time.
                    if ((referrerState.value as ReferrerScreenState).hasErrorSending) {
                        impl.startReplaceGroup(-68307885)
                        val errorType = (referrerState.value as ReferrerScreenState).errorType
                        val sendChanged = impl.changed(referrerState) or impl.changedInstance(model)
                        var sendRetry = impl.rememberedValue()
                        if (sendChanged || sendRetry === empty) {
                            sendRetry = { model.sendUserReference(codeState.value) }
                            impl.updateRememberedValue(sendRetry)
                        }
                        RetryKt.ApiErrorBottomSheet(errorType, null, (sendRetry as () -> Unit), impl, 0, 2)
                    } else {
                        impl.startReplaceGroup(-78027408)
                    }
                    impl.end(false)
                    // The empty back callback is remembered once and handed to RegexKt.BackHandler
                    // with false as its first argument.
                    var backPress = impl.rememberedValue()
                    if (backPress === empty) {
                        backPress = {}
                        impl.updateRememberedValue(backPress)
                    }
                    RegexKt.BackHandler(false, (backPress as () -> Unit), impl, 48, 1)
                } else {
                    impl.skipToGroupEnd()
                }
            }

            // Final upload step of authentication, given the scaffold PaddingValues. An outer
            // column holds a scrolling, weighted container with a header row, two tappable image
            // cards and an optional info card, followed by a bottom row with the send button. An
            // upload failure dialog follows outside both.
            2 -> {
                val scrollState = value0 as ScrollState
                val model = value1 as AuthenticationStepThreeViewModel
                val screenState = value2 as MutableState<*>
                val context = value3 as Context
                val showUploadFailedDialog = value5 as MutableState<Boolean>
                val paddingValues = p1 as PaddingValues
                val impl = p2 as ComposerImpl
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (impl.changed(paddingValues)) 4 else 2
                }
                if (impl.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The outer column only applies the scaffold padding. All visible content goes
                    // into the nested nodes below.
                    val outerModifier = OffsetKt.padding(Modifier, paddingValues)
                    val verticalArrangement = Arrangement.Top
                    val horizontalAlignment = Alignment.Start
                    val outerPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, impl, 0)
                    val outerKeyHash = impl.compositeKeyHashCode
                    val outerHash = (outerKeyHash xor (outerKeyHash ushr 32)).toInt()
                    val outerLocals = impl.currentCompositionLocalScope()
                    val outerMaterialized = ZIndexModifierKt.materializeModifier(impl, outerModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Outer column node. The setters captured here are reused by every nested node
                    // in this branch.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(impl, outerPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(impl, outerLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != outerHash) {
                        updateCompositeKeyHash(impl, outerHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    AnchoredGroupPath.set_impl(impl, outerMaterialized, setModifier)
                    val padding = 16f
                    // The container scrolls with the scrollState from value0 and has 16 dp
                    // horizontal padding.
                    val scrollModifier = ImageKt.`verticalScroll$default`(OffsetKt.`padding_VpY3zN4$default`(Modifier,
                        padding, 0.0f, 2), scrollState)
                    val weightValid = 1.0f > 0.0
                    if (!weightValid) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 lets the container take the height left over after the bottom row,
                    // so the send button stays below the scrolling part.
                    val weightModifier = scrollModifier.then(LayoutWeightElement(1.0f, true))
                    val fillWidth = SizeKt.FillWholeMaxWidth
                    val containerModifier = TestTagKt.testTag(weightModifier.then(fillWidth), "container")
                    val containerPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, impl, 0)
                    val containerKeyHash = impl.compositeKeyHashCode
                    val containerHash = (containerKeyHash xor (containerKeyHash ushr 32)).toInt()
                    val containerLocals = impl.currentCompositionLocalScope()
                    val containerMaterialized = ZIndexModifierKt.materializeModifier(impl, containerModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, containerPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, containerLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != containerHash) {
                        updateCompositeKeyHash(impl, containerHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, containerMaterialized, setModifier)
                    val largePadding = 24f
                    val headerModifier = OffsetKt.`padding_qDBjuR0$default`(fillWidth, 0.0f, largePadding, 0.0f, 0.0f, 13)
                    val horizontalArrangement = Arrangement.Start
                    val verticalAlignment = Alignment.Top
                    // Header row with Start arrangement and Top alignment. The same two values are
                    // reused later for the bottom row.
                    val headerPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, impl, 0)
                    val headerKeyHash = impl.compositeKeyHashCode
                    val headerHash = (headerKeyHash xor (headerKeyHash ushr 32)).toInt()
                    val headerLocals = impl.currentCompositionLocalScope()
                    val headerMaterialized = ZIndexModifierKt.materializeModifier(impl, headerModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, headerPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, headerLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != headerHash) {
                        updateCompositeKeyHash(impl, headerHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, headerMaterialized, setModifier)
                    val progressText = Dimension.stringResource(impl, R.string.three_from_three)
                    val textStyle12Medium = TypeKt.textStyle12Medium
                    val progressColor = CloseableKt.colorResource(impl, R.color.neutral100)
                    TextKt.Text_Nvy7gAk(progressText, TestTagKt.testTag(Modifier, "progressText"), progressColor, 0L, 0L,
                        null, 0L, 0, false, 0, 0, textStyle12Medium, impl, 48, 12582912, 131064)
                    // The title comes from the AuthenticationPageDetail in value4, resolved
                    // through asString with this composer.
                    val title = (value4.value as AuthenticationPageDetail).title.asString(impl)
                    val textStyle16Medium = TypeKt.textStyle16Medium
                    val titleColor = CloseableKt.colorResource(impl, R.color.secondary)
                    if (!weightValid) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The title carries weight 1 inside the row, so it fills the width left after
                    // the progress text.
                    TextKt.Text_Nvy7gAk(title, TestTagKt.testTag(LayoutWeightElement(1.0f, true), "titleText"),
                        titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle16Medium, impl, 0, 12582912,
                        131064)
                    // Closes the header row. The cards that follow are children of the scrolling
                    // container.
                    impl.end(true)
                    val cardTitle = Dimension.stringResource(impl, R.string.id_card_image)
                    val textStyle14Medium = TypeKt.textStyle14Medium
                    val cardTitleColor = CloseableKt.colorResource(impl, R.color.neutral100)
                    TextKt.Text_Nvy7gAk(cardTitle,
                        TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, padding, 0.0f, 0.0f, 13),
                            "cardTitleText"), cardTitleColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle14Medium,
                        impl, 48, 12582912, 131064)
                    val cornerSize = 8f
                    val cardShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerSize)
                    val elevationSize = 4f
                    val cardElevation = CardKt.cardElevation_aqJV_2Y(62, elevationSize)
                    val cardColors = CardKt.cardColors_ro_MJ88(CloseableKt.colorResource(impl, R.color.background), 0L,
                        CloseableKt.colorResource(impl, R.color.background), impl, 0, 10)
                    // Tapping the first card calls pickPhoto(0). The second card uses 1, so the
                    // index tells the model which image slot is being chosen.
                    val idCardContent: @Composable ColumnScope.() -> Unit = {
                        Image(
                            painter = painterResource(R.drawable.custom_picker),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(2f)
                                .clickable { model.pickPhoto(0) }
                        )
                    }
                    // Card with 16 dp top padding, 8 dp corners and 4 dp elevation. Its content is
                    // the remembered id card image.
                    CardKt.Card(OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, padding, 0.0f, 0.0f, 13).then(fillWidth),
                        cardShape, cardColors, cardElevation, null,
                        Expect_jvmKt.rememberComposableLambda(-1826447490, idCardContent, impl), impl, 196614, 16)
                    val faceTitle = Dimension.stringResource(impl, R.string.id_card_and_face_image)
                    val faceTitleColor = CloseableKt.colorResource(impl, R.color.neutral100)
                    TextKt.Text_Nvy7gAk(faceTitle,
                        TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, padding, 0.0f, 0.0f, 13),
                            "cardAndFaceTitleText"), faceTitleColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                        textStyle14Medium, impl, 48, 12582912, 131064)
                    val faceShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerSize)
                    val faceElevation = CardKt.cardElevation_aqJV_2Y(62, elevationSize)
                    val faceColors = CardKt.cardColors_ro_MJ88(CloseableKt.colorResource(impl, R.color.background), 0L,
                        CloseableKt.colorResource(impl, R.color.background), impl, 0, 10)
                    val faceCardContent: @Composable ColumnScope.() -> Unit = {
                        Image(
                            painter = painterResource(R.drawable.img_upload_limit),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(2f)
                                .clickable { model.pickPhoto(1) }
                        )
                    }
                    // The bottom padding of the second card is 0 when the info card follows and 8
                    // dp otherwise. The info card carries its own 8 dp bottom padding, so the
                    // space below the content stays 8 dp in both cases.
                    CardKt.Card(OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, padding, 0.0f,
                        if ((screenState.value as AuthenticationStepThreeScreenState).shouldShowVPNWarning) 0f else cornerSize,
                        5).then(fillWidth), faceShape, faceColors, faceElevation, null,
                        Expect_jvmKt.rememberComposableLambda(-470835211, faceCardContent, impl), impl,
                        196608, 16)
                    // The info card appears only when shouldShowVPNWarning is set. It has no
                    // elevation and uses the infoBackground color.
                    if ((screenState.value as AuthenticationStepThreeScreenState).shouldShowVPNWarning) {
                        impl.startReplaceGroup(1125707127)
                        val infoElevation = CardKt.cardElevation_aqJV_2Y(62, 0f)
                        val infoShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cornerSize)
                        val infoColors = CardKt.cardColors_ro_MJ88(CloseableKt.colorResource(impl, R.color.infoBackground),
                            0L, CloseableKt.colorResource(impl, R.color.infoBackground), impl, 0, 10)
                        val infoCardContent: @Composable ColumnScope.() -> Unit = { InfoCard() }
                        CardKt.Card(TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, padding, 0.0f,
                            cornerSize, 5), "infoCard"), infoShape, infoColors, infoElevation, null,
                            infoCardContent, impl, 196614, 16)
                    } else {
                        impl.startReplaceGroup(1116517270)
                    }
                    impl.end(false)
                    // The first end closes the optional info card group and the second closes the
                    // scrolling container column.
                    impl.end(true)
                    // Bottom row spanning the width on the neutral0 background. It holds only the
                    // send button.
                    val bottomModifier = ImageKt.background_bw27NRU(fillWidth,
                        CloseableKt.colorResource(impl, R.color.neutral0), ColorKt.RectangleShape)
                    val bottomPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, impl, 0)
                    val bottomKeyHash = impl.compositeKeyHashCode
                    val bottomHash = (bottomKeyHash xor (bottomKeyHash ushr 32)).toInt()
                    val bottomLocals = impl.currentCompositionLocalScope()
                    val bottomMaterialized = ZIndexModifierKt.materializeModifier(impl, bottomModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, bottomPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, bottomLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != bottomHash) {
                        updateCompositeKeyHash(impl, bottomHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, bottomMaterialized, setModifier)
                    val sendText = Dimension.stringResource(impl, R.string.send)
                    // Rebuilt when the model or the context instance changes, because the click
                    // passes context to submitImages.
                    val sendChanged = impl.changedInstance(model) or impl.changedInstance(context)
                    var sendClick = impl.rememberedValue()
                    if (sendChanged || sendClick === empty) {
                        sendClick = { model.submitImages(context) }
                        impl.updateRememberedValue(sendClick)
                    }
                    // The send button has 16 dp padding on the sides and bottom and 24 dp on top.
                    RetryKt.PrimaryButton_lmFMXvc(sendText, (sendClick as () -> Unit),
                        TestTagKt.testTag(OffsetKt.padding_qDBjuR0(Modifier, padding, largePadding, padding, padding)
                            .then(fillWidth), "sendButton"), null, null, false, null, 0L, null, impl, 0, 504)
                    // The first end closes the bottom row and the second closes the outer column,
                    // leaving the dialog outside all layout nodes of this branch.
                    impl.end(true)
                    impl.end(true)
                    // The dialog is shown while showUploadFailedDialog is true. Confirm and
                    // dismiss both just clear that flag, so either one closes it.
                    if (showUploadFailedDialog.value) {
                        impl.startReplaceGroup(1332131348)
                        val dialogTitle = Dimension.stringResource(impl, R.string.image_upload_failed)
                        val confirmTitle = Dimension.stringResource(impl, R.string.understanded)
                        // Both callbacks capture only the flag from value5, so each is remembered
                        // once without keys.
                        var confirmClick = impl.rememberedValue()
                        if (confirmClick === empty) {
                            confirmClick = { showUploadFailedDialog.value = false }
                            impl.updateRememberedValue(confirmClick)
                        }
                        val onConfirm = confirmClick as () -> Unit
                        var dismissClick = impl.rememberedValue()
                        if (dismissClick === empty) {
                            dismissClick = { showUploadFailedDialog.value = false }
                            impl.updateRememberedValue(dismissClick)
                        }
                        AppDialogKt.SimpleDialog_88mDfTA(dialogTitle, confirmTitle, onConfirm, (dismissClick as () -> Unit),
                            null, null, false, 0L, impl, 3456, 240)
                    } else {
                        impl.startReplaceGroup(-1665207198)
                    }
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
            }

            // Call history list inside a BoxScope. It holds the paging items, context, three item
            // callbacks and a current time LongState used when drawing each row.
            3 -> {
                val pagingItems = value0 as LazyPagingItems<*>
                val context = value1 as Context
                val onCallClick = value2 as (Any?, Any?) -> Unit
                val onRateClick = value3 as (Any?) -> Unit
                val onDetailClick = value5 as (Any?) -> Unit
                val currentTime = value4 as ParcelableSnapshotMutableLongState
                val scope = p1 as BoxScope
                val impl = p2 as ComposerImpl
                val changed = p3 as Int
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The list state is remembered here, so the scroll position survives
                    // recomposition of this branch.
                    val listState = LazyListStateKt.rememberLazyListState(impl)
                    val listModifier = TestTagKt.testTag(Modifier, "callHistoryList")
                    // The list builder is rebuilt when the paging items, the context or any of the
                    // three callbacks change. currentTime is captured as a state object and read
                    // inside each item.
                    val listChanged = impl.changedInstance(pagingItems) or impl.changedInstance(context) or
                        impl.changed(onCallClick) or impl.changed(onRateClick) or impl.changed(onDetailClick)
                    var listContent = impl.rememberedValue()
                    if (listChanged || listContent === empty) {
                        val content: LazyListScope.() -> Unit = {
                            items(pagingItems.itemCount) { index ->
                                val item = pagingItems[index]
                                // Reading pagingItems at an index can return null for an item not
                                // loaded yet. Such rows emit nothing until the item arrives.
                                if (item != null) {
                                    CallHistoryItem(
                                        item = item,
                                        currentTime = currentTime.longValue,
                                        onCallClick = { onCallClick(context, item) },
                                        onRateClick = { onRateClick(item) },
                                        onDetailClick = { onDetailClick(item) }
                                    )
                                }
                            }
                        }
                        impl.updateRememberedValue(content)
                        listContent = content
                    }
                    // The list is tagged callHistoryList and receives the cached builder and the
                    // remembered list state.
                    HexFormatKt.LazyColumn(listModifier, listState, null, null, null, null, false, null,
                        (listContent as LazyListScope.() -> Unit), impl, 6, 508)
                } else {
                    impl.skipToGroupEnd()
                }
            }

            // Content of an API error bottom sheet in a ColumnScope. It shows an icon and a
            // message chosen from errorType, and a single button that hides the sheet, clears
            // value4 and then calls onDismiss or onRetry.
            4 -> {
                val errorType = value0 as ApiErrorType?
                val scope = value3 as CoroutineScope
                val sheetState = value5 as SheetState
                val onRetry = value1 as () -> Unit
                val onDismiss = value2 as () -> Unit
                val instance = p1 as ColumnScopeInstance
                val impl = p2 as ComposerImpl
                val changed = p3 as Int
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val verticalArrangement = Arrangement.Center
                    val horizontalAlignment = Alignment.CenterHorizontally
                    // 16 dp horizontal and 24 dp vertical padding around a full-width column that
                    // centers its children both ways.
                    val modifier = OffsetKt.padding_VpY3zN4(Modifier, 16f, 24f)
                    val fillWidth = SizeKt.FillWholeMaxWidth
                    val columnModifier = modifier.then(fillWidth)
                    val measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, impl, 54)
                    val keyHash = impl.compositeKeyHashCode
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = impl.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(impl, columnModifier)
                    val constructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        updateCompositeKeyHash(impl, hash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, materialized, ComposeUiNode.SetModifier)
                    // NetworkError shows the no wifi icon and ServerError or ServerDown show the
                    // server icon. Every other case, including a null errorType, shows
                    // info_circle.
                    val isNetworkError = errorType == ApiErrorType.NetworkError
                    val imagePainter = if (isNetworkError) {
                        impl.startReplaceGroup(513342329)
                        val painter = ExceptionsKt.painterResource(R.drawable.ic_no_wifi, 6, impl)
                        impl.end(false)
                        painter
                    } else if (errorType != ApiErrorType.ServerError && errorType != ApiErrorType.ServerDown) {
                        impl.startReplaceGroup(513348794)
                        val painter = ExceptionsKt.painterResource(R.drawable.info_circle, 6, impl)
                        impl.end(false)
                        painter
                    } else {
                        impl.startReplaceGroup(513346206)
                        val painter = ExceptionsKt.painterResource(R.drawable.ic_server_error, 6, impl)
                        impl.end(false)
                        painter
                    }
                    val imageSize = 72f
                    ImageKt.Image(imagePainter,
                        TestTagKt.testTag(SizeKt.size_VpY3zN4(Modifier, imageSize, imageSize), "errorDialogImage"), null,
                        null, 0.0f, null, impl, 432, 120)
                    // The message follows the same split, with one more case: a HandledError shows
                    // the message carried inside its error, and any other non-server type shows
                    // the generic error string.
                    val infoDescription = if (errorType == ApiErrorType.NetworkError) {
                        stringInGroup(impl, 513361320, R.string.please_check_your_connection)
                    } else if (errorType != ApiErrorType.ServerError && errorType != ApiErrorType.ServerDown) {
                        if (errorType is ApiErrorType.HandledError) {
                            // An empty group under its own key keeps the group structure parallel
                            // to the other branches even though no resource is read here.
                            impl.startReplaceGroup(513370389)
                            impl.end(false)
                            errorType.error.error.message
                        } else {
                            stringInGroup(impl, 513371697, R.string.error)
                        }
                    } else {
                        stringInGroup(impl, 513365684, R.string.system_under_maintenance_try_again_later)
                    }
                    val textStyle16Medium = TypeKt.textStyle16Medium
                    val infoColor = CloseableKt.colorResource(impl, R.color.neutral100)
                    val topPadding = 12f
                    TextKt.Text_Nvy7gAk(infoDescription,
                        TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                            "errorDialogInfoText"), infoColor, 0L, 0L, TextAlign.Center, 0L, 0, false, 0, 0,
                        textStyle16Medium, impl, 48, 12582912, 130040)
                    // The button shape is the extraSmall shape read from LocalShapes, so it
                    // follows the theme's shapes.
                    val roundedCornerShape = (impl.consume(ShapesKt.LocalShapes) as Shapes).extraSmall
                    val contentPadding = 8f
                    val buttonPadding = PaddingValuesImpl(contentPadding, contentPadding, contentPadding, contentPadding)
                    val buttonModifier = TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, topPadding,
                        0.0f, 0.0f, 13).then(fillWidth), "errorDialogRetryButton")
                    // Rebuilt when errorType, scope, sheetState or either callback changes, so the
                    // click never runs against a stale sheet or callback.
                    val buttonChanged = impl.changed(errorType) or impl.changedInstance(scope) or
                        impl.changed(sheetState) or impl.changed(onRetry) or impl.changed(onDismiss)
                    var buttonClick = impl.rememberedValue()
                    if (buttonChanged || buttonClick === empty) {
                        // The sheet is hidden first. Only when that coroutine completes are the
                        // value4 flag cleared and the callback run, so the callback starts after
                        // the hide has finished.
                        val click: () -> Unit = {
                            scope.launch { sheetState.hide() }.invokeOnCompletion {
                                (value4 as MutableState<Boolean>).value = false
                                // A HandledError is only acknowledged with onDismiss. All other
                                // types, including null, retry with onRetry.
                                if (errorType is ApiErrorType.HandledError) onDismiss() else onRetry()
                            }
                        }
                        impl.updateRememberedValue(click)
                        buttonClick = click
                    }
                    // The label matches the action: the understood string for a HandledError,
                    // retry otherwise.
                    val buttonContent: @Composable RowScope.() -> Unit = {
                        Text(
                            text = stringResource(
                                if (errorType is ApiErrorType.HandledError) R.string.understanded else R.string.retry
                            ),
                            color = colorResource(R.color.neutral0),
                            style = TypeKt.textStyle14Medium
                        )
                    }
                    // The button uses 8 dp content padding on all sides and 12 dp top spacing, and
                    // receives the cached click.
                    CardKt.Button((buttonClick as () -> Unit), buttonModifier, false, roundedCornerShape, null, null,
                        null, buttonPadding, Expect_jvmKt.rememberComposableLambda(156581598, buttonContent, impl),
                        impl, 817889328, 372)
                    // Closes the error column node.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }

            // Rating form content, kept in its own method, reached only when classId is 5.
            5 -> return invokeRatingDialog(p1, p2, p3)

            // Update-check screen content, kept in its own method, reached only when classId is 6.
            6 -> return invokeKeepUpdateScreen(p1, p2, p3)

            else -> {
                // Reached for classId 7 and for any classId not matched above. It casts the slots
                // as the selection sheet constructor stored them.
                val selectedIndex = value2 as ParcelableSnapshotMutableIntState
                val scope = value3 as CoroutineScope
                val model = value0 as ProfileViewModel
                val sheetState = value5 as SheetState
                val onConfirm = value1 as () -> Unit
                val instance = p1 as ColumnScopeInstance
                val impl = p2 as ComposerImpl
                val changed = p3 as Int
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // ProfileSheetContent gets the shared selectedIndex, so the sheet's choice is
                    // visible to the confirm handler.
                    val sheetContent: @Composable () -> Unit = {
                        ProfileSheetContent(
                            selectedIndex = selectedIndex,
                            onConfirm = {
                                scope.launch { sheetState.hide() }.invokeOnCompletion {
                                    (value4 as MutableState<Boolean>).value = false
                                    // The index is read after the hide completes, so the model
                                    // receives the selection as it stands at that moment.
                                    // onConfirm runs only after the model call.
                                    model.onSheetItemSelected(selectedIndex.intValue)
                                    onConfirm()
                                }
                            }
                        )
                    }
                    // The sheet content is remembered under a fixed key and wrapped by
                    // Objects.AppContentWrapper.
                    Objects.AppContentWrapper(Expect_jvmKt.rememberComposableLambda(-1660833839, sheetContent, impl),
                        impl, 6)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
        // Every branch that falls through the when ends here, so invoke's result is Unit in all
        // cases.
        return Unit
    }
}
