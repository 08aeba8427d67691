/*
 * Shows a bottom sheet that offers two ways to pick an image, the camera or the gallery, and
 * reports the chosen image's Uri to imageSelectionListener before dismissing itself. Both result
 * launchers are registered when the fragment is constructed. A click launches one of them, and its
 * callback forwards the result and closes the sheet. For the camera path, the click handler first
 * creates a cache file, exposes it through FileProvider and stores its Uri in latestTmpUri, which
 * the camera callback later reads.
 */
package net.talladex.carrier.ui.authentication

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.File

import net.talladex.carrier.R
import net.talladex.carrier.databinding.DialogImageSelectionBinding

class ImageSelectionBottomSheetFragment() : BottomSheetDialogFragment() {

    var imageSelectionListener: ImageSelectionListener? = null
    var latestTmpUri: Uri? = null
    var cameraImageFileName = "camera"

    /**
     * Launchers must be registered before the fragment reaches CREATED, so both are field
     * initializers. GetContent yields a null Uri when the user backs out, and that null is still
     * passed to the listener.
     */
    val galleryContract = this.registerForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri ->
        imageSelectionListener?.onImageSelected(uri)
        dismiss()
    }

    val cameraContract = this.registerForActivityResult(
        ActivityResultContracts.TakePicture(),
    ) { isSuccess ->
        if (isSuccess) {
            // Only a successful capture reaches the listener, using the Uri saved by the click
            // handler. A cancelled or failed capture just closes the sheet.
            imageSelectionListener?.onImageSelected(latestTmpUri)
        }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val binding: DialogImageSelectionBinding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_image_selection, container, false,
        )

        binding.llCamera.setOnClickListener {
            lifecycleScope.launchWhenStarted {
                // Temporary file in the cache dir that the camera app writes the picture into
                val tmpFile = File(
                    requireContext().cacheDir.absolutePath + File.separator + cameraImageFileName + ".jpg"
                ).apply {
                    this.createNewFile()
                    this.deleteOnExit()
                }

                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws.
                val uriForFile = FileProvider.getUriForFile(
                    requireContext(),
                    "net.talladex.carrier.provider",
                    tmpFile
                )
                // This must be set before launch, because the camera callback reads this field and
                // does not receive the Uri.
                latestTmpUri = uriForFile

                cameraContract.launch(uriForFile)
            }
        }

        binding.llGallery.setOnClickListener {
            galleryContract.launch("image/jpeg")
        }

        return binding.root
    }

    override fun onDestroy() {
        Log.e("dafdaf", "destroy" + System.currentTimeMillis())

        super.onDestroy()
    }

}
