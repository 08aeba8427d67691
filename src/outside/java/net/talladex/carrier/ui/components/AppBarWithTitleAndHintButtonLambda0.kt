/*
 * Draws a centre-aligned top app bar. The background and all six colour slots of TopAppBarColors
 * use neutral0. The title slot is TextFieldLambda3 with selector 1 and the captured title. The
 * navigation slot is AppBarWithTitleAndHintButtonLambda3 and the actions slot is
 * AppBarWithTitleAndHintButtonLambda4. Each of these receives only the captured values it needs.
 */
package net.talladex.carrier.ui.components

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.platform.TestTagKt
import kotlin.io.CloseableKt
import net.talladex.carrier.R

class AppBarWithTitleAndHintButtonLambda0(
    val title: String, 
    val isNavigable: Boolean, 
    val onNavigate: () -> Unit, 
    val startPadding: Float, 
    val showHint: Boolean, 
    val onHint: () -> Unit, 
) : Function2<Composer, Int, Unit>  {
  public override fun invoke(composer: Composer, changed: Int): Unit {
    val impl = composer as ComposerImpl
    if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
      // The full-width background is painted with a rectangle shape and tagged appBar, so tests
      // can find the bar.
      val modifier = TestTagKt.testTag(ImageKt.background_bw27NRU(SizeKt.FillWholeMaxWidth,
          CloseableKt.colorResource(impl, R.color.neutral0), ColorKt.RectangleShape), "appBar")
      val colors = TopAppBarColors(CloseableKt.colorResource(impl, R.color.neutral0),
          CloseableKt.colorResource(impl, R.color.neutral0),
          CloseableKt.colorResource(impl, R.color.neutral0),
          CloseableKt.colorResource(impl, R.color.neutral0),
          CloseableKt.colorResource(impl, R.color.neutral0),
          CloseableKt.colorResource(impl, R.color.neutral0))
      // Each slot lambda is remembered under its own fixed key. Recomposition then reuses the same
      // instances instead of handing the app bar new lambdas on every pass.
      AppBarKt.CenterAlignedTopAppBar_GHTll3U(Expect_jvmKt.rememberComposableLambda(-983622452,
          TextFieldLambda3(title, 1), impl), modifier,
          Expect_jvmKt.rememberComposableLambda(551774218,
          AppBarWithTitleAndHintButtonLambda3(isNavigable, onNavigate, startPadding), impl),
          Expect_jvmKt.rememberComposableLambda(1016718081,
          AppBarWithTitleAndHintButtonLambda4(showHint, onHint), impl), 0.0f, null, colors,
          null, impl, 3462, 176)
    } else {
      impl.skipToGroupEnd()
    }
  }
}
