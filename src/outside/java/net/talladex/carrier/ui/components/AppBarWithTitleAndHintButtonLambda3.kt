/*
 * Fills the app bar's navigation slot. It shows a 24 by 24 close IconButton only when navigation
 * is enabled, and clicking it calls onNavigate.
 */
package net.talladex.carrier.ui.components

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagKt

class AppBarWithTitleAndHintButtonLambda3(
    val isNavigable: Boolean, 
    val onNavigate: () -> Unit, 
    val startPadding: Float, 
) : Function2<Composer, Int, Unit>  {
  public override fun invoke(composer: Composer, changed: Int): Unit {
    val impl = composer as ComposerImpl
    if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
      if (isNavigable) {
        impl.startReplaceGroup(1974049021)
        // The mask 14 is binary 1110, so top, end and bottom padding keep their defaults. Only the
        // start padding takes startPadding.
        val modifier = OffsetKt.`padding_qDBjuR0$default`(Modifier, startPadding, 0.0f, 0.0f,
            0.0f, 14)
        val size = 24f
        val buttonModifier = TestTagKt.testTag(SizeKt.width_3ABfNKs(SizeKt.height_3ABfNKs(modifier, size), size),
            "closeButton")
        val icon: ComposableLambdaImpl = RetryKt.`_lambda$_1885695631`
        CardKt.IconButton(onNavigate, buttonModifier, false, null, null, icon, impl, 1572864, 60)
      } else {
        impl.startReplaceGroup(1063226104)
      }
      impl.end(false)
    } else {
      impl.skipToGroupEnd()
    }
  }
}
