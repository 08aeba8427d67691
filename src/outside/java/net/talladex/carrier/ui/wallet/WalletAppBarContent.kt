/*
 * Renders the app bar for one of several screens, reading that screen's state object out of
 * screenState and building a localized title and hint text for it. Each branch caches a hint-click
 * callback, and in most branches a wrapper around onClick, in the composer's remembered slots. It
 * then hands the strings, the state's hint-visibility flag and the callbacks to
 * RetryKt.AppBarWithTitleAndHintButton_iHT_50w. The cached callbacks are rebuilt only when action,
 * the strings, screenState or onClick change, so recomposition passes the same lambda instances.
 * When the composer reports nothing to do, the branch skips its whole group instead.
 */
package net.talladex.carrier.ui.wallet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState

import coil.size.Dimension

import io.sentry.`Breadcrumb$$ExternalSyntheticOutline0`

import net.talladex.carrier.CommandHandlerUiAction
import net.talladex.carrier.R
import net.talladex.carrier.ui.auth.verify.VerifyScreenState
import net.talladex.carrier.ui.authentication.intro.AuthenticationIntroScreenState
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeScreenState
import net.talladex.carrier.ui.components.RetryKt
import net.talladex.carrier.ui.fleet.FleetManagementScreenState
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureScreenState
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeScreenState
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenState
import net.talladex.carrier.ui.main.CustomCardAction
import net.talladex.carrier.ui.search.SearchScreenState

import okhttp3.`Handshake$$ExternalSyntheticLambda0`

