/*
 * Shows the banners in a horizontal pager whose page count reads the list size. When there are two
 * or more banners, advanceBannerPage is run with the pager state and a remembered page counter.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import coil.compose.AsyncImage
import net.talladex.carrier.data.remote.network.model.Banner

/**
 * The server's banners, one page each, turning every five seconds; a banner with a link opens it.
 */
@Composable
fun Banners(banners: List<Banner>, modifier: Modifier = Modifier) {
    val pagerState = rememberPagerState { banners.size }
    val currentPage = remember { mutableIntStateOf(0) }
    val uriHandler = LocalUriHandler.current
    // The effect restarts whenever the counter or the banner count changes; with zero or one
    // banner it does nothing, so no page turning runs.
    LaunchedEffect(currentPage.intValue, banners.size) {
        if (banners.size > 1) advanceBannerPage(pagerState, currentPage)
    }
    HorizontalPager(state = pagerState, modifier = modifier.testTag("banners")) { page ->
        val banner = banners[page]
        // A missing or non-positive width or height leaves the image without an aspect ratio; for
        // example, 1080 by 360 gives a ratio of 3f.
        val width = banner.width ?: -1
        val height = banner.height ?: -1
        // The click is disabled for a null or empty clickUrl, so the non-null assertion runs only
        // when a link is present.
        AsyncImage(
            model = banner.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .then(if (width > 0 && height > 0) Modifier.aspectRatio(width.toFloat() / height) else Modifier)
                .clickable(enabled = !banner.clickUrl.isNullOrEmpty()) { uriHandler.openUri(banner.clickUrl!!) }
                .testTag("banner$page")
        )
    }
}
