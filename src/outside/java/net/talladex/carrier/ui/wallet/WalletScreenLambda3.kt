/*
 * Builds the Compose content for five screens from one Function3: a wallet top-up form, two
 * image-upload authentication steps, a national code dialog card and a splash motion layout. Each
 * constructor stores its captured view model, state holders and helpers in the shared slot fields,
 * and invoke casts those slots back according to classId, so a slot's type depends on which
 * constructor filled it. Every branch takes a composer and changed flags, decides whether to run
 * or skip, and then emits layout nodes in a fixed order. It also caches its callbacks in the
 * composer's slot table and opens and closes balanced groups. User actions leave through the
 * cached lambdas that wrap the view models and visibility states.
 */
package net.talladex.carrier.ui.wallet

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.`BasicTextKt$$ExternalSyntheticLambda6`
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.ParagraphKt
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.DslConstraintSet
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.`ViewModelProvider$Factory$_CC`
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import coil.RealImageLoader
import coil.compose.`UtilsKt$$ExternalSyntheticLambda0`
import coil.decode.DecodeUtils
import coil.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import coil.size.Dimension
import com.github.selmetec.ppn.PersianDigits
import io.sentry.`Breadcrumb$$ExternalSyntheticOutline0`
import kotlin.ExceptionsKt
import kotlin.io.CloseableKt
import kotlin.text.`StringsKt__StringsKt$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.CommandHandlerUiLambda1
import net.talladex.carrier.R
import net.talladex.carrier.data.model.UpdateLambda0
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.domain.model.AuthenticationPageDetail
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.ui.authentication.ImageSelectionBottomSheetKt
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneScreenState
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneViewModel
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoScreenState
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoViewModel
import net.talladex.carrier.ui.components.RetryKt
import net.talladex.carrier.ui.dialogs.nationalCode.NationalCodeDialogLambda3
import net.talladex.carrier.ui.dialogs.nationalCode.NationalCodeDialogState
import net.talladex.carrier.ui.dialogs.nationalCode.NationalCodeViewModel
import net.talladex.carrier.ui.freight.details.ExpandableTextKt
import net.talladex.carrier.ui.home.HomeActivityLambda6
import net.talladex.carrier.ui.home.HomeActivityLambda7
import net.talladex.carrier.ui.splash.SplashScreenLambda3
import net.talladex.carrier.ui.splash.SplashViewModel
import net.talladex.carrier.ui.theme.TypeKt
import net.talladex.carrier.util.TextUtilLambda0

/**
 * Composable content shared by several screens; [classId] selects which one runs:
 * 0 the wallet scaffold content, 1 and 2 the authentication steps, 3 the national code dialog card,
 * anything else the splash motion layout.
 */
@Suppress("UNCHECKED_CAST")
class WalletScreenLambda3 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set by the constructor and read only by invoke's when. The first, third and fourth
     * constructors fix it at 0, 3 and 4, while the second copies its argument.
     */
    val classId: Int
    /**
     * The seven slots hold different objects in each mode, and invoke casts each one back by
     * classId. Moving an assignment in a constructor without changing the matching cast makes
     * invoke throw ClassCastException as soon as that branch runs.
     */
    val slot0: Any?
    val slot4: Any?
    val slot5: Any?
    val slot6: Any?
    val slot3: Any?
    val slot1: MutableState<*>
    val slot2: Any?

    constructor(
        walletViewModel: WalletViewModel,
        state: MutableState<*>,
        state2: MutableState<*>,
        arrayList: ArrayList<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>
    ) {
        // Wallet mode. state is read as WalletScreenState, state2 holds the selected preset index
        // (compared with 1, 2 and 3) and arrayList holds the preset amounts. state3, state4 and
        // state5 are the visibility flags of the checkout sheet, the error dialog and the error
        // bottom sheet, in that order.
        classId = 0
        slot0 = walletViewModel
        slot1 = state
        slot2 = state2
        slot3 = arrayList
        slot4 = state3
        slot5 = state4
        slot6 = state5
    }

    constructor(
        function: () -> Unit,
        scope: CoroutineScope,
        context: Context,
        model: ViewModel,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        classId: Int
    ) {
        // Authentication mode takes classId as given, and invoke reads these slots this way only
        // for 1 and 2. With 0, slot0 (a function) would hit the WalletViewModel cast and throw.
        // state1 is read as the step's screen state and state2 as the bottom sheet visibility
        // flag.
        this.classId = classId
        slot0 = function
        slot4 = scope
        slot5 = context
        slot6 = model
        slot1 = state
        slot3 = state1
        slot2 = state2
    }

    constructor(
        title: String,
        message: String,
        model: NationalCodeViewModel,
        state: MutableState<*>,
        submitText: String,
        onClose: () -> Unit,
        closeText: String
    ) {
        // Dialog mode. title and message may be empty, and then their Text is left out. An empty
        // submitText falls back to the send_code string resource.
        classId = 3
        slot0 = title
        slot2 = message
        slot4 = model
        slot1 = state
        slot5 = submitText
        slot6 = onClose
        slot3 = closeText
    }

    constructor(
        startConstraintSet: DslConstraintSet,
        endConstraintSet: DslConstraintSet,
        progress: State<*>,
        model: SplashViewModel,
        imageLoader: RealImageLoader,
        state: MutableState<*>,
        state1: MutableState<*>
    ) {
        // Splash mode stores 4, which invoke reaches through its else branch. The two constraint
        // sets and progress drive MotionLayoutCore, while slot1 and slot2 are passed on to the
        // motion content as they are.
        classId = 4
        slot0 = startConstraintSet
        slot4 = endConstraintSet
        slot5 = progress
        slot6 = model
        slot3 = imageLoader
        slot1 = state
        slot2 = state1
    }

    /**
     * Emits a padded column that holds an optional title, an optional message, the national code
     * field and a row with submit and close buttons. Values come from the slots as the dialog
     * constructor stored them. obj2 is the composer and obj3 the changed flags. The column node
     * opened here and the row node opened later are both closed at the end of the method,
     * innermost first.
     */
    private fun invokeNationalCodeDialog(obj: Any?, obj2: Any?, obj3: Any?): Any {
        val title = slot0 as String
        val message = slot2 as String
        val model = slot4 as NationalCodeViewModel
        val submitText = slot5 as String
        val onClose = slot6 as () -> Unit
        val closeText = slot3 as String
        val composer = obj2 as Composer
        val changedFlags = obj3 as Int
        // Only the bits in 0x11 decide skipping. With changedFlags 16 the mask gives 16, so
        // shouldRun is false and the group may be skipped. With 17 the mask gives 17 and the body
        // runs.
        val shouldRun = (changedFlags and 0x11) != 16
        val impl = composer as ComposerImpl
        if (impl.shouldExecute(changedFlags and 1, shouldRun)) {
            val f = 16f
            // Children are spaced 16 apart vertically and the column is padded 16 on every side,
            // so the title starts 16 from the card's edges.
            val spacing = Arrangement.spacedBy_0680j_4(f)
            val companion = Modifier.Companion
            val modifier = OffsetKt.padding_3ABfNKs(companion, f)
            val columnPolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.Start, impl, 6)
            val keyHashCode = impl.compositeKeyHashCode
            // Folds the 64-bit composite key into an Int. For 0x0000000100000002 the upper word 1
            // is xored into the lower word, giving 0x0000000100000003, and toInt keeps the low
            // half, 3.
            val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
            val localMap = impl.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(impl, modifier)
            val constructor = ComposeUiNode.Companion.Constructor
            // Opens a reusable node. A new layout node is created while the composer is inserting,
            // and the existing node is reused on recomposition. The matching end(true) closes it
            // at the end of the method.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            // The measure policy, resolved locals, key hash and modifier are applied in this
            // order. Each set_impl call pairs a value with the ComposeUiNode setter that receives
            // it.
            AnchoredGroupPath.set_impl(impl, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            AnchoredGroupPath.set_impl(impl, localMap, setLocals)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key-hash call runs only while inserting or when the remembered value differs
            // from keyHash, so an unchanged node is not written again on recomposition.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.SetModifier
            AnchoredGroupPath.set_impl(impl, materialized, setModifier)
            // Each branch opens exactly one replace group, and the shared end(false) after the if
            // closes it, so the group structure stays balanced whether or not the title is drawn.
            // Dropping the start call in the else branch would pair the next end with the wrong
            // group.
            if (title.isNotEmpty()) {
                impl.startReplaceGroup(5270122)
                val textStyle16Medium = TypeKt.textStyle16Medium
                val titleColor = CloseableKt.colorResource(impl, R.color.neutral100)
                TextKt.Text_Nvy7gAk(
                    title,
                    TestTagKt.testTag(OffsetKt.`padding_VpY3zN4$default`(companion, 0f, 0f, 3), "titleText"),
                    titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle16Medium, impl, 48, 12582912, 131064
                )
            } else {
                impl.startReplaceGroup(979071)
            }
            impl.end(false)
            // The message uses the same balanced shape as the title. An empty message emits no
            // Text but still opens and closes one group.
            if (message.isNotEmpty()) {
                impl.startReplaceGroup(5639053)
                val textStyle14Normal = TypeKt.textStyle14Normal
                val messageColor = CloseableKt.colorResource(impl, R.color.neutral100)
                TextKt.Text_Nvy7gAk(
                    message, TestTagKt.testTag(companion, "messageText"), messageColor, 0L, 0L, null, 0L, 0,
                    false, 0, 0, textStyle14Normal, impl, 48, 12582912, 131064
                )
            } else {
                impl.startReplaceGroup(979071)
            }
            impl.end(false)
            // The field shows model.nationalCode directly, so the value typed lives in the view
            // model, not in composition state. invalidNationalCode from the dialog state is passed
            // along with it.
            val label = Dimension.stringResource(impl, R.string.national_code)
            val nationalCode = model.nationalCode
            val placeholder = Dimension.stringResource(impl, R.string.national_code_placeholder)
            val dialogState = slot1
            val invalidNationalCode = (dialogState.value as NationalCodeDialogState).invalidNationalCode
            val textFieldModifier = TestTagKt.testTag(companion, "nationalCodeTextField")
            // The change callback is cached in the slot table and rebuilt only when a different
            // model instance arrives or nothing is stored yet. rememberedValue reads slots by
            // position, so the order of these remember blocks must stay the same in every
            // composition.
            val modelChanged = impl.changedInstance(model)
            var onNationalCodeChange = impl.rememberedValue()
            val emptyValue = Composer.Companion.Empty
            if (modelChanged || onNationalCodeChange === emptyValue) {
                onNationalCodeChange = `DiskLruCache$$ExternalSyntheticLambda0`(29, model)
                impl.updateRememberedValue(onNationalCodeChange)
            }
            RetryKt.AppTextField_BA5iBwo(
                label, nationalCode, onNationalCodeChange as (String) -> Unit, null, placeholder, 3,
                textFieldModifier, null, invalidNationalCode, false, impl, 1772544, 0, 15232
            )
            // The button row fills the card's width so that the weighted buttons below have a
            // finite width to share.
            val fillMaxWidth = SizeKt.FillWholeMaxWidth
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.Top, impl, 0)
            val rowKeyHashCode = impl.compositeKeyHashCode
            val rowKeyHash = (rowKeyHashCode xor (rowKeyHashCode ushr 32)).toInt()
            val rowLocalMap = impl.currentCompositionLocalScope()
            val rowMaterialized = ZIndexModifierKt.materializeModifier(impl, fillMaxWidth)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            AnchoredGroupPath.set_impl(impl, rowPolicy, setMeasurePolicy)
            AnchoredGroupPath.set_impl(impl, rowLocalMap, setLocals)
            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(rowKeyHash, impl, rowKeyHash, setKeyHash)
            }
            AnchoredGroupPath.set_impl(impl, rowMaterialized, setModifier)
            impl.startReplaceGroup(-1160503543)
            // An empty submitText shows the send_code resource, while any other text is shown as
            // given. Passing "" shows the resource and passing "Confirm" shows "Confirm". The
            // replace group around this choice is opened and closed unconditionally.
            val buttonText = if (submitText.isEmpty()) Dimension.stringResource(impl, R.string.send_code) else submitText
            impl.end(false)
            val textStyle16Medium = TypeKt.textStyle16Medium
            val secondaryColor = CloseableKt.colorResource(impl, R.color.secondary)
            // Submit is enabled only while the dialog state is not loading and the model holds a
            // non-empty code. For example, one typed digit with isLoading false enables it, and
            // the same digit with isLoading true leaves it disabled.
            val isSubmitEnabled = !(dialogState.value as NationalCodeDialogState).isLoading &&
                model.nationalCode.isNotEmpty()
            val f1 = 1.0f
            if (!(1.0f > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Both buttons get weight 1 with fill, so after the 16 spacer between them the row's
            // remaining width is split evenly between submit and close.
            val submitModifier = TestTagKt.testTag(
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                "submitButton"
            )
            // The submit callback follows the same rule as the field callback. It is rebuilt only
            // for a new model instance or an empty slot.
            val modelChanged1 = impl.changedInstance(model)
            var onSubmit = impl.rememberedValue()
            if (modelChanged1 || onSubmit === emptyValue) {
                onSubmit = NationalCodeDialogLambda3(model, 2)
                impl.updateRememberedValue(onSubmit)
            }
            RetryKt.PrimaryButton_lmFMXvc(
                buttonText, onSubmit as () -> Unit, submitModifier, textStyle16Medium, null, isSubmitEnabled, null,
                secondaryColor, null, impl, 3072, 336
            )
            OffsetKt.Spacer(impl, SizeKt.size_3ABfNKs(companion, f))
            val borderWidth = 1f
            val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4f)
            val paddingSize = 12f
            // The close button gets a 1 wide border, a 4 corner radius and 12 padding on every
            // side. Its first two color arguments are transparent and secondary.
            val contentPadding = PaddingValuesImpl(paddingSize, paddingSize, paddingSize, paddingSize)
            val colors = ButtonDefaults.buttonColors_ro_MJ88(
                CloseableKt.colorResource(impl, R.color.transparent),
                CloseableKt.colorResource(impl, R.color.secondary), 0L, 0L, impl, 12
            )
            if (!(1.0f > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // closeText is drawn by the composable lambda passed as the button's content. That
            // lambda is remembered under a fixed key, so the same instance survives recomposition.
            RetryKt.MyOutlinedButton_Uww_Ezs(
                onClose, borderWidth, shape, contentPadding, colors,
                TestTagKt.testTag(
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else f1, true),
                    "closeButton"
                ),
                false,
                Expect_jvmKt.rememberComposableLambda(1906566595, HomeActivityLambda6(closeText, 6), impl),
                impl, 12586032, 64
            )
            // The first end(true) closes the button row node and the second closes the outer
            // column node, in the reverse order of opening.
            impl.end(true)
            impl.end(true)
        } else {
            // When skipping, the composer leaves the content this group emitted last time
            // unchanged.
            impl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on classId. In every mode except the dialog, p1 is the scaffold's PaddingValues,
     * p2 the composer and p3 the changed flags. rectangleShape, state and emptyValue are read
     * before the when because several branches share them. Every branch ends with Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val rectangleShape = ColorKt.RectangleShape
        val state = slot1
        val emptyValue = Composer.Companion.Empty
        when (classId) {
            0 -> {
                val model = slot0 as WalletViewModel
                // Kept for the validation messages, which read the wallet's minimum charge and
                // maximum balance from its config.
                val userRepository: IUserRepository = model.userRepository
                val selectedAmountIndex = slot2 as MutableState<*>
                val providedAmounts = slot3 as ArrayList<*>
                val isCheckoutSheetVisible = slot4 as MutableState<*>
                val isErrorDialogVisible = slot5 as MutableState<*>
                val isErrorBottomSheetVisible = slot6 as MutableState<*>
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                val centerVertically = Alignment.Companion.CenterVertically
                // If the caller left the bits in mask 6 unset, they are filled from a changed
                // check on paddingValues. For example, flags 16 with unchanged padding become 18,
                // and with changed padding they become 20.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2
                }
                // Continuing the example, 18 masked with 0x13 gives 18, so shouldRun is false. 20
                // gives 16, so the content is built again.
                val shouldRun = (changedFlags and 0x13) != 18
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changedFlags and 1, shouldRun)) {
                    val companion = Modifier.Companion
                    // Modifier order sets the layout: scaffold padding first, then fill the whole
                    // size, then the background, then vertical scrolling. The 16 padding added
                    // next sits inside the scroll, so it scrolls with the content.
                    val scrollModifier = ImageKt.`verticalScroll$default`(
                        ImageKt.background_bw27NRU(
                            OffsetKt.padding(companion, paddingValues).then(SizeKt.FillWholeMaxSize),
                            CloseableKt.colorResource(impl, R.color.background), rectangleShape
                        ),
                        ImageKt.rememberScrollState(impl)
                    )
                    val f = 16f
                    val columnModifier = OffsetKt.padding_3ABfNKs(scrollModifier, f)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, impl, 0)
                    val keyHashCode = impl.compositeKeyHashCode
                    // Same 64-bit to Int fold as in the dialog. Each node below repeats the open,
                    // set and close sequence with its own key hash.
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = impl.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(impl, columnModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(impl, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(impl, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(impl, materialized, setModifier)
                    val f1 = 4f
                    val cardShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(f1)
                    val cardColors = CardKt.outlinedCardColors_ro_MJ88(CloseableKt.colorResource(impl, R.color.neutral0), impl)
                    val f2 = 1f
                    // The outlined card has a 4 corner radius, a neutral0 container and a 1 wide
                    // neutral20 border. Its content is a lambda remembered under a fixed key that
                    // captures the wallet state.
                    CardKt.OutlinedCard(
                        null, cardShape, cardColors, null,
                        ImageKt.BorderStroke_cXLIe8U(f2, CloseableKt.colorResource(impl, R.color.neutral20)),
                        Expect_jvmKt.rememberComposableLambda(-151106382, HomeActivityLambda7(state, 8), impl),
                        impl, 196608, 9
                    )
                    // The title row sits 16 below the card, fills the width and centers the 24
                    // icon and the title vertically. The title's 8 start padding separates it from
                    // the icon.
                    val titleRowModifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0f, f, 0f, 0f, 13)
                        .then(SizeKt.FillWholeMaxWidth)
                    val titleRowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, impl, 48)
                    val titleKeyHashCode = impl.compositeKeyHashCode
                    val titleKeyHash = (titleKeyHashCode xor (titleKeyHashCode ushr 32)).toInt()
                    val titleLocalMap = impl.currentCompositionLocalScope()
                    val titleMaterialized = ZIndexModifierKt.materializeModifier(impl, titleRowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, titleRowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, titleLocalMap, setLocals)
                    if (impl.inserting || impl.rememberedValue() != titleKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(titleKeyHash, impl, titleKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, titleMaterialized, setModifier)
                    val walletPainter = ExceptionsKt.painterResource(R.drawable.empty_wallet_add, 6, impl)
                    val iconColor = CloseableKt.colorResource(impl, R.color.secondary)
                    val f3 = 24f
                    IconKt.Icon_ww6aTOc_2(
                        walletPainter, null,
                        TestTagKt.testTag(SizeKt.size_3ABfNKs(companion, f3), "increaseBalanceIcon"),
                        iconColor, impl, 432, 0
                    )
                    val increaseBalanceText = Dimension.stringResource(impl, R.string.increase_balance)
                    val textStyle16Medium = TypeKt.textStyle16Medium
                    val titleColor = CloseableKt.colorResource(impl, R.color.neutral100)
                    val f4 = 8f
                    TextKt.Text_Nvy7gAk(
                        increaseBalanceText,
                        TestTagKt.testTag(
                            OffsetKt.`padding_qDBjuR0$default`(companion, f4, 0f, 0f, 0f, 14),
                            "increaseBalanceTitleText"
                        ),
                        titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle16Medium, impl, 48, 12582912, 131064
                    )
                    impl.end(true)
                    // The field's value is derived from model.amount on every composition rather
                    // than stored. A blank amount gives an empty value, and any other amount is
                    // reformatted with separators and the unit.
                    val amountFieldValue: TextFieldValue
                    if (model.amount.isBlank()) {
                        impl.startReplaceGroup(-1689069032)
                        impl.end(false)
                        amountFieldValue = TextFieldValue("", 6, 0L)
                    } else {
                        impl.startReplaceGroup(-821474065)
                        // model.amount is parsed with toInt as it stands, so it must hold only an
                        // optional sign and digits whenever it is not blank.
                        val amount = model.amount.toInt()
                        val unitText = PriceUnit.TOMAN.value.asString(impl)
                        val separated = String.format("%,d", amount).replace(',', '\u066c')
                        val formattedAmount = "$separated $unitText"
                        // the cursor is placed after the digits and separators, before the unit
                        val digitsAndSeparators = StringBuilder()
                        for (c in formattedAmount) {
                            if (Character.isDigit(c) or (c == '\u066c')) {
                                digitsAndSeparators.append(c)
                            }
                        }
                        // For 1500000 there are seven digits and two separators, so the cursor
                        // lands at 9, just before the space and the unit. Character.isDigit also
                        // accepts non-ASCII decimal digits, so a locale that prints those still
                        // gets a matching cursor.
                        val cursor = digitsAndSeparators.toString().length
                        val selection = ParagraphKt.TextRange(cursor, cursor)
                        amountFieldValue = TextFieldValue(formattedAmount, 4, selection)
                        impl.end(false)
                    }
                    // Only a non-blank amount gets this extra field content. It is remembered
                    // under a fixed key and captures the model. A blank amount passes null, so the
                    // field shows no such content.
                    val amountContent: ComposableLambdaImpl?
                    if (!model.amount.isBlank()) {
                        impl.startReplaceGroup(-820381842)
                        amountContent = Expect_jvmKt.rememberComposableLambda(
                            -1728485655, `StringsKt__StringsKt$$ExternalSyntheticLambda0`(22, model), impl
                        )
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-819788937)
                        impl.end(false)
                        amountContent = null
                    }
                    val keyboardOptions = KeyboardOptions(3, 123)
                    val fieldShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(f1)
                    val focusedBorderColor = CloseableKt.colorResource(impl, R.color.primary)
                    val unfocusedBorderColor = CloseableKt.colorResource(impl, R.color.neutral20)
                    val errorBorderColor = CloseableKt.colorResource(impl, R.color.semanticError)
                    val fieldColors = OutlinedTextFieldDefaults.colors_0hiis_0(
                        CloseableKt.colorResource(impl, R.color.neutral100),
                        CloseableKt.colorResource(impl, R.color.neutral100), 0L,
                        CloseableKt.colorResource(impl, R.color.neutral100), 0L, 0L, 0L, 0L, 0L, 0L,
                        focusedBorderColor, unfocusedBorderColor, errorBorderColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, impl, 2147461108, 4095
                    )
                    val textStyle14Normal = TypeKt.textStyle14Normal
                    val amountFieldModifier = TestTagKt.testTag(
                        OffsetKt.`padding_qDBjuR0$default`(companion, 0f, f, 0f, 0f, 13).then(SizeKt.FillWholeMaxWidth),
                        "amountTextField"
                    )
                    // The amount callback captures the model and the selected index state, but it
                    // is rebuilt only when the model instance changes or nothing is stored yet.
                    val modelChanged = impl.changedInstance(model)
                    var onAmountChange = impl.rememberedValue()
                    if (modelChanged || onAmountChange === emptyValue) {
                        onAmountChange = WalletScreenLambda16(0, model, selectedAmountIndex)
                        impl.updateRememberedValue(onAmountChange)
                    }
                    // The field uses the shared amountTextFieldLabel, the 4 corner shape that
                    // matches the card, and border colors of primary when focused, neutral20 when
                    // unfocused and semanticError for the error border.
                    OutlinedTextFieldKt.OutlinedTextField(
                        amountFieldValue, onAmountChange as (TextFieldValue) -> Unit, amountFieldModifier, false,
                        textStyle14Normal, WalletScreenKt.amountTextFieldLabel, amountContent, null, keyboardOptions,
                        null, 0, 0, fieldShape, fieldColors, impl, 12779904
                    )
                    // A non-blank amount is also shown as text under the field. The text is built
                    // from spellUnknownNumber's result followed by the unit, and a blank amount
                    // emits nothing in a balanced group.
                    if (!model.amount.isBlank()) {
                        impl.startReplaceGroup(-818840119)
                        val amount = model.amount
                        val digits = StringBuilder()
                        for (c in amount) {
                            if (Character.isDigit(c)) {
                                digits.append(c)
                            }
                        }
                        var digitString = digits.toString()
                        // At most nine digits are kept so that toInt cannot overflow: 999999999
                        // fits in an Int, whose maximum is 2147483647, but ten digits may not. For
                        // "12345678901" the value used is 123456789.
                        if (digitString.length > 9) {
                            digitString = digitString.substring(0, 9)
                        }
                        // An amount with no digits at all gives 0 rather than a parse error.
                        val number: Int = if (digitString.isEmpty()) 0 else digitString.toInt()
                        // If spellUnknownNumber throws NumberFormatException, the text keeps this
                        // initial value.
                        var spelledAmount = "NaN"
                        try {
                            val numberText = number.toString().trim()
                            spelledAmount = PersianDigits.INSTANCE.spellUnknownNumber(numberText)
                        } catch (e: NumberFormatException) {
                            // the amount is shown as "NaN"
                        }
                        val spelledText = `ViewModelProvider$Factory$_CC`.m(
                            spelledAmount, " ", PriceUnit.TOMAN.value.asString(impl)
                        )
                        val textStyle12Medium = TypeKt.textStyle12Medium
                        val spelledColor = CloseableKt.colorResource(impl, R.color.neutral80)
                        TextKt.Text_Nvy7gAk(
                            spelledText,
                            TestTagKt.testTag(
                                OffsetKt.`padding_qDBjuR0$default`(companion, 0f, f4, 0f, 0f, 13)
                                    .then(SizeKt.FillWholeMaxWidth),
                                "letterFormattedAmountText"
                            ),
                            spelledColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle12Medium, impl, 48,
                            12582912, 131064
                        )
                    } else {
                        impl.startReplaceGroup(-830456036)
                    }
                    impl.end(false)
                    // The error line appears only when the wallet state marks the charge amount
                    // invalid. Its wording depends on chargeAmountValidationErrorType, and a valid
                    // amount opens and closes an empty group.
                    if (!(state.value as WalletScreenState).isChargeAmountValid) {
                        impl.startReplaceGroup(-818232178)
                        val validationErrorType = (state.value as WalletScreenState).chargeAmountValidationErrorType
                        val errorText: String
                        when (validationErrorType) {
                            WalletValidationErrorType.ExceedMaxWalletBalance -> {
                                impl.startReplaceGroup(-1688958119)
                                // The configured maximum is divided by 10 with integer division
                                // before formatting. A maxWalletBalance of 50000000 is shown as
                                // 5,000,000, with separators replaced as in the field, and the
                                // unit follows.
                                val maxBalance = userRepository.getConfig().walletConfig.maxWalletBalance / 10
                                val unitText = PriceUnit.TOMAN.value.asString(impl)
                                val separated = String.format("%,d", maxBalance).replace(',', '\u066c')
                                errorText = Dimension.stringResource(
                                    R.string.wallet_increase_max_balance_error,
                                    arrayOf<Any?>("$separated $unitText"), impl
                                )
                                impl.end(false)
                            }
                            WalletValidationErrorType.LowerThanMinimumChargeAmount -> {
                                impl.startReplaceGroup(-1688943945)
                                // The minimum is divided the same way. A minChargeAmount of 100000
                                // is shown as 10,000 with the unit, and because of integer
                                // division any value below 10 is shown as 0.
                                val minAmount = userRepository.getConfig().walletConfig.minChargeAmount / 10
                                val unitText = PriceUnit.TOMAN.value.asString(impl)
                                val separated = String.format("%,d", minAmount).replace(',', '\u066c')
                                errorText = Dimension.stringResource(
                                    R.string.wallet_increase_min_amount_error,
                                    arrayOf<Any?>("$separated $unitText"), impl
                                )
                                impl.end(false)
                            }
                            // The negative-balance case shows a fixed string resource under its
                            // own group key and uses no config value.
                            WalletValidationErrorType.BalanceStillNegative -> {
                                errorText = `Breadcrumb$$ExternalSyntheticOutline0`.m_3(
                                    impl, -1688930363, R.string.wallet_increase_negative_balance_error, impl, false
                                )
                            }
                            else -> {
                                // Any other type, including null, gives an empty error text. The
                                // Text is still emitted with that empty string.
                                impl.startReplaceGroup(-817143336)
                                impl.end(false)
                                errorText = ""
                            }
                        }
                        val textStyle12Medium = TypeKt.textStyle12Medium
                        val errorColor = CloseableKt.colorResource(impl, R.color.semanticError)
                        TextKt.Text_Nvy7gAk(
                            errorText,
                            TestTagKt.testTag(
                                OffsetKt.`padding_qDBjuR0$default`(companion, 0f, f4, 0f, 0f, 13)
                                    .then(SizeKt.FillWholeMaxWidth),
                                "amountTextFieldErrorText"
                            ),
                            errorColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle12Medium, impl, 48,
                            12582912, 131064
                        )
                    } else {
                        impl.startReplaceGroup(-830456036)
                    }
                    impl.end(false)
                    // Three preset buttons, each weighted 1 with fill and at least 40 tall, share
                    // the row's width minus two 8 wide spacers. providedAmounts must hold at least
                    // three entries, or the indexing below throws.
                    val amountsRowModifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0f, f, 0f, 0f, 13)
                    val start = Arrangement.Start
                    val amountsRowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.Top, impl, 0)
                    val amountsKeyHashCode = impl.compositeKeyHashCode
                    val amountsKeyHash = (amountsKeyHashCode xor (amountsKeyHashCode ushr 32)).toInt()
                    val amountsLocalMap = impl.currentCompositionLocalScope()
                    val amountsMaterialized = ZIndexModifierKt.materializeModifier(impl, amountsRowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, amountsRowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, amountsLocalMap, setLocals)
                    if (impl.inserting || impl.rememberedValue() != amountsKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(amountsKeyHash, impl, amountsKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, amountsMaterialized, setModifier)
                    // Each preset is read as a Number and converted to Int, then formatted by
                    // addSeparatorAndUnitForPrice with the toman unit text.
                    val firstAmount = (providedAmounts[0] as Number).toInt()
                    val toman = PriceUnit.TOMAN
                    val firstAmountText = DecodeUtils.addSeparatorAndUnitForPrice(firstAmount, toman.value.asString(impl))
                    // Selection is compared with 1 for this button and with 2 and 3 for the next
                    // two, so a null or 0 index selects none. The click lambdas built for the
                    // three buttons receive 0, 1 and 2.
                    val isFirstSelected = (selectedAmountIndex.value as Int?) == 1
                    // Kotlin's or on Booleans always evaluates both sides. Both changedInstance
                    // calls therefore run and consume their slots on every composition, which
                    // keeps later slot reads aligned whatever the first call returns.
                    val firstChanged = impl.changedInstance(model) or impl.changedInstance(providedAmounts)
                    var onFirstAmountClick = impl.rememberedValue()
                    if (firstChanged || onFirstAmountClick === emptyValue) {
                        onFirstAmountClick = WalletScreenLambda17(model, providedAmounts, selectedAmountIndex, 0)
                        impl.updateRememberedValue(onFirstAmountClick)
                    }
                    val rowScope = RowScopeInstance.INSTANCE
                    // Each button computes its own weight modifier from RowScopeInstance, because
                    // weight is only defined for children placed in a row.
                    val firstWeight = rowScope.weight(1.0f, companion, true)
                    val minHeight = 40f
                    WalletScreenKt.WalletProvidedAmountRadioButton(
                        firstAmountText, isFirstSelected, onFirstAmountClick as () -> Unit,
                        TestTagKt.testTag(
                            SizeKt.`defaultMinSize_VpY3zN4$default`(firstWeight, 0f, minHeight, 1),
                            "providedAmountRadioButton1"
                        ),
                        impl, 0
                    )
                    OffsetKt.Spacer(impl, SizeKt.width_3ABfNKs(companion, f4))
                    val secondAmountText = DecodeUtils.addSeparatorAndUnitForPrice(
                        (providedAmounts[1] as Number).toInt(), toman.value.asString(impl)
                    )
                    val isSecondSelected = (selectedAmountIndex.value as Int?) == 2
                    val secondChanged = impl.changedInstance(model) or impl.changedInstance(providedAmounts)
                    var onSecondAmountClick = impl.rememberedValue()
                    if (secondChanged || onSecondAmountClick === emptyValue) {
                        onSecondAmountClick = WalletScreenLambda17(model, providedAmounts, selectedAmountIndex, 1)
                        impl.updateRememberedValue(onSecondAmountClick)
                    }
                    WalletScreenKt.WalletProvidedAmountRadioButton(
                        secondAmountText, isSecondSelected, onSecondAmountClick as () -> Unit,
                        TestTagKt.testTag(
                            SizeKt.`defaultMinSize_VpY3zN4$default`(
                                rowScope.weight(1.0f, companion, true), 0f, minHeight, 1
                            ),
                            "providedAmountRadioButton2"
                        ),
                        impl, 0
                    )
                    OffsetKt.Spacer(impl, SizeKt.width_3ABfNKs(companion, f4))
                    val thirdAmountText = DecodeUtils.addSeparatorAndUnitForPrice(
                        (providedAmounts[2] as Number).toInt(), toman.value.asString(impl)
                    )
                    val isThirdSelected = (selectedAmountIndex.value as Int?) == 3
                    val thirdChanged = impl.changedInstance(model) or impl.changedInstance(providedAmounts)
                    var onThirdAmountClick = impl.rememberedValue()
                    if (thirdChanged || onThirdAmountClick === emptyValue) {
                        onThirdAmountClick = WalletScreenLambda17(model, providedAmounts, selectedAmountIndex, 2)
                        impl.updateRememberedValue(onThirdAmountClick)
                    }
                    WalletScreenKt.WalletProvidedAmountRadioButton(
                        thirdAmountText, isThirdSelected, onThirdAmountClick as () -> Unit,
                        TestTagKt.testTag(
                            SizeKt.`defaultMinSize_VpY3zN4$default`(
                                rowScope.weight(1.0f, companion, true), 0f, minHeight, 1
                            ),
                            "providedAmountRadioButton3"
                        ),
                        impl, 0
                    )
                    impl.end(true)
                    // The 24 top padding is applied before the clip and background, so that gap
                    // stays outside the yellow box. The clip and the border share an 8 corner
                    // radius and a yellow600 edge.
                    val warningBoxModifier = ImageKt.border_xT4_qwU(
                        ImageKt.background_bw27NRU(
                            BlurKt.clip(
                                OffsetKt.`padding_qDBjuR0$default`(companion, 0f, f3, 0f, 0f, 13),
                                RoundedCornerShapeKt.RoundedCornerShape_0680j_4(f4)
                            ),
                            CloseableKt.colorResource(impl, R.color.yellow50), rectangleShape
                        ),
                        f2, CloseableKt.colorResource(impl, R.color.yellow600),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(f4)
                    )
                    val fillMaxWidth = SizeKt.FillWholeMaxWidth
                    // The 12 padding comes after fill width, so it sits inside the colored box and
                    // insets the icon and text from its border.
                    val warningRowModifier = OffsetKt.padding_3ABfNKs(warningBoxModifier.then(fillMaxWidth), 12f)
                    val warningRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, impl, 48)
                    val warningKeyHashCode = impl.compositeKeyHashCode
                    val warningKeyHash = (warningKeyHashCode xor (warningKeyHashCode ushr 32)).toInt()
                    val warningLocalMap = impl.currentCompositionLocalScope()
                    val warningMaterialized = ZIndexModifierKt.materializeModifier(impl, warningRowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, warningRowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, warningLocalMap, setLocals)
                    if (impl.inserting || impl.rememberedValue() != warningKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(warningKeyHash, impl, warningKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, warningMaterialized, setModifier)
                    val warningPainter = ExceptionsKt.painterResource(R.drawable.ic_warning_triangle, 6, impl)
                    val warningIconColor = CloseableKt.colorResource(impl, R.color.yellow600)
                    IconKt.Icon_ww6aTOc_2(
                        warningPainter, null, SizeKt.size_3ABfNKs(companion, f3), warningIconColor, impl, 432, 0
                    )
                    val warningText = Dimension.stringResource(impl, R.string.wallet_charge_will_not_return)
                    val textStyle14Medium = TypeKt.textStyle14Medium
                    val warningTextColor = CloseableKt.colorResource(impl, R.color.yellow600)
                    TextKt.Text_Nvy7gAk(
                        warningText,
                        TestTagKt.testTag(
                            OffsetKt.`padding_qDBjuR0$default`(companion, f4, 0f, 0f, 0f, 14),
                            "warningText"
                        ),
                        warningTextColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle14Medium, impl, 48,
                        12582912, 131064
                    )
                    impl.end(true)
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // A weight 1 spacer takes whatever column height is left over before the pay
                    // button.
                    OffsetKt.Spacer(impl, LayoutWeightElement(1.0f, true))
                    val payGroupKey: Int
                    val payTextRes: Int
                    // isLoading chooses both the label and the group key, so the pay and wait
                    // labels are composed in separate groups.
                    if (!(state.value as WalletScreenState).isLoading) {
                        payGroupKey = -1688799390
                        payTextRes = R.string.pay
                    } else {
                        payGroupKey = -1688797145
                        payTextRes = R.string.btn_wait
                    }
                    val payText = `Breadcrumb$$ExternalSyntheticOutline0`.m_3(impl, payGroupKey, payTextRes, impl, false)
                    // Pay is enabled only when the state allows submission and the checkout sheet
                    // is closed. With isSubmitButtonEnabled true and the sheet open, the button
                    // stays disabled.
                    val isPayEnabled = (state.value as WalletScreenState).isSubmitButtonEnabled &&
                        !(isCheckoutSheetVisible.value as Boolean)
                    val payModifier = TestTagKt.testTag(
                        OffsetKt.`padding_qDBjuR0$default`(companion, 0f, f, 0f, 0f, 13).then(fillMaxWidth),
                        "submitPaymentButton"
                    )
                    // The pay callback wraps the model and is rebuilt only for a new model
                    // instance.
                    val payChanged = impl.changedInstance(model)
                    var onPay = impl.rememberedValue()
                    if (payChanged || onPay === emptyValue) {
                        onPay = WalletScreenLambda0(model, 2)
                        impl.updateRememberedValue(onPay)
                    }
                    RetryKt.PrimaryButton_lmFMXvc(
                        payText, onPay as () -> Unit, payModifier, null, null, isPayEnabled, null, 0L,
                        null, impl, 384, 472
                    )
                    impl.end(true)
                    // While the sheet flag is true, the amount is parsed again with the same
                    // nine-digit rule. For example, "2,000,000" gives 2000000 for the sheet.
                    if (isCheckoutSheetVisible.value as Boolean) {
                        impl.startReplaceGroup(-146305294)
                        val amount = model.amount
                        val digits = StringBuilder()
                        for (c in amount) {
                            if (Character.isDigit(c)) {
                                digits.append(c)
                            }
                        }
                        var digitString = digits.toString()
                        if (digitString.length > 9) {
                            digitString = digitString.substring(0, 9)
                        }
                        val checkoutAmount = if (digitString.isEmpty()) 0 else digitString.toInt()
                        // The sheet takes the submit flag and VPN flag straight from the current
                        // wallet state, so it updates whenever either one changes.
                        val isSubmitButtonEnabled = (state.value as WalletScreenState).isSubmitButtonEnabled
                        val isVPNActive = (state.value as WalletScreenState).isVPNActive
                        // Dismiss and pay each hold their own remembered slot even though both
                        // depend only on the model, so their order here must stay fixed.
                        val dismissChanged = impl.changedInstance(model)
                        var onCheckoutDismiss = impl.rememberedValue()
                        if (dismissChanged || onCheckoutDismiss === emptyValue) {
                            onCheckoutDismiss = WalletScreenLambda0(model, 3)
                            impl.updateRememberedValue(onCheckoutDismiss)
                        }
                        val payChanged1 = impl.changedInstance(model)
                        var onCheckoutPay = impl.rememberedValue()
                        if (payChanged1 || onCheckoutPay === emptyValue) {
                            onCheckoutPay = WalletScreenLambda0(model, 4)
                            impl.updateRememberedValue(onCheckoutPay)
                        }
                        WalletScreenKt.CheckoutBottomSheet(
                            checkoutAmount, isSubmitButtonEnabled, isVPNActive, onCheckoutDismiss as () -> Unit,
                            onCheckoutPay as () -> Unit, TestTagKt.testTag(companion, "checkoutBottomSheet"), impl,
                            196608
                        )
                    } else {
                        impl.startReplaceGroup(-164029978)
                    }
                    impl.end(false)
                    // Each of the three overlays has its own visibility flag, and a hidden overlay
                    // still opens and closes one group, so the composition shape stays the same.
                    if (isErrorDialogVisible.value as Boolean) {
                        impl.startReplaceGroup(-145651194)
                        // While the dialog flag is true, errorType must be
                        // ApiErrorType.HandledError, because any other value makes the cast throw.
                        // A missing title or message is shown as an empty string.
                        val errorType = (state.value as WalletScreenState).errorType
                        val title = (errorType as ApiErrorType.HandledError).error.title
                        val dialogTitle = title ?: ""
                        val errorType1 = (state.value as WalletScreenState).errorType
                        val message = (errorType1 as ApiErrorType.HandledError).error.message
                        val dialogMessage = message ?: ""
                        val confirmText = Dimension.stringResource(impl, R.string.understanded)
                        val dismissChanged = impl.changedInstance(model)
                        var onDialogDismiss = impl.rememberedValue()
                        if (dismissChanged || onDialogDismiss === emptyValue) {
                            onDialogDismiss = WalletScreenLambda10(model, isErrorDialogVisible, 0)
                            impl.updateRememberedValue(onDialogDismiss)
                        }
                        // The secondary action is built from a constant alone, so it is remembered
                        // once, with no key, on the first composition.
                        var onDialogSecondary = impl.rememberedValue()
                        if (onDialogSecondary === emptyValue) {
                            onDialogSecondary = UpdateLambda0(14)
                            impl.updateRememberedValue(onDialogSecondary)
                        }
                        val confirmChanged = impl.changedInstance(model)
                        var onDialogConfirm = impl.rememberedValue()
                        if (confirmChanged || onDialogConfirm === emptyValue) {
                            // Confirm and dismiss wrap the same model and dialog flag but pass
                            // different mode numbers, so each one keeps its own remembered slot.
                            onDialogConfirm = WalletScreenLambda10(model, isErrorDialogVisible, 1)
                            impl.updateRememberedValue(onDialogConfirm)
                        }
                        ExpandableTextKt.HandledApiErrorDialog(
                            onDialogDismiss as () -> Unit, onDialogSecondary as () -> Unit,
                            onDialogConfirm as () -> Unit, dialogTitle, dialogMessage, confirmText, companion,
                            R.drawable.ic_danger, null, false, impl, 14155824, 768
                        )
                    } else {
                        impl.startReplaceGroup(-164029978)
                    }
                    impl.end(false)
                    // The bottom sheet takes errorType without a cast, so any error type reaches
                    // it. Dismiss closes through the sheet's own flag, and retry goes through the
                    // model.
                    if (isErrorBottomSheetVisible.value as Boolean) {
                        impl.startReplaceGroup(1796443140)
                        val errorType = (state.value as WalletScreenState).errorType
                        val dismissChanged = impl.changedInstance(model)
                        var onSheetDismiss = impl.rememberedValue()
                        if (dismissChanged || onSheetDismiss === emptyValue) {
                            onSheetDismiss = WalletScreenLambda10(model, isErrorBottomSheetVisible, 2)
                            impl.updateRememberedValue(onSheetDismiss)
                        }
                        val retryChanged = impl.changedInstance(model)
                        var onSheetRetry = impl.rememberedValue()
                        if (retryChanged || onSheetRetry === emptyValue) {
                            onSheetRetry = WalletScreenLambda0(model, 1)
                            impl.updateRememberedValue(onSheetRetry)
                        }
                        RetryKt.ApiErrorBottomSheet(
                            errorType, onSheetDismiss as () -> Unit, onSheetRetry as () -> Unit, impl, 0, 0
                        )
                    } else {
                        impl.startReplaceGroup(-164029978)
                    }
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Step one fills the whole size inside the scaffold padding with the image selection
            // page, and shows the image picker sheet while its visibility flag is true.
            1 -> {
                val onNavigate = slot0 as () -> Unit
                val scope = slot4 as CoroutineScope
                val context = slot5 as Context
                val model = slot6 as AuthenticationStepOneViewModel
                val screenState = slot3 as State<*>
                val isBottomSheetVisible = slot2 as MutableState<*>
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2
                }
                val shouldRun = (changedFlags and 0x13) != 18
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changedFlags and 1, shouldRun)) {
                    // The page detail supplies the title, the first entry of its text array (which
                    // must not be empty) and the image. The screen state supplies the selection
                    // flag and the picked card Uri, which may be null.
                    val title = (state.value as AuthenticationPageDetail).title.asString(impl)
                    val text = (state.value as AuthenticationPageDetail).texts.asStringArray(impl)[0] as String
                    val stepText = Dimension.stringResource(impl, R.string.one_from_three)
                    val image = (state.value as AuthenticationPageDetail).image
                    val isImageSelected = (screenState.value as AuthenticationStepOneScreenState).isImageSelected
                    val cardUri: Uri? = (screenState.value as AuthenticationStepOneScreenState).cardUri
                    val modifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, paddingValues)
                    // onNavigate is compared with changed, which uses equality, so the wrapper is
                    // rebuilt whenever the passed function does not equal the stored one.
                    val navigateChanged = impl.changed(onNavigate)
                    var onNavigateClick = impl.rememberedValue()
                    if (navigateChanged || onNavigateClick === emptyValue) {
                        onNavigateClick = CommandHandlerUiLambda1(10, onNavigate)
                        impl.updateRememberedValue(onNavigateClick)
                    }
                    // Opening the sheet needs only the visibility state, so this callback is
                    // created on the first composition and reused afterwards.
                    var onSelectImage = impl.rememberedValue()
                    if (onSelectImage === emptyValue) {
                        onSelectImage = `BasicTextKt$$ExternalSyntheticLambda6`(isBottomSheetVisible, 8)
                        impl.updateRememberedValue(onSelectImage)
                    }
                    ImageSelectionBottomSheetKt.AuthenticationImageSelectionPage(
                        title, text, image, stepText, isImageSelected, cardUri, onNavigateClick as () -> Unit,
                        onSelectImage as () -> Unit, modifier, impl, 12582912
                    )
                    if (isBottomSheetVisible.value as Boolean) {
                        impl.startReplaceGroup(577473287)
                        // The picked-image handler depends on the scope, context and model. The
                        // non-short-circuit or keeps all three checks consuming their slots, and a
                        // change in any of them rebuilds the handler.
                        val pickChanged = impl.changedInstance(scope) or impl.changedInstance(context) or
                            impl.changedInstance(model)
                        var onImagePicked = impl.rememberedValue()
                        if (pickChanged || onImagePicked === emptyValue) {
                            onImagePicked = `UtilsKt$$ExternalSyntheticLambda0`(scope, context, model, 24)
                            impl.updateRememberedValue(onImagePicked)
                        }
                        var onSheetDismiss = impl.rememberedValue()
                        if (onSheetDismiss === emptyValue) {
                            onSheetDismiss = `BasicTextKt$$ExternalSyntheticLambda6`(isBottomSheetVisible, 9)
                            impl.updateRememberedValue(onSheetDismiss)
                        }
                        // The sheet is tagged "step1", and its dismiss callback is remembered once
                        // like the open callback.
                        ImageSelectionBottomSheetKt.ImageSelectionBottomSheet(
                            390, impl, null, "step1", onSheetDismiss as () -> Unit, onImagePicked as (Uri) -> Unit
                        )
                    } else {
                        impl.startReplaceGroup(717745373)
                    }
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Step two follows the same flow with the step-two model, the two_from_three label,
            // the card-and-face Uri and the "step2" sheet tag.
            2 -> {
                val onNavigate = slot0 as () -> Unit
                val scope = slot4 as CoroutineScope
                val context = slot5 as Context
                val model = slot6 as AuthenticationStepTwoViewModel
                val screenState = slot3 as State<*>
                val isBottomSheetVisible = slot2 as MutableState<*>
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2
                }
                val shouldRun = (changedFlags and 0x13) != 18
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changedFlags and 1, shouldRun)) {
                    val title = (state.value as AuthenticationPageDetail).title.asString(impl)
                    val text = (state.value as AuthenticationPageDetail).texts.asStringArray(impl)[0] as String
                    val stepText = Dimension.stringResource(impl, R.string.two_from_three)
                    val image = (state.value as AuthenticationPageDetail).image
                    // The selection flag and the Uri come from the step-two screen state, and the
                    // Uri may be null before a picture is chosen.
                    val isImageSelected = (screenState.value as AuthenticationStepTwoScreenState).isImageSelected
                    val cardAndFaceUri: Uri? = (screenState.value as AuthenticationStepTwoScreenState).cardAndFaceUri
                    val modifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, paddingValues)
                    val navigateChanged = impl.changed(onNavigate)
                    var onNavigateClick = impl.rememberedValue()
                    if (navigateChanged || onNavigateClick === emptyValue) {
                        onNavigateClick = CommandHandlerUiLambda1(13, onNavigate)
                        impl.updateRememberedValue(onNavigateClick)
                    }
                    var onSelectImage = impl.rememberedValue()
                    if (onSelectImage === emptyValue) {
                        onSelectImage = `BasicTextKt$$ExternalSyntheticLambda6`(isBottomSheetVisible, 10)
                        impl.updateRememberedValue(onSelectImage)
                    }
                    ImageSelectionBottomSheetKt.AuthenticationImageSelectionPage(
                        title, text, image, stepText, isImageSelected, cardAndFaceUri, onNavigateClick as () -> Unit,
                        onSelectImage as () -> Unit, modifier, impl, 12582912
                    )
                    if (isBottomSheetVisible.value as Boolean) {
                        impl.startReplaceGroup(-387897666)
                        val pickChanged = impl.changedInstance(scope) or impl.changedInstance(context) or
                            impl.changedInstance(model)
                        var onImagePicked = impl.rememberedValue()
                        if (pickChanged || onImagePicked === emptyValue) {
                            onImagePicked = `UtilsKt$$ExternalSyntheticLambda0`(scope, context, model, 25)
                            impl.updateRememberedValue(onImagePicked)
                        }
                        var onSheetDismiss = impl.rememberedValue()
                        if (onSheetDismiss === emptyValue) {
                            onSheetDismiss = `BasicTextKt$$ExternalSyntheticLambda6`(isBottomSheetVisible, 11)
                            impl.updateRememberedValue(onSheetDismiss)
                        }
                        ImageSelectionBottomSheetKt.ImageSelectionBottomSheet(
                            390, impl, null, "step2", onSheetDismiss as () -> Unit, onImagePicked as (Uri) -> Unit
                        )
                    } else {
                        impl.startReplaceGroup(856010702)
                    }
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // The dialog branch has its own method and receives the three arguments unchanged.
            3 -> return invokeNationalCodeDialog(p1, p2, p3)
            else -> {
                // Splash mode, reached for any classId not handled above.
                val startConstraintSet = slot0 as DslConstraintSet
                val endConstraintSet = slot4 as DslConstraintSet
                val progress = slot5 as State<*>
                val model = slot6 as SplashViewModel
                val imageLoader = slot3 as RealImageLoader
                val state2 = slot2 as MutableState<*>
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2
                }
                val shouldRun = (changedFlags and 0x13) != 18
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changedFlags and 1, shouldRun)) {
                    // progress is read during composition, so each change in its value recomposes
                    // this content and moves the motion layout between the start and end sets.
                    val progressValue = (progress.value as Number).toFloat()
                    val modifier = OffsetKt.padding(Modifier.Companion, paddingValues).then(SizeKt.FillWholeMaxSize)
                    // The semantics block is built from a constant and remembered once, then
                    // applied before the color scheme's background.
                    var semanticsProperties = impl.rememberedValue()
                    if (semanticsProperties === emptyValue) {
                        semanticsProperties = TextUtilLambda0(14)
                        impl.updateRememberedValue(semanticsProperties)
                    }
                    val layoutModifier = ImageKt.background_bw27NRU(
                        SemanticsModifierKt.semantics(
                            modifier, false, semanticsProperties as (SemanticsPropertyReceiver) -> Unit
                        ),
                        (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background, rectangleShape
                    )
                    // A remembered state holding Unit under NeverEqualPolicy. Every write counts
                    // as a change even though the value never differs, so writing it invalidates
                    // whoever reads it.
                    var rememberedState = impl.rememberedValue()
                    if (rememberedState === emptyValue) {
                        val neverEqualPolicy = NeverEqualPolicy.INSTANCE
                        val newState = ParcelableSnapshotMutableState(Unit, neverEqualPolicy)
                        impl.updateRememberedValue(newState)
                        rememberedState = newState
                    }
                    val invalidationState = rememberedState as MutableState<*>
                    // The composition source starts as Unknown and is kept across recompositions.
                    // Ref is a plain holder, not snapshot state, so changing its value does not
                    // itself recompose anything.
                    var rememberedRef = impl.rememberedValue()
                    if (rememberedRef === emptyValue) {
                        val ref = Ref<CompositionSource>()
                        rememberedRef = ref
                        ref.value = CompositionSource.Unknown
                        impl.updateRememberedValue(rememberedRef)
                    }
                    val compositionSource = rememberedRef as Ref<CompositionSource>
                    // The invalidation state, the strategy and the source ref are handed both to
                    // MotionLayoutCore and to its content lambda, so both sides work on the same
                    // objects.
                    val strategy = InvalidationStrategy.DefaultInvalidationStrategy
                    val state4 = slot1
                    ExceptionsKt.MotionLayoutCore(
                        startConstraintSet, endConstraintSet, progressValue, false, false, false, layoutModifier,
                        invalidationState, compositionSource, strategy,
                        Expect_jvmKt.rememberComposableLambda(
                            284503157,
                            SplashScreenLambda3(
                                invalidationState, strategy, compositionSource, model, imageLoader, state4, state2
                            ),
                            impl
                        ),
                        impl, 24576
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
        // Every mode, including a skipped composition, returns Unit.
        return Unit
    }
}
