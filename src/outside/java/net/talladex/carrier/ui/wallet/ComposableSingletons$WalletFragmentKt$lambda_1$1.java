/*
 * Two wallet Compose bodies share one Function2 class, and $r8$classId picks between them in
 * invoke. INSTANCE holds id 0, which draws a close icon tinted neutral80. INSTANCE$1 holds id 1,
 * which draws the enter_amount string. Each body first returns early when the low bits of changed
 * are 2 and the composer is skipping.
 */
package net.talladex.carrier.ui.wallet;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier$Companion;

import coil.util._SvgUtils;

import io.sentry.DateUtils;
import io.sentry.SentryUUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.talladex.carrier.R;
import net.talladex.carrier.ui.theme.TypeKt;

public final class ComposableSingletons$WalletFragmentKt$lambda_1$1 implements Function2 {
    public static final ComposableSingletons$WalletFragmentKt$lambda_1$1 INSTANCE = new ComposableSingletons$WalletFragmentKt$lambda_1$1(0);
    public static final ComposableSingletons$WalletFragmentKt$lambda_1$1 INSTANCE$1 = new ComposableSingletons$WalletFragmentKt$lambda_1$1(1);
    /**
     * Set once by the constructor. Any value other than 0 falls to the default branch, so id 1 and
     * every other non-zero id draw the text.
     */
    public final /* synthetic */ int $r8$classId;

    public ComposableSingletons$WalletFragmentKt$lambda_1$1(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        // Both branches repeat the same skip check before drawing, so each body stays independent
        // of the other.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The size is applied before the padding, so the 6-unit padding sits inside the
                // 24-unit box and leaves 12 units for the icon drawing. The content description is
                // null, so accessibility services get no label for it.
                IconKt.Icon_ww6aTOc_2(_SvgUtils.painterResource(R.drawable.ic_round_close_24, composer, 6), null, OffsetKt.padding_3ABfNKs(SizeKt.size_3ABfNKs(Modifier$Companion.$$INSTANCE, 24), 6), DateUtils.colorResource(composer, R.color.neutral80), composer, 432, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Only the text, its neutral60 color and textStyle14Medium are set here; the other
                // arguments are passed as zero, null or false.
                TextKt.Text__4IGK_g(SentryUUID.stringResource(composer2, R.string.enter_amount), null, DateUtils.colorResource(composer2, R.color.neutral60), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.textStyle14Medium, composer2, 0, 1572864, 65530);
                return Unit.INSTANCE;
        }
    }
}
