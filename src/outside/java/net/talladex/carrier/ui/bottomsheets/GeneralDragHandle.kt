package net.talladex.carrier.ui.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.HintBox
import net.talladex.carrier.ui.components.MyOutlinedButton
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.AppContentWrapper
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle16Bold
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.theme.textStyle16Normal
import net.talladex.carrier.utils.parseHtmlToAnnotatedString
import org.koin.java.KoinJavaComponent

/**
 * Puts OnCloseIconDragHandle inside AppContentWrapper and a Box. The caller's modifier goes on the
 * Box, not on the handle. The handle fills the width, sizes its height to its content and uses a
 * transparent background, so the sheet's own surface colour shows behind the title and close icon.
 */
@Composable
fun GeneralDragHandle(
    title: String,
    onCloseCallback: () -> Unit,
    modifier: Modifier
) {
    AppContentWrapper {
        Box(
            modifier = modifier
        ) {
            OnCloseIconDragHandle(
                title = title,
                onCloseCallback = onCloseCallback,
                backgroundColor = Color.Transparent,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
        }
    }


}

/**
 * Acts as the shared frame for the sheets below: the header is drawn in the drag-handle slot, and
 * body then footer are stacked in the sheet's content column. The caller owns the SheetState and
 * the dismiss callback. ModalBottomSheet calls onDismissRequest when the sheet is swiped away or
 * the scrim is tapped, so the caller must stop showing the sheet there.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GeneralBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    state: SheetState,
    header: @Composable (() -> Unit),
    body: @Composable (() -> Unit),
    footer: @Composable (() -> Unit),
) {
    // Wraps header in a new composable lambda of the type the dragHandle parameter takes. Calling
    // it just draws header.
    val dragHandle = @Composable {
        header()
    }
    // The custom header replaces Material's default drag handle. Only the top two corners are
    // rounded, since the sheet sits on the bottom edge.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = state,
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        dragHandle = dragHandle,
        content = {
            body()
            footer()
        }
    )
}

/**
 * Shows a centred column with up to four parts: image, title, subtitle and hint box. If every
 * argument is blank, only the 16dp padding is left, so the column is 32dp tall. Title and subtitle
 * are parsed as HTML with the same text style that the Text uses, so unstyled runs match the
 * surrounding style.
 */
@Composable
fun InformationContent(
    title: String,
    subTitle: String,
    imageUrl: String,
    description: String,
    modifier: Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // A blank URL skips NetworkImage, so no request is made and no 120dp gap is left.
        if (imageUrl.isNotBlank()) {
            NetworkImage(
                imageUrl = imageUrl,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .size(120.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .testTag("informationImage")
            )
        }
        // Each text part is skipped when blank, so empty fields leave no padding behind.
        if (title.isNotBlank()) {
            // Tests find this text by the tag "subTitleText", not by the parameter name. Changing
            // the tag string breaks those lookups.
            Text(
                text = parseHtmlToAnnotatedString(title, textStyle16Medium),
                color = colorResource(R.color.neutral100),
                style = textStyle16Medium,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()
                    .testTag("subTitleText"),
                textAlign = TextAlign.Center
            )
        }
        if (subTitle.isNotBlank()) {
            // Uses 8dp of vertical padding, where the title above uses 8dp below only. When both
            // are shown, the gap between them is 16dp.
            Text(
                text = parseHtmlToAnnotatedString(subTitle, textStyle16Normal),
                color = colorResource(R.color.neutral100),
                style = textStyle16Normal,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .testTag("descriptionText"),
                textAlign = TextAlign.Center
            )
        }
        if (description.isNotBlank()) {
            // Receives the description argument. InformationBottomSheet passes its hint here, so
            // the hint ends up in this box.
            HintBox(
                title = description,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .testTag("hintBox")
            )
        }
    }

}

/**
 * Shows a divider, then a padded column with an optional outlined action button above a primary
 * button that is always shown. Consecutive buttons are 8dp apart. Here title is the outlined
 * button's label and subTitle is the value handed to onActionButtonClick. actionButtonText only
 * sets the primary button's label.
 */
@Composable
fun InformationFooter(
    title: String,
    subTitle: String,
    actionButtonText: String?,
    onActionButtonClick: (String) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = colorResource(R.color.neutral20)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The outlined button appears only when both its label and its destination are
            // non-blank, so a label without a destination shows nothing.
            if (title.isNotBlank() && subTitle.isNotBlank()) {
                // The click lambda is remembered with subTitle and the callback as keys, so
                // recomposition reuses it until one of them changes. For example, with subTitle
                // "orders" a tap calls onActionButtonClick("orders").
                MyOutlinedButton(
                    onClick = remember(subTitle, onActionButtonClick) { { onActionButtonClick(subTitle) } },
                    borderWidth = 1.dp,
                    shape = RoundedCornerShape(4.dp),
                    contentPadding = PaddingValues(0.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("actionButton"),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = colorResource(R.color.neutral0),
                        contentColor = colorResource(R.color.primary)
                    )
                ) {
                    Text(title)
                }
            }
            // Always dismisses. If actionButtonText is null or blank, the label falls back to
            // R.string.understanded. InformationBottomSheet passes actionButtonDestinationExtra
            // here, which defaults to null, so it gets the fallback label unless the caller
            // supplies one.
            PrimaryButton(
                text = if (actionButtonText.isNullOrBlank())
                    stringResource(R.string.understanded)
                else
                    actionButtonText,
                onClick = onDismissRequest,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("understoodButton")
            )
        }
    }
}


