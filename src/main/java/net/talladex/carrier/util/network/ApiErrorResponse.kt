/*
 * Failed outcome of a single-item call: its ApiError plus any commands.
 */
package net.talladex.carrier.util.network

import net.talladex.carrier.data.remote.network.model.Command

data class ApiErrorResponse<T>(val reason: ApiError, val commands: List<Command>? = null) :
    ApiResponse<T>()
