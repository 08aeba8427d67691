/*
 * Bundles four unrelated composable bodies behind one Function2 and picks one by the integer fixed
 * at construction. Each public constructor stores its arguments in the untyped fields, always
 * putting the Boolean in f2. invoke casts those fields back to the types its branch expects, so
 * which slot holds a value depends on the branch. Branch 0 lays out four single-digit OTP text
 * fields in a row and wires each one to focus requesters and state holders. Branch 1 shows either
 * an empty-state message or a pull-to-refresh paged list, and the remaining ids forward to the
 * trailer feature and trailer type screens. invoke expects a composer as its first argument and
 * the changed-flags Int as its second.
 */
package net.talladex.carrier.ui.auth.verify

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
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
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.input.key.Key_androidKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.lifecycle.ViewModel
import androidx.paging.LoadState.Loading
import androidx.paging.compose.LazyPagingItems
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import coil.compose.`UtilsKt$$ExternalSyntheticLambda0`
import coil.size.Dimension
import io.sentry.`Breadcrumb$$ExternalSyntheticOutline0`
import kotlin.Function
import kotlin.UnsignedKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5
import kotlin.jvm.functions.Function7
import kotlin.math.MathKt
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.ui.components.RetryKt
import net.talladex.carrier.ui.dialogs.DialogHostLambda1
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureViewModel
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeViewModel
import net.talladex.carrier.ui.profile.ProfileScreenLambda6

/**
 * The primary constructor is private, so instances come only from the three secondary
 * constructors. A classId other than 0, 1 or 2 falls to the else branch, which expects the trailer
 * type layout of fields.
 */