/**
 * Routes its parameters into GeneralBottomSheet slots. title goes to the header. actionButtonText
 * and actionButtonDestination become the outlined button's label and click value. subTitle,
 * description, imageUrl and hint become the content's title, subtitle, image and hint box. The
 * default state has skipPartiallyExpanded set, so the sheet opens fully expanded and is remembered
 * at the call site.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InformationBottomSheet(
    title: String,
    subTitle: String,
    description: String,
    imageUrl: String,
    hint: String,
    actionButtonText: String,
    actionButtonDestination: String,
    onDismissRequest: () -> Unit,
    onActionButtonClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    actionButtonDestinationExtra: String? = null,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    // Slots are crossed on purpose here: the sheet draws body before footer, so the button footer
    // is passed as body and the text content as footer, which puts the buttons above the image and
    // text.
    GeneralBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        state = state,
        header = {
            GeneralDragHandle(
                title = title,
                onCloseCallback = onDismissRequest,
                modifier = Modifier
            )
        },
        body = {
            InformationFooter(
                title = actionButtonText,
                subTitle = actionButtonDestination,
                actionButtonText = actionButtonDestinationExtra,
                onActionButtonClick = onActionButtonClick,
                onDismissRequest = onDismissRequest,
                modifier = Modifier
            )
        },
        footer = {
            InformationContent(
                title = subTitle,
                subTitle = description,
                imageUrl = imageUrl,
                description = hint,
                modifier = Modifier
            )
        }
    )


}

/**
 * Always shows the vehicle card, even when title or image are blank. Below it comes an optional
 * HTML-parsed description. The parameter called subTitle is passed on as the card's image URL.
 */
