/*
 * Renders the top app bar for one of four screens: account info, authentication step one,
 * authentication step two, or transactions history. The stored selector picks the screen. Each
 * branch looks up localized title and hint strings and reads a hint-visibility flag from that
 * screen's state. It then keeps a hint-click callback and a back callback in the composer's
 * remembered slots and passes everything to the shared app-bar function.
 */
package net.talladex.carrier.ui.profile.accountInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.State;

import coil.size.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import net.talladex.carrier.CommandHandlerUiKt$$ExternalSyntheticLambda1;
import net.talladex.carrier.R;
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneScreenState;
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoScreenState;
import net.talladex.carrier.ui.calhistory.CallHistoryScreenKt$$ExternalSyntheticLambda18;
import net.talladex.carrier.ui.components.RetryKt;
import net.talladex.carrier.ui.main.CustomCardKt$$ExternalSyntheticLambda3;
import net.talladex.carrier.ui.transactionshistory.TransactionsHistoryScreenState;

import okhttp3.Handshake$$ExternalSyntheticLambda0;

public final /* synthetic */ class AccountInfoScreenKt$$ExternalSyntheticLambda2 implements Function2 {
    /**
     * 0 selects account info, 1 and 2 select the two authentication steps, and any other value
     * selects transactions history.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Handed to the hint callback together with the title, message and state, and checked with
     * changed() so that a new instance rebuilds that callback.
     */
    public final /* synthetic */ Function4 f$0;
    /**
     * Cast to a different state class in each branch, so the selector has to match the state type.
     * For example, selector 1 needs an AuthenticationStepOneScreenState, or the cast throws
     * ClassCastException.
     */
    public final /* synthetic */ State f$1;
    /**
     * Wrapped in a new callback for the bar's back action, and that callback is rebuilt only when
     * this reference changes.
     */
    public final /* synthetic */ Function0 f$2;

    public /* synthetic */ AccountInfoScreenKt$$ExternalSyntheticLambda2(Function4 function4, MutableState state, Function0 function0, int i) {
        this.$r8$classId = i;
        this.f$0 = function4;
        this.f$1 = state;
        this.f$2 = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        // Used as an identity sentinel: rememberedValue() returning it means no value has been
        // stored in the slot yet.
        NeverEqualPolicy empty = Composer$Companion.Empty;
        Function0 onBack = this.f$2;
        switch (classId) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    // shouldRun is false only when the low two bits equal 2. For example, flags 2
                    // give 2 & 3 = 2, so shouldRun is false, while flags 0 or 3 give true. Bit 0
                    // goes to shouldExecute separately.
                    boolean shouldRun = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    // When the composer declines to run the body, the else branch skips the group
                    // and the bar from the last composition stays as it was.
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        // The hint title formats hint_for with the localized screen name as its
                        // argument. The same account_info string is looked up again below as the
                        // bar's own title.
                        String title = Dimension.stringResource(R.string.hint_for,
                                new Object[]{Dimension.stringResource(impl, R.string.account_info)}, impl);
                        String message = Dimension.stringResource(impl, R.string.account_info_hint);
                        String name = Dimension.stringResource(impl, R.string.account_info);
                        State state = this.f$1;
                        boolean shouldShowHintButton = ((AccountInfoScreenState) state.getValue()).shouldShowHintButton;
                        Function4 content = this.f$0;
                        // Uses | instead of || so that every changed() call runs and records its
                        // value on each pass. Short-circuiting would skip the later calls and put
                        // the following slot reads out of step.
                        boolean hintChanged = impl.changed(content) | impl.changed(title) | impl.changed(message) | impl.changed(state);
                        Object hintValue = impl.rememberedValue();
                        // The hint callback is rebuilt only on the first composition or when one
                        // of the four inputs has changed. Otherwise the remembered instance is
                        // reused, so the app bar gets a stable reference.
                        if (hintChanged || hintValue == empty) {
                            // The trailing integer differs in each branch (3, 1, 2 and 4), and it
                            // is the only argument to this callback class that separates the
                            // screens.
                            CallHistoryScreenKt$$ExternalSyntheticLambda18 onHint = new CallHistoryScreenKt$$ExternalSyntheticLambda18(content,
                                    title, message, state, 3);
                            impl.updateRememberedValue(onHint);
                            hintValue = onHint;
                        }
                        Function0 onHintClick = (Function0) hintValue;
                        // The back callback is keyed on onBack alone, so hint-related changes
                        // leave it in place.
                        boolean backChanged = impl.changed(onBack);
                        Object backValue = impl.rememberedValue();
                        if (backChanged || backValue == empty) {
                            backValue = new CustomCardKt$$ExternalSyntheticLambda3(25, onBack);
                            impl.updateRememberedValue(backValue);
                        }
                        // The false, false, 0.0F, 0 and 28 arguments are the same in all four
                        // branches. The bars therefore differ only in their strings, hint flag and
                        // callbacks.
                        RetryKt.AppBarWithTitleAndHintButton_iHT_50w(name, shouldShowHintButton, false, false, 0.0F,
                                onHintClick, (Function0) backValue, impl, 0, 28);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Authentication step one: same flow as above, with the authentication strings, the
            // step-one hint message and the step-one state's shouldShowHint flag.
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    boolean shouldRun = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        String title = Dimension.stringResource(R.string.hint_for,
                                new Object[]{Dimension.stringResource(impl, R.string.authentication)}, impl);
                        String message = Dimension.stringResource(impl, R.string.authentication_step_1_hint);
                        String name = Dimension.stringResource(impl, R.string.authentication);
                        State state = this.f$1;
                        boolean shouldShowHint = ((AuthenticationStepOneScreenState) state.getValue()).shouldShowHint;
                        Function4 content = this.f$0;
                        boolean hintChanged = impl.changed(content) | impl.changed(title) | impl.changed(message) | impl.changed(state);
                        Object hintValue = impl.rememberedValue();
                        if (hintChanged || hintValue == empty) {
                            CallHistoryScreenKt$$ExternalSyntheticLambda18 onHint = new CallHistoryScreenKt$$ExternalSyntheticLambda18(content,
                                    title, message, state, 1);
                            impl.updateRememberedValue(onHint);
                            hintValue = onHint;
                        }
                        Function0 onHintClick = (Function0) hintValue;
                        boolean backChanged = impl.changed(onBack);
                        Object backValue = impl.rememberedValue();
                        if (backChanged || backValue == empty) {
                            // Built with selector 11 of a wrapper class that is different from the
                            // account-info branch. The authentication step-two branch uses
                            // selector 12 of the same class.
                            backValue = new CommandHandlerUiKt$$ExternalSyntheticLambda1(11, onBack);
                            impl.updateRememberedValue(backValue);
                        }
                        RetryKt.AppBarWithTitleAndHintButton_iHT_50w(name, shouldShowHint, false, false, 0.0F, onHintClick,
                                (Function0) backValue, impl, 0, 28);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Authentication step two: it shares its title and name strings with step one and
            // differs only in the hint message key, the state class and the selectors.
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    boolean shouldRun = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        String title = Dimension.stringResource(R.string.hint_for,
                                new Object[]{Dimension.stringResource(impl, R.string.authentication)}, impl);
                        String message = Dimension.stringResource(impl, R.string.authentication_step_2_hint);
                        String name = Dimension.stringResource(impl, R.string.authentication);
                        State state = this.f$1;
                        boolean shouldShowHint = ((AuthenticationStepTwoScreenState) state.getValue()).shouldShowHint;
                        Function4 content = this.f$0;
                        boolean hintChanged = impl.changed(content) | impl.changed(title) | impl.changed(message) | impl.changed(state);
                        Object hintValue = impl.rememberedValue();
                        if (hintChanged || hintValue == empty) {
                            CallHistoryScreenKt$$ExternalSyntheticLambda18 onHint = new CallHistoryScreenKt$$ExternalSyntheticLambda18(content,
                                    title, message, state, 2);
                            impl.updateRememberedValue(onHint);
                            hintValue = onHint;
                        }
                        Function0 onHintClick = (Function0) hintValue;
                        boolean backChanged = impl.changed(onBack);
                        Object backValue = impl.rememberedValue();
                        if (backChanged || backValue == empty) {
                            backValue = new CommandHandlerUiKt$$ExternalSyntheticLambda1(12, onBack);
                            impl.updateRememberedValue(backValue);
                        }
                        RetryKt.AppBarWithTitleAndHintButton_iHT_50w(name, shouldShowHint, false, false, 0.0F, onHintClick,
                                (Function0) backValue, impl, 0, 28);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Reached for any selector other than 0, 1 or 2, and builds the transactions-history
            // bar.
            default:
                {
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    boolean shouldRun = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.shouldExecute(forceFlag, shouldRun)) {
                        String title = Dimension.stringResource(R.string.hint_for,
                                new Object[]{Dimension.stringResource(impl, R.string.transactions_history)}, impl);
                        String message = Dimension.stringResource(impl, R.string.transaction_history_hint);
                        String name = Dimension.stringResource(impl, R.string.transactions_history);
                        State state = this.f$1;
                        boolean shouldShowHint = ((TransactionsHistoryScreenState) state.getValue()).shouldShowHint;
                        Function4 content = this.f$0;
                        boolean hintChanged = impl.changed(content) | impl.changed(title) | impl.changed(message) | impl.changed(state);
                        Object hintValue = impl.rememberedValue();
                        if (hintChanged || hintValue == empty) {
                            CallHistoryScreenKt$$ExternalSyntheticLambda18 onHint = new CallHistoryScreenKt$$ExternalSyntheticLambda18(content,
                                    title, message, state, 4);
                            impl.updateRememberedValue(onHint);
                            hintValue = onHint;
                        }
                        Function0 onHintClick = (Function0) hintValue;
                        boolean backChanged = impl.changed(onBack);
                        Object backValue = impl.rememberedValue();
                        if (backChanged || backValue == empty) {
                            // The back wrapper here comes from yet another lambda class, with
                            // selector 6. It still receives only onBack.
                            backValue = new Handshake$$ExternalSyntheticLambda0(6, onBack);
                            impl.updateRememberedValue(backValue);
                        }
                        RetryKt.AppBarWithTitleAndHintButton_iHT_50w(name, shouldShowHint, false, false, 0.0F, onHintClick,
                                (Function0) backValue, impl, 0, 28);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
