package net.talladex.carrier.util.datastore

import net.talladex.carrier.domain.enums.StartingPoint

/**
 * Where the driver last opened the freight list from (nearby, a search, a notification, ...).
 */
object FreightListStartingPoint : DataStore<StartingPoint>()
