/*
 * Holds a national-code response. Its DECODER fills the public authenticationStatusDetail from the
 * private nullable authorizationStatusDetail, falling back to AuthenticationStatusDetail.DEFAULT
 * when that is absent.
 */
package net.talladex.carrier.data.remote.network

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.data.remote.network.model.user.NullableAuthenticationStatusDetail
import net.talladex.carrier.domain.model.AuthenticationStatusDetail

data class NationalCodeResponse(
    val nationalCode: String? = null,
    val message: String? = null,
    val navigateToAuth: Boolean = false,
    private val authorizationStatusDetail: NullableAuthenticationStatusDetail? = null,
    val authenticationStatusDetail: AuthenticationStatusDetail = AuthenticationStatusDetail.DEFAULT,
) {
    companion object {
        private fun decodeResponse(response: NationalCodeResponse) =
            response.run { copy(authenticationStatusDetail = authorizationStatusDetail?.let { NullableAuthenticationStatusDetail.DECODER.decode(it) } ?: AuthenticationStatusDetail.DEFAULT) }

        val DECODER: NullableDecoder<NationalCodeResponse, NationalCodeResponse> = NullableDecoder(::decodeResponse)
    }
}
