package net.talladex.carrier.ui.profile.components

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.toColorInt
import coil.ImageLoader
import coil.compose.AsyncImage
import net.talladex.carrier.R
import net.talladex.carrier.util.shimmerEffect
import net.talladex.carrier.domain.model.DriverProfileBanner
import net.talladex.carrier.ui.theme.textStyle10Medium
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle16Bold
import org.koin.java.KoinJavaComponent.get

/**
 * A banner item for the driver profile screen, displaying a title, subtitle, background color, and image.
 * The entire banner is clickable to trigger an action.
 *
 * @param onClick The action to perform when the banner is clicked.
 * @param banner The data model containing all the dynamic properties of the banner.
 * @param modifier The modifier to be applied to the root element.
 */
@Composable
fun ProfileBanner(
    onClick: () -> Unit,
    banner: DriverProfileBanner,
    modifier: Modifier,
) {
    // The loader is looked up in the Koin container on every composition. If no ImageLoader
    // definition is registered, get throws here.
    val imageLoader: ImageLoader = get(ImageLoader::class.java)
    // toColorInt throws IllegalArgumentException for a string that Android cannot parse as a
    // color, such as "#RRGGBB", "#AARRGGBB" or a named color. This means backgroundColor and
    // titleColor must always hold valid values. The background is drawn before clickable, so the
    // press feedback appears on top of the color.
    Row(
        modifier = modifier
            .height(80.dp)
            .background(
                color = Color(banner.backgroundColor.toColorInt()),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width that the fixed 98dp image leaves free.
        // When there is no image, the column spans the full row.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f, fill = true),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // تیتر
            if (banner.title.isNotEmpty()) {
                // A title made only of spaces is not empty, so it is still rendered. The image
                // check below uses isNotBlank instead.
                Text(
                    modifier = Modifier.testTag("titleText"),
                    style = textStyle16Bold,
                    color = Color(banner.titleColor.toColorInt()),
                    text = banner.title,
                )
            }

            // Subtitle
            if (banner.subtitle.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .testTag("subtitleText"),
                    style = textStyle10Medium,
                    color = Color(banner.titleColor.toColorInt()),
                    text = banner.subtitle,
                )
            }
        }

        // Banner image
        if(banner.imageUrl.isNotBlank()) {
            // The image fills the full 80dp banner height, and Crop trims any part that does not
            // fit 98dp.
            AsyncImage(
                modifier = Modifier
                    .height(80.dp)
                    .width(98.dp)
                    .testTag("bannerImage"),
                contentScale = ContentScale.Crop,
                contentDescription = null,
                model = banner.imageUrl,
                imageLoader = imageLoader,
            )
        }
    }
}

/**
 * A clickable item button for the profile screen.
 *
 * @param onClick The action to perform when the item is clicked.
 * @param titleText The text to display as the title of the item.
 * @param iconPainter The `Painter` resource for the starting icon.
 * @param modifier The modifier to be applied to the row.
 * @param valueText An optional text value displayed at the end of the row. Defaults to an empty string.
 * @param subtitleText An optional text value to display after the value text. Defaults to an empty string.
 * @param valueColor The color for the `valueText` and `subtitleText`. Defaults to the primary color.
 * @param iconTint The color for the starting icon. Defaults to a neutral color.
 * @param titleColor The color for the `titleText`. Defaults to a neutral color.
 */
