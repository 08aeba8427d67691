/*
 * Maps a banner response, in which any field may be missing, to a DriverProfileBanner domain
 * object, filling gaps field by field. NullableDriverProfileRes reuses its DECODER for the banner
 * nested in a driver profile.
 */
package net.talladex.carrier.data.remote.network.model.user

import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.DriverProfileBanner

data class NullableDriverProfileBannerRes(
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val targetUrl: String?,
    val titleColor: String?,
    val subtitleColor: String?,
    val backgroundColor: String?,
) {
    companion object {
        /**
         * Each field falls back on its own, so a response with only title set keeps that title and
         * takes every other value from DriverProfileBanner.DEFAULT.
         */
        val DECODER =
            NullableDecoder<NullableDriverProfileBannerRes, DriverProfileBanner> { res ->
                DriverProfileBanner(
                    title = res.title ?: DriverProfileBanner.DEFAULT.title,
                    subtitle = res.subtitle ?: DriverProfileBanner.DEFAULT.subtitle,
                    imageUrl = res.imageUrl ?: DriverProfileBanner.DEFAULT.imageUrl,
                    targetUrl = res.targetUrl ?: DriverProfileBanner.DEFAULT.targetUrl,
                    titleColor = res.titleColor ?: DriverProfileBanner.DEFAULT.titleColor,
                    subtitleColor =
                        res.subtitleColor ?: DriverProfileBanner.DEFAULT.subtitleColor,
                    backgroundColor =
                        res.backgroundColor ?: DriverProfileBanner.DEFAULT.backgroundColor,
                )
            }
    }
}
