package net.talladex.carrier.util.datastore

import net.talladex.carrier.domain.enums.Environment

/**
 * The backend environment in use; a change drops the socket connection.
 */
object EnvironmentDataStore : DataStore<Environment>()
