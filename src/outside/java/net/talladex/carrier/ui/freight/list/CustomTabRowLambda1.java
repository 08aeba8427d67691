/*
 * Holds two composable lambda bodies in one Function3, chosen by classId. Id 0 ignores all of its
 * arguments and returns Unit, and any other id, as used by INSTANCE1, draws the retry string as
 * text. CustomTabRowComposables wraps INSTANCE, and FreightListFragmentComposables wraps
 * INSTANCE1.
 */
package net.talladex.carrier.ui.freight.list;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import io.sentry.DateUtils;
import io.sentry.SentryUUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import net.talladex.carrier.R;
import net.talladex.carrier.ui.theme.TypeKt;

public final class CustomTabRowLambda1 implements Function3 {
    public static final CustomTabRowLambda1 INSTANCE = new CustomTabRowLambda1(0);
    public static final CustomTabRowLambda1 INSTANCE1 = new CustomTabRowLambda1(1);
    /**
     * Set once at construction, this selects the branch that invoke runs; the static instances use
     * ids 0 and 1.
     */
    public final int classId;

    public CustomTabRowLambda1(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0:
                // Draws nothing for the given list
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // Only bits 0 and 4 of the mask are tested. A changed value of 16 gives 16 and
                // skips the group when the composer is skipping, while 17 gives 17 and draws.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                String stringResource = SentryUUID.stringResource(composer, R.string.retry);
                TextStyle textStyle = TypeKt.textStyle14Normal;
                long color = DateUtils.colorResource(composer, R.color.neutral100);
                // The retry string is drawn in the neutral100 colour with textStyle14Normal,
                // padded by 4 and filling the maximum width. The string and colour are looked up
                // through the composer on each run.
                TextKt.Text__4IGK_g(stringResource,
                        OffsetKt.padding_3ABfNKs(Modifier.Companion, 4).then(SizeKt.FillWholeMaxWidth), color, 0L,
                        null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, textStyle, composer,
                        48, 1572864, 65016);
                return Unit.INSTANCE;
        }
    }
}
