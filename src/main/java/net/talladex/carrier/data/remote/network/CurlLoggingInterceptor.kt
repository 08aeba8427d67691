/*
 * Builds a curl command from each outgoing request, prints it to standard output, and then passes
 * the same request object on down the chain.
 */
package net.talladex.carrier.data.remote.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.nio.charset.StandardCharsets

/**
 * Logs network requests as curl commands
 */
class CurlLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val curlCommand = generateCurlCommand(original)

        println("CURL Command: $curlCommand")

        return chain.proceed(original)
    }

    private fun generateCurlCommand(request: Request): String {
        val builder = StringBuilder("curl -X ${request.method} '${request.url}'")

        // Add headers
        for (header in request.headers) {
            builder.append(" -H '${header.first}: ${header.second}'")
        }

        // Add body if present
        request.body?.let { body ->
            val buffer = Buffer()
            // The body is written into a separate in-memory buffer and read back as UTF-8 text for
            // the --data argument.
            body.writeTo(buffer)
            val bodyString = buffer.readString(StandardCharsets.UTF_8)
            builder.append(" --data '$bodyString'")
        }

        return builder.toString()
    }
}
