/*
 * Request body holding the single integer rating a user gives the app.
 */
package net.talladex.carrier.data.remote.network.model.user

data class AppRatingReq(
    val rating: Int
)
