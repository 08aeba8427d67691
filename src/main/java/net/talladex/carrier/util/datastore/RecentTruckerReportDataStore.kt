package net.talladex.carrier.util.datastore

/**
 * The latest trucker report of a called freight; reset when the user logs out.
 */
object RecentTruckerReportDataStore : DataStore<TruckerReportDetailStorage>()
