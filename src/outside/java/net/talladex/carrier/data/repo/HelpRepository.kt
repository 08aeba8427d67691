/*
 * Holds a UserApi___Old reference and declares no members that use it.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.route.UserApi___Old

class HelpRepository(
        private val userApi: UserApi___Old
)
