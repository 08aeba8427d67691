/*
 * Turns a nullable network description of one authentication page into an
 * AuthenticationPageDetail, filling any missing field from a per-page default. Four public
 * decoders, one for the intro and one for each of steps one to three, each wrap a private function
 * that reads the response and falls back to the matching DEFAULT_* instance of
 * AuthenticationPageDetail. Steps one to three treat title, texts and image alike: a non-null
 * value replaces the default, and strings are wrapped as dynamic UI text.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.AuthenticationPageDetail
import net.talladex.carrier.util.UiText
import net.talladex.carrier.util.UiTextArray

data class NullableAuthenticationPageDetailRes(
    val title: String?,
    val texts: ArrayList<String>?,
    val image: String?,
) {
    companion object {
        /**
         * Intro decoder; any title or texts sent for the intro are ignored.
         */
        val DECODER_INTRO = NullableDecoder<NullableAuthenticationPageDetailRes, AuthenticationPageDetail> {
            decodeIntro(it)
        }
        val DECODER_STEP1 = NullableDecoder<NullableAuthenticationPageDetailRes, AuthenticationPageDetail> {
            decodeStep1(it)
        }
        val DECODER_STEP2 = NullableDecoder<NullableAuthenticationPageDetailRes, AuthenticationPageDetail> {
            decodeStep2(it)
        }
        val DECODER_STEP3 = NullableDecoder<NullableAuthenticationPageDetailRes, AuthenticationPageDetail> {
            decodeStep3(it)
        }

        // The intro page always keeps its default title and texts; only the image may come from the response.
        private fun decodeIntro(res: NullableAuthenticationPageDetailRes) = AuthenticationPageDetail(
            title = AuthenticationPageDetail.DEFAULT_INTRO.title,
            texts = AuthenticationPageDetail.DEFAULT_INTRO.texts,
            image = res.image ?: AuthenticationPageDetail.DEFAULT_INTRO.image,
        )

        /**
         * Each field is checked on its own, so a response with title "X" and null texts and image
         * yields DynamicString("X") with DEFAULT_STEP1's texts and image.
         */
        private fun decodeStep1(res: NullableAuthenticationPageDetailRes) = AuthenticationPageDetail(
            title = if (res.title != null) UiText.DynamicString(res.title)
            else AuthenticationPageDetail.DEFAULT_STEP1.title,
            texts = if (res.texts != null) UiTextArray.DynamicStringArray(res.texts)
            else AuthenticationPageDetail.DEFAULT_STEP1.texts,
            image = res.image ?: AuthenticationPageDetail.DEFAULT_STEP1.image,
        )

        /**
         * Same field-by-field fallback as step one, but measured against DEFAULT_STEP2.
         */
        private fun decodeStep2(res: NullableAuthenticationPageDetailRes) = AuthenticationPageDetail(
            title = if (res.title != null) UiText.DynamicString(res.title)
            else AuthenticationPageDetail.DEFAULT_STEP2.title,
            texts = if (res.texts != null) UiTextArray.DynamicStringArray(res.texts)
            else AuthenticationPageDetail.DEFAULT_STEP2.texts,
            image = res.image ?: AuthenticationPageDetail.DEFAULT_STEP2.image,
        )

        /**
         * Same field-by-field fallback, measured against DEFAULT_STEP3.
         */
        private fun decodeStep3(res: NullableAuthenticationPageDetailRes) = AuthenticationPageDetail(
            title = if (res.title != null) UiText.DynamicString(res.title)
            else AuthenticationPageDetail.DEFAULT_STEP3.title,
            texts = if (res.texts != null) UiTextArray.DynamicStringArray(res.texts)
            else AuthenticationPageDetail.DEFAULT_STEP3.texts,
            image = res.image ?: AuthenticationPageDetail.DEFAULT_STEP3.image,
        )
    }
}
