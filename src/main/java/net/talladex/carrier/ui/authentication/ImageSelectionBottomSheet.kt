/*
 * Builds two Compose screens for a step where the user supplies an image: a page that shows a
 * sample image beside the picked one with select and next buttons, and a modal bottom sheet that
 * lets the user take a photo or choose one from the gallery. The page keeps no selection of its
 * own; it receives the Uri and the showSelected flag from its caller and reports button taps
 * through callbacks. The sheet reports a chosen Uri through onImageSelected, then animates itself
 * closed and calls onDismiss. The caller carries the Uri from the sheet back into the page.
 */
package net.talladex.carrier.ui.authentication

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import java.io.File
import kotlinx.coroutines.launch
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.AppContentWrapper
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium
import org.koin.java.KoinJavaComponent
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Renders a scrollable column with progress, title, subtitle, the sample image and, when uri is
 * non-null, the selected image, above a fixed row of two buttons. showSelected drives the button
 * labels, whether the next button is enabled, and the animated split of row width between the two
 * buttons.
 */
@OptIn(ExperimentalTime::class)
@Composable
fun AuthenticationImageSelectionPage(
    title: String,
    subTitle: String,
    sampleImage: String,
    progress: String,
    showSelected: Boolean,
    uri: Uri?,
    onNextStepButtonClicked: () -> Unit,
    onSelectImageButtonClicked: () -> Unit,
    modifier: Modifier
) {
    // Fetched from the Koin container and passed only to the sample image painter; the selected
    // image painter below is given no loader argument.
    val imageLoader: ImageLoader = KoinJavaComponent.get(ImageLoader::class.java)

    // Remembered so the scroll position survives recompositions and can be driven by the effect
    // below.
    val scrollState = rememberScrollState()

    // Scroll down whenever a new image is picked
    LaunchedEffect(uri) {
        // maxValue is the bottom of the content, where the selected image sits; the effect
        // restarts only when uri changes, including changes to or from null.
        scrollState.animateScrollTo(scrollState.maxValue)
    }

    // Modifiers are immutable, so each chain that starts from this value builds a new modifier and
    // leaves the shared one untouched.
    val fillMaxWidth = Modifier.fillMaxWidth()

    Column(
        modifier = modifier,
    ) {
        // weight(1f) gives this scrolling area all the height left over after the button row,
        // which keeps the buttons pinned at the bottom while the content above scrolls.
        Column(
            modifier =
                fillMaxWidth
                    .verticalScroll(scrollState)
                    .padding(horizontal = 16.dp)
                    .weight(1f),
        ) {
            // The progress label takes its natural width and the title, weighted 1, takes the rest
            // of the row, so a long title wraps instead of pushing the progress label out.
            Row(
                modifier =
                    fillMaxWidth
                        .padding(top = 24.dp),
                horizontalArrangement =
                    Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = progress,
                    modifier = Modifier.testTag("progressText"),
                    style = textStyle12Medium,
                    color = colorResource(id = R.color.neutral100),
                )
                Text(
                    text = title,
                    modifier =
                        Modifier
                            .weight(1.0f)
                            .testTag("titleText"),
                    style = textStyle16Medium,
                    color = colorResource(id = R.color.secondary),
                )
            }
            Text(
                text = subTitle,
                modifier =
                    Modifier
                        .padding(top = 20.dp)
                        .then(fillMaxWidth)
                        .testTag("subtitleText"),
                style = textStyle14Normal,
                color = colorResource(id = R.color.neutral80),
            )
            Text(
                text = stringResource(id = R.string.sample_image),
                modifier =
                    Modifier
                        .padding(top = 20.dp)
                        .testTag("sampleImageTitleText"),
                color = colorResource(id = R.color.neutral100),
                style = textStyle14Medium,
            )
            // A fixed 4:3 box keeps the layout from jumping while the sample loads; the selected
            // image uses the same ratio so the two line up.
            Image(
                painter = rememberAsyncImagePainter(sampleImage, imageLoader),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(top = 16.dp)
                        .then(fillMaxWidth)
                        .aspectRatio(4f / 3f)
                        .testTag("sampleImage"),
            )
            // This heading is shown even before any image is chosen.
            Text(
                text = stringResource(id = R.string.your_selected_image),
                modifier =
                    Modifier
                        .padding(top = 20.dp)
                        .testTag("selectedImageTitleText"),
                color = colorResource(id = R.color.neutral100),
                style = textStyle14Medium,
            )
            // When uri is null only the heading above is shown and no image slot is laid out.
            uri?.let { uri ->
                Image(
                    painter =
                        rememberAsyncImagePainter(
                            // The time parameter keeps a re-picked image from being served from cache
                            uri.buildUpon().appendQueryParameter(
                                "time",
                                Clock.System.now().epochSeconds.toString(),
                            ).build(),
                        ),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(top = 16.dp)
                            .then(fillMaxWidth)
                            .aspectRatio(4f / 3f)
                            .testTag("selectedImage"),
                )
            }
        }
        Row(
            modifier = fillMaxWidth.background(colorResource(id = R.color.neutral0)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both weights animate over 500 ms between 1 and 1.5. Before a pick the select button
            // gets 1.5 / (1.5 + 1) = 60% of the weighted width and next gets 40%; once
            // showSelected is true the split flips.
            val selectButtonWeight by animateFloatAsState(
                targetValue = if (showSelected) 1f else 1.5f,
                animationSpec = tween(durationMillis = 500),
                label = "",
            )
            val nextButtonWeight by animateFloatAsState(
                targetValue = if (showSelected) 1.5f else 1f,
                animationSpec = tween(durationMillis = 500),
                label = "",
            )
            // animateContentSize smooths changes in the button's own size, for example when its
            // label switches between the two strings below.
            Button(
                onClick = onSelectImageButtonClicked,
                modifier =
                    Modifier
                        .padding(start = 8.dp)
                        .padding(vertical = 8.dp)
                        .animateContentSize(animationSpec = tween(1000))
                        .weight(selectButtonWeight)
                        .testTag("selectPictureButton"),
                shape = RoundedCornerShape(4.dp),
                colors =
                    ButtonColors(
                        contentColor = colorResource(id = R.color.primary),
                        containerColor = colorResource(id = R.color.primary20),
                        disabledContentColor = colorResource(id = R.color.neutral60),
                        disabledContainerColor = colorResource(id = R.color.gray),
                    ),
            ) {
                // The label switches to the re-pick wording once showSelected is true, while the
                // click handler stays the same.
                if (showSelected) {
                    Text(
                        text = stringResource(id = R.string.select_another_picture),
                        style = textStyle14Normal,
                        modifier = Modifier.fillMaxWidth().testTag("selectAnotherPictureButtonText"),
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.select_picture),
                        style = textStyle14Normal,
                        modifier = Modifier.fillMaxWidth().testTag("selectPictureButtonText"),
                    )
                }
            }
            // Disabled until showSelected is true, so onNextStepButtonClicked cannot fire while
            // that flag is false.
            Button(
                onClick = onNextStepButtonClicked,
                modifier =
                    Modifier
                        .padding(start = 12.dp, end = 8.dp)
                        .padding(vertical = 8.dp)
                        .animateContentSize(animationSpec = tween(1000))
                        .weight(nextButtonWeight)
                        .testTag("nextStepButton"),
                enabled = showSelected,
                shape = RoundedCornerShape(4.dp),
                colors =
                    ButtonColors(
                        contentColor = colorResource(id = R.color.neutral0),
                        containerColor = colorResource(id = R.color.primary),
                        disabledContentColor = colorResource(id = R.color.neutral60),
                        disabledContainerColor = colorResource(id = R.color.neutral20),
                    ),
            ) {
                Text(
                    text = stringResource(id = R.string.next_step),
                    style = textStyle14Medium,
                    modifier = Modifier.testTag("nextStepButtonText"),
                )
            }
        }
    }
}

