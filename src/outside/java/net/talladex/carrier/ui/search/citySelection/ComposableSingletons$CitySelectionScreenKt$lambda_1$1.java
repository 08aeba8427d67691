/*
 * A singleton Compose body that draws the search-cities skeleton, tagged "searchSkeleton", unless
 * Compose lets it skip.
 */
package net.talladex.carrier.ui.search.citySelection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.platform.TestTagKt;

import coil.util._Bitmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$CitySelectionScreenKt$lambda_1$1 implements Function2 {
    public static final ComposableSingletons$CitySelectionScreenKt$lambda_1$1 INSTANCE = new ComposableSingletons$CitySelectionScreenKt$lambda_1$1();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Only when the low two bits of changed are 2 and the composer reports skipping does it
        // return without drawing. Otherwise, for example with changed 0, the skeleton is emitted.
        if ((((Number) changed).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The tag lets UI tests find the skeleton by the string "searchSkeleton". It sits on a
        // bare Modifier, so no other layout modifiers are added here.
        Modifier testTag = TestTagKt.testTag(Modifier$Companion.$$INSTANCE, "searchSkeleton");
        _Bitmaps.SearchCitiesSkeleton(0, 48, 1, composer, testTag);
        return Unit.INSTANCE;
    }
}
