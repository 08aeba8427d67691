/*
 * Composable body that draws the more_description string as Text in the textStyle14Normal style,
 * or skips the group when Compose reports nothing changed.
 */
package net.talladex.carrier.ui.abuseReport;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import io.sentry.SentryUUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.talladex.carrier.R;
import net.talladex.carrier.ui.theme.TypeKt;

public final class ComposableSingletons$AbuseReportDialogScreenKt$lambda_1$1 implements Function2 {
    public static final ComposableSingletons$AbuseReportDialogScreenKt$lambda_1$1 INSTANCE = new ComposableSingletons$AbuseReportDialogScreenKt$lambda_1$1();

    public ComposableSingletons$AbuseReportDialogScreenKt$lambda_1$1() {
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // A value of 2 in the low two bits of changed means the input is unchanged, and only then,
        // with the composer skipping, is the redraw skipped; e.g. changed 6 gives 6 & 3 = 2, while
        // changed 0 always draws.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // Apart from the text, the composer and the style, the arguments are literal zeros and
            // nulls.
            TextKt.Text__4IGK_g(SentryUUID.stringResource(composer, R.string.more_description), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.textStyle14Normal, composer, 0, 1572864, 65534);
        }
        // The lambda emits UI and has no value of its own, so it returns Unit.
        return Unit.INSTANCE;
    }
}
