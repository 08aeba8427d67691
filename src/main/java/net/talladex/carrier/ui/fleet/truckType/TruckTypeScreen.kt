/*
 * Lists the truck types and leads to the trailer types or finishes the choice. startLoaderUpdate
 * receives the list from the route, which may be null, along with the view model. BoxWithLoading
 * shows the view model's loading and error state and offers a retry. The rows come from
 * TruckTypeItemContent, which is given the screen state, the view model, the image loader and a
 * local selected index. Two effects, keyed on shouldGotoNext and shouldFinish, pass the state to
 * navigateTruckTypeNext and finishTruckType, which report through onNextClick and onFinish.
 * TruckTypeItem reuses the trailer type row and adds an icon at the end.
 */
package net.talladex.carrier.ui.fleet.truckType

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.ui.components.BoxWithLoading
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeItem
import net.talladex.carrier.ui.theme.textStyle10Medium
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The truck types to pick from: the route's list, or the server's tree when the route has none. A
 * type with trailers leads on to the trailer types, one without finishes the choice.
 */
@Composable
fun TruckTypeScreen(
    loaderList: List<LoaderTypeTree>?,
    isEdit: Boolean,
    nextScreen: String,
    plateNumber: String,
    smartCardNumber: String,
    onBack: () -> Unit,
    onNextClick: (List<LoaderTypeTree>, LoaderTypeTree?, Boolean, String, String, String?) -> Unit,
    onFinish: (LoaderTypeTree?, Boolean, String, String, String?) -> Unit,
    model: TruckTypeViewModel = koinViewModel(),
    imageLoader: ImageLoader = koinInject()
) {
    val screenState = model.uiState.collectAsState()
    // The local selected index starts as null (nothing picked) and is handed only to
    // TruckTypeItemContent. It survives recomposition but not leaving the composition.
    val selectedIndexState = remember { mutableStateOf<Int?>(null) }
    // Runs once per entry into the composition, with whatever list the route gave, null included.
    LaunchedEffect(Unit) { startLoaderUpdate(loaderList, model) }
    // These effects run at first composition with the initial flag values and again on each change
    // of their flag.
    LaunchedEffect(screenState.value.shouldGotoNext) {
        navigateTruckTypeNext(screenState, model, onNextClick, isEdit, nextScreen, plateNumber, smartCardNumber)
    }
    LaunchedEffect(screenState.value.shouldFinish) {
        finishTruckType(screenState, model, onFinish, isEdit, nextScreen, plateNumber, smartCardNumber)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        ToolbarWithBackButton(title = stringResource(R.string.truck_type), onBackClick = onBack)
        // The loading and error fields come from the view model's state, so BoxWithLoading changes
        // as soon as a fetch updates them.
        BoxWithLoading(
            isLoading = screenState.value.isLoadingLoaders,
            modifier = Modifier.fillMaxSize(),
            hasLoadingError = screenState.value.loadersHasError,
            apiError = screenState.value.loadersErrorType,
            onRetry = { model.viewModelScope.launch { model.fetchLoaderTypes() } }
        ) {
            // The row builder is taken once per recomposition of this content and then called with
            // each index from 0 to itemList.size - 1.
            val itemContent = TruckTypeItemContent(screenState, model, imageLoader, selectedIndexState)
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(screenState.value.itemList.size) { itemContent(it) }
            }
        }
    }
}

/**
 * One truck type: a trailer type's row with the type's icon at its end (when every type has one).
 */
@Composable
fun TruckTypeItem(
    title: String,
    iconUrl: String,
    selected: Boolean,
    isNew: Boolean,
    onClick: () -> Unit,
    imageLoader: ImageLoader,
    modifier: Modifier
) {
    // The trailing lambda adds to the shared row, after the radio button, title and new tag.
    TrailerTypeItem(title, selected, isNew, onClick, modifier) {
        // The weighted spacer takes the remaining width, so the icon sits at the row's end
        // whatever the title's length.
        Spacer(modifier = Modifier.weight(1f))
        // A blank icon address draws no icon, but the spacer is still added.
        if (iconUrl.isNotBlank()) {
            // The image loads asynchronously through the injected loader and is drawn at a fixed
            // 50×35dp. The tint draws it in the single neutral100 colour.
            Icon(
                painter = rememberAsyncImagePainter(model = iconUrl, imageLoader = imageLoader),
                contentDescription = null,
                modifier = Modifier.size(width = 50.dp, height = 35.dp),
                tint = colorResource(R.color.neutral100)
            )
        }
    }
}

/**
 * The tag of a type the server marks as new.
 */
@Composable
fun NewTag() {
    // The start padding keeps the tag 8dp from the title before it.
    Text(
        text = stringResource(R.string.new_tag),
        style = textStyle10Medium,
        color = colorResource(R.color.primary),
        modifier = Modifier.padding(start = 8.dp)
    )
}
