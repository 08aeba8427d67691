/*
 * Nested scroll connection that lets every scroll and fling pass through untouched: both scroll
 * hooks report Offset.Zero consumed, post-fling reports Velocity.Zero, and pre-fling falls back to
 * the interface default. Attaching it therefore leaves parent and child scrolling as they would be
 * without it.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class LadingScreenContentNestedScrollConnection : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return super.onPreFling(available)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return Velocity.Companion.Zero
    }
}
