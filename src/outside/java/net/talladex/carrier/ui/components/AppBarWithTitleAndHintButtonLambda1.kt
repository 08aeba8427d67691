/*
 * Acts as the restart callback for the app bar. When its scope is invalidated, it calls
 * RetryKt.AppBarWithTitleAndHintButton_iHT_50w again with every captured argument.
 */
package net.talladex.carrier.ui.components

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer

class AppBarWithTitleAndHintButtonLambda1(
    val title: String, 
    val isNavigable: Boolean, 
    val showHint: Boolean, 
    val showAppVersion: Boolean, 
    val elevation: Float, 
    val onNavigate: (() -> Unit)?,
    val onHint: (() -> Unit)?,
    val changedFlags: Int, 
    val defaultFlags: Int, 
) : Function2<Composer, Int, Unit>  {
  public override fun invoke(composer: Composer, changed: Int): Unit {
    // OR-ing in 1 sets the force bit, so the restarted call cannot skip. The captured default mask
    // is passed on unchanged.
    val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
    RetryKt.AppBarWithTitleAndHintButton_iHT_50w(title, isNavigable, showHint, showAppVersion, elevation,
        onNavigate, onHint, composer, updateChangedFlags, defaultFlags)
  }
}
