/*
 * Request body that wraps one Device record for a keep-update call.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.model.Device

data class KeepUpdateReq(
    val device: Device
)
