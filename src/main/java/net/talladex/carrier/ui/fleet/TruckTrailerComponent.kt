/*
 * Shows the vehicle-type section. It always has a truck type card; once a truck type is set, it
 * adds a row with a trailer type card and, when the chosen trailer type has children, a trailer
 * feature card. Each card is a CardRow showing a title, the chosen item's short name or a select
 * prompt, an optional remote icon, and a diagonal ribbon for items flagged as new. Cards only
 * report taps through their click callbacks, and the chosen values are passed back in by the
 * caller.
 */
package net.talladex.carrier.ui.fleet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.ui.theme.textStyle10Medium
import net.talladex.carrier.ui.theme.textStyle10Normal
import net.talladex.carrier.ui.theme.textStyle14Bold
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * Fixed 80 dp tall bordered card. Clipping comes first, so the click ripple and the ribbon are
 * trimmed to the rounded corners.
 */
@Composable
fun CardRow(
    title: String,
    value: String,
    iconUrl: String,
    isNew: Boolean,
    onClick: () -> Unit,
    imageLoader: ImageLoader,
    modifier: Modifier
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(BorderStroke(1.dp, colorResource(R.color.neutral20)), RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .fillMaxWidth()
            .height(80.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(start = 24.dp, end = 20.dp)
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = title,
                    style = textStyle10Normal,
                    color = colorResource(R.color.neutral80),
                    modifier = Modifier.testTag("titleText")
                )
                // An empty value shows the select prompt in normal weight, and a chosen value is
                // shown bold.
                Text(
                    text = if (value.isEmpty()) stringResource(R.string.select) else value,
                    style = if (value.isNotEmpty()) textStyle14Bold else textStyle14Normal,
                    color = colorResource(R.color.neutral100),
                    modifier = Modifier.testTag("valueText")
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // A blank URL skips the image entirely. Otherwise Coil loads it with the injected
            // ImageLoader, and the tint recolors it to a single neutral color.
            if (iconUrl.isNotBlank()) {
                Icon(
                    painter = rememberAsyncImagePainter(model = iconUrl, imageLoader = imageLoader),
                    contentDescription = null,
                    modifier = Modifier
                        .size(width = 50.dp, height = 35.dp)
                        .testTag("loaderIcon"),
                    tint = colorResource(R.color.neutral100)
                )
            }
            // Always drawn, 16 dp after the loader icon or, when there is none, after the spacer.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_left),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(20.dp),
                tint = colorResource(R.color.neutral80)
            )
        }
        if (isNew) {
            // Diagonal ribbon in the top end corner
            val rotation = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -30f else 30f
            // The 100 dp strip is pushed 30 dp toward the end edge and 5 dp down, then rotated.
            // Offset follows layout direction and the tilt flips sign in right-to-left, so the
            // ribbon mirrors to the other corner. The card's clip trims the overhanging ends.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .width(100.dp)
                    .offset(x = 30.dp, y = 5.dp)
                    .rotate(rotation)
                    .background(colorResource(R.color.primary))
                    .align(Alignment.TopEnd)
                    .testTag("newTag")
            ) {
                Text(
                    text = stringResource(R.string.neww),
                    style = textStyle10Medium,
                    color = colorResource(R.color.neutral0),
                    modifier = Modifier.padding(2.dp)
                )
            }
        }
    }
}

/**
 * Null inputs mean nothing has been chosen: a null type gives an empty value, which CardRow shows
 * as the select prompt, and isNew is false.
 */
@Composable
fun TruckTrailerComponent(
    truckType: LoaderTypeTree?,
    trailerType: LoaderTypeTree?,
    trailerFeature: LoaderTypeTree?,
    onTruckTypeClick: () -> Unit,
    onTrailerTypeClick: () -> Unit,
    onTrailerFeatureClick: () -> Unit,
    imageLoader: ImageLoader,
    modifier: Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.your_truck),
            style = textStyle16Medium,
            color = colorResource(R.color.neutral100)
        )
        // Always shown; with a null truckType it reads as the select prompt, with no icon and no
        // ribbon.
        CardRow(
            title = stringResource(R.string.truck_type),
            value = truckType?.shortName ?: "",
            iconUrl = truckType?.iconUrl ?: "",
            isNew = truckType != null && truckType.isNew,
            onClick = onTruckTypeClick,
            imageLoader = imageLoader,
            modifier = Modifier.testTag("truckTypeCard")
        )
        // Trailer cards appear only after a truck type is set, so a non-null trailerType with a
        // null truckType is not shown.
        if (truckType != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // Trailer cards pass an empty iconUrl, so only the truck card can show an image.
                // With weight 1 each, the trailer card fills the row alone or shares it equally
                // with the feature card.
                CardRow(
                    title = stringResource(R.string.trailer_type),
                    value = trailerType?.shortName ?: "",
                    iconUrl = "",
                    isNew = trailerType != null && trailerType.isNew,
                    onClick = onTrailerTypeClick,
                    imageLoader = imageLoader,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("trailerTypeCard")
                )
                // The feature card depends only on the trailer type having children, so a
                // trailerFeature set while that list is empty is not displayed.
                if (trailerType != null && trailerType.children.isNotEmpty()) {
                    CardRow(
                        title = stringResource(R.string.trailer_feature),
                        value = trailerFeature?.shortName ?: "",
                        iconUrl = "",
                        isNew = trailerFeature != null && trailerFeature.isNew,
                        onClick = onTrailerFeatureClick,
                        imageLoader = imageLoader,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("trailerFeatureCard")
                    )
                }
            }
        }
    }
}