/**
 * Shows a modal sheet with camera and gallery options and handles the results of both system
 * activities. A successful result is passed to onImageSelected before the sheet hides; cancelling
 * either activity leaves the sheet open with nothing reported.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImageSelectionBottomSheet(
    title: String?,
    onImageSelected: (Uri?) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One state object is shared by the sheet and every hide call below, so each close path
    // animates the same sheet.
    val modalBottomSheetState = rememberModalBottomSheetState()
    // The scope is tied to this composable and runs the suspending hide() from click and result
    // callbacks.
    val coroutineScope = rememberCoroutineScope()
    // Starts true because the sheet is shown as soon as this composable enters composition; every
    // close path sets it false and then calls onDismiss.
    var showBottomSheet by remember { mutableStateOf(true) }
    val context = LocalContext.current
    // Holds the Uri handed to the camera, not a flag. It is saveable so the value is still there
    // if the activity is recreated while the camera app is in front, because the TakePicture
    // result carries only a Boolean.
    var showSelected by rememberSaveable { mutableStateOf<Uri?>(null) }

    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
            if (isSaved) {
                // The result is only a Boolean, so the Uri passed on is the one stored before
                // launch.
                onImageSelected(showSelected)
                // hide() runs the slide-out animation; the completion handler fires on finish or
                // cancellation, and the isVisible check keeps a cancelled hide, with the sheet
                // still up, from removing the sheet or calling onDismiss.
                coroutineScope.launch { modalBottomSheetState.hide() }.invokeOnCompletion {
                    if (!modalBottomSheetState.isVisible) {
                        showBottomSheet = false
                        onDismiss()
                    }
                }
            }
        }
    // A null Uri means the picker closed without a choice; the sheet then stays open and nothing
    // is reported.
    val galleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                onImageSelected(uri)
                // Same close sequence as the camera path, run only after onImageSelected has been
                // called.
                coroutineScope.launch { modalBottomSheetState.hide() }.invokeOnCompletion {
                    if (!modalBottomSheetState.isVisible) {
                        showBottomSheet = false
                        onDismiss()
                    }
                }
            }
        }

    // Once this is false the sheet leaves composition; nothing here sets it back to true, so
    // showing a new sheet requires this composable to enter composition again.
    if (showBottomSheet) {
        // The sheet calls onDismissRequest when the user dismisses it directly, such as by swiping
        // it down or tapping outside it, so only the flag and callback are updated here, with no
        // hide() call.
        ModalBottomSheet(
            onDismissRequest = {
                showBottomSheet = false
                onDismiss()
            },
            modifier = Modifier.fillMaxWidth().testTag("imageSelectionBottomSheet"),
            sheetState = modalBottomSheetState,
            shape =
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
            containerColor = colorResource(id = R.color.neutral0),
            dragHandle = {
                Column {
                    AppContentWrapper {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            // The Box lets the title stay centred across the full width while the
                            // close icon sits at the end on top of it.
                            Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                                Text(
                                    text = stringResource(id = R.string.choose_image_from),
                                    modifier = Modifier.align(Alignment.Center).testTag("titleText"),
                                    style = textStyle16Medium,
                                    color = colorResource(id = R.color.neutral100),
                                )
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_close),
                                    contentDescription = null,
                                    modifier =
                                        Modifier
                                            .size(24.dp)
                                            .align(Alignment.CenterEnd)
                                            .clickable {
                                                // Same hide-then-check sequence as the result
                                                // callbacks, so a tap on close reaches onDismiss
                                                // only after the sheet is no longer visible.
                                                coroutineScope.launch { modalBottomSheetState.hide() }
                                                    .invokeOnCompletion {
                                                        if (!modalBottomSheetState.isVisible) {
                                                            showBottomSheet = false
                                                            onDismiss()
                                                        }
                                                    }
                                            }
                                            .testTag("closeButton"),
                                    tint = colorResource(id = R.color.neutral100),
                                )
                            }
                            HorizontalDivider(
                                modifier = Modifier.fillMaxWidth().height(1.dp),
                                color = colorResource(id = R.color.neutral20),
                            )
                        }
                    }
                }
            },
            content = {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    // An optional prompt above the options; a null title leaves the camera option
                    // as the first row.
                    title?.let {
                        Text(
                            text = it,
                            style = textStyle14Normal,
                            color = colorResource(id = R.color.neutral80),
                        )
                    }
                    // Each option is plain clickable Text, with padding applied after clickable so
                    // the padded area is part of the tap target.
                    Text(
                        text = stringResource(id = R.string.camera),
                        style = textStyle14Medium,
                        color = colorResource(id = R.color.neutral100),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The camera writes the photo to this location
                                    val photoUri =
                                        FileProvider.getUriForFile(
                                            context,
                                            "${context.packageName}.provider",
                                            File(context.filesDir, "photo.jpg"),
                                        )
                                    // Stored before launch because the camera callback needs it.
                                    // Each shot reuses the same file name, so a retake yields an
                                    // identical Uri; the page adds a time parameter when loading
                                    // it so the new photo is not served from cache.
                                    showSelected = photoUri
                                    cameraLauncher.launch(photoUri)
                                }
                                .padding(vertical = 12.dp)
                                .testTag("cameraOption"),
                    )
                    Text(
                        text = stringResource(id = R.string.gallery),
                        style = textStyle14Medium,
                        color = colorResource(id = R.color.neutral100),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // ImageOnly limits the system picker to images; the chosen Uri
                                    // arrives in galleryLauncher's callback.
                                    galleryLauncher.launch(
                                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                                    )
                                }
                                .padding(vertical = 12.dp)
                                .testTag("galleryOption"),
                    )
                }
            },
        )
    }
}
