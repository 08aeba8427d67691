/*
 * Draws the music player's play or pause icon with the neutral0 tint, at a size that grows with
 * the given fraction; it is built with the fraction and playing flag and then invoked from inside
 * a row.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R

class MusicPlayerPlayButtonContent(
  private val fraction: Float,
  private val isPlaying: Boolean
) {
  @Composable
  operator fun invoke(scope: RowScope) {
      // The size is 8 * fraction + 24 dp, so a fraction of 0 gives 24.dp and 1 gives 32.dp; the
      // pause icon shows while playing and the play icon otherwise.
      Icon(
          modifier = Modifier.size((8 * fraction + 24).dp),
          painter = if (isPlaying) painterResource(R.drawable.ic_pause_circle)
      else painterResource(R.drawable.ic_play_circle),
          contentDescription = null,
          tint = colorResource(R.color.neutral0)
          )
  }
}
