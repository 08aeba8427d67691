/*
 * Fills a lazy list with the freight screen's rows in a fixed order: an optional sign-in header,
 * an optional score-limit message, one row per paging item and a closing footer. Both optional
 * rows are chosen by reading flags of FreightListScreenState from uiState when the content is
 * built. Each paging row is drawn by FreightListScreenLambda20, which gets the captured callbacks,
 * scope, view model and dialog states. The footer is drawn by MainScreenLambda19 with the paging
 * items, padding and density.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.internal.`TextFieldImplKt$$ExternalSyntheticLambda9`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.Density
import androidx.datastore.core.`SimpleActor$1`
import androidx.paging.compose.LazyPagingItems
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.ui.faq.FAQScreenLambda0
import net.talladex.carrier.ui.home.AppNavigationLambda10
import net.talladex.carrier.ui.main.MainScreenLambda19

class FreightListScreenLambda14(
    val items: LazyPagingItems<*>,
    val uiState: MutableState<*>,
    val onAuthClick: Function0<*>,
    val scoreLimitState: MutableState<*>,
    val onLockedCardClick: Function2<*, *, *>,
    val scope: CoroutineScope,
    val model: FreightListViewModel,
    val onCallClick: Function1<*, *>,
    val reportAbuseState: MutableState<*>,
    val reportAbuseDialogState: MutableState<*>,
    val onFooterClick: Function0<*>,
    val bottomPadding: Int,
    val density: Density,
) : Function1<Any?, Any> {
    // builds the content of the freight LazyColumn
    override fun invoke(p1: Any?): Any {
        val lazyListIntervalContent = p1 as LazyListIntervalContent
        val uiState = this.uiState
        // Added only when shouldShowAuthHeader is true, and onAuthClick is handed to the header
        // content.
        if ((uiState.value as FreightListScreenState).shouldShowAuthHeader) {
            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`item$default`(
                lazyListIntervalContent,
                ComposableLambdaImpl(
                    460778075,
                    `TextFieldImplKt$$ExternalSyntheticLambda9`(
                        1,
                        this.onAuthClick,
                    ),
                    true,
                ),
            )
        }
        // The score-limit row receives both uiState and scoreLimitState.
        if ((uiState.value as FreightListScreenState).shouldShowScoreLimitMessage) {
            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`item$default`(
                lazyListIntervalContent,
                ComposableLambdaImpl(
                    656732690,
                    FAQScreenLambda0(
                        12,
                        uiState,
                        this.scoreLimitState,
                    ),
                    true,
                ),
            )
        }
        val lazyPagingItems = this.items
        // itemCount is read once here; with 20 items, indices 0 to 19 are each handed to
        // FreightListScreenLambda20 for drawing.
        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`items$default`(
            lazyListIntervalContent,
            lazyPagingItems.itemCount,
            `SimpleActor$1`(
                19,
                AppNavigationLambda10(5),
                lazyPagingItems,
            ),
            ComposableLambdaImpl(
                -1403381815,
                FreightListScreenLambda20(
                    lazyPagingItems,
                    this.onLockedCardClick,
                    this.scope,
                    this.model,
                    this.onCallClick,
                    this.reportAbuseState,
                    this.reportAbuseDialogState,
                    uiState,
                ),
                true,
            ),
            4,
        )
        // The footer is added in every case, even when itemCount is 0; with both optional rows
        // shown and 20 items, the list holds 23 entries.
        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`item$default`(
            lazyListIntervalContent,
            ComposableLambdaImpl(
                -615081280,
                MainScreenLambda19(
                    lazyPagingItems,
                    this.onFooterClick,
                    this.bottomPadding,
                    this.density,
                    uiState,
                ),
                true,
            ),
        )
        return Unit
    }
}