@Composable
fun LoaderWarningBottomSheetContent(
    title: String,
    subTitle: String,
    description: String,
    modifier: Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // title becomes the vehicle name, and subTitle is loaded as the picture at the end of the
        // card.
        VehicleInfoLayout(
            title = title,
            imageUrl = subTitle
        )
        // A blank description removes the text and its 16dp of vertical padding, leaving only the
        // card.
        if (description.isNotBlank()) {
            Text(
                text = parseHtmlToAnnotatedString(description, textStyle16Normal),
                color = colorResource(R.color.neutral100),
                style = textStyle16Normal,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .testTag("descriptionText"),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Shows a divider above a row with two buttons of equal width. Only the accept button dismisses
 * the sheet. The outlined button only runs onActionButtonClick, so any dismissal after it is up to
 * the caller.
 */
@Composable
fun LoaderWarningFooter(
    onDismissRequest: () -> Unit,
    onActionButtonClick: () -> Unit,
    modifier: Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = colorResource(R.color.neutral20)
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // "Accept and continue" runs onDismissRequest, while the outlined "more info"
            // button below runs onActionButtonClick.
            PrimaryButton(
                text = stringResource(R.string.accept_and_continue),
                modifier = Modifier
                    .weight(1f)
                    .testTag("dismissButton"),
                onClick = onDismissRequest
            )
            // Both buttons take weight 1f, so each gets half of the row minus the 8dp gap.
            MyOutlinedButton(
                onClick = remember(onDismissRequest, onActionButtonClick) { {
                    // The remember keys include onDismissRequest as well as onActionButtonClick. A
                    // change to either one makes a new lambda, but the lambda only ever calls
                    // onActionButtonClick.
                    onActionButtonClick()
                } },
                borderWidth = 1.dp,
                shape = RoundedCornerShape(4.dp),
                contentPadding = PaddingValues(0.dp),
                modifier = Modifier
                    .weight(1f)
                    .testTag("actionButton"),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = colorResource(R.color.neutral0),
                    contentColor = colorResource(R.color.primary)
                )
            ) {
                // The tint is Color.Unspecified, so the drawable keeps its own colours. The 24dp
                // size is applied before the 4dp end padding, which leaves the drawing 20dp wide
                // by 24dp tall, with the gap before the label.
                Icon(
                    painter = painterResource(R.drawable.ic_new_tab),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(end = 4.dp),
                    tint = Color.Unspecified
                )
                Text(
                    text = stringResource(R.string.more_info),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}


/**
 * Routes its parameters differently from InformationBottomSheet. description becomes the header
 * title, title the vehicle name and imageUrl the vehicle picture. subTitle becomes the text under
 * the card. The default state opens the sheet fully expanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoaderWarningBottomSheet(
    title: String,
    subTitle: String,
    description: String,
    imageUrl: String,
    onDismissRequest: () -> Unit,
    onActionButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    // Same crossed order as InformationBottomSheet: the accept and more-info buttons render above
    // the vehicle card and text.
    GeneralBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        state = state,
        header = {
            GeneralDragHandle(
                title = description,
                onCloseCallback = onDismissRequest,
                modifier = Modifier
            )
        },
        body = {
            LoaderWarningFooter(
                onDismissRequest = onDismissRequest,
                onActionButtonClick = onActionButtonClick,
                modifier = Modifier
            )
        },
        footer = {
            LoaderWarningBottomSheetContent(
                title = title,
                subTitle = imageUrl,
                description = subTitle,
                modifier = Modifier
            )
        }
    )
}

/**
 * Loads imageUrl with Coil's rememberAsyncImagePainter, using an ImageLoader looked up from Koin
 * each time this function recomposes. The painter's load state drives whether the Image is drawn
 * at all.
 */
@Composable
fun NetworkImage(
    imageUrl: String,
    modifier: Modifier
) {
    // Stays true after a failed load until a later Success resets it. Loading and Empty leave it
    // unchanged, so nothing is drawn while a retry loads after an error.
    var isError by remember { mutableStateOf(false) }
    // The painter is remembered across recompositions and starts a new request when imageUrl
    // changes.
    val painter = rememberAsyncImagePainter(
        model = imageUrl,
        imageLoader = KoinJavaComponent.get<ImageLoader>(ImageLoader::class.java)
    )
    // Keyed on painter.state so the check reruns on every load-state change.
    LaunchedEffect(painter.state) {
        // Reads painter.state again inside the effect instead of a captured value, so it sees the
        // state current when the effect runs.
        if (painter.state is AsyncImagePainter.State.Success) isError = false
        else if (painter.state is AsyncImagePainter.State.Error) isError = true
    }
    // On error the image is removed entirely rather than showing a placeholder, so its 120dp slot
    // and bottom padding disappear with it.
    if (!isError) Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}

/**
 * Shows a rounded, bordered card. On the start side are a label and the vehicle name, stacked 8dp
 * apart. At the end is a 60dp tinted image. The caller's modifier comes first, and the clip,
 * border and full width are chained after it with then.
 */
@Composable
fun VehicleInfoLayout(
    title: String,
    imageUrl: String,
    modifier: Modifier = Modifier
) {
    // The clip and the border use the same 8dp rounded shape, so the border's corners follow the
    // clipped corners. fillMaxWidth comes after them, so both apply to the full card width.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .then(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .border(
                        width = 1.dp,
                        brush = SolidColor(
                            colorResource(
                                id = R.color.neutral20
                            )
                        ),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
    ) {
        // The two padding calls add up. The content is inset 24dp at the start, 20dp at the end
        // and 16dp at the top and bottom, so the card is 32dp taller than its tallest child.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    end = 20.dp
                )
                .padding(vertical = 16.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                // A fixed label from R.string.truck_type in neutral80 at 12sp. The vehicle name
                // below is bold in neutral100, so the label reads as a caption.
                Text(
                    text = stringResource(R.string.truck_type),
                    color = colorResource(R.color.neutral80),
                    style = textStyle12Normal,
                    modifier = Modifier
                )
                Text(
                    text = title,
                    color = colorResource(R.color.neutral100),
                    style = textStyle16Bold,
                    modifier = Modifier.testTag("loaderNameText")
                )
            }
            // The weighted spacer pushes the image to the end edge, however long the vehicle name
            // is.
            Spacer(modifier = Modifier.weight(1f))
            NetworkImage1(
                imageUrl = imageUrl,
                modifier = Modifier
                    .size(60.dp)
                    .testTag("loaderImage")
            )
        }
    }

}

/**
 * Loads the image the same way as NetworkImage, but draws it inside a centred Box sized by the
 * caller's modifier. VehicleInfoLayout gives it 60dp, and the icon fills all of that space.
 */
@Composable
fun NetworkImage1(
    imageUrl: String,
    modifier: Modifier
) {
    // Same error-hiding rule as NetworkImage. A failed load leaves the 60dp slot empty, and the
    // Spacer still pushes the text to the start.
    var isError by remember { mutableStateOf(false) }
    val painter = rememberAsyncImagePainter(
        model = imageUrl,
        imageLoader = KoinJavaComponent.get<ImageLoader>(ImageLoader::class.java)
    )
    LaunchedEffect(painter.state) {
        if (painter.state is AsyncImagePainter.State.Success) isError = false
        else if (painter.state is AsyncImagePainter.State.Error) isError = true
    }
    if (!isError) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
        ) {
            // Drawn as an Icon so the loaded image is tinted neutral100. Its colours are replaced,
            // and only its shape and alpha remain.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                tint = colorResource(R.color.neutral100)
            )
        }
    }
}
