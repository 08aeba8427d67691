/*
 * Converts a nullable authentication status response into an AuthenticationStatusDetail, replacing
 * a missing status or page with defaults and handing a present page to its own decoder.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.enums.AuthenticationStatus
import net.talladex.carrier.domain.model.AuthenticationStatusDetail
import net.talladex.carrier.domain.model.AuthenticationStatusDetailPage

data class NullableAuthenticationStatusDetail(
    val status: NullableAuthenticationStatusRes?,
    val page: NullableAuthenticationStatusPageDetailRes?,
) {
    companion object {
        val DECODER = NullableDecoder<NullableAuthenticationStatusDetail, AuthenticationStatusDetail> {
            decodeStatusDetail(it)
        }

        /**
         * The status is looked up in AuthenticationStatus.map by id, so a null status, a null id,
         * or an id with no entry all give AuthenticationStatus.DEFAULT.
         */
        private fun decodeStatusDetail(detail: NullableAuthenticationStatusDetail) = AuthenticationStatusDetail(
            status = if (detail.status?.id == null) AuthenticationStatus.DEFAULT
            else AuthenticationStatus.map[detail.status.id] ?: AuthenticationStatus.DEFAULT,
            page = if (detail.page == null) AuthenticationStatusDetailPage.DEFAULT
            else NullableAuthenticationStatusPageDetailRes.DECODER.decode(detail.page),
        )
    }
}
