/*
 * Opens the image-selection bottom sheet for step one, wired to a new
 * StepOneImageSelectionListener on each click. Because the class is a () -> Unit, it can be passed
 * directly as the screen's click callback.
 */
package net.talladex.carrier.ui.authentication.step1

import net.talladex.carrier.ui.authentication.ImageSelectionBottomSheetFragment

class StepOneScreenAction(private val fragment: AuthenticationStepOneFragment): () -> Unit {
    override fun invoke() {
        fragment.apply {
            val listener = StepOneImageSelectionListener(this)
            val sheetFragment = ImageSelectionBottomSheetFragment().apply {
                imageSelectionListener = listener
                cameraImageFileName = "step1"
            }
            sheetFragment.show(parentFragmentManager, "ImageSelection")
        }
    }
}
