package net.talladex.carrier.ui.dialogs.rating

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R

/**
 * Wraps the rating dialog's content in a full-width rounded card with a fixed background color and
 * a test tag, passing every argument through to the content unchanged.
 */
@Composable
internal fun RatingDialogCard(
    modifier: Modifier,
    title: String,
    subtitle: String,
    message: String,
    viewModel: RatingViewModel,
    rating: MutableIntState,
    state: MutableState<*>
) {
    // Padding comes before fillMaxWidth, so the 16dp inset sits outside the card's width and its
    // shaped surface.
    Card(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
            .testTag("ratingDialog"),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.neutral0)
        )
    ) {
        RatingDialogContent(
            title, subtitle, message, viewModel,
            rating, state
        )
    }
}
