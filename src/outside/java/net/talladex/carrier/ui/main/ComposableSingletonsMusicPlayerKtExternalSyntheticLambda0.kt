/*
 * Renders one of a fixed set of Compose UI blocks, chosen by the integer id given at construction,
 * behind a plain Function3 object. The private content lambda holds a single when over id. Its
 * branches emit a slider thumb, an error snackbar, menu rows, text labels, a search row and
 * loading skeletons built from placeholder boxes and ProfileLoadingItem. invoke is the only entry
 * point: it takes a receiver, a composer and change flags, casts content to its plain function
 * form and forwards all three, so the block renders into the caller's current composition. The
 * only state is the immutable id, so one instance per id can be reused freely.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.DefaultAppBarTrailingIconButton
import net.talladex.carrier.ui.profile.components.ProfileLoadingItem
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.theme.textStyle18Medium

/**
 * Shared composable content blocks; [id] selects which block is emitted.
 */
public class ComposableSingletonsMusicPlayerKtExternalSyntheticLambda0(
    public val id: Int,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Receiver is read only by id 1, which takes snackbar data from it; every other branch ignores
     * it, so callers may pass null for them. Being composable, this lambda can only run with a
     * live Composer, which invoke provides.
     */
    private val content: @Composable (Any?) -> Unit = { receiver ->
        when (id) {
            // Id 0 draws a 16 dp thumb clipped to a circle. The interaction source is wrapped in
            // remember so the same instance survives recomposition instead of being replaced on
            // every pass.
            0 -> {
                SliderDefaults.Thumb(
                    interactionSource = remember { MutableInteractionSource() },
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape),
                )
            }
            1 -> {
                // Id 1 requires the receiver to be a SnackbarData; any other value, null included,
                // makes this cast throw before anything is drawn.
                val snackbarData = receiver as SnackbarData
                // Shows only the message text on the semanticError container with neutral0
                // content, 8 dp rounded corners and 12 dp outer padding; no action button is
                // passed.
                Snackbar(
                    modifier = Modifier.padding(
                        vertical = 12.dp,
                        horizontal = 12.dp,
                    ),
                    shape = RoundedCornerShape(8.dp),
                    containerColor = colorResource(id = R.color.semanticError),
                    contentColor = colorResource(id = R.color.neutral0),
                    dismissActionContentColor = colorResource(id = R.color.neutral0),
                    content = { Text(text = snackbarData.visuals.message) },
                )
            }
            // Ids 2 and 3 share one full-width row: a 24 dp leading icon, a label with weight 1f
            // that takes all leftover width, then a 24 dp chevron. The weight is what pushes the
            // chevron to the far edge. Id 2 uses the call icon and the call_advertiser string.
            2 -> {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    content = {
                        Icon(
                            modifier = Modifier.size(24.dp),
                            painter = painterResource(id = R.drawable.ic_call_outline),
                            contentDescription = null,
                        )
                        Text(
                            text = stringResource(id = R.string.call_advertiser),
                            style = textStyle14Medium,
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .then(Modifier.weight(1f, fill = true)),
                        )
                        Icon(
                            modifier = Modifier.size(24.dp),
                            painter = painterResource(id = R.drawable.ic_chevron_left_medium),
                            contentDescription = null,
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // Same layout as id 2, with the danger icon and the abuse_report string; keep the two
            // in step when changing either.
            3 -> {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    content = {
                        Icon(
                            modifier = Modifier.size(24.dp),
                            painter = painterResource(id = R.drawable.ic_danger_outline),
                            contentDescription = null,
                        )
                        Text(
                            text = stringResource(id = R.string.abuse_report),
                            style = textStyle14Medium,
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .then(Modifier.weight(1f, fill = true)),
                        )
                        Icon(
                            modifier = Modifier.size(24.dp),
                            painter = painterResource(id = R.drawable.ic_chevron_left_medium),
                            contentDescription = null,
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // Id 4 emits nothing, so a caller using it gets an empty slot of zero size.
            4 -> {
                Unit
            }
            // Id 5 is a bare more_info label in textStyle14Medium with no colour, padding or line
            // limit.
            5 -> {
                Text(
                    text = stringResource(id = R.string.more_info),
                    style = textStyle14Medium,
                )
            }
            // Ids 6, 7 and 10 all emit the same DefaultAppBarTrailingIconButton with its default
            // arguments, so they render identically.
            6 -> {
                DefaultAppBarTrailingIconButton()
            }
            7 -> {
                DefaultAppBarTrailingIconButton()
            }
            // Id 8 centres the retry label across the full available width after 4 dp of padding,
            // in neutral100 with textStyle14Normal.
            8 -> {
                Text(
                    text = stringResource(id = R.string.retry),
                    style = textStyle14Normal,
                    color = colorResource(id = R.color.neutral100),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(4.dp)
                        .fillMaxWidth(),
                )
            }
            // Id 9, like id 4, emits nothing.
            9 -> {
                Unit
            }
            10 -> {
                DefaultAppBarTrailingIconButton()
            }
            // Id 11 is the start label in the small textStyle12Normal style.
            11 -> {
                Text(
                    text = stringResource(id = R.string.start),
                    style = textStyle12Normal,
                )
            }
            // Id 12 also shows call_advertiser but differs from id 2: a default-size call icon,
            // top alignment, textStyle18Medium, 8 dp spacing, and no chevron, weight or full
            // width.
            12 -> {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_call_24),
                            contentDescription = null,
                        )
                        Text(
                            text = stringResource(id = R.string.call_advertiser),
                            style = textStyle18Medium,
                            modifier = Modifier.padding(start = 8.dp),
                        )
                    },
                )
            }
            // Id 13 colours the submit_feedback label neutral0, so it is only readable on a darker
            // background supplied by the caller.
            13 -> {
                Text(
                    text = stringResource(id = R.string.submit_feedback),
                    style = textStyle14Medium,
                    color = colorResource(id = R.color.neutral0),
                )
            }
            // Id 14 pads the label 8 dp horizontally and 4 dp vertically. The testTag lets UI
            // tests find it as "titleText", so renaming the tag breaks such lookups.
            14 -> {
                Text(
                    text = stringResource(id = R.string.last_accepted_freight),
                    color = colorResource(id = R.color.neutral0),
                    style = textStyle12Medium,
                    modifier = Modifier
                        .padding(
                            horizontal = 8.dp,
                            vertical = 4.dp,
                        )
                        .testTag(tag = "titleText"),
                )
            }
            // Id 15 keeps see_all on one line, cutting it with an ellipsis when the width is too
            // short.
            15 -> {
                Text(
                    text = stringResource(id = R.string.see_all),
                    style = textStyle14Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Id 16 is the close label in textStyle16Medium; lambda1130488823 wraps exactly this
            // block.
            16 -> {
                Text(
                    text = stringResource(id = R.string.close),
                    style = textStyle16Medium,
                )
            }
            // Id 17 builds a header skeleton: a 48 dp circle, then a column of a 140×20 dp bar and
            // a 70×14 dp bar. Two ProfileLoadingItem rows follow, each preceded by a 2 dp
            // neutral50 divider. Each placeholder clips before filling its background, so the fill
            // takes the circular or 4 dp rounded shape.
            17 -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.padding(
                                horizontal = 16.dp,
                                vertical = 24.dp,
                            ),
                            content = {
                                Box(
                                    modifier = Modifier
                                        .size(48.dp)
                                        .clip(CircleShape)
                                        .background(color = colorResource(id = R.color.neutral50))
                                        .shimmerEffect(),
                                )
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                    modifier = Modifier
                                        .padding(start = 12.dp)
                                        .then(Modifier.weight(weight = 1f, fill = true)),
                                    content = {
                                        Box(
                                            modifier = Modifier
                                                .size(
                                                    width = 140.dp,
                                                    height = 20.dp,
                                                )
                                                .clip(RoundedCornerShape(4.dp))
                                                .background(color = colorResource(id = R.color.neutral50))
                                                .shimmerEffect(),
                                        )
                                        Box(
                                            modifier = Modifier
                                                .padding(top = 4.dp)
                                                .size(
                                                    width = 70.dp,
                                                    height = 14.dp,
                                                )
                                                .clip(RoundedCornerShape(4.dp))
                                                .background(color = colorResource(id = R.color.neutral50))
                                                .shimmerEffect(),
                                        )
                                    },
                                )
                            },
                        )
                        HorizontalDivider(
                            thickness = 2.dp,
                            color = colorResource(id = R.color.neutral50),
                        )
                        ProfileLoadingItem(modifier = Modifier.fillMaxWidth())
                        HorizontalDivider(
                            thickness = 2.dp,
                            color = colorResource(id = R.color.neutral50),
                        )
                        ProfileLoadingItem(modifier = Modifier.fillMaxWidth())
                    },
                )
            }
            // Id 18 lists two ProfileLoadingItem rows with one divider; dividers sit only between
            // items, so n items get n−1 dividers.
            18 -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        ProfileLoadingItem(modifier = Modifier.fillMaxWidth())
                        HorizontalDivider(
                            thickness = 2.dp,
                            color = colorResource(id = R.color.neutral50),
                        )
                        ProfileLoadingItem(modifier = Modifier.fillMaxWidth())
                    },
                )
            }
            // Id 19 is the three-item version: three ProfileLoadingItem rows and two dividers,
            // with no header.
            19 -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        ProfileLoadingItem(modifier = Modifier.fillMaxWidth())
                        HorizontalDivider(
                            thickness = 2.dp,
                            color = colorResource(id = R.color.neutral50),
                        )
                        ProfileLoadingItem(modifier = Modifier.fillMaxWidth())
                        HorizontalDivider(
                            thickness = 2.dp,
                            color = colorResource(id = R.color.neutral50),
                        )
                        ProfileLoadingItem(modifier = Modifier.fillMaxWidth())
                    },
                )
            }
            // Id 20 is a single full-width ProfileLoadingItem with no divider or column around it.
            20 -> {
                ProfileLoadingItem(modifier = Modifier.fillMaxWidth())
            }
            // Id 21 shows cancel in the same textStyle16Medium as id 16.
            21 -> {
                Text(
                    text = stringResource(id = R.string.cancel),
                    style = textStyle16Medium,
                )
            }
            // Id 22 pads a search icon and label by 10 dp on all sides. Both are tinted neutral0
            // and the label is offset 8 dp from the icon.
            22 -> {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(all = 10.dp),
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_search_new_24),
                            contentDescription = null,
                            tint = colorResource(id = R.color.neutral0),
                        )
                        Text(
                            text = stringResource(id = R.string.search),
                            style = textStyle18Medium,
                            color = colorResource(id = R.color.neutral0),
                            modifier = Modifier.padding(start = 8.dp),
                        )
                    },
                )
            }
            // Id 23 shows retry like id 8 but takes its style from
            // MaterialTheme.typography.titleMedium, so it follows the theme rather than the app's
            // own text styles.
            23 -> {
                Text(
                    text = stringResource(id = R.string.retry),
                    color = colorResource(id = R.color.neutral0),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // Id 24 differs from id 16 only by the neutral0 colour.
            24 -> {
                Text(
                    text = stringResource(id = R.string.close),
                    style = textStyle16Medium,
                    color = colorResource(id = R.color.neutral0),
                )
            }
            else -> {
                // Every id outside 0 to 24, negative ones included, lands here and shows the
                // understanded label in textStyle18Medium instead of failing.
                Text(
                    text = stringResource(id = R.string.understanded),
                    style = textStyle18Medium,
                )
            }
        }
    }

    /**
     * Composer must be a Composer and changed must be an Int; otherwise the casts below throw
     * before the content runs.
     */
    override operator fun invoke(
        receiver: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        // A composable lambda compiles to a function taking the receiver, the composer and the change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Composer, Int) -> Unit)(receiver, composer as Composer, changed as Int)
        // Always returns Unit whatever the id, which satisfies the Any return type of Function3.
        return Unit
    }
}
