/*
 * Adds the stored user's bearer token to outgoing OkHttp requests, and on a 401 refreshes the
 * token and retries once. The user is read from a volatile cache fed by the preferences flow, with
 * a blocking read as fallback. A lock on the interceptor serialises refreshes, so concurrent
 * requests that failed with the same token cause a single refresh. A missing user or a 400 from
 * refresh publishes a logout event on RxBus.
 */
package net.talladex.carrier.data.remote.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.talladex.carrier.data.model.Token
import net.talladex.carrier.data.model.User
import net.talladex.carrier.data.remote.network.model.MyResponse
import net.talladex.carrier.data.remote.network.model.auth.RefreshTokenReq
import net.talladex.carrier.data.remote.network.model.auth.RefreshTokenRes
import net.talladex.carrier.data.remote.network.route.AuthApi
import net.talladex.carrier.data.store.PreferencesRepository
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent.EventLogout
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class AuthInterceptor(
    private val authApi: AuthApi,
    private val analyticsEventLogger: AnalyticsEventLogger,
    val preferencesRepository: PreferencesRepository
) : Interceptor {

    /**
     * The flow collector and updateUser write this on other threads, and volatile makes each write
     * visible to the OkHttp threads that read it.
     */
    @Volatile
    private var cachedUser: User? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        scope.launch {
           preferencesRepository.userFlow.collect {
                cachedUser = it
            }
        }
    }

    /**
     * Returns the cached user if there is one; otherwise it blocks the network thread on the
     * repository read and caches the result, so a null result is read again on every call.
     */
    private fun getUserSync(): User? {
       cachedUser?.let { return it }
        return runBlocking {
            preferencesRepository.getUser()
        }.also {
            cachedUser = it
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var userToken: String
        var request = chain.request()
        val user = getUserSync()
        // With no user, the request is sent without a token while logout is published.
        if (user == null) {
            request =  request.newBuilder().build()
            signOut()
            return chain.proceed(request)
        }
        userToken = user.token.token
        var response = chain.proceed(
            request.newBuilder()
                .addHeader("Authorization", "Bearer $userToken")
                .build()
        )
        if (response.code == 401) {
            // If two requests both got a 401 with token A, the first refreshes to token B. The
            // second then sees that B differs from A, skips the refresh and retries with B.
            synchronized(this) {
                val currentUser = getUserSync()
                val freshToken = currentUser?.token?.token
                // Refresh only when no other request has already replaced the token
                if (currentUser != null && freshToken != null && currentUser.token.token == userToken) {
                    // A network failure during the refresh closes the 401 body before the
                    // exception propagates.
                    val refreshTokenResponse = try {
                        authApi.refreshToken(getRefreshTokenBody()).execute()
                    } catch (e: IOException) {
                        response.body.close()
                        throw e
                    }
                    when (refreshTokenResponse.code()) {
                        200 -> {
                            updateUser(refreshTokenResponse.body())
                        }

                        // A 400 publishes logout, and the caller receives the original 401
                        // response.
                        400 -> {
                            signOut()
                            return response.newBuilder().build()
                        }

                        else -> {
                            // Other codes are logged and sent to Sentry with the response details.
                            // The caller receives a new RefreshTokenException that carries none of
                            // those details.
                            val errorBody = refreshTokenResponse.errorBody()?.string()
                            analyticsEventLogger.logRefreshTokenRequestFailed(
                                "response:$refreshTokenResponse errorBody:$errorBody"
                            )
                            val exception = RefreshTokenException(
                                "response:$refreshTokenResponse errorBody:$errorBody"
                            )
                            val sentryEvent = SentryEvent(exception).apply { level = SentryLevel.ERROR }
                            Sentry.captureEvent(sentryEvent)
                            response.body.close()
                            throw RefreshTokenException()
                        }
                    }
                }
            }

            // This read after the lock sees a user refreshed either here or by another thread.
            val afterUser = getUserSync()
            response.body.close()
            if (afterUser == null) {
                request =  request.newBuilder().build()
                signOut()
                return chain.proceed(request)
            }

            request = request.addTokenToHeader(afterUser.token.token).build()
            response = chain.proceed(request)
            // Any retry result other than 200, such as a 404, is rewritten as a 500.
            if (response.code != 200) {
                response = response.newBuilder().code(500).build()
            }
        }
        return response
    }

    /**
     * Converts the untyped response.data.data to RefreshTokenRes by serialising it to JSON and
     * parsing it back.
     */
    private fun updateUser(response: MyResponse?): User? {
        Timber.tag("ALEX_VALIDATION").d("UPDATE USER CALLED")
        val gson = Gson()
        val res = gson.fromJson(
            gson.toJson(response?.data?.data),
            object : TypeToken<RefreshTokenRes>() {}.type
        ) as RefreshTokenRes
        val currentUser = getUser() ?: return null

        // The token is replaced on the cached user and cachedUser is set at once, so the retry
        // uses the new token before the asynchronous save finishes.
        currentUser.token = Token(
            token = res.token,
            expireIn = res.expireIn,
            tokenType = res.tokenType,
            refreshToken = res.refreshToken
        )
        scope.launch { preferencesRepository.saveUser(currentUser) }
        cachedUser = currentUser
        Timber.tag("ALEX_VALIDATION").d("UPDATE USER CALL RETURNED USER")
        return currentUser
    }

    private fun getUser(): User? {
        return cachedUser
    }

    private fun Request.addTokenToHeader(token: String): Request.Builder =
        this.newBuilder().addHeader("Authorization", "Bearer $token")

    private fun getRefreshTokenBody(): RefreshTokenReq =
        RefreshTokenReq(refreshToken = this@AuthInterceptor.getUser()?.token?.refreshToken ?: "")

    private fun signOut() {
        RxBus.publisher.onNext(EventLogout())
    }
}
