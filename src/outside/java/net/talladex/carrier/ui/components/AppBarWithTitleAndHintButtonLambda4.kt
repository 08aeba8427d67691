/*
 * Fills the app bar's actions slot. It shows a 24-unit hint IconButton only when showHint is true,
 * and clicking it calls onHint.
 */
package net.talladex.carrier.ui.components

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagKt

class AppBarWithTitleAndHintButtonLambda4(
    val showHint: Boolean, 
    val onHint: () -> Unit, 
) : Function3<RowScope, Composer, Int, Unit>  {
  public override fun invoke(
    scope: RowScope,
    composer: Composer,
    changed: Int,
  ): Unit {
    val impl = composer as ComposerImpl
    // The body runs unless changed masked with 0x11 equals exactly 16 and the composer allows
    // skipping. For example, changed 16 may skip, while 17 or 0 always runs.
    if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
      if (showHint) {
        impl.startReplaceGroup(2108502348)
        // The mask 11 is binary 1011, so start, top and bottom padding keep their defaults. Only
        // the end padding is set to 16.
        val modifier = TestTagKt.testTag(SizeKt.size_3ABfNKs(OffsetKt.`padding_qDBjuR0$default`(Modifier,
            0.0f, 0.0f, 16f, 0.0f, 11), 24f), "hintButton")
        val icon: ComposableLambdaImpl = RetryKt.`lambda$2020433274`
        CardKt.IconButton(onHint, modifier, false, null, null, icon, impl, 1572912, 60)
      } else {
        // The hidden case still opens an empty group under its own key. The slot therefore
        // switches cleanly when showHint changes.
        impl.startReplaceGroup(935342017)
      }
      impl.end(false)
    } else {
      impl.skipToGroupEnd()
    }
  }
}
