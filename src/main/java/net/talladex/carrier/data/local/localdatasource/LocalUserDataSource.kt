/*
 * Declares a class that implements UserDataSource and adds no members of its own.
 */
package net.talladex.carrier.data.local.localdatasource

import net.talladex.carrier.data.repository.UserDataSource

class LocalUserDataSource : UserDataSource
