package net.talladex.carrier.domain.enums

/** The places the freight list is opened from. */
enum class StartingPoint {
    NEARBY_ME, SEARCH_MAIN_FRAGMENT, SEARCH_FREIGHT_LIST_HEADER, NOTIFICATION, NONE,
}
