/*
 * Chooses a Retrofit call adapter from a service method's declared return type.
 * Call<ApiResponse<X>> gets an ApiResponseCallAdapter for X, and Call<ApiListResponse<X>> gets an
 * ApiListResponseCallAdapter for X. Non-Call types, Call<MyResponse> and Call of a SimpleResult
 * type return null so Retrofit can try other factories, while any other Call type throws.
 */
package net.talladex.carrier.util.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import net.talladex.carrier.data.remote.network.model.MyResponse
import net.talladex.carrier.data.remote.network.model.SimpleResult
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ApiResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Returning null lets Retrofit move on to the next registered adapter factory.
        if (getRawType(returnType) != Call::class.java) return null

        if (returnType !is ParameterizedType) throw IllegalArgumentException("returnType must be parameterized")

        // For Call<ApiResponse<User>> this shadowing value is ApiResponse<User>, and the parameter
        // read below is User.
        val returnType = getParameterUpperBound(0, returnType) as Type

        if (returnType != MyResponse::class.java &&
            getRawType(returnType) == ApiResponse::class.java
        ) {
            val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
            return ApiResponseCallAdapter(responseType)
        }

        if (returnType != MyResponse::class.java &&
            getRawType(returnType) == ApiListResponse::class.java
        ) {
            val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
            return ApiListResponseCallAdapter(responseType)
        }

        // plain MyResponse and SimpleResult calls are left to other adapters
        if (returnType != MyResponse::class.java &&
            getRawType(returnType) != SimpleResult::class.java
        ) {
            // Any other Call type fails here rather than falling through to another factory.
            throw Exception("type must be a ApiResponse or ApiListResponse")
        }
        return null
    }
}
