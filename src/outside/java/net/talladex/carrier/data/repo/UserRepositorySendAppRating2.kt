/*
 * Holds a repository and an Int rating, and sends that rating wrapped in AppRatingReq through
 * sendAppRatingLegacy.
 */
package net.talladex.carrier.data.repo

import net.talladex.carrier.data.remote.network.model.user.AppRatingReq

class UserRepositorySendAppRating2(private val repository: UserRepository,
    private val rating: Int){

    suspend fun sendAppRating(
    ) = repository.userApi.sendAppRatingLegacy(AppRatingReq(rating))

}
