/*
 * Stores every argument of a ProfileItemButton call so that the composable can be called again
 * later from only a Composer. invoke takes a Composer and an Integer and ignores the Integer's
 * value. It turns the stored changed flags into fresh ones and replays the call with the same
 * arguments and defaults mask. Fields are final and set once in the constructor, so each replay
 * uses identical inputs.
 */
package net.talladex.carrier.ui.profile.components;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileItemButtonLambda implements Function2 {
    public final Function0 onClick;
    public final String text;
    public final Painter painter;
    public final Modifier modifier;
    public final String label;
    public final String subtitle;
    /**
     * Colours are kept as packed long values and passed through untouched.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final int changed;
    /**
     * Bitmask of parameters left at their default values, forwarded unchanged on each replay.
     */
    public final int defaults;

    public ProfileItemButtonLambda(Function0 onClick, String text, Painter painter, Modifier modifier, String label, String subtitle, long backgroundColor, long contentColor, long borderColor, int changed, int defaults) {
        this.onClick = onClick;
        this.text = text;
        this.painter = painter;
        this.modifier = modifier;
        this.label = label;
        this.subtitle = subtitle;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORs 1 into the stored flags before updateChangedFlags normalises them; for example, a
        // stored value of 6 becomes 7 before normalising.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
        ProfileBannerKt.ProfileItemButton_0xVawbY(this.onClick, this.text, this.painter, this.modifier, this.label, this.subtitle, this.backgroundColor, this.contentColor, this.borderColor, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
