/*
 * Two composable bodies share this class, picked by $r8$classId: INSTANCE (0) draws an app bar
 * titled with the referrer_code string, and HINT_INSTANCE (1) draws the hint_referrer text tagged
 * "inputHint". Both skip their group when the low bits of changed say nothing changed and the
 * composer is skipping. The app bar's Function0 is remembered, so it is created once and reused on
 * later compositions.
 */
package net.talladex.carrier.ui.auth.referrer;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.platform.TestTagKt;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

import io.sentry.SentryUUID;

import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.talladex.carrier.R;

public final class ComposableSingletons$ReferrerFragmentKt$lambda_1$1 implements Function2 {
    /**
     * Selects the body: 0 runs the app-bar case, and any other value runs the hint case.
     */
    public final int $r8$classId;
    public static final ComposableSingletons$ReferrerFragmentKt$lambda_1$1 INSTANCE = new ComposableSingletons$ReferrerFragmentKt$lambda_1$1(0);
    public static final ComposableSingletons$ReferrerFragmentKt$lambda_1$1 HINT_INSTANCE = new ComposableSingletons$ReferrerFragmentKt$lambda_1$1(1);

    public ComposableSingletons$ReferrerFragmentKt$lambda_1$1(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerObject;
                // Draws unless the low two bits equal 2 while the composer skips; e.g. changed 2
                // with skipping skips, changed 1 draws.
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    String stringResource = SentryUUID.stringResource(composer, R.string.referrer_code);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The replace group scopes the remembered value and must be closed by the end
                    // call before the app bar is emitted, or later groups would be misaligned.
                    composerImpl.startReplaceGroup(-2054886906);
                    Object remembered = composerImpl.rememberedValue();
                    // Empty is returned only when nothing is stored yet, so the lambda is built
                    // and stored on the first pass and read back afterwards.
                    if (remembered == Composer$Companion.Empty) {
                        remembered = new ImageLoader$Builder$$ExternalSyntheticLambda2(1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composerImpl.end(false);
                    UnsignedKt.AppBarWithTitle(stringResource, false, null, function0, composerImpl, 3120, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            default:
                Composer hintComposer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) hintComposer).getSkipping()) {
                    // The testTag modifier lets UI tests find this text by the tag "inputHint".
                    TextKt.Text__4IGK_g(SentryUUID.stringResource(hintComposer, R.string.hint_referrer), TestTagKt.testTag(Modifier$Companion.$$INSTANCE, "inputHint"), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, hintComposer, 48, 0, 131068);
                } else {
                    ((ComposerImpl) hintComposer).skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
