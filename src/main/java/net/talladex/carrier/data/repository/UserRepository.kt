/*
 * Holds a remote and a local UserDataSource and implements that same interface itself.
 */
package net.talladex.carrier.data.repository

class UserRepository(
        private val remoteUserDataSource: UserDataSource,
        private val localUserDataSource: UserDataSource
) : UserDataSource
