/*
 * Turns a response whose validity flag may be missing into a ReferrerCodeValidity, using the
 * default flag from ReferrerCodeValidity.DEFAULT when the server omits it.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.ReferrerCodeValidity

data class NullableReferrerCodeValidityRes(
    val isValid: Boolean?
) {
    companion object {
        val DECODER = NullableDecoder<NullableReferrerCodeValidityRes, ReferrerCodeValidity> { res ->
            ReferrerCodeValidity(
                isValid = res.isValid ?: ReferrerCodeValidity.DEFAULT.isValid
            )
        }
    }
}
