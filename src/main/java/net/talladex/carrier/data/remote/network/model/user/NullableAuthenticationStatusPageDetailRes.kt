/*
 * Decodes a nullable authentication status detail page response into an
 * AuthenticationStatusDetailPage with no missing text.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.AuthenticationStatusDetailPage

data class NullableAuthenticationStatusPageDetailRes(
    val title: String?,
    val subTitle: String?,
    val rejectReason: String?
) {
    companion object {
        /**
         * Each null field is replaced on its own from AuthenticationStatusDetailPage.DEFAULT, so a
         * response with only rejectReason set keeps it and takes the default title and subTitle.
         */
        val DECODER =
            NullableDecoder<NullableAuthenticationStatusPageDetailRes, AuthenticationStatusDetailPage> { res ->
                AuthenticationStatusDetailPage(
                    title = res.title ?: AuthenticationStatusDetailPage.DEFAULT.title,
                    subTitle = res.subTitle ?: AuthenticationStatusDetailPage.DEFAULT.subTitle,
                    rejectReason = res.rejectReason
                        ?: AuthenticationStatusDetailPage.DEFAULT.rejectReason
                )
            }
    }
}
