/*
 * Adapts a Retrofit Call so callers only ever receive typed success or error wrappers. Running it
 * is possible only through enqueue, because execute throws. A successful response with a body that
 * is not a 204 becomes a success wrapper. Any other response has its error body parsed for
 * commands and an Error, is classified into an ApiError and is tagged with the URL, status code
 * and raw body. Transport exceptions map to connectivity, timeout or server-down errors, and every
 * other Call method forwards to the delegate.
 */
package net.talladex.carrier.util.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.InterruptedIOException
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.data.remote.network.model.Error
import net.talladex.carrier.data.remote.network.model.MyListResponse
import net.talladex.carrier.data.remote.network.model.MyResponse
import net.talladex.carrier.util.ApiHandledErrorTypeAdapterFactory
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps a Retrofit call so every outcome, including transport failure, reaches the callback
 * through onResponse: an ApiResponse when mode is 0, an ApiListResponse when mode is 1.
 */
class ApiResponseCall(
    private val mode: Int,
    private val delegate: Call<Any>,
    private val dataType: Type
) : Call<Any> {

    override fun enqueue(callback: Callback<Any>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, res: Response<Any>) {
                val body = res.body()
                // A 2xx reply with a null body, or any 204, falls into the error branch and ends
                // as NoContent.
                val result: Any = if (res.isSuccessful && body != null && res.code() != 204) {
                    if (mode == 0) ApiSuccessResponse<Any>(body as MyResponse, dataType)
                    else ApiSuccessListResponse<Any>(body as MyListResponse, dataType)
                } else {
                    val errorText = res.errorBody()?.string()
                    var commands: List<Command>? = null
                    var error: Error? = null
                    // Any parse failure, including missing or non-JSON error text, leaves commands
                    // and error null, so classification then depends only on the status code.
                    try {
                        // The error envelope carries its commands and, under data, the error.
                        val json = JsonParser.parseString(errorText).asJsonObject
                        val gson = GsonBuilder().registerTypeAdapterFactory(ApiHandledErrorTypeAdapterFactory()).create()
                        commands = json.get("commands")?.let {
                            gson.fromJson<List<Command>>(it, object : TypeToken<List<Command>>() {}.type)
                        }
                        error = json.getAsJsonObject("data")?.getAsJsonObject("error")
                            ?.let { gson.fromJson(it, Error::class.java) }
                    } catch (e: Exception) {
                    }
                    // The order of these branches matters. A 503 with an unreadable body becomes
                    // ServerDown, while a 400 with an unreadable body becomes BadResponseCode.
                    // When an Error is parsed, its own code decides the type: a 404 with a type
                    // becomes NotFound carrying that type, and 1000 becomes VerifyOtpFailed.
                    val reason = when {
                        res.isSuccessful -> ApiError.NoContent()
                        error == null && res.code() >= 500 -> ApiError.ServerDown()
                        error == null -> ApiError.BadResponseCode()
                        error.code == 409 -> ApiError.HandledError.Conflict(error.message, error.title)
                        error.code == 404 && error.type != null -> ApiError.HandledError.NotFound(error.message, error.title, error.type)
                        error.code == 404 -> ApiError.HandledError.NotFound(error.message, error.title)
                        error.code == 1000 -> ApiError.HandledError.VerifyOtpFailed(error.message, error.title)
                        error.code == 1001 -> ApiError.HandledError.ApplyLimitError(error.message, error.title)
                        else -> ApiError.HandledError.Global(error)
                    }
                    // The raw request URL is used, so the recorded URL is the one actually sent.
                    reason.url = res.raw().request.url.toString()
                    reason.code = res.code()
                    reason.responseBody = errorText
                    failure(reason, commands)
                }
                // Even a failure is delivered as Response.success, so the callback's onFailure is
                // never invoked and callers branch on the wrapper type instead.
                callback.onResponse(this@ApiResponseCall, Response.success(result))
            }

            override fun onFailure(call: Call<Any>, th: Throwable) {
                // The specific checks come before IOException; SocketTimeoutException is itself an
                // InterruptedIOException and an IOException, so reordering would misclassify
                // timeouts.
                val reason = when (th) {
                    is NoConnectivityException -> ApiError.NoConnection()
                    is SocketTimeoutException -> ApiError.Timeout()
                    is InterruptedIOException -> ApiError.IOTimeout()
                    is IOException -> ApiError.ServerDown()
                    else -> ApiError.Unknown(th)
                }
                reason.url = call.request().url.toString()
                // Transport failures carry no server commands.
                callback.onResponse(this@ApiResponseCall, Response.success(failure(reason, null)))
            }
        })
    }

    /**
     * Any mode other than 0 produces the list variant.
     */
    private fun failure(reason: ApiError, commands: List<Command>?): Any =
        if (mode == 0) ApiErrorResponse<Any>(reason, commands) else ApiErrorListResponse<Any>(reason, commands)

    /**
     * Wrapping a clone of the delegate keeps mode and dataType on the fresh call.
     */
    override fun clone(): Call<Any> = ApiResponseCall(mode, delegate.clone(), dataType)

    override fun isExecuted() = delegate.isExecuted

    override fun execute(): Response<Any> {
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
    }

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
