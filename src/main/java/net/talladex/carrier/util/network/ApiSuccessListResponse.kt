/*
 * Success form of ApiListResponse, pairing the list envelope with its declared data type.
 */
package net.talladex.carrier.util.network

import java.lang.reflect.Type
import net.talladex.carrier.data.remote.network.model.MyListResponse

data class ApiSuccessListResponse<T>(
    val body: MyListResponse,
    val dataType: Type
) : ApiListResponse<T>()
