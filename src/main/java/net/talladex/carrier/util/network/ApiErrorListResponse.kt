/*
 * Failed outcome of a list call: its ApiError plus any commands.
 */
package net.talladex.carrier.util.network

import net.talladex.carrier.data.remote.network.model.Command

data class ApiErrorListResponse<T>(val reason: ApiError, val commands: List<Command>? = null) :
    ApiListResponse<T>()
