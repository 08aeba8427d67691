/*
 * Composable content lambda that draws a title in the 16 medium text style, padded by 16 on all
 * sides, filling the maximum width and tagged titleText for UI tests. Its color is selectedColor
 * when selected is true and defaultColor otherwise. When the composer can skip, it leaves the
 * previous output in place.
 */
package net.talladex.carrier.ui.callresult;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.talladex.carrier.ui.theme.TypeKt;

public final class CallResultButtonTitle implements Function2 {
    public final boolean selected;
    public final long selectedColor;
    public final long defaultColor;
    public final String title;

    public CallResultButtonTitle(boolean selected, long selectedColor, long defaultColor, String title) {
        this.selected = selected;
        this.selectedColor = selectedColor;
        this.defaultColor = defaultColor;
        this.title = title;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Composition can be skipped only when the low two bits of changed equal 2: changed 2
        // gives false, while 0, 1 or 3 give true.
        boolean shouldCompose = (changed & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, shouldCompose)) {
            TextStyle textStyle = TypeKt.textStyle16Medium;
            long color = this.selected ? this.selectedColor : this.defaultColor;
            Modifier modifier = TestTagKt.testTag(OffsetKt.padding_3ABfNKs(Modifier$Companion.$$INSTANCE, 16)
                    .then(SizeKt.FillWholeMaxWidth), "titleText");
            TextKt.Text_Nvy7gAk(this.title, modifier, color, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 48,
                    12582912, 131064);
        } else {
            // Skipping still closes the group, which keeps the slot table aligned with what was
            // emitted before.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