@Composable
fun ProfileItemButton(
    onClick: () -> Unit,
    titleText: String,
    iconPainter: Painter,
    modifier: Modifier,
    valueText: String = "",
    subtitleText: String = "",
    valueColor: Color = colorResource(R.color.primary),
    iconTint: Color = colorResource(R.color.neutral100),
    titleColor: Color = colorResource(R.color.neutral80),
) {
    // clickable comes before the paddings, so the whole 56dp row is the touch target and not only
    // the content. Subtracting 12dp from the top and bottom leaves 32dp of height for the icon and
    // text.
    Row(
        modifier = modifier
            .height(56.dp)
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp)
            .padding(start = 16.dp, end = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier
                .size(20.dp)
                .testTag("icon"),
            painter = iconPainter,
            contentDescription = null,
            tint = iconTint,
        )
        Text(
            modifier = Modifier
                .padding(start = 12.dp)
                .testTag("titleText"),
            style = textStyle14Medium,
            color = titleColor,
            text = titleText,
        )
        // The spacer takes up the free width, which pushes the value, the subtitle and the chevron
        // to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // A blank valueText also hides subtitleText, because the subtitle is only shown inside
        // this branch.
        if (valueText.isNotBlank()) {
            // The direction test removes the Arabic thousands separator (U+066C) and dashes, then
            // checks that every remaining character is a digit. "۱۲٬۳۴۵" and "12-5" pass and are
            // laid out left-to-right, while "12 km" fails on the space and the letters and stays
            // right-to-left. Extended Arabic-Indic digits count as digits, so Persian numbers also
            // take the left-to-right path.
            Text(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .testTag("valueText"),
                // Numbers (ignoring Arabic thousands separators and dashes) are shown left-to-right
                style = textStyle14Medium.copy(
                    textDirection = if (TextUtils.isDigitsOnly(
                            valueText.filter { it != '\u066c' && it != '-' }
                        )
                    ) TextDirection.Ltr else TextDirection.Rtl
                ),
                color = valueColor,
                text = valueText,
            )
            if (subtitleText.isNotBlank()) {
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp),
                    style = textStyle14Medium,
                    color = valueColor,
                    text = subtitleText,
                )
            }
        }
        Icon(
            modifier = Modifier
                .testTag("arrowIcon"),
            painter = painterResource(id = R.drawable.ic_chevron_left),
            contentDescription = null,
            tint = colorResource(R.color.neutral100),
        )
    }
}

/**
 * A shimmering placeholder that mimics the layout of a `ProfileItemButton`.
 * It's used to indicate that the actual `ProfileItemButton` content is being loaded.
 *
 * @param modifier The modifier to be applied to the row.
 */
@Composable
fun ProfileLoadingItem(
    modifier: Modifier,
) {
    // Padding of 18dp above and below plus the 20dp icon gives 56dp, which matches the fixed
    // height of ProfileItemButton. The list therefore keeps its size when the real items replace
    // these placeholders.
    Row(
        modifier = modifier
            .padding(vertical = 18.dp)
            .padding(start = 16.dp, end = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.neutral50))
                .shimmerEffect(colorResource(R.color.neutral50))
        )
        Box(
            modifier = Modifier
                .padding(start = 12.dp)
                .size(
                    width = 120.dp,
                    height = 16.dp
                )
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(R.color.neutral50))
                .shimmerEffect(colorResource(R.color.neutral50))
        )
    }
}

/**
 * A full-screen skeleton placeholder for the profile screen.
 * It displays a series of placeholder cards to represent the layout while the screen data is loading.
 *
 * @param modifier The modifier to be applied to the root column.
 */
@Composable
fun ProfileSkeleton(
    modifier: Modifier = Modifier,
) {
    // All four cards share this modifier, so a change here resizes every placeholder card.
    val boxModifier = Modifier.fillMaxWidth()
    // The background is applied before verticalScroll, so it stays in place while scrolling. The
    // paddings come after it, so they belong to the scrolled content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.neutral50))
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Card(modifier = boxModifier, shape = RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0))) { ProfileLoadingItem(modifier = Modifier.fillMaxWidth()) }

        Card(modifier = boxModifier, shape = RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0))) { ProfileLoadingItem(modifier = Modifier.fillMaxWidth()) }

        Card(modifier = boxModifier, shape = RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0))) { ProfileLoadingItem(modifier = Modifier.fillMaxWidth()) }

        Card(modifier = boxModifier, shape = RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0))) { ProfileLoadingItem(modifier = Modifier.fillMaxWidth()) }
    }
}