class VerifyScreenLambda0 private constructor(
    // Selects which composable body invoke() runs.
    private val classId: Int,
    private val f0: Any?,
    private val f1: Any?,
    private val f2: Boolean,
    private val f3: Any?,
    private val f4: Any?,
    private val f5: Any?,
    private val f6: Any?,
    private val f7: Any?,
    private val f8: Any?,
    private val f9: Any?,
    private val f10: Any?
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds the classId 1 variant. lazyPagingItems goes to f0, function0 to f1 and isEmpty to f2,
     * and the remaining arguments fill f3–f10 in order, matching the casts in branch 1.
     */
    constructor(
        isEmpty: Boolean,
        lazyPagingItems: LazyPagingItems<*>,
        function0: Function0<*>,
        pullToRefreshStateImpl: PullToRefreshStateImpl,
        context: Context,
        emptyAction: Function0<*>,
        parcelableSnapshotMutableIntState: ParcelableSnapshotMutableIntState,
        function2: Function2<*, *, *>,
        function1: Function1<*, *>,
        secondFunction1: Function1<*, *>,
        parcelableSnapshotMutableLongState: ParcelableSnapshotMutableLongState
    ) : this(
        1,
        lazyPagingItems,
        function0,
        isEmpty,
        pullToRefreshStateImpl,
        context,
        emptyAction,
        parcelableSnapshotMutableIntState,
        function2,
        function1,
        secondFunction1,
        parcelableSnapshotMutableLongState
    )

    /**
     * Builds the classId 0 variant. The view model goes to f0, the first focus requester to f1 and
     * enabled to f2. The other three requesters, the focus owner and the four mutable states then
     * fill f3–f10.
     */
    constructor(
        verifyViewModel: VerifyViewModel,
        focusRequester: FocusRequester,
        enabled: Boolean,
        focusRequester2: FocusRequester,
        focusRequester3: FocusRequester,
        focusRequester4: FocusRequester,
        focusOwner: FocusOwner,
        mutableState0: MutableState<*>,
        mutableState: MutableState<*>,
        mutableState2: MutableState<*>,
        mutableState3: MutableState<*>
    ) : this(
        0,
        verifyViewModel,
        focusRequester,
        enabled,
        focusRequester2,
        focusRequester3,
        focusRequester4,
        focusOwner,
        mutableState0,
        mutableState,
        mutableState2,
        mutableState3
    )

    /**
     * Serves both branch 2 and the else branch, with classId passed by the caller. Arguments are
     * stored by position, not by type: branch 2 reads f6 as a second LoaderTypeTree and f7 as a
     * Function4. The else branch reads f6 as the Function4, f7 as a Function0 and f8 as a
     * Function7, so callers building that variant must shift their arguments one slot. A value
     * that does not match the cast for its slot throws ClassCastException when invoke runs.
     */
    constructor(
        flag: Boolean,
        str: String,
        str2: String,
        str3: String,
        list: List<*>,
        loaderTypeTree: LoaderTypeTree,
        loaderTypeTree2: Any?,
        function4: Function<*>,
        function0: Function<*>,
        function5: Function5<*, *, *, *, *, *>,
        viewModel: ViewModel,
        i: Int,
        classId: Int
    ) : this(
        classId,
        str,
        str2,
        flag,
        str3,
        list,
        loaderTypeTree,
        loaderTypeTree2,
        function4,
        function0,
        function5,
        viewModel
    )

    /**
     * obj is cast to a composer and obj2 to the changed-flags Int without any check, so other
     * types throw ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?): Unit {
        when (this.classId) {
            0 -> {
                val verifyViewModel = f0 as VerifyViewModel
                val focusRequester = f1 as FocusRequester
                val focusRequester2 = f3 as FocusRequester
                val focusRequester3 = f4 as FocusRequester
                val focusRequester4 = f5 as FocusRequester
                val focusOwner = f6 as FocusOwner
                val mutableState0 = f7 as MutableState<*>
                val mutableState = f8 as MutableState<*>
                val mutableState2 = f9 as MutableState<*>
                val mutableState3 = f10 as MutableState<*>
                val composer = obj as ComposerImpl
                // Whether the body runs is decided from bit 0 of the flags and from whether the
                // low two bits equal 2. For flags 2 the second argument is false and bit 0 is 0.
                // When shouldExecute returns false, the else branch below skips the whole group.
                if (composer.shouldExecute((obj2 as Int) and 1, (obj2 and 3) != 2)) {
                    // Children are placed left to right from the start and aligned to the top, and
                    // the arrangement adds no spacing between them.
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val keyHashCode = composer.compositeKeyHashCode
                    // Folds the 64-bit key hash into an Int.
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val companion = Modifier.Companion
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    // The row is emitted as a layout node directly: a node is created while
                    // inserting on first composition and reused on recomposition. The setters
                    // below must run between this call and composer.end(true).
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, composition locals, key hash and modifier are applied to the
                    // node in this order each time the body runs.
                    AnchoredGroupPath.set_impl(composer, rowMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    // Each field shows one character held by the view model, with digits 1 to 4
                    // mapped to otpDigit1 through otpDigit4 in that order.
                    val value: String = verifyViewModel.otpDigit1
                    // The first field is 48 dp square, has no padding and no key-event handler.
                    // Its focus requester is the one handed to digit 2's key handler.
                    val testTag = TestTagKt.testTag(FocusTraversalKt.focusRequester(SizeKt.size_3ABfNKs(companion, 48f), focusRequester), "otpDigit1TextField")
                    // Every remembered handler here is keyed only on the view model instance. It
                    // is rebuilt when a different instance arrives or the slot is still empty, and
                    // otherwise the stored one is reused. Focus requesters or states swapped
                    // without a new view model therefore stay captured in the old handler.
                    val modelChanged = composer.changedInstance(verifyViewModel)
                    // The seven remembered values are read from the slot table in a fixed
                    // sequence, so adding, removing or reordering one shifts every later slot on
                    // recomposition.
                    var rememberedValue = composer.rememberedValue()
                    if (modelChanged || rememberedValue == Composer.Companion.Empty) {
                        // Digit 1's value handler gets index 0, the next field's requester
                        // (focusRequester2) and mutableState0. Each later value handler follows
                        // this pattern with its own index and the requester of the field after it.
                        val function1 = VerifyScreenLambda2(
                            verifyViewModel,
                            focusRequester2,
                            mutableState0,
                            0
                        )
                        composer.updateRememberedValue(function1)
                        rememberedValue = function1
                    }
                    // The same Boolean from f2 goes to all four fields, so they share that
                    // setting.
                    OtpTextFieldKt.OtpTextField(value, rememberedValue as Function1<*, *>, testTag, this.f2, composer, 0)
                    val value2: String = verifyViewModel.otpDigit2
                    // Fields 2–4 add 8 dp of start padding before the 48 dp size, which leaves a
                    // gap between the digits. The focus requester is attached after the size.
                    val focusModifier2 = FocusTraversalKt.focusRequester(
                        SizeKt.size_3ABfNKs(
                            OffsetKt.`padding_qDBjuR0$default`(
                                companion,
                                8f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14
                            ),
                            48f
                        ),
                        focusRequester2
                    )
                    val modelChanged2 = composer.changedInstance(verifyViewModel)
                    var rememberedValue2 = composer.rememberedValue()
                    if (modelChanged2 || rememberedValue2 == Composer.Companion.Empty) {
                        // Digit 2's key handler receives the previous field's requester
                        // (focusRequester), index 0 and the same mutableState that this field's
                        // value handler gets. Digits 3 and 4 follow with indexes 1 and 2.
                        val keyHandler2 = VerifyScreenOtpInputLambda(
                            verifyViewModel,
                            focusRequester,
                            mutableState,
                            0
                        )
                        composer.updateRememberedValue(keyHandler2)
                        rememberedValue2 = keyHandler2
                    }
                    // onPreviewKeyEvent sees key events before the text field's own handling. The
                    // test tag is applied outermost so UI tests find the field as
                    // otpDigit2TextField.
                    val testTag2 = TestTagKt.testTag(
                        Key_androidKt.onPreviewKeyEvent(
                            focusModifier2,
                            rememberedValue2 as Function1<*, *>
                        ),
                        "otpDigit2TextField"
                    )
                    val modelChanged3 = composer.changedInstance(verifyViewModel)
                    var rememberedValue3 = composer.rememberedValue()
                    if (modelChanged3 || rememberedValue3 == Composer.Companion.Empty) {
                        val valueHandler2 = VerifyScreenLambda2(
                            verifyViewModel,
                            focusRequester3,
                            mutableState,
                            1
                        )
                        composer.updateRememberedValue(valueHandler2)
                        rememberedValue3 = valueHandler2
                    }
                    OtpTextFieldKt.OtpTextField(value2, rememberedValue3 as Function1<*, *>, testTag2, this.f2, composer, 0)
                    val value3: String = verifyViewModel.otpDigit3
                    val focusModifier3 = FocusTraversalKt.focusRequester(
                        SizeKt.size_3ABfNKs(
                            OffsetKt.`padding_qDBjuR0$default`(
                                companion,
                                8f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14
                            ),
                            48f
                        ),
                        focusRequester3
                    )
                    val modelChanged4 = composer.changedInstance(verifyViewModel)
                    var rememberedValue4 = composer.rememberedValue()
                    if (modelChanged4 || rememberedValue4 == Composer.Companion.Empty) {
                        // Worked chain for digit 3: its key handler points back to focusRequester2
                        // with mutableState2, and its value handler forwards to focusRequester4
                        // with the same mutableState2 and index 2.
                        val keyHandler3 = VerifyScreenOtpInputLambda(
                            verifyViewModel,
                            focusRequester2,
                            mutableState2,
                            1
                        )
                        composer.updateRememberedValue(keyHandler3)
                        rememberedValue4 = keyHandler3
                    }
                    val testTag3 = TestTagKt.testTag(
                        Key_androidKt.onPreviewKeyEvent(
                            focusModifier3,
                            rememberedValue4 as Function1<*, *>
                        ),
                        "otpDigit3TextField"
                    )
                    val modelChanged5 = composer.changedInstance(verifyViewModel)
                    var rememberedValue5 = composer.rememberedValue()
                    if (modelChanged5 || rememberedValue5 == Composer.Companion.Empty) {
                        val valueHandler3 = VerifyScreenLambda2(
                            verifyViewModel,
                            focusRequester4,
                            mutableState2,
                            2
                        )
                        composer.updateRememberedValue(valueHandler3)
                        rememberedValue5 = valueHandler3
                    }
                    OtpTextFieldKt.OtpTextField(value3, rememberedValue5 as Function1<*, *>, testTag3, this.f2, composer, 0)
                    val value4: String = verifyViewModel.otpDigit4
                    val focusModifier4 = FocusTraversalKt.focusRequester(
                        SizeKt.size_3ABfNKs(
                            OffsetKt.`padding_qDBjuR0$default`(
                                companion,
                                8f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14
                            ),
                            48f
                        ),
                        focusRequester4
                    )
                    val modelChanged6 = composer.changedInstance(verifyViewModel)
                    var rememberedValue6 = composer.rememberedValue()
                    if (modelChanged6 || rememberedValue6 == Composer.Companion.Empty) {
                        // Digit 4's key handler points back to focusRequester3 and shares
                        // mutableState3 with the last field's value handler below.
                        val keyHandler4 = VerifyScreenOtpInputLambda(
                            verifyViewModel,
                            focusRequester3,
                            mutableState3,
                            2
                        )
                        composer.updateRememberedValue(keyHandler4)
                        rememberedValue6 = keyHandler4
                    }
                    val testTag4 = TestTagKt.testTag(
                        Key_androidKt.onPreviewKeyEvent(
                            focusModifier4,
                            rememberedValue6 as Function1<*, *>
                        ),
                        "otpDigit4TextField"
                    )
                    // The last value handler receives the FocusOwner instead of a next-field
                    // requester, so it is also keyed on that instance, and a change to either one
                    // rebuilds it.
                    val changed = composer.changedInstance(verifyViewModel) or composer.changedInstance(focusOwner)
                    var rememberedValue7 = composer.rememberedValue()
                    if (changed || rememberedValue7 == Composer.Companion.Empty) {
                        val lastDigitHandler = `UtilsKt$$ExternalSyntheticLambda0`(
                            verifyViewModel,
                            focusOwner,
                            mutableState3,
                            23
                        )
                        composer.updateRememberedValue(lastDigitHandler)
                        rememberedValue7 = lastDigitHandler
                    }
                    OtpTextFieldKt.OtpTextField(
                        value4,
                        rememberedValue7 as Function1<*, *>,
                        testTag4,
                        this.f2,
                        composer,
                        0
                    )
                    // Closes the row node opened by startReusableNode, with true marking it as a
                    // node group.
                    composer.end(true)
                } else {
                    // When skipped, the previously composed row and its remembered handlers stay
                    // unchanged.
                    composer.skipToGroupEnd()
                }
            }
            // In this branch, f2 decides between the empty-state view and the refreshable list.
            1 -> {
                val lazyPagingItems = f0 as LazyPagingItems<*>
                val function0 = f1 as Function0<*>
                val pullToRefreshStateImpl = f3 as PullToRefreshStateImpl
                val context = f4 as Context
                val emptyAction = f5 as Function0<*>
                val parcelableSnapshotMutableIntState = f6 as ParcelableSnapshotMutableIntState
                val function2 = f7 as Function2<*, *, *>
                val function1 = f8 as Function1<*, *>
                val secondFunction1 = f9 as Function1<*, *>
                val parcelableSnapshotMutableLongState = f10 as ParcelableSnapshotMutableLongState
                val composer2 = obj as ComposerImpl
                val it = obj2 as Int
                // Uses the same skip check as branch 0, but here the skip path comes first and the
                // two content choices follow.
                if (!composer2.shouldExecute(it and 1, (it and 3) != 2)) {
                    composer2.skipToGroupEnd()
                } else if (this.f2) {
                    // Each content choice sits in its own replace group with a distinct key.
                    // Switching between empty and non-empty therefore replaces the whole subtree
                    // instead of reusing slots across the two layouts.
                    composer2.startReplaceGroup(-2110945473)
                    val maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val keyHashCode2 = composer2.compositeKeyHashCode
                    // Example of the fold: a hash of 0x0000000100000002 xors with its upper half
                    // 0x1 to give 0x0000000100000003, whose low 32 bits become 3.
                    val keyHash2 = (keyHashCode2 xor (keyHashCode2 ushr 32)).toInt()
                    val localMap2 = composer2.currentCompositionLocalScope()
                    // The box fills all the available size and centers its child, so the
                    // empty-state content sits in the middle.
                    val materializeModifier2 = ZIndexModifierKt.materializeModifier(
                        composer2,
                        SizeKt.FillWholeMaxSize
                    )
                    val nodeFactory2 = ComposeUiNode.Companion.Constructor
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory2)
                    } else {
                        composer2.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer2, maybeCachedBoxMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer2, localMap2, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash2 = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer2.inserting || composer2.rememberedValue() != keyHash2) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash2, composer2, keyHash2, setKeyHash2)
                    }
                    AnchoredGroupPath.set_impl(composer2, materializeModifier2, ComposeUiNode.Companion.SetModifier)
                    // The action is rebuilt when the Context instance changes or when emptyAction
                    // is not equal to its previous value. changed compares by equality, while
                    // changedInstance compares by identity.
                    val changed2 = composer2.changedInstance(context) or composer2.changed(emptyAction)
                    var rememberedValue8 = composer2.rememberedValue()
                    if (changed2 || rememberedValue8 == Composer.Companion.Empty) {
                        val dialogHostLambda = DialogHostLambda1(8, context, emptyAction)
                        composer2.updateRememberedValue(dialogHostLambda)
                        rememberedValue8 = dialogHostLambda
                    }
                    val emptyStateAction = rememberedValue8 as Function0<*>
                    val groupKey: Int
                    val messageRes: Int
                    // Any non-zero value selects the waiting-calls text: for example, 0 gives
                    // no_calls_in_seven_days, and 1 or 5 gives no_waiting_calls_in_seven_days.
                    // groupKey is chosen together with messageRes, so the two texts never share a
                    // key.
                    if (parcelableSnapshotMutableIntState.intValue == 0) {
                        groupKey = 688929976
                        messageRes = R.string.no_calls_in_seven_days
                    } else {
                        groupKey = 688933344
                        messageRes = R.string.no_waiting_calls_in_seven_days
                    }
                    // The second text shown is show_available_freights, and the action handed over
                    // is the remembered emptyStateAction.
                    RetryKt.EmptyState(
                        3072,
                        composer2,
                        null,
                        `Breadcrumb$$ExternalSyntheticOutline0`.m_3(
                            composer2,
                            groupKey,
                            messageRes,
                            composer2,
                            false
                        ),
                        Dimension.stringResource(composer2, R.string.show_available_freights),
                        emptyStateAction
                    )
                    // The first end closes the box node and the second closes the replace group
                    // opened above. Reversing them would unbalance the groups.
                    composer2.end(true)
                    composer2.end(false)
                } else {
                    // In the non-empty case, the list is shown inside a pull-to-refresh container.
                    composer2.startReplaceGroup(-2109216572)
                    // The refresh indicator shows while the paging refresh state is Loading, and a
                    // pull calls function0. The list content is a composable lambda remembered
                    // under a fixed key, so its instance is kept across recompositions.
                    PullToRefreshKt.PullToRefreshBox(
                        lazyPagingItems.loadState.refresh is Loading,
                        function0,
                        null,
                        pullToRefreshStateImpl,
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -287659828,
                            ProfileScreenLambda6(
                                lazyPagingItems,
                                context,
                                function2,
                                function1,
                                secondFunction1,
                                parcelableSnapshotMutableLongState,
                                3
                            ),
                            composer2
                        ),
                        composer2,
                        1572864,
                        52
                    )
                    // Closes the replace group of the list case; no node is opened directly here,
                    // so one end is enough.
                    composer2.end(false)
                }
            }
            // Ignores obj2 and forwards the stored values to TrailerFeatureScreen, with changed
            // flags built from the constant 1.
            2 -> {
                val str = f0 as String
                val str2 = f1 as String
                val str3 = f3 as String
                val list = f4 as List<*>
                val loaderTypeTree = f5 as LoaderTypeTree
                // f6 must hold a LoaderTypeTree here, even though the constructor types that
                // parameter as Any?.
                val loaderTypeTree2 = f6 as LoaderTypeTree
                val function4 = f7 as Function4<*, *, *, *, *>
                val function0 = f8 as Function0<*>
                val function5 = f9 as Function5<*, *, *, *, *, *>
                UnsignedKt.TrailerFeatureScreen(
                    this.f2,
                    str,
                    str2,
                    str3,
                    list,
                    loaderTypeTree,
                    loaderTypeTree2,
                    function4,
                    function0,
                    function5,
                    f10 as TrailerFeatureViewModel,
                    obj as Composer,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }
            else -> {
                // From f6 onward, values are read one slot earlier than in branch 2, because this
                // screen takes only one LoaderTypeTree and an extra Function7.
                val str4 = f0 as String
                val str5 = f1 as String
                val str6 = f3 as String
                val list2 = f4 as List<*>
                val loaderTypeTree3 = f5 as LoaderTypeTree
                val function4 = f6 as Function4<*, *, *, *, *>
                val function0 = f7 as Function0<*>
                val function7 = f8 as Function7<*, *, *, *, *, *, *, *>
                val function5 = f9 as Function5<*, *, *, *, *, *>
                // Forwards to TrailerTypeScreen, again ignoring obj2 and passing fixed changed
                // flags; f10 must be a TrailerTypeViewModel.
                MathKt.TrailerTypeScreen(
                    this.f2,
                    str4,
                    str5,
                    str6,
                    list2,
                    loaderTypeTree3,
                    function4,
                    function0,
                    function7,
                    function5,
                    f10 as TrailerTypeViewModel,
                    obj as Composer,
                    AnchoredGroupPath.updateChangedFlags(1)
                )
            }
        }
    }
}
