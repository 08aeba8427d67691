/*
 * Bundles five small callbacks that all work on one captured MutableState, with $r8$classId
 * choosing the body. Ids 0 and 3 and any id outside 0 to 3 store the Dp given as the second
 * argument and ignore the first. Id 1 reads the state as a ReferrerScreenState and shows a
 * referral-code message. Id 2 reads the state as a FreightListScreenState and draws an app-bar
 * title. The state's value must match the id it is paired with, or the cast fails.
 */
package net.talladex.carrier.ui.freight.list;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.Dp;

import coil.size.Dimension;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.talladex.carrier.R;
import net.talladex.carrier.ui.auth.referrer.ReferrerScreenState;
import net.talladex.carrier.ui.components.RetryKt;

public final class SearchAppBarLambda implements Function2 {
    public final int $r8$classId;
    public final MutableState $minHeight$delegate;

    public SearchAppBarLambda(MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$minHeight$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // Copies the value into a fresh Dp rather than storing the argument object.
                this.$minHeight$delegate.setValue(new Dp(((Dp) obj2).value));
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Skips the body when the flags allow reusing the previous composition.
                if (!composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The invalid check comes first, so a state flagged both invalid and valid shows
                // only the invalid message.
                if (((ReferrerScreenState) this.$minHeight$delegate.getValue()).isReferrerCodeInvalid) {
                    composerImpl.startReplaceGroup(989308052);
                    // Both messages use the same test tag, so tests tell them apart by their text.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(composerImpl, R.string.referrer_code_invalid), TestTagKt.testTag(Modifier$Companion.$$INSTANCE, "inputError"), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 262140);
                } else if (((ReferrerScreenState) this.$minHeight$delegate.getValue()).isReferrerCodeValid) {
                    composerImpl.startReplaceGroup(989613526);
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(composerImpl, R.string.referrer_code_valid), TestTagKt.testTag(Modifier$Companion.$$INSTANCE, "inputError"), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 262140);
                } else {
                    // An empty group with its own key keeps the group structure stable when no
                    // message is shown.
                    composerImpl.startReplaceGroup(983579283);
                }
                // Closes whichever replace group the branch above opened; each branch opens
                // exactly one.
                composerImpl.end(false);
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                if (!composerImpl4.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composerImpl4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                String title;
                if (((FreightListScreenState) this.$minHeight$delegate.getValue()).screenMode == FreightListScreenMode.AdvertiserFreights) {
                    // Only the advertiser mode gets a title, read from the header string resource
                    // through the helper.
                    title = Breadcrumb$$ExternalSyntheticOutline0.m_3(composerImpl4, 522042415, R.string.other_freights_header, composerImpl4, false);
                } else {
                    composerImpl4.startReplaceGroup(-996436643);
                    // Opens and closes an empty group so both branches leave the same group shape.
                    composerImpl4.end(false);
                    title = "";
                }
                RetryKt.DefaultAppBarTextTitle(title, composerImpl4, 0);
                return Unit.INSTANCE;
            case 3:
                this.$minHeight$delegate.setValue(new Dp(((Dp) obj2).value));
                return Unit.INSTANCE;
            default:
                this.$minHeight$delegate.setValue(new Dp(((Dp) obj2).value));
                return Unit.INSTANCE;
        }
    }
}
