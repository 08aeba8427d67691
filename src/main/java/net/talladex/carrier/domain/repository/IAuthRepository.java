/*
 * Declares phone login and OTP verification as Continuation-taking suspend calls, plus synchronous
 * saving and reading of a LoginInfo.
 */
package net.talladex.carrier.domain.repository;

import kotlin.coroutines.Continuation;

import net.talladex.carrier.domain.model.LoginInfo;

public interface IAuthRepository {
    Object loginWithPhone(String phoneNumber, Continuation continuation);
    Object verifyOTP(String phoneNumber, String otp, Continuation continuation);
    void saveLoginInfo(LoginInfo loginInfo);
    LoginInfo getLoginInfo();
}
