/*
 * Fills a padded content area with a loading box. The box's loading flag is read from the shared
 * screen state, and it wraps remembered inner content built from the title, retry callback and
 * item list. Reading state.value here makes the box recompose when that state changes.
 */
package net.talladex.carrier.ui.authentication.intro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import net.talladex.carrier.ui.components.BoxWithLoading
import net.talladex.carrier.ui.faq.FAQScreenLambda1

class AuthenticationIntroLoadingContent(
    private val state: MutableState<AuthenticationIntroScreenState>,
    private val title: String,
    private val onRetry: () -> Unit,
    private val items: List<*>
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changedFlags: Int
    ) {
        var changedFlags = changedFlags
        // When bits 1 and 2 are both clear, the caller gave no verdict on the padding, so the code
        // asks the composer and records 0b0100 for changed or 0b0010 for unchanged.
        if (changedFlags and 0b0110 == 0) {
            changedFlags = changedFlags or if (composer.changed(paddingValues)) 0b0100 else 0b0010
        }
        val impl = composer as ComposerImpl
        // Example: an unchanged padding with bit 4 clear masks to 0b0010, not 0b0001_0010, so the
        // body runs; when shouldExecute returns false, skipToGroupEnd keeps the prior output.
        if (impl.shouldExecute(changedFlags and 1, changedFlags and 0b0001_0011 != 0b0001_0010)) {
            BoxWithLoading(
                state.value.isLoading,
                Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                false,
                null,
                null,
                null,
                null,
                rememberComposableLambda(
                    1550131145,
                    FAQScreenLambda1(title, onRetry, items, 6),
                    impl
                ),
                impl,
                12582912,
                124
            )
        } else {
            impl.skipToGroupEnd()
        }
    }
}
