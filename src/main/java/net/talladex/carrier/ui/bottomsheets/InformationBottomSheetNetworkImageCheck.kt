package net.talladex.carrier.ui.bottomsheets

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

public final class InformationBottomSheetNetworkImageCheck {
    /** Marks the image as failed once the painter reports an error. */
    @Suppress("NOTHING_TO_INLINE")
    public final inline suspend fun checkNetworkImageFailed(state: AsyncImagePainter.State, hasFailed: MutableState<Boolean>) {
        // Only Error sets the flag; other states never reset it to false here.
        if (state is AsyncImagePainter.State.Error) {
            hasFailed.value = true
        }
    }
}
