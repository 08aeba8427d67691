/*
 * Opens the image-selection bottom sheet for step two with an inline listener. The listener passes
 * any non-null picked Uri to the fragment's updateCardAndFaceImage inside its lifecycleScope, so
 * the work stops if that lifecycle is destroyed.
 */
package net.talladex.carrier.ui.authentication.step2

import android.net.Uri

import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import net.talladex.carrier.ui.authentication.ImageSelectionBottomSheetFragment
import net.talladex.carrier.ui.authentication.ImageSelectionListener

class StepTwoScreenAction(private val fragment: AuthenticationStepTwoFragment): () -> Unit {
    override fun invoke() {
        fragment.apply {
            val listener = object : ImageSelectionListener {
                // @Keep stops code shrinking from removing or renaming onImageSelected.
                @Keep
                override fun onImageSelected(uri: Uri?) {
                    uri?.let { lifecycleScope.launch { updateCardAndFaceImage(it) } }
                }
            }

            val sheetFragment = ImageSelectionBottomSheetFragment().apply {
                imageSelectionListener = listener
                // Step one sets "step1" here.
                cameraImageFileName = "step2"
            }

            sheetFragment.show(parentFragmentManager, "ImageSelection")
        }
    }
}
