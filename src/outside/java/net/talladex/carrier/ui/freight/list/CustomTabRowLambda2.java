/*
 * Holds the bodies of several argument-free composable lambdas in one Function2, picked by
 * classId. Ids 0 and 2 only honour skipping and emit nothing, 1 draws the freight list skeleton, 3
 * shows SearchAppbarContent with two fixed sample cities, and any other id, such as 4, shows
 * SearchButtonSmall with one city. Each body receives the composer and the changed mask as untyped
 * objects and casts them. CustomTabRowComposables and FreightListFragmentComposables wrap INSTANCE
 * and INSTANCE1 in ComposableLambdaImpl so Compose can call them.
 */
package net.talladex.carrier.ui.freight.list;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;
import io.sentry.config.PropertiesProvider$_CC;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import kotlin.uuid.UuidKt;
import net.talladex.carrier.domain.model.SearchCity;

public final class CustomTabRowLambda2 implements Function2 {
    public static final CustomTabRowLambda2 INSTANCE = new CustomTabRowLambda2(0);
    public static final CustomTabRowLambda2 INSTANCE1 = new CustomTabRowLambda2(1);
    public static final CustomTabRowLambda2 INSTANCE2 = new CustomTabRowLambda2(2);
    public static final CustomTabRowLambda2 INSTANCE3 = new CustomTabRowLambda2(3);
    public static final CustomTabRowLambda2 INSTANCE4 = new CustomTabRowLambda2(4);
    /**
     * Fixed at construction, this selects the branch that invoke runs; the five static instances
     * cover ids 0 to 4.
     */
    public final int classId;

    public CustomTabRowLambda2(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // With changed 2 the low two bits are 2, so a skipping composer skips the group;
                // with 3 they are 3 and the body would run. In this branch both paths return Unit
                // anyway.
                if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // testTag wraps the padded, max-size modifier, so tests can find the skeleton
                    // by the tag "skeleton".
                    CharsKt.FreightListSkeleton(TestTagKt.testTag(OffsetKt.padding_qDBjuR0$default(Modifier.Companion,
                            0.0F, 16, 0.0F, 0.0F, 13).then(SizeKt.FillWholeMaxSize), "skeleton"), composer, 6);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Two fixed sample cities are built on every run: id 1 with the flag true and id 2
                // with the flag false.
                SearchCity origin = new SearchCity(1L, "تهران", "تهران", true);
                SearchCity destination = new SearchCity(2L, "مشهد", "خراسان رضوی", false);
                // The cast assumes the runtime composer is a ComposerImpl; any other Composer
                // throws ClassCastException here.
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // This replace group wraps the four remembered callbacks and is closed by
                // end(false) below. Its slots have to be read in the same order on every
                // composition.
                composerImpl.startReplaceGroup(-1747486631);
                Object rememberedValue = composerImpl.rememberedValue();
                // Empty marks a slot that has never been written. The callback is therefore
                // created only on the first composition and the same instance is reused
                // afterwards, which keeps the inputs of SearchAppbarContent stable.
                if (rememberedValue == Composer.Companion.Empty) {
                    rememberedValue = new ImageLoader$Builder$$ExternalSyntheticLambda2(1);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                // Each later callback reads its slot through PropertiesProvider$_CC.m with its own
                // key and then applies the same Empty check.
                Object rememberedValue2 = PropertiesProvider$_CC.m(composerImpl, false, -1747485255);
                if (rememberedValue2 == Composer.Companion.Empty) {
                    rememberedValue2 = new ImageLoader$Builder$$ExternalSyntheticLambda2(1);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                Function0 function02 = (Function0) rememberedValue2;
                Object rememberedValue3 = PropertiesProvider$_CC.m(composerImpl, false, -1747483719);
                if (rememberedValue3 == Composer.Companion.Empty) {
                    rememberedValue3 = new ImageLoader$Builder$$ExternalSyntheticLambda2(1);
                    composerImpl.updateRememberedValue(rememberedValue3);
                }
                Function0 function03 = (Function0) rememberedValue3;
                Object rememberedValue4 = PropertiesProvider$_CC.m(composerImpl, false, -1747482567);
                if (rememberedValue4 == Composer.Companion.Empty) {
                    rememberedValue4 = new ImageLoader$Builder$$ExternalSyntheticLambda2(1);
                    composerImpl.updateRememberedValue(rememberedValue4);
                }
                Function0 function04 = (Function0) rememberedValue4;
                // The group is closed before SearchAppbarContent is called, so the call itself
                // sits outside it.
                composerImpl.end(false);
                UuidKt.SearchAppbarContent(origin, destination, true, function0, function02, function03, function04,
                        composerImpl, 1797504);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // This follows the same remember pattern with a single callback inside its own
                // replace group.
                composerImpl.startReplaceGroup(1267721051);
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == Composer.Companion.Empty) {
                    rememberedValue = new ImageLoader$Builder$$ExternalSyntheticLambda2(1);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                composerImpl.end(false);
                // Unlike the remembered callback, the SearchCity here is created anew on every
                // run.
                UuidKt.SearchButtonSmall(function0, new SearchCity(1L, "تهران", "تهران", true), null, composerImpl, 6, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
