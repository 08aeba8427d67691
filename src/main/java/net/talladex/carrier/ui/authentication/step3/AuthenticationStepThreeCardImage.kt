/*
 * Two composables that each draw one stored photo from the user repository, loaded asynchronously
 * by Coil from its URI, at full width in a 4:3 box.
 */
package net.talladex.carrier.ui.authentication.step3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

@Composable
fun ColumnScope.AuthenticationStepThreeCardImage(model: AuthenticationStepThreeViewModel) {
    // The 16 dp padding is applied before fillMaxWidth, so it is taken off the width first: in a
    // 352 dp column the image is 320 dp wide and, at 4:3, 240 dp tall.
    Image(
        painter = rememberAsyncImagePainter(model.userRepository.getCardUri()),
        contentDescription = "Card Image",
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .aspectRatio(4f / 3f)
            .testTag("cardImage")
    )
}

@Composable
fun ColumnScope.AuthenticationStepThreeCardAndFaceImage(model: AuthenticationStepThreeViewModel) {
    // This uses the same layout as the card image but shows the card-and-face photo, and its
    // cardAndFaceImage tag lets tests tell the two apart.
    Image(
        painter = rememberAsyncImagePainter(model.userRepository.getCardAndFaceUri()),
        contentDescription = "Card Image",
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .aspectRatio(4f / 3f)
            .testTag("cardAndFaceImage")
    )
}
