/*
 * An RxJava consumer whose behaviour depends on classId. Id 0 treats the item as report storage
 * and runs StorageSyncTask in the view model scope. Any other id treats the item as a nullable
 * location update.
 */
package net.talladex.carrier.ui.freight.list

import androidx.lifecycle.viewModelScope
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.model.CityFilter
import net.talladex.carrier.ui.home.StorageSyncTask
import net.talladex.carrier.util.datastore.TruckerReportDetailStorage
import net.talladex.carrier.util.location.GeoLocation

internal class FreightListViewModelConsumer(
    private val model: FreightListViewModel,
    private val classId: Int,
) : Consumer<Any?> {
    override fun accept(item: Any?) {
        when (classId) {
            0 -> {
                val storage = item as TruckerReportDetailStorage
                model.viewModelScope.launch {
                    StorageSyncTask(model, storage, 17).run()
                }
            }
            else -> {
                val incomingLoc = item as GeoLocation?
                if (incomingLoc != null) {
                    // Only the first non-null location is stored and triggers a refresh; later
                    // ones are ignored while lastLocation is set.
                    if (model.lastLocation == null) {
                        model.lastLocation = incomingLoc
                        model.refreshData()
                    }
                } else {
                    // A null location shows the NotFound empty state through reset task 0, but
                    // only when there is no origin or the origin is the default one. An origin the
                    // user picked keeps the current list.
                    val isDefaultFilter = model.originDestinationPair.first?.id == CityFilter.DEFAULT_ORIGIN.id ||
                            model.originDestinationPair.first?.id == null
                    if (isDefaultFilter) {
                        model.viewModelScope.launch {
                            FreightListResetTask(model, 0).run()
                        }
                    }
                }
            }
        }
    }
}
