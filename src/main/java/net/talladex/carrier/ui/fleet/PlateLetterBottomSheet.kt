/*
 * Draws the plate-letter picker: a modal bottom sheet with a grid of letter tiles and a select
 * button. Tapping a tile only changes the sheet's own currentLetter. The choice leaves through
 * onConfirm when the button is pressed, while the close icon, a swipe down or a tap outside report
 * onDismiss with no letter.
 */
package net.talladex.carrier.ui.fleet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import net.talladex.carrier.R
import net.talladex.carrier.other.CONSTANTS
import net.talladex.carrier.ui.theme.textStyle18Bold

/**
 * Square tile for one letter. A selected tile gets the primary color for its content, a 10%
 * primary background and a 1 dp primary border; an unselected one gets neutral colors and no
 * border.
 */
@Composable
fun PLateLetterItem(
    letter: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val contentColor = if (isSelected) colorResource(R.color.primary) else colorResource(R.color.neutral100)
    val backgroundColor = if (isSelected) {
        colorResource(R.color.primary).copy(alpha = 0.1f)
    } else {
        colorResource(R.color.neutral50)
    }
    // Clip comes before border and background so both follow the rounded corners. Selectable marks
    // the tile's selected state in semantics as well as handling taps.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(8.dp))
            .then(
                if (isSelected) {
                    Modifier.border(1.dp, colorResource(R.color.primary), RoundedCornerShape(8.dp))
                } else {
                    Modifier
                }
            )
            .background(backgroundColor)
            .selectable(selected = isSelected, onClick = onClick)
    ) {
        // This letter is shown as a wheelchair icon
        if (letter == "\u0698") {
            Icon(
                painter = painterResource(R.drawable.ic_wheelchair),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("icon"),
                tint = contentColor
            )
        } else {
            // Every other letter is printed as text, except one that is swapped for a fixed
            // two-character display string.
            Text(
                text = if (letter == "\u0647") "\u0647\u0640" else letter,
                style = textStyle18Bold,
                color = contentColor,
                modifier = Modifier.testTag("text")
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlateLetterBottomSheet(
    modifier: Modifier,
    selectedLetter: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Seeded once from selectedLetter with no remember key. A new selectedLetter passed in while
    // the sheet stays composed does not reset the highlighted tile.
    var currentLetter by remember { mutableStateOf(selectedLetter) }
    val letters = CONSTANTS.PLATE_LETTERS_LIST

    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = modifier.fillMaxWidth(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        containerColor = colorResource(R.color.neutral0),
        dragHandle = {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Replaces the default drag handle with a close button. The sheet first animates
                // hidden, and onDismiss runs when that launched job completes, including if it is
                // cancelled.
                IconButton(
                    onClick = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                    },
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier.padding(16.dp)
        ) {
            // Adaptive columns fit as many 48 dp cells as the width allows. On a 360 dp screen the
            // 16 dp padding on each side leaves 328 dp, and (328 + 8) / (48 + 8) gives 6 columns,
            // each (328 - 5 * 8) / 6 = 48 dp wide.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(minSize = 48.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(letters) { letter ->
                    PLateLetterItem(
                        letter = letter,
                        isSelected = letter == currentLetter,
                        onClick = { currentLetter = letter },
                        modifier = Modifier
                    )
                }
            }
            // Reports whichever tile is highlighted, which is still selectedLetter if the user
            // tapped nothing. Unlike the close icon, this button does not hide the sheet itself.
            Button(
                onClick = { onConfirm(currentLetter) },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = stringResource(R.string.select))
            }
        }
    }
}
