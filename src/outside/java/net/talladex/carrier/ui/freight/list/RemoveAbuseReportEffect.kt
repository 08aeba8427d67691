/*
 * Asks the fragment's view model to remove the abuse-report button for this item's application.
 */
package net.talladex.carrier.ui.freight.list

suspend fun removeAbuseReportEffect(
    fragment: FreightListFragment,
    item: FreightListItem.FreightItemState
) {
    fragment.viewModel.removeAbuseReportButton(item.applicationId)
}
