/*
 * Maps Retrofit's callback onto two optional lambdas, and a null lambda leaves that outcome
 * ignored.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.model.MyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserRepositorySendAttributionCallback(
    val onFailed:(() -> Unit)?,
    val onSuccess:(() -> Unit)?) : Callback<MyResponse>{

    override fun onFailure(call: Call<MyResponse>, t: Throwable) {
        onFailed?.invoke()
    }

    override fun onResponse(
        call: Call<MyResponse>,
        response: Response<MyResponse>,
    ) {
        // Only the raw HTTP status (200–299) decides; the body is never read, so even a null body
        // counts as success.
        when (response.raw().isSuccessful) {
            false -> onFailed?.invoke()
            true -> onSuccess?.invoke()
        }
    }

}
