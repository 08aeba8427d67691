package net.talladex.carrier.ui.main

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R

/**
 * One of the dashboard's shortcuts: icon, title, description and, for the profile, the score.
 */
@Composable
fun MainScreenButton(
    painter: Painter,
    title: String,
    desc: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isScoreReady: Boolean = false,
    isLoadingScore: Boolean = false,
    score: Int = 0
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0))
    ) {
        MainScreenButtonCardContent(painter, title, desc, isScoreReady, isLoadingScore, score)
    }
}

/**
 * Nearby loads are for a driver who may apply; anyone else is asked to call support.
 */
internal fun checkPermissions(
    screenState: State<MainScreenState>,
    nearbyClick: () -> Unit,
    supportDialogVisible: MutableState<Boolean>
) {
    if (screenState.value.canApply) nearbyClick() else supportDialogVisible.value = true
}
