/*
 * Receives the image picked in the step one selection sheet, compresses it to a JPEG at quality
 * 70, and passes the resulting file's Uri to the fragment's view model.
 */
package net.talladex.carrier.ui.authentication.step1

import android.graphics.Bitmap
import android.net.Uri

import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality

import kotlinx.coroutines.launch

import net.talladex.carrier.ui.authentication.ImageSelectionListener
import net.talladex.carrier.utils.from

class StepOneImageSelectionListener(private val fragment: AuthenticationStepOneFragment): ImageSelectionListener {
    @Keep
    override fun onImageSelected(uri: Uri?) {
        // A null Uri is ignored, and the state stays as it was.
        uri?.let {
            // In lifecycleScope the work is cancelled if the fragment's lifecycle is destroyed
            // first, and then no Uri is stored.
            fragment.lifecycleScope.launch {
                val compressedImageFile =
                    Compressor.compress(fragment.requireContext(), it.from(fragment.requireContext())){
                        quality(70)
                        format(Bitmap.CompressFormat.JPEG)
                    }

                fragment.viewModel.updateCardUri(Uri.fromFile(compressedImageFile))
            }
        }
    }
}
