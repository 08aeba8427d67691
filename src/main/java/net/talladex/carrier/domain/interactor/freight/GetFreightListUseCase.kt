/*
 * Groups the input types for a freight list request; the class itself has no members, and only ids
 * in Params lacks a default, so every caller must pass it, even as null.
 */
package net.talladex.carrier.domain.interactor.freight

class GetFreightListUseCase {

    data class FilterParams(
        val key: String,
        val value: String
    )

    data class Params(
        val pageNo: Int = 0,
        val pageSize: Int = 0,
        val lat: Double? = null,
        val lon: Double? = null,
        val ids: String?,
        val originCityId: Long? = null,
        val destinationCityId: Long? = null,
        val adIdToGetItsAdvertiserAds: Long? = null,
        val showNewlyAvailable: Boolean? = null,
        val showRecommended: Boolean? = null
    )
}
