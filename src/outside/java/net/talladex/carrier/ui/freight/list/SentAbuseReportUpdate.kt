package net.talladex.carrier.ui.freight.list

import androidx.compose.foundation.gestures.`ScrollableNode$onKeyEvent$1$1`
import androidx.paging.map
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the coroutine that rewrites the paged freight data for [applicationId].
 * [variant] selects which item transform is applied to the current page data.
 */
@Suppress("UNCHECKED_CAST")
internal fun FreightListViewModel.sentAbuseReportUpdate(
    applicationId: Long,
    variant: Int,
): suspend CoroutineScope.() -> Unit = {
    val transformKind = when (variant) {
        // Every variant outside 0 to 2, negatives included, falls back to transform kind 4, so an
        // unknown variant still rewrites the page data instead of failing.
        0 -> 5
        1 -> 2
        2 -> 3
        else -> 4
    }
    val dataFlow = _dataFlow
    dataFlow.value = dataFlow.value.map(
        `ScrollableNode$onKeyEvent$1$1`(applicationId, transformKind, null)
            as suspend (FreightQueryModel) -> FreightQueryModel
    )
}
