/*
 * Restart lambda that calls the bullet text item composable again with its captured text, color
 * and modifier when Compose recomposes it. It sets bit 0 of the stored changed flags and passes
 * the defaults mask as stored.
 */
package net.talladex.carrier.ui.components;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BulletTextItemAction implements Function2 {
    public final String text;
    /**
     * Packed Compose color value.
     */
    public final long color;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public BulletTextItemAction(String text, long color, Modifier modifier, int changed, int defaults) {
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changedArg is only unboxed; the stored flags, not the fresh ones, reach the item.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
        RetryKt.BulletTextItem_3IgeMak(this.text, this.color, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
