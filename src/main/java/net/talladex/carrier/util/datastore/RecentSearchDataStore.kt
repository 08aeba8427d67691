package net.talladex.carrier.util.datastore

import net.talladex.carrier.domain.model.SearchCity

/**
 * The origin and destination of the driver's last search, offered again when the search opens.
 */
object RecentSearchDataStore : DataStore<Pair<SearchCity, SearchCity>>()
