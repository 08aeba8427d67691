/*
 * Binds one string to a repository and passes it to three userApi calls: raw for
 * submitNationalCode, wrapped in a request object for both referrer calls, each returning the
 * API's result as is.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.model.user.ReferralCodeValidityReq
import net.talladex.carrier.data.remote.network.model.user.SendReferralCodeReq

// Request bodies that UserRepository runs with a single code string.
class UserRepositorySubmitNationalCode2(private val repository: UserRepository,
    private val nationalCode: String){

    suspend fun submitNationalCode(
    ) = repository.userApi.submitNationalCode(nationalCode)

    suspend fun sendReferrerCode(
    ) = repository.userApi.sendReferrerCode(SendReferralCodeReq(nationalCode))

    suspend fun validateReferrerCode(
    ) = repository.userApi.validateReferrerCode(ReferralCodeValidityReq(nationalCode))

}
