/*
 * Renders one entry of the paged call-history list: it looks up the item at the given index and,
 * once the item is loaded, builds four click handlers and passes them to CallHistoryCard along
 * with a selected flag. Selection is shared through selectedId, which holds a single model id, or
 * -1 when no card is selected.
 */
package net.talladex.carrier.ui.calhistory

import net.talladex.carrier.domain.model.ApplicationStatusEnum

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

internal class CallHistoryItemContent(
    @JvmField val items: LazyPagingItems<CallHistoryItemState>,
    @JvmField val context: Context,
    @JvmField val onNavigateToLading: (Long, Long) -> Unit,
    @JvmField val onNavigateToCallResult: (CallHistoryItemState) -> Unit,
    @JvmField val onNavigateToDetails: (CallHistoryItemState) -> Unit,
    @JvmField val selectedId: MutableLongState
) {
    @Composable
    operator fun invoke(index: Int) {
        // Indexing LazyPagingItems also tells paging which position is being read. It returns null
        // for a placeholder that has not loaded yet, and nothing is drawn for that index.
        val item = items[index]
        item?.let { currentItem ->
            val isCardSelected = selectedId.longValue == currentItem.model.id

            // The remember keys mean a new lambda is built only when the context or the item
            // changes. ACTION_DIAL opens the dialer with the advertiser's number filled in but
            // does not place the call.
            val onUserInfoClick = remember(context, currentItem) {
                {
                    context.startActivity(
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + currentItem.model.advertiserMobile))
                    )
                }
            }
            val onActionClick = remember(currentItem, onNavigateToLading, onNavigateToCallResult) {
                {
                    // Allocated applications go to lading with the model id and the application
                    // id. Any other status goes to the call-result screen with the whole item.
                    if (currentItem.model.applicationDetails.status.id == ApplicationStatusEnum.ALLOCATED.id) {
                        onNavigateToLading(currentItem.model.id, currentItem.applicationId)
                    } else {
                        onNavigateToCallResult(currentItem)
                    }
                }
            }
            val onCardClick = remember(onNavigateToDetails, currentItem) {
                {
                    onNavigateToDetails(currentItem)
                }
            }
            // Toggles the selection of this card
            val onPanelClick = remember(currentItem) {
                {
                    // For example, if card 7 is clicked while selectedId is -1, selectedId becomes
                    // 7. A second click on card 7 sets it back to -1.
                    selectedId.longValue =
                        if (selectedId.longValue == currentItem.model.id) -1L else currentItem.model.id
                }
            }

            CallHistoryCard(
                currentItem,
                onUserInfoClick,
                onActionClick,
                onCardClick,
                onPanelClick,
                modifier = Modifier.padding(top = 16.dp),
                isCardSelected
            )
        }
    }
}