// classId selects which screen's app bar (title plus hint button) is rendered.
public class WalletAppBarContent(
    private val action: Function4<*, *, *, *, *>,
    private val screenState: MutableState<Any?>,
    private val onClick: () -> Unit,
    private val classId: Int
) : (Composer, Int) -> Unit {

    /**
     * Called by Compose with the composer and change flags. Every branch either emits the app bar
     * or calls skipToGroupEnd, never both, which keeps the group structure the same from one pass
     * to the next.
     */
    override fun invoke(composer: Composer, flags: Int): Unit {
        // Compose's marker for a slot that has never been written. Comparing rememberedValue()
        // against it by identity detects the first composition of the branch.
        val empty = Composer.Empty
        // classId must agree with the runtime type held in screenState. Each branch casts
        // screenState.value to one specific state class, so a mismatch throws ClassCastException
        // during composition.
        when (classId) {
            0 -> {
                val impl = composer as ComposerImpl
                // The low two flag bits equal to 2 is the case in which the body may be skipped:
                // flags 2 can reach skipToGroupEnd, while flags 3 always runs the body.
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The hint title fills the hint_for format with the screen's name string, so
                    // it carries the same name that title shows below.
                    val hintTitle = Dimension.stringResource(
                        R.string.hint_for,
                        arrayOf<Any>(Dimension.stringResource(impl, R.string.wallet)),
                        impl
                    )
                    val hintText = Dimension.stringResource(impl, R.string.wallet_hint)
                    val title = Dimension.stringResource(impl, R.string.wallet)
                    // screenState is snapshot state, so a new value recomposes this lambda and
                    // refreshes the flag passed to the app bar.
                    val shouldShowHint = (this.screenState.value as WalletScreenState).shouldShowHint
                    // Non-short-circuit or makes every changed() call run and record its argument
                    // in the slot table. With || an early true would skip the later recordings and
                    // shift slot positions on the next pass.
                    val invalid = impl.changed(this.action) or impl.changed(hintTitle) or impl.changed(hintText) or impl.changed(this.screenState)
                    var onHintClick = impl.rememberedValue()
                    // The hint callback is rebuilt on first composition or when any of the four
                    // inputs changed; otherwise the cached instance is reused, so the app bar
                    // receives a stable lambda.
                    if (invalid || onHintClick === empty) {
                        // The last argument selects WalletHintAction's behaviour and uses its own
                        // numbering. It matches classId here, but other branches differ (branch 3
                        // passes 4, the fallback passes 12), so the two numberings must not be
                        // assumed equal.
                        val lambda = WalletHintAction(this.action, hintTitle, hintText, this.screenState, 0)
                        impl.updateRememberedValue(lambda)
                        onHintClick = lambda
                    }
                    // This second remembered slot is read right after the first. The two remember
                    // blocks must run in this order on every composition, or each would read the
                    // other's cached value.
                    val clickChanged = impl.changed(onClick)
                    var onBackClick = impl.rememberedValue()
                    if (clickChanged || onBackClick === empty) {
                        // onClick is wrapped rather than passed directly; the wrapper is rebuilt
                        // only when changed() reports a different onClick.
                        onBackClick = `Handshake$$ExternalSyntheticLambda0`(11, onClick)
                        impl.updateRememberedValue(onBackClick)
                    }
                    RetryKt.AppBarWithTitleAndHintButton_iHT_50w(
                        title,
                        shouldShowHint,
                        false,
                        false,
                        0.0F,
                        onHintClick as () -> Unit,
                        onBackClick as () -> Unit,
                        impl,
                        0,
                        28
                    )
                } else {
                    // Nothing needs recomposing, so the composer jumps past this group and keeps
                    // its earlier output and remembered slots untouched.
                    impl.skipToGroupEnd()
                }
            }
            // Same sequence as branch 0, but for the verify_otp screen backed by
            // VerifyScreenState.
            1 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val hintTitle = Dimension.stringResource(
                        R.string.hint_for,
                        arrayOf<Any>(Dimension.stringResource(impl, R.string.verify_otp)),
                        impl
                    )
                    val hintText = Dimension.stringResource(impl, R.string.verify_hint)
                    val title = Dimension.stringResource(impl, R.string.verify_otp)
                    val shouldShowHint = (this.screenState.value as VerifyScreenState).shouldShowHint
                    val invalid = impl.changed(this.action) or impl.changed(hintTitle) or impl.changed(hintText) or impl.changed(this.screenState)
                    var onHintClick = impl.rememberedValue()
                    if (invalid || onHintClick === empty) {
                        // Hint id 1 here; the WalletHintAction id happens to equal classId only in
                        // branches 0 to 2.
                        val lambda = WalletHintAction(this.action, hintTitle, hintText, this.screenState, 1)
                        impl.updateRememberedValue(lambda)
                        onHintClick = lambda
                    }
                    val clickChanged = impl.changed(onClick)
                    var onBackClick = impl.rememberedValue()
                    if (clickChanged || onBackClick === empty) {
                        // The back wrapper here is a CommandHandlerUiAction around onClick. Its
                        // leading number is passed through unchanged and differs per branch: 7
                        // here, 9 and 14 below.
                        onBackClick = CommandHandlerUiAction(7, onClick)
                        impl.updateRememberedValue(onBackClick)
                    }
                    RetryKt.AppBarWithTitleAndHintButton_iHT_50w(
                        title,
                        shouldShowHint,
                        false,
                        false,
                        0.0F,
                        onHintClick as () -> Unit,
                        onBackClick as () -> Unit,
                        impl,
                        0,
                        28
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Authentication intro screen. It shares the authentication title and hint subject
            // with branch 3, which differs only in hint text, state type and ids.
            2 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val hintTitle = Dimension.stringResource(
                        R.string.hint_for,
                        arrayOf<Any>(Dimension.stringResource(impl, R.string.authentication)),
                        impl
                    )
                    val hintText = Dimension.stringResource(impl, R.string.authentication_intro_hint)
                    val title = Dimension.stringResource(impl, R.string.authentication)
                    val shouldShowHint = (this.screenState.value as AuthenticationIntroScreenState).shouldShowHint
                    val invalid = impl.changed(this.action) or impl.changed(hintTitle) or impl.changed(hintText) or impl.changed(this.screenState)
                    var onHintClick = impl.rememberedValue()
                    if (invalid || onHintClick === empty) {
                        // Hint id 2, the last branch where the id equals classId.
                        val lambda = WalletHintAction(this.action, hintTitle, hintText, this.screenState, 2)
                        impl.updateRememberedValue(lambda)
                        onHintClick = lambda
                    }
                    val clickChanged = impl.changed(onClick)
                    var onBackClick = impl.rememberedValue()
                    if (clickChanged || onBackClick === empty) {
                        onBackClick = CommandHandlerUiAction(9, onClick)
                        impl.updateRememberedValue(onBackClick)
                    }
                    RetryKt.AppBarWithTitleAndHintButton_iHT_50w(
                        title,
                        shouldShowHint,
                        false,
                        false,
                        0.0F,
                        onHintClick as () -> Unit,
                        onBackClick as () -> Unit,
                        impl,
                        0,
                        28
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Authentication step three screen, built with AuthenticationStepThreeScreenState and
            // authentication_step_3_hint.
            3 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val hintTitle = Dimension.stringResource(
                        R.string.hint_for,
                        arrayOf<Any>(Dimension.stringResource(impl, R.string.authentication)),
                        impl
                    )
                    val hintText = Dimension.stringResource(impl, R.string.authentication_step_3_hint)
                    val title = Dimension.stringResource(impl, R.string.authentication)
                    val shouldShowHint = (this.screenState.value as AuthenticationStepThreeScreenState).shouldShowHint
                    val invalid = impl.changed(this.action) or impl.changed(hintTitle) or impl.changed(hintText) or impl.changed(this.screenState)
                    var onHintClick = impl.rememberedValue()
                    if (invalid || onHintClick === empty) {
                        // Passes 4 rather than 3, so branch 3 and WalletHintAction id 3 are not
                        // linked.
                        val lambda = WalletHintAction(this.action, hintTitle, hintText, this.screenState, 4)
                        impl.updateRememberedValue(lambda)
                        onHintClick = lambda
                    }
                    val clickChanged = impl.changed(onClick)
                    var onBackClick = impl.rememberedValue()
                    if (clickChanged || onBackClick === empty) {
                        onBackClick = CommandHandlerUiAction(14, onClick)
                        impl.updateRememberedValue(onBackClick)
                    }
                    RetryKt.AppBarWithTitleAndHintButton_iHT_50w(
                        title,
                        shouldShowHint,
                        false,
                        false,
                        0.0F,
                        onHintClick as () -> Unit,
                        onBackClick as () -> Unit,
                        impl,
                        0,
                        28
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // This is the only branch whose title depends on state and whose back button is
            // state-controlled. The hint subject stays submit_truck even when the title shows
            // my_truck.
            4 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val hintTitle = Dimension.stringResource(
                        R.string.hint_for,
                        arrayOf<Any>(Dimension.stringResource(impl, R.string.submit_truck)),
                        impl
                    )
                    val hintText = Dimension.stringResource(impl, R.string.fleet_management_hint)
                    // isEditMode is read from snapshot state, so toggling it recomposes this
                    // lambda and swaps the title between my_truck and submit_truck.
                    val title: String = if ((this.screenState.value as FleetManagementScreenState).isEditMode) {
                        `Breadcrumb$$ExternalSyntheticOutline0`.m_3(impl, 1257171512, R.string.my_truck, impl, false)
                    } else {
                        `Breadcrumb$$ExternalSyntheticOutline0`.m_3(impl, 1257173660, R.string.submit_truck, impl, false)
                    }
                    val shouldShowHint = (this.screenState.value as FleetManagementScreenState).shouldShowHint
                    // Every other branch passes a constant false in this argument position.
                    val shouldShowBackButton = (this.screenState.value as FleetManagementScreenState).shouldShowBackButton
                    val invalid = impl.changed(this.action) or impl.changed(hintTitle) or impl.changed(hintText) or impl.changed(this.screenState)
                    var onHintClick = impl.rememberedValue()
                    if (invalid || onHintClick === empty) {
                        // Hint id 5 for the fleet management screen.
                        val lambda = WalletHintAction(this.action, hintTitle, hintText, this.screenState, 5)
                        impl.updateRememberedValue(lambda)
                        onHintClick = lambda
                    }
                    // onClick goes straight through with no remembered wrapper, so this branch
                    // fills one remember slot instead of two; branches 5 and 6 do the same.
                    RetryKt.AppBarWithTitleAndHintButton_iHT_50w(
                        title,
                        shouldShowHint,
                        shouldShowBackButton,
                        false,
                        0.0F,
                        onHintClick as () -> Unit,
                        onClick,
                        impl,
                        0,
                        24
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Trailer feature screen. Like branches 4 and 6, it hands onClick over directly and
            // keeps a single remembered slot.
            5 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val hintTitle = Dimension.stringResource(
                        R.string.hint_for,
                        arrayOf<Any>(Dimension.stringResource(impl, R.string.trailer_feature)),
                        impl
                    )
                    val hintText = Dimension.stringResource(impl, R.string.trailer_feature_hint)
                    val title = Dimension.stringResource(impl, R.string.trailer_feature)
                    val shouldShowHint = (this.screenState.value as TrailerFeatureScreenState).shouldShowHint
                    val invalid = impl.changed(this.action) or impl.changed(hintTitle) or impl.changed(hintText) or impl.changed(this.screenState)
                    var onHintClick = impl.rememberedValue()
                    if (invalid || onHintClick === empty) {
                        // Hint id 6, one above this branch's classId.
                        val lambda = WalletHintAction(this.action, hintTitle, hintText, this.screenState, 6)
                        impl.updateRememberedValue(lambda)
                        onHintClick = lambda
                    }
                    RetryKt.AppBarWithTitleAndHintButton_iHT_50w(
                        title,
                        shouldShowHint,
                        false,
                        false,
                        0.0F,
                        onHintClick as () -> Unit,
                        onClick,
                        impl,
                        0,
                        28
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Trailer type screen, laid out like branch 5 apart from its strings, its state type
            // and hint id 7.
            6 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val hintTitle = Dimension.stringResource(
                        R.string.hint_for,
                        arrayOf<Any>(Dimension.stringResource(impl, R.string.trailer_type)),
                        impl
                    )
                    val hintText = Dimension.stringResource(impl, R.string.trailer_type_hint)
                    val title = Dimension.stringResource(impl, R.string.trailer_type)
                    val shouldShowHint = (this.screenState.value as TrailerTypeScreenState).shouldShowHint
                    val invalid = impl.changed(this.action) or impl.changed(hintTitle) or impl.changed(hintText) or impl.changed(this.screenState)
                    var onHintClick = impl.rememberedValue()
                    if (invalid || onHintClick === empty) {
                        val lambda = WalletHintAction(this.action, hintTitle, hintText, this.screenState, 7)
                        impl.updateRememberedValue(lambda)
                        onHintClick = lambda
                    }
                    RetryKt.AppBarWithTitleAndHintButton_iHT_50w(
                        title,
                        shouldShowHint,
                        false,
                        false,
                        0.0F,
                        onHintClick as () -> Unit,
                        onClick,
                        impl,
                        0,
                        28
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Freight details screen. Unlike branches 4 to 6 it wraps onClick again, here in a
            // CustomCardAction, so it uses two remember slots.
            7 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val hintTitle = Dimension.stringResource(
                        R.string.hint_for,
                        arrayOf<Any>(Dimension.stringResource(impl, R.string.freight_details)),
                        impl
                    )
                    val hintText = Dimension.stringResource(impl, R.string.freight_details_hint)
                    val title = Dimension.stringResource(impl, R.string.freight_details)
                    val shouldShowHint = (this.screenState.value as FreightDetailsScreenState).shouldShowHint
                    val invalid = impl.changed(this.action) or impl.changed(hintTitle) or impl.changed(hintText) or impl.changed(this.screenState)
                    var onHintClick = impl.rememberedValue()
                    if (invalid || onHintClick === empty) {
                        // Hint id 9 for the freight details screen.
                        val lambda = WalletHintAction(this.action, hintTitle, hintText, this.screenState, 9)
                        impl.updateRememberedValue(lambda)
                        onHintClick = lambda
                    }
                    val clickChanged = impl.changed(onClick)
                    var onBackClick = impl.rememberedValue()
                    if (clickChanged || onBackClick === empty) {
                        onBackClick = CustomCardAction(7, onClick)
                        impl.updateRememberedValue(onBackClick)
                    }
                    RetryKt.AppBarWithTitleAndHintButton_iHT_50w(
                        title,
                        shouldShowHint,
                        false,
                        false,
                        0.0F,
                        onHintClick as () -> Unit,
                        onBackClick as () -> Unit,
                        impl,
                        0,
                        28
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                // Catches every classId above 7 and any negative value, rendering the
                // search_freight bar with SearchScreenState.
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val hintTitle = Dimension.stringResource(
                        R.string.hint_for,
                        arrayOf<Any>(Dimension.stringResource(impl, R.string.search_freight)),
                        impl
                    )
                    val hintText = Dimension.stringResource(impl, R.string.search_freight_hint)
                    val title = Dimension.stringResource(impl, R.string.search_freight)
                    // SearchScreenState exposes shouldShowHintButton rather than shouldShowHint;
                    // its value fills the same hint-visibility argument as the other branches.
                    val shouldShowHintButton = (this.screenState.value as SearchScreenState).shouldShowHintButton
                    val invalid = impl.changed(this.action) or impl.changed(hintTitle) or impl.changed(hintText) or impl.changed(this.screenState)
                    var onHintClick = impl.rememberedValue()
                    if (invalid || onHintClick === empty) {
                        // Hint id 12, the highest id passed by any branch.
                        val lambda = WalletHintAction(this.action, hintTitle, hintText, this.screenState, 12)
                        impl.updateRememberedValue(lambda)
                        onHintClick = lambda
                    }
                    val clickChanged = impl.changed(onClick)
                    var onBackClick = impl.rememberedValue()
                    if (clickChanged || onBackClick === empty) {
                        // Same wrapper type as branch 0, but built with 1 instead of 11 as its
                        // first argument.
                        onBackClick = `Handshake$$ExternalSyntheticLambda0`(1, onClick)
                        impl.updateRememberedValue(onBackClick)
                    }
                    RetryKt.AppBarWithTitleAndHintButton_iHT_50w(
                        title,
                        shouldShowHintButton,
                        false,
                        false,
                        0.0F,
                        onHintClick as () -> Unit,
                        onBackClick as () -> Unit,
                        impl,
                        0,
                        28
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
