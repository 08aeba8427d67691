/*
 * Builds the main screen as a bottom sheet scaffold whose sheet holds a music player and whose
 * body shows MainScreenContent with two floating buttons stacked at the bottom. State flows one
 * way from model.uiState into local flags that keyed LaunchedEffect blocks set. Dialog flags are
 * passed down as MutableState so child composables can open and close them. The sheet reports its
 * slide offset back up, and that offset reshapes the sheet's corners. Session loading and refresh
 * start once, when the screen first composes.
 */
package net.talladex.carrier.ui.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import kotlin.math.max
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.music.Music
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import org.koin.androidx.compose.koinViewModel

@Composable
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
internal fun MainScreen(
    onClickAvailableFreights: () -> Unit,
    onClickRecommendedFreights: () -> Unit,
    onClickActiveLading: (Freight) -> Unit,
    onClickCustomCard: (String) -> Unit,
    onClickNearbyMe: () -> Unit,
    onClickSearch: () -> Unit,
    onClickMyCalls: () -> Unit,
    onClickProfile: () -> Unit,
    onClickMusicDetails: (Music?) -> Unit,
    onClickPendingFreight: ((Freight) -> Unit)?,
    model: MainFragmentViewModel = koinViewModel()
) {
    // The State object is kept as well as the delegated value, because MainScreenContent takes the
    // State and reads it itself.
    val screenState = model.uiState.collectAsState()
    val state by screenState

    val sheetState = rememberBottomSheetScaffoldState()

    // Starts at 0.dp, so the sheet stays hidden until the music effect below sets a peek height.
    var sheetPeekHeight by remember { mutableStateOf(0.dp) }
    var playerVisible by remember { mutableStateOf(false) }
    var playerSlideOffset by remember { mutableFloatStateOf(0f) }
    // This and the other MutableState holders are handed down whole, so the children that show the
    // dialogs can also clear them.
    val contentDialogVisible = remember { mutableStateOf(false) }
    var forecastFabVisible by remember { mutableStateOf(false) }

    val changeListDialogState = remember { mutableStateOf(false) }

    val context = LocalContext.current

    val pendingFreightReportDialogState = remember { mutableStateOf<PendingFreightReportConfirmation?>(null) }

    SentryBreadcrumbTracker("MainScreen")

    // Keyed on Unit, so this effect and the next run only once per entry into composition and
    // never again on recomposition.
    LaunchedEffect(Unit) {
        model.loadSession()
    }

    LaunchedEffect(Unit) {
        model.refresh()
    }

    LaunchedEffect(
        state.shouldShowRecommendedFreightsButton,
        state.shouldShowAvailableFreightsButton
    ) {
        // "== true" treats a null flag the same as false and hides the button. Only the
        // recommended flag is read here, even though the effect restarts when either key changes.
        forecastFabVisible = state.shouldShowRecommendedFreightsButton == true
    }

    LaunchedEffect(state.music) {
        playerVisible = state.music != null
        // With music present the sheet peeks at 120.dp to show the player. Without music it drops
        // to 0.dp and the sheet is fully hidden.
        sheetPeekHeight = if (playerVisible) 120.dp else 0.dp
    }

    LaunchedEffect(state.shouldShowChangeList) {
        changeListDialogState.value = state.shouldShowChangeList == true
    }

    // MainScreenSheet writes playerSlideOffset through its slideOffset lambda. At offset 0 the
    // corners are 24.dp, at 0.5 they are 12.dp, and at 1 or more max clamps them to 0.dp.
    BottomSheetScaffold(
        sheetContent = {
            MainScreenSheet(
                sheetState,
                model,
                onClickMusicDetails,
                playerVisible,
                slideOffset = { playerSlideOffset = it }
            )
        },
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        scaffoldState = sheetState,
        sheetPeekHeight = sheetPeekHeight,
        // Top corners flatten as the sheet slides open
        sheetShape = RoundedCornerShape(
            topStart = max(1 - playerSlideOffset, 0f) * 24.dp,
            topEnd = max(1 - playerSlideOffset, 0f) * 24.dp,
        ),
        sheetContainerColor = colorResource(R.color.neutral0),
        sheetShadowElevation = 8.dp,
        sheetDragHandle = null,
        topBar = {},
        content = { padding ->
            MainScreenContent(
                model = model,
                screenState = screenState,
                onPendingFreightSelected = { index -> onClickPendingFreight?.invoke(state.pendingFreights[index].freight) },
                pendingReportConfirmation = pendingFreightReportDialogState,
                onActiveLadingClick = onClickActiveLading,
                onCustomCardClick = onClickCustomCard,
                onNearbyClick = onClickNearbyMe,
                onSearchClick = onClickSearch,
                onCallHistoryClick = onClickMyCalls,
                onProfileClick = onClickProfile,
                supportDialogVisible = contentDialogVisible,
                changeListDialogVisible = changeListDialogState,
                paddingValues = padding
            )
            // The loads picked for this driver, and those newly available again, while the server has some.
            Column(modifier = Modifier.fillMaxSize().padding(padding), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally) {
                // This button reads the state flag directly, while the recommended button below
                // goes through forecastFabVisible. It is padded horizontally only, so it sits
                // flush above the recommended button, which has 16.dp on every side.
                AnimatedVisibility(visible = state.shouldShowAvailableFreightsButton) {
                    ExtendedFloatingActionButton(
                        text = { Text(stringResource(R.string.newly_posted_freights)) },
                        icon = { Icon(painterResource(R.drawable.ic_search_new_24), contentDescription = null) },
                        onClick = onClickAvailableFreights,
                        modifier = Modifier.padding(horizontal = 16.dp).testTag("availableFreightsButton")
                    )
                }
                AnimatedVisibility(visible = forecastFabVisible) {
                    ExtendedFloatingActionButton(
                        text = { Text(stringResource(R.string.recommended_freights)) },
                        icon = { Icon(painterResource(R.drawable.ic_search_new_24), contentDescription = null) },
                        onClick = onClickRecommendedFreights,
                        modifier = Modifier.padding(16.dp).testTag("recommendedFreightsButton")
                    )
                }
            }
        }
    )
}
