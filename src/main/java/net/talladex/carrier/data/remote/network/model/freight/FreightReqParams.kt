/*
 * Builds a string map of paging plus optional location, id, city and flag filters, with each null
 * field omitted.
 */
package net.talladex.carrier.data.remote.network.model.freight

data class FreightReqParams(
    val pageNo: Int,
    val pageSize: Int,
    val lat: Double?,
    val lon: Double?,
    val ids: String?,
    val originCityId: Long?,
    val destinationCityId: Long?,
    val adIdToGetItsAdvertiserAds: Long?,
    val showNewlyAvailable: Boolean?,
    val showRecommended: Boolean?,
) {
    fun toMap(): HashMap<String, String> {
        // Both paging entries are always present, and PageNumber comes from pageNo.
        val params = hashMapOf(
            Pair("PageSize", pageSize.toString()),
            Pair("PageNumber", pageNo.toString()),
        )
        lat?.let { params["Latitude"] = it.toString() }
        lon?.let { params["Longitude"] = it.toString() }
        // Ids is passed through as given, with no splitting or checking.
        ids?.let { params["Ids"] = it }
        // Origin and destination city ids go under the SenderCityId and ReceiverCityId keys.
        originCityId?.let { params["SenderCityId"] = it.toString() }
        destinationCityId?.let { params["ReceiverCityId"] = it.toString() }
        adIdToGetItsAdvertiserAds?.let {
            params["adIdToGetItsAdvertiserAds"] = it.toString()
        }
        // Flags are added only when true, so false and null both leave the key out.
        showNewlyAvailable?.let { if (it) params["showNewlyAvailable"] = it.toString() }
        showRecommended?.let { if (it) params["showRecommended"] = it.toString() }

        return params
    }
}
