/*
 * Composes one photo step of identity verification: a toolbar over the selection page built from
 * the server's page detail, and a bottom sheet shown while a local flag is set. The page's pick
 * action only raises that flag. A picked Uri goes to compressPickedImage along with this
 * composition's coroutine scope and context, and onImagePicked is passed on to it as well.
 * Dismissing the sheet lowers the flag.
 */
package net.talladex.carrier.ui.authentication

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.AuthenticationPageDetail
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import net.talladex.carrier.utils.compressPickedImage

/**
 * One photo step of identity verification: the server's page for it, the picked photo, and the
 * sheet that takes it from the camera or the gallery; the picked photo is compressed before
 * [onImagePicked] keeps it.
 */
@Composable
fun AuthenticationPhotoStep(
    page: AuthenticationPageDetail,
    stepText: String,
    isImageSelected: Boolean,
    uri: Uri?,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onImagePicked: (Uri) -> Unit
) {
    // The flag is remembered, so the sheet stays open across recompositions; only the sheet's
    // onDismiss lowers it, and picking an image does not.
    val isBottomSheetVisible = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
        ToolbarWithBackButton(title = stringResource(R.string.authentication), onBackClick = onBack)
        // Only the first entry of the page's texts is passed on as the page's description.
        AuthenticationImageSelectionPage(
            page.title.asString(), page.texts.asStringArray()[0], page.image, stepText, isImageSelected, uri,
            onNext, { isBottomSheetVisible.value = true }, Modifier.weight(1f)
        )
    }
    if (isBottomSheetVisible.value) {
        // A null pick is dropped, so onImagePicked never receives null.
        ImageSelectionBottomSheet(
            title = null,
            onImageSelected = { picked -> picked?.let { compressPickedImage(scope, context, it, onImagePicked) } },
            onDismiss = { isBottomSheetVisible.value = false }
        )
    }
}
