/*
 * Saves the arguments of one TruckTrailerComponent call so it can be repeated with a new Composer:
 * three LoaderTypeTree values, three Function0 callbacks, a RealImageLoader, a Modifier and the
 * saved flags. invoke passes them back in their stored order to _SvgUtils.TruckTrailerComponent,
 * with the flags adjusted through updateChangedFlags.
 */
package net.talladex.carrier.ui.fleet;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import coil.RealImageLoader;
import coil.util._SvgUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.talladex.carrier.domain.model.LoaderTypeTree;

public final class TruckTrailerComponentKt$$ExternalSyntheticLambda0 implements Function2 {
    public final LoaderTypeTree f$0;
    public final LoaderTypeTree f$1;
    public final LoaderTypeTree f$2;
    public final Function0 f$3;
    public final Function0 f$4;
    public final Function0 f$5;
    public final RealImageLoader f$6;
    public final Modifier f$7;
    /**
     * Flags from the original call; invoke sets their lowest bit before passing them on.
     */
    public final int f$8;

    public TruckTrailerComponentKt$$ExternalSyntheticLambda0(LoaderTypeTree loaderTypeTree, LoaderTypeTree loaderTypeTree2, LoaderTypeTree loaderTypeTree3, Function0 function0, Function0 function02, Function0 function03, RealImageLoader realImageLoader, Modifier modifier, int i) {
        this.f$0 = loaderTypeTree;
        this.f$1 = loaderTypeTree2;
        this.f$2 = loaderTypeTree3;
        this.f$3 = function0;
        this.f$4 = function02;
        this.f$5 = function03;
        this.f$6 = realImageLoader;
        this.f$7 = modifier;
        this.f$8 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // E.g. saved flags 4 become 5 before updateChangedFlags adjusts them.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$8 | 1);
        RealImageLoader realImageLoader = this.f$6;
        Modifier modifier = this.f$7;
        _SvgUtils.TruckTrailerComponent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, realImageLoader, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
