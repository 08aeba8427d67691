/*
 * Restart lambda for a loading box composable. It holds every argument of the last call and
 * replays them when Compose recomposes this scope: the loading and error flags, the error type,
 * the retry callback, the loading, error and main content slots, and the modifier. The stored
 * changed flags gain bit 0 through updateChangedFlags, and the defaults mask passes through
 * untouched.
 */
package net.talladex.carrier.ui.components;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.talladex.carrier.domain.enums.ApiErrorType;

public final class BoxWithLoadingAction implements Function2 {
    public final boolean loading;
    public final Modifier modifier;
    public final boolean showError;
    public final ApiErrorType errorType;
    public final Function0 onRetry;
    public final Function2 loadingContent;
    public final Function2 errorContent;
    /**
     * The main content is held as a ComposableLambdaImpl, while loadingContent and errorContent
     * are plain Function2 slots, so the constructor needs this concrete type.
     */
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    public BoxWithLoadingAction(boolean loading, Modifier modifier, boolean showError, ApiErrorType errorType, Function0 onRetry, Function2 loadingContent, Function2 errorContent, ComposableLambdaImpl content, int changed, int defaults) {
        this.loading = loading;
        this.modifier = modifier;
        this.showError = showError;
        this.errorType = errorType;
        this.onRetry = onRetry;
        this.loadingContent = loadingContent;
        this.errorContent = errorContent;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // OR-ing with 1 keeps the other bits, so 0 becomes 1 and 4 becomes 5.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
        RetryKt.BoxWithLoading(this.loading, this.modifier, this.showError, this.errorType, this.onRetry, this.loadingContent, this.errorContent, this.content, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
