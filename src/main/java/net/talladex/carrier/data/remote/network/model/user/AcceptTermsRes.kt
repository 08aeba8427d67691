/*
 * Carries the config, states and an optional update that is null unless supplied.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.model.Config
import net.talladex.carrier.data.model.States
import net.talladex.carrier.data.model.Update

data class AcceptTermsRes(
    val config: Config,
    val states: States,
    val update: Update? = null
)
