/*
 * Content lambda for the location screen: it receives the scaffold padding and draws the screen
 * body plus an optional permission dialog. The body is a full-size BoxWithConstraints whose
 * content is LocationPermissionLambda0 with id 0. That content gets the padding, the current
 * resolution and the two button callbacks.
 */
package net.talladex.carrier.ui.location

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagKt
import coil.size.Dimension
import net.talladex.carrier.R
import net.talladex.carrier.ui.dialogs.AppDialogKt

class LocationPermissionLambda15(
    @JvmField val state: LocationPermissionScreenState,
    @JvmField val showPermissionDialog: Boolean,
    @JvmField val onDismiss: Function0<Unit>,
    @JvmField val onConfirm: Function0<Unit>,
    @JvmField val onHowToEnable: Function0<Unit>,
    @JvmField val onSearchFreight: Function0<Unit>,
    @JvmField val onAction: Function0<Unit>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val paddingValues = o as PaddingValues
        val composer = o1 as Composer
        var i = o2 as Int
        if ((i and 6) == 0) {
            i = i or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
        }
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(i and 1, (i and 0x13) != 18)) {
            // The resolution is read from state here and passed by value. A new value reaches the
            // inner content only when this lambda recomposes.
            val resolution = state.resolution
            OffsetKt.BoxWithConstraints(
                SizeKt.FillWholeMaxSize, null,
                Expect_jvmKt.rememberComposableLambda(-33698713, LocationPermissionLambda0(paddingValues, resolution, onSearchFreight, onAction, 0), composerImpl),
                composerImpl, 3078
            )
            // The dialog is drawn above the body, outside the constraints box. Its confirm,
            // dismiss and how-to callbacks come straight from the constructor.
            if (showPermissionDialog) {
                composerImpl.startReplaceGroup(1726133448)
                val strStringResource = Dimension.stringResource(composerImpl, R.string.please_enable_location_permission_in_settings)
                val strStringResource2 = Dimension.stringResource(composerImpl, R.string.goto_settings)
                val strStringResource3 = Dimension.stringResource(composerImpl, R.string.how_to_enable)
                val modifierTestTag = TestTagKt.testTag(Modifier.Companion, "locationPermissionDialog")
                AppDialogKt.PermissionRequestDialog(onDismiss, onConfirm, strStringResource, strStringResource2, R.drawable.ic_map_location, modifierTestTag, onHowToEnable, strStringResource3, composerImpl, 221184, 0)
                composerImpl.end(false)
            } else {
                // An empty group keeps the composer's group structure the same when the dialog is
                // hidden.
                composerImpl.startReplaceGroup(1711662865)
                composerImpl.end(false)
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
