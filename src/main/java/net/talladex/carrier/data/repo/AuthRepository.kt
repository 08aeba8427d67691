/*
 * Provides login, OTP verification and access to stored login info. Each network call is wrapped
 * in a handler from ApiResultHandlerFactory that maps the nullable response into a domain model.
 * fetchFromNetwork must run before getResult reads the outcome.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.model.auth.NullableLoginRes
import net.talladex.carrier.data.remote.network.model.auth.NullableVerifyRes
import net.talladex.carrier.data.remote.network.model.auth.VerifyReq
import net.talladex.carrier.data.remote.network.route.AuthApi
import net.talladex.carrier.data.store.PreferencesRepository
import net.talladex.carrier.domain.model.LoginInfo
import net.talladex.carrier.domain.model.Verify
import net.talladex.carrier.util.network.ApiResultHandlerFactory
import net.talladex.carrier.util.network.FinalResult

class AuthRepository(
    val authApi: AuthApi,
    private val apiFactory: ApiResultHandlerFactory,
    private val preferencesRepository: PreferencesRepository
) {

    /**
     * The non-null assertion throws NullPointerException when no login info has been saved.
     */
    suspend fun getLoginInfo(): LoginInfo = preferencesRepository.getLoginInfo()!!

    suspend fun loginWithPhone(phone: String): FinalResult<LoginInfo> {
        // createNullable maps the nullable NullableLoginRes into LoginInfo, and the lambda is the
        // network call it runs.
        val handler = apiFactory.createNullable<NullableLoginRes, LoginInfo> {
            authApi.loginWithPhone(phone)
        }
        handler.fetchFromNetwork()
        return handler.getResult()
    }

    suspend fun saveLoginInfo(loginInfo: LoginInfo) {
        preferencesRepository.saveLoginInfo(loginInfo)
    }

    suspend fun verifyOTP(mobile: String, code: String): FinalResult<Verify> {
        // The mobile number and code are sent together in one VerifyReq body.
        val handler = apiFactory.createNullable<NullableVerifyRes, Verify> {
            authApi.verifyOTP(VerifyReq(mobile, code))
        }
        handler.fetchFromNetwork()
        return handler.getResult()
    }
}
