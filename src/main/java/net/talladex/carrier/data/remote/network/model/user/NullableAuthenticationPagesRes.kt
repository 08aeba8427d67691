/*
 * Builds the full set of authentication pages from a response in which any page may be absent. A
 * null page takes its whole default (DEFAULT_INTRO, DEFAULT_STEP1 and so on). A present page goes
 * through the matching per-page decoder, which fills its null fields from that same default.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.AuthenticationPages
import net.talladex.carrier.domain.model.AuthenticationPageDetail

data class NullableAuthenticationPagesRes(
    val intro: NullableAuthenticationPageDetailRes?,
    val step1: NullableAuthenticationPageDetailRes?,
    val step2: NullableAuthenticationPageDetailRes?,
    val step3: NullableAuthenticationPageDetailRes?,
) {
    companion object {
        val DECODER = NullableDecoder<NullableAuthenticationPagesRes, AuthenticationPages> { decodePages(it) }

        /**
         * The null check sits here because the per-page decoders take a non-null response; for
         * example step2 = null yields DEFAULT_STEP2 unchanged, while a step2 with only an image
         * keeps DEFAULT_STEP2's title and texts.
         */
        private fun decodePages(res: NullableAuthenticationPagesRes) = AuthenticationPages(
            intro = if (res.intro == null) AuthenticationPageDetail.DEFAULT_INTRO
            else NullableAuthenticationPageDetailRes.DECODER_INTRO.decode(res.intro),
            step1 = if (res.step1 == null) AuthenticationPageDetail.DEFAULT_STEP1
            else NullableAuthenticationPageDetailRes.DECODER_STEP1.decode(res.step1),
            step2 = if (res.step2 == null) AuthenticationPageDetail.DEFAULT_STEP2
            else NullableAuthenticationPageDetailRes.DECODER_STEP2.decode(res.step2),
            step3 = if (res.step3 == null) AuthenticationPageDetail.DEFAULT_STEP3
            else NullableAuthenticationPageDetailRes.DECODER_STEP3.decode(res.step3),
        )
    }
}
