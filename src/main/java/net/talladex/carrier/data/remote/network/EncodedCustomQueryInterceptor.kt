/*
 * For GET requests to paths ending in /freights, rewrites the query so that an encoded equals sign
 * after a closing bracket becomes a literal '='. Every other request passes through unchanged.
 */
package net.talladex.carrier.data.remote.network

import okhttp3.Interceptor
import okhttp3.Response

class EncodedCustomQueryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        if (originalRequest.method != "GET")
            return chain.proceed(originalRequest)


        val originalUrl = originalRequest.url
        if (!originalUrl.encodedPath.endsWith("/freights")) {
            return chain.proceed(originalRequest)
        }
        val encodedQuery = originalUrl.encodedQuery

        // If there is no query, no 'filters' text or no %3D at all, there is nothing to rewrite.
        if (encodedQuery.isNullOrEmpty() || !encodedQuery.contains("filters") || !encodedQuery.contains("%3D")) {
            return chain.proceed(originalRequest)
        }

        // Only a %3D right after ']' or '%5D' is decoded. For example, filters%5Bs%5D%3Dopen
        // becomes filters%5Bs%5D=open, while %3D elsewhere stays encoded.
        val newEncodedQuery = encodedQuery
            .replace("]%3D", "]=")
            .replace("%5D%3D", "%5D=")

        if (newEncodedQuery == encodedQuery) {
            return chain.proceed(originalRequest)
        }

        val newUrl = originalUrl.newBuilder()
            .encodedQuery(newEncodedQuery)
            .build()

        val newRequest = originalRequest.newBuilder()
            .url(newUrl)
            .build()

        return chain.proceed(newRequest)
    }
}
