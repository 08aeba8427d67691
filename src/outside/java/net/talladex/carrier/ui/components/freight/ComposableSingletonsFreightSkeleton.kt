/*
 * Builds a loading placeholder for a freight card: a real header followed by grey, rounded,
 * shimmering boxes for a centred title, two rows of paired values, five divided list rows and a
 * full-width 44 dp bar. Every placeholder box follows the same chain of size, rounded clip,
 * neutral20 fill, then shimmerEffect, so changing their look means editing each chain. The lambda
 * takes ColumnScope so it can be passed as column content.
 */
package net.talladex.carrier.ui.components.freight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R

/**
 * Holds the placeholder content as one object-level value, created once and shared by every
 * reader.
 */
internal object ComposableSingletonsFreightSkeletonKt {

    // Card content shown as a shimmering placeholder while freight details load.
    val lambda_1: @Composable ColumnScope.() -> Unit = {
        Column {
            // remember keeps one no-op lambda across recompositions, so the header always receives
            // the same click handler, and that handler does nothing.
            val onClick = remember { {} }
            // The test tag lets UI tests locate the header while the skeleton is showing.
            FreightCardHeader(false, onClick, Modifier.fillMaxWidth().testTag("freightCardHeader"))
            // Horizontal 16 dp padding insets every placeholder; the bottom 16 dp sits below the
            // final bar.
            Column(modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp)) {
                // clip runs before background, so the grey fill is rounded to 8 dp even though
                // background itself is given RectangleShape; align comes from the enclosing
                // Column's scope and centres this 100 × 24 dp box.
                Box(
                    Modifier
                        .padding(top = 20.dp)
                        .size(100.dp, 24.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorResource(R.color.neutral20), RectangleShape)
                        .align(Alignment.CenterHorizontally)
                        .shimmerEffect()
                )
                // SpaceAround gives each box equal space on both sides: in a 300 dp row, 100 dp of
                // free space becomes 25 dp at each edge and 50 dp between the boxes.
                Row(
                    modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        Modifier
                            .size(100.dp, 16.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(colorResource(R.color.neutral20), RectangleShape)
                            .shimmerEffect()
                    )
                    Box(
                        Modifier
                            .size(100.dp, 16.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(colorResource(R.color.neutral20), RectangleShape)
                            .shimmerEffect()
                    )
                }
                // Laid out like the row above, but its 24 dp bottom padding separates it from the
                // first divider.
                Row(
                    modifier = Modifier.padding(top = 16.dp, bottom = 24.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        Modifier
                            .size(100.dp, 16.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(colorResource(R.color.neutral20), RectangleShape)
                            .shimmerEffect()
                    )
                    Box(
                        Modifier
                            .size(100.dp, 16.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(colorResource(R.color.neutral20), RectangleShape)
                            .shimmerEffect()
                    )
                }
                // Five placeholder rows, each preceded by a divider.
                for (i in 1..5) {
                    // Each iteration stacks a divider over one bar, and all five rows come out
                    // identical.
                    Column {
                        HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral20))
                        // Vertical 12 dp padding around a 16 dp box makes each row 40 dp tall,
                        // plus the 1 dp divider above it.
                        Box(
                            Modifier
                                .padding(vertical = 12.dp)
                                .size(200.dp, 16.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(colorResource(R.color.neutral20), RectangleShape)
                                .shimmerEffect()
                        )
                    }
                }
                // This bar uses a 4 dp corner radius instead of the 8 dp of the other boxes, and
                // fills the full width at 44 dp high.
                Box(
                    Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth()
                        .height(44.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(colorResource(R.color.neutral20), RectangleShape)
                        .shimmerEffect()
                )
            }
        }
    }
}
