/*
 * Declares two typed semantics keys and exposes each one as a delegated property on
 * SemanticsPropertyReceiver, so modifiers can set them and tests can read them back.
 */
package net.talladex.carrier.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp

val DrawableId = SemanticsPropertyKey<Int>("DrawableResId")

val ShadowElevationKey = SemanticsPropertyKey<Dp>("ShadowElevationKey")

var SemanticsPropertyReceiver.drawableId by DrawableId

var SemanticsPropertyReceiver.testShadowElevation by ShadowElevationKey
