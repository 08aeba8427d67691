/*
 * Declares RemoteUserDataSource as a UserDataSource with no body of its own.
 */
package net.talladex.carrier.data.remote.remotedatasource

import net.talladex.carrier.data.repository.UserDataSource

class RemoteUserDataSource : UserDataSource
