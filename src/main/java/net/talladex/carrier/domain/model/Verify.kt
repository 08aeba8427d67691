package net.talladex.carrier.domain.model

/**
 * The tokens the server issues once the SMS code is verified.
 */
data class Verify(
    val token: String,
    val expireIn: Long,
    val tokenType: String,
    val refreshToken: String,
    val lastLoginDate: String
) {
    companion object {
        val DEFAULT = Verify("", 0L, "", "", "")
    }
}
