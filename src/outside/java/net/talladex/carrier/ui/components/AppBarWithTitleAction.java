/*
 * Restart lambda that calls the app bar composable again with the title, icon visibility flag,
 * icon painter and icon click callback captured at its last composition. The composer comes from
 * Compose, and the flags come from the stored changed value with bit 0 set.
 */
package net.talladex.carrier.ui.components;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppBarWithTitleAction implements Function2 {
    public final String title;
    public final boolean showIcon;
    public final Painter icon;
    public final Function0 onIconClick;
    public final int changed;
    public final int defaults;

    public AppBarWithTitleAction(String title, boolean showIcon, Painter icon, Function0 onIconClick, int changed, int defaults) {
        this.title = title;
        this.showIcon = showIcon;
        this.icon = icon;
        this.onIconClick = onIconClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
        // defaults goes through unchanged, so the app bar sees the same default-argument mask as
        // on its first call.
        RetryKt.AppBarWithTitle(this.title, this.showIcon, this.icon, this.onIconClick, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
