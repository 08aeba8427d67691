/*
 * Lays out the inside of a freight tag within a ConstraintLayout: a round coloured badge holding a
 * remote icon, followed by the tag's title. The icon is loaded asynchronously through the given
 * Coil ImageLoader and tinted with a fixed colour. The content colour fills the badge behind the
 * icon and also colours the title. The title's start is tied to the badge's end, so the badge's
 * visibility decides where the title begins.
 */
package net.talladex.carrier.ui.components.freight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.DecodeUtils
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle12Bold

private class FreightTagContentLambda(
    private val contentColor: Color,
    private val iconUrl: String,
    private val text: String,
    private val imageLoader : ImageLoader
) {
    @Composable
    fun invoke(scope: ConstraintLayoutScope) {
        with(scope) {
            // Two references are destructured, one for the badge and one for the title.
            val (iconInner, titleTextInner) = createRefs()

            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(contentColor)
                    .constrainAs(iconInner) {
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                        // Only an empty URL makes the badge Gone, which stops an empty circle from
                        // being drawn; any other string keeps the badge visible, even one whose
                        // image never loads.
                        visibility = if (iconUrl.isEmpty()) Visibility.Gone else Visibility.Visible
                    }
                    .testTag("icon"),
                contentAlignment = Alignment.Center
            ) {
                // The painter is still created for an empty URL, because Gone only affects layout,
                // not composition; the 18 dp size sets the badge's wrap-content size.
                Icon(
                    modifier = Modifier.size(18.dp),
                    painter = rememberAsyncImagePainter(
                        model = iconUrl,
                        imageLoader = imageLoader
                    ),
                    contentDescription = null,
                    tint = colorResource(id = R.color.neutral0)
                )
            }

            Text(
                modifier = Modifier
                    .constrainAs(titleTextInner) {
                        // The title links from the badge's end to the parent's end at wrap-content
                        // width, so it sits between those two edges; no vertical link is set.
                        start.linkTo(iconInner.end)
                        end.linkTo(parent.end)
                        width = Dimension.wrapContent
                        height = Dimension.wrapContent
                    }
                    .testTag("titleText"),
                text = DecodeUtils.parseHtmlToAnnotatedString(
                    text,
                    textStyle12Bold,
                    contentColor
                ),
                color = contentColor,
                style = textStyle12Bold
            )
        }

    }


}
