/*
 * Carries a successful response body together with a runtime Type; T appears in no field, so at
 * runtime only dataType keeps a type.
 */
package net.talladex.carrier.util.network

import java.lang.reflect.Type

import net.talladex.carrier.data.remote.network.model.MyResponse

data class ApiSuccessResponse<T>(
    val body: MyResponse,
    val dataType: Type
) : ApiResponse<T>()
