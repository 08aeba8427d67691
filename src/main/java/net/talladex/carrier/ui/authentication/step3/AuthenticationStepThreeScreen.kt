/*
 * Builds the third authentication step as a scrolling page that shows the two stored photos and
 * uploads them together. The title and text come once from the repository config, and the images
 * come from stored URIs. The upload button turns each URI into a multipart part through
 * prepareFilePart and hands the list to the view model. The screen then watches the view model's
 * state. When loading ends, it either calls onUploadSuccess or shows a toast and clears the error
 * flag.
 */
package net.talladex.carrier.ui.authentication.step3

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.BoxWithLoading
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import androidx.compose.ui.res.stringResource
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.compose.koinViewModel
import java.io.File

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AuthenticationStepThreeScreen(
    onUploadSuccess: () -> Unit,
    onBackClicked: () -> Unit,
    model: AuthenticationStepThreeViewModel = koinViewModel()
) {
    val state by model.uiState.collectAsState()
    // The page is read once and remembered, so a later config change does not update the title or
    // text while the screen stays composed.
    val page by remember { mutableStateOf(model.userRepository.getConfig().authenticationPages.step3) }
    val scrollState = rememberScrollState()
    var showPageContent by remember { mutableStateOf(false) }
    val context = LocalContext.current

    SentryBreadcrumbTracker("AuthenticationStepThreeScreen")

    // This runs a single time on entry and scrolls to whatever maxValue the scroll state holds at
    // that moment.
    LaunchedEffect(Unit) {
        scrollState.scrollTo(scrollState.maxValue)
    }

    // The effect is keyed on isLoading, so it reruns each time an upload starts or ends. A failed
    // upload moves isLoading from false to true to false with hasError set. The second run shows
    // the toast and resets hasError, so a retry can fail visibly again. On first composition every
    // flag is false, and only showPageContent changes.
    LaunchedEffect(state.isLoading) {
        if (state.isSuccessful) {
            onUploadSuccess()
        }
        if (state.hasError) {
            Toast.makeText(context, context.resources.getString(R.string.image_upload_failed), Toast.LENGTH_SHORT).show()
            model.resetUiState()
        }
        showPageContent = !state.isLoading
    }

    BoxWithLoading(
        isLoading = state.isLoading,
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("authenticationStepThreeScreen")
    ) {
        Scaffold(
            topBar = {
                ToolbarWithBackButton(title = stringResource(R.string.authentication), onBackClick = onBackClicked)
            },
            modifier = Modifier
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(72.dp))
                LogoSection()
                SectionTitle(
                    text = page.title.asString(),
                    modifier = Modifier.fillMaxWidth().semantics { testTag = "stepThreeTitle" }
                )
                // Only the first configured text is shown, and an empty array makes first() throw.
                SectionInstruction(
                    text = page.texts.asStringArray().first(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { testTag = "stepThreeDescription" })

                Card {
                    AuthenticationStepThreeCardImage(model)
                }
                Card {
                    AuthenticationStepThreeCardAndFaceImage(model)
                }
                UploadButton(
                    step = 3,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    onClick = {
                        runCatching {
                            // Parts are sent in card, then card-and-face order. A missing URI
                            // fails the !! before uploadImages is reached. runCatching catches
                            // that, and any read error from prepareFilePart, and shows the
                            // file-explorer toast instead.
                            model.uploadImages(
                                listOf(
                                    prepareFilePart(model.userRepository.getCardUri()!!, context),
                                    prepareFilePart(model.userRepository.getCardAndFaceUri()!!, context)
                                )
                            )
                        }
                            .onFailure {
                                Toast.makeText(
                                    context,
                                    context.resources.getString(R.string.err_file_explorer_failed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                    }
                )
            }
        }
    }
}

/**
 * Reads the whole content behind the URI into memory and wraps it as an image/jpeg part under the
 * form field "images". The file name sent is the last segment of uri.path. A null path, or a null
 * stream from the content resolver, throws.
 */
fun prepareFilePart(uri: Uri, context: Context): MultipartBody.Part {
    val uriFile = uri.path?.let { File(it) }!!
    val file = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    val requestFile =
        file.toRequestBody("image/jpeg".toMediaTypeOrNull())
    return MultipartBody.Part.createFormData("images", uriFile.name, requestFile)
}
