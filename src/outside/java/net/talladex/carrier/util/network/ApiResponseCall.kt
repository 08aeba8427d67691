package net.talladex.carrier.util.network

import com.google.gson.Gson
import java.lang.reflect.Type
import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.data.remote.network.model.MyResponse
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps a Retrofit call so every outcome, including transport failure, reaches the callback
 * through onResponse as an ApiResponse.
 */
internal class ApiResponseCall(
    private val delegate: Call<Any>,
    private val dataType: Type
) : Call<ApiResponse> {

    override fun enqueue(callback: retrofit2.Callback<ApiResponse>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, res: Response<Any>) {

                val body = res.body()

                // A missing body or a 204 becomes an empty MyResponse with success(null) data, so
                // the success path still has a body to read.
                val responseBody = if (body == null || res.code() == 204) {
                    MyResponse(
                        data = Result.success(null),
                        commands = listOf()
                    )
                } else {
                    body as MyResponse
                }

                val myResponse: ApiResponse = if (res.isSuccessful) {
                    ApiSuccessResponse(
                        body = responseBody,
                        dataType = dataType
                    )
                } else {
                    var reason: ApiError
                    var responseCommands: List<Command>? = null
                    try {
                        // On an HTTP error, the failure message inside data is read as
                        // ErrorLogicalResult JSON, and its error type and commands become the
                        // reason.
                        val errorBody = Gson().fromJson(
                            responseBody.data.exceptionOrNull()!!.message,
                            ErrorLogicalResult::class.java
                        )
                        responseCommands = errorBody.commands
                        reason = errorBody.errorType

                    } catch (e: Exception) {
                        // If that parse throws, the status code picks the error type; for example,
                        // 404 gives Logical(NotFound) with no commands.
                        val et = when (res.code()) {
                            401 -> ErrorTypes.UnAuthorized
                            403 -> ErrorTypes.Forbidden
                            404 -> ErrorTypes.NotFound
                            409 -> ErrorTypes.Conflict
                            500 -> ErrorTypes.Internal
                            else -> throw IllegalArgumentException(
                                "Undefined HTTP error code: ${res.code()}"
                          )
                       }
                        reason = ApiError.Logical(et)
                    }

                    ApiErrorResponse(
                        reason = reason,
                        commands = responseCommands
                    )
                }
                // The result is always wrapped in Response.success, so callers read the outcome
                // from the body and not from the HTTP status.
                callback.onResponse(this@ApiResponseCall, Response.success(myResponse))
            }

            override fun onFailure(call: Call<Any>, th: Throwable) {
                // Transport failures become ServerDown with no commands, and the handlers skip
                // reporting them.
                val reason = ApiError.ServerDown(th)
                val errorResponse = ApiErrorResponse(
                    reason = reason,
                    commands = null
                )
                callback.onResponse(
                    this@ApiResponseCall,
                    Response.success(errorResponse)
                )
            }
        })
    }

    override fun clone(): Call<ApiResponse> {
        return ApiResponseCall(delegate, dataType)
    }

    override fun isExecuted() = delegate.isExecuted

    /**
     * Only enqueue is supported; synchronous execute always throws.
     */
    override fun execute(): Response<ApiResponse> {
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
    }

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout? = delegate.timeout()


}
