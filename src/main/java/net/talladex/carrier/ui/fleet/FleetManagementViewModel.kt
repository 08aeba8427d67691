/*
 * Holds the state of a screen where a carrier picks a loader type from a tree of up to three
 * levels and enters a plate number and smart number, then submits them. All screen state lives in
 * one MutableStateFlow that is exposed read-only, and every change goes through update with copy.
 * submitInitialState seeds the plate fields and a preselected loader once. loadStep then fetches
 * the loader tree, which maps that preselection to a tree path through getIndexInTree, or
 * validates and sends the truck info. The preselection only takes effect if submitInitialState
 * runs before a fetch.
 */
package net.talladex.carrier.ui.fleet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.data.remote.network.model.user.TruckInfoReq
import net.talladex.carrier.data.repo.LoaderRepository
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.util.network.getApiErrorType

class FleetManagementViewModel(
    internal val loaderRepository: LoaderRepository,
    internal val analyticsEventLogger: AnalyticsEventLogger
) : ViewModel() {

    /**
     * Everything starts empty or false, so the save button stays disabled until a fetch resolves a
     * truck type.
     */
    internal val _state = MutableStateFlow(
        FleetManagementScreenState(
            shouldShowBackButton = false,
            isEditMode = false,
            isLoadingLoaders = false,
            loadersHasError = false,
            loadersErrorType = ApiErrorType.Default,
            loaders = emptyList<LoaderTypeTree>(),
            isSubmittingLoader = false,
            loaderSubmitHasError = false,
            loaderSubmitErrorType = ApiErrorType.Default,
            isLoaderSubmitSuccessful = false,
            shouldShowHint = false,
            hintImageUrl = "",
            hintFaqPath = "",
            truckType = null,
            trailerType = null,
            trailerFeature = null,
            plateFirstNumber = "",
            plateLetter = "",
            plateMiddleNumber = "",
            plateCityCode = "",
            smartNumber = "",
            isPlateNumberPublic = false,
            isPlateNumberInvalid = false,
            isSmartNumberInvalid = false,
            isSaveButtonEnabled = false
        )
    )
    val state = _state.asStateFlow()

    /**
     * Makes submitInitialState apply only on its first call; later calls are ignored.
     */
    private var submittedStateBefore = false

    /**
     * The top-level nodes from the last successful fetch; getLoaders walks this list to rebuild
     * the preselected path.
     */
    var loaderList: List<LoaderTypeTree> = listOf()
    /**
     * Set only by submitInitialState and read only by getLoaders.
     */
    private var preSelectedLoader: LoaderType? = null

    /**
     * The plate passes only if its four parts joined without padding are exactly 8 characters, for
     * example "12"+"B"+"345"+"67". An empty letter gives 7 characters and fails. The smart number
     * must be 7 characters unless the truck type key is 14.
     */
    internal suspend fun validateInputs(): Boolean {
        val state = state.value
        val isPlateInvalid = generatePlateNumber(false).length != 8
        val isSmartInvalid =
            !(state.truckType?.key == 14L || state.smartNumber.length == 7)
        _state.update { state ->
            state.copy(
                isPlateNumberInvalid = isPlateInvalid,
                isSmartNumberInvalid = isSmartInvalid
            )
        }
        // The 200 ms pause happens after the flags are published, so every validation, passing or
        // not, suspends the caller for at least that long.
        delay(200)
        return !(isPlateInvalid || isSmartInvalid)
    }

    /**
     * The screen's steps: fetching the loader tree (with or without the loading indicator),
     * submitting the truck and dismissing the submit error.
     */
    suspend fun loadStep(step: FleetEvent.ScreenAppearance) {
        when (step) {
            // The silent variant keeps isLoadingLoaders false and, through getLoaders, never
            // raises loadersHasError.
            FleetEvent.ScreenAppearance.FETCH_LOADERS_OPTIONS -> getLoaders(showLoading = true)
            FleetEvent.ScreenAppearance.FETCH_LOADERS_OPTIONS_SILENT -> getLoaders(showLoading = false)
            FleetEvent.ScreenAppearance.SUBMIT_LOADERS -> submitTruckInfo()
            FleetEvent.ScreenAppearance.DISMISS_LOADER_ERROR_REQUEST -> _state.update {
                it.copy(loaderSubmitHasError = false, loaderSubmitErrorType = ApiErrorType.Default)
            }
        }
    }

    private suspend fun getLoaders(showLoading: Boolean) {
        _state.update { state ->
            state.copy(isLoadingLoaders = showLoading, loadersHasError = false)
        }
        // Any result other than Success or Fail leaves the state as set above.
        when (val res = loaderRepository.getLoaders().resource) {
            is Resource.Success -> {
                loaderList = res.data.content.children
                val selectedLoader = preSelectedLoader
                // A path of [2, 0, 1] selects loaderList[2], then its children[0], then that
                // node's children[1]. A shorter path leaves the deeper levels null.
                val (level1Loader, level2Loader, level3Loader) = if (selectedLoader != null) {
                    val indexInTree = getIndexInTree(loaderList, selectedLoader.key.toLong())
                    if (indexInTree.isEmpty()){
                        Triple(null, null, null)
                    } else{
                        val level1Index = indexInTree[0]
                        val level1Loader = loaderList[level1Index]
                        val level2Loader =  if (indexInTree.size>=2) level1Loader.children[indexInTree[1]] else null
                        val level3Loader = if (indexInTree.size>=3) level2Loader?.children?.get(indexInTree[2]) else null
                        Triple(level1Loader, level2Loader, level3Loader)
                    }
                }else Triple(null, null, null)

                // Without a preselection, or when its key is not in the tree, all three selections
                // are reset to null and saving is disabled.
                _state.update { state ->
                    state.copy(
                        isLoadingLoaders = false,
                        loaders = loaderList,
                        truckType = level1Loader,
                        trailerType = level2Loader,
                        trailerFeature = level3Loader,
                        isSaveButtonEnabled = level1Loader != null
                    )
                }
            }

            is Resource.Fail -> {
                // The error flag mirrors showLoading, so a failed silent fetch only records the
                // error type.
                _state.update { state ->
                    state.copy(
                        isLoadingLoaders = false,
                        loadersHasError = showLoading,
                        loadersErrorType = res.error.getApiErrorType()
                    )
                }
            }

            else -> Unit
        }
    }

    private suspend fun submitTruckInfo() {
        if (!validateInputs()) {
            return
        }
        _state.update { it.copy(isSubmittingLoader = true) }
        val current = state.value
        // Sends the key of the deepest selected level, falling back level by level to 0L when
        // nothing is selected.
        val identifier = current.trailerFeature?.key ?: current.trailerType?.key ?: current.truckType?.key ?: 0L
        // An empty smart number is sent as null rather than "".
        val normalizedSmartNumber = current.smartNumber.takeIf { it.isNotEmpty() }
        val response = loaderRepository.sendTruckInfo(
            TruckInfoReq(identifier, generatePlateNumber(false), normalizedSmartNumber)
        ).resource
        when (response) {
            is Resource.Success -> {
                analyticsEventLogger.logLoaderTypeSubmitted(identifier)
                _state.update { it.copy(isSubmittingLoader = false, isLoaderSubmitSuccessful = true) }
            }
            is Resource.Fail -> {
                val apiErrorType = response.error.getApiErrorType()
                _state.update {
                    // A plate rejected by the server is shown as the field's inline error instead
                    // of the general submit error.
                    if (apiErrorType is ApiErrorType.InvalidPlateNumber)
                        it.copy(isSubmittingLoader = false, isPlateNumberInvalid = true)
                    else
                        it.copy(isSubmittingLoader = false, loaderSubmitHasError = true, loaderSubmitErrorType = apiErrorType)
                }
            }
            else -> _state.update { it.copy(isSubmittingLoader = false) }
        }
    }

    /**
     * One plate part or the smart number changed.
     */
    fun plateLetterChanged(value: String, type: FleetEvent.ChangeType) {
        _state.update { state ->
            when (type) {
                FleetEvent.ChangeType.PLATE_ONE -> state.copy(plateFirstNumber = value)
                FleetEvent.ChangeType.PLATE_LETTER -> state.copy(plateLetter = value)
                FleetEvent.ChangeType.PLATE_TWO -> state.copy(plateMiddleNumber = value)
                FleetEvent.ChangeType.PLATE_CITY_CODE -> state.copy(plateCityCode = value)
                // Keeps only digits and at most seven of them, so "12a34567890" becomes "1234567".
                FleetEvent.ChangeType.SMART_NUMBER -> state.copy(smartNumber = value.filter { it.isDigit() }.take(7))
            }
        }
    }

    /**
     * Submit initial state to fields, call just at the beginning
     */
    fun submitInitialState(
        initialPlateNumber: String?,
        initialSmartCardNumber: String?,
        currentLoader: LoaderType?,
        isEdit: Boolean,
    ) {
        if (!submittedStateBefore){
            submittedStateBefore = true
            // The initial plate is split by position: characters 0–1 are the first number, 2 is
            // the letter, 3–5 are the middle number and the last two are the city code. For
            // example, "12B34567" gives "12", "B", "345" and "67".
            val plateFirstNumber = initialPlateNumber?.let {
                if (it.isNotEmpty()) it.take(2).filter { it.isDigit() } else ""
            } ?: ""

            // An "X" in the letter position becomes an empty letter.
            val plateLetter = initialPlateNumber?.let { if (it.length > 2) it.substring(2, 3).replace("X", "").trim() else "" }
                ?: ""

            val plateMiddleNumber = initialPlateNumber?.let {
                if (it.length > 3) it.substring(3, it.length.coerceAtMost(6)).filter { it.isDigit() } else ""
            } ?: ""

            val plateCityCode = initialPlateNumber?.let {
                if (it.length > 6) it.takeLast(2).filter { it.isDigit() } else ""
            } ?: ""

            val smartNumber = initialSmartCardNumber ?: ""
            // Set preselected to the given loader, except for DEFAULT case
            preSelectedLoader = if (currentLoader == null || currentLoader == LoaderType.DEFAULT) null else currentLoader
            // Edit mode also turns on the back button.
            _state.update { state ->
                state.copy(
                    plateLetter = plateLetter,
                    plateFirstNumber = plateFirstNumber,
                    plateCityCode = plateCityCode,
                    plateMiddleNumber = plateMiddleNumber,
                    smartNumber = smartNumber,
                    isEditMode = isEdit,
                    shouldShowBackButton = isEdit
                )
            }
        }
    }

    /**
     * With withLetter true, each part is space-padded to widths 2, 1, 3 and 2, so the result is at
     * least 8 characters. With false, the raw parts are joined, which is what validation and
     * submission use.
     */
    fun generatePlateNumber(withLetter: Boolean): String {
        val state = state.value
        return if (withLetter) state.plateFirstNumber.padEnd(2) + state.plateLetter.padEnd(1) + state.plateMiddleNumber.padEnd(
            3
        ) + state.plateCityCode.padEnd(
            2
        )
        else state.plateFirstNumber + state.plateLetter + state.plateMiddleNumber + state.plateCityCode
    }

    companion object {
        /**
         * Find the index path of the node with the given id in tree
         * returns the indices from the top level down, or an empty list if nothing is found
         */
        fun getIndexInTree(tree: List<LoaderTypeTree>, id: Long): ArrayList<Int> {
            // Checks every node on the current level before descending, so a match nearer the top
            // wins. A deeper hit gets each parent's index prepended on the way back up, giving a
            // path such as [1, 3].
            for (i in tree.indices){
                if (tree[i].key == id) return arrayListOf(i)
            }
            for (i in tree.indices){
                val res = getIndexInTree(tree[i].children, id)
                if (res.isNotEmpty()){
                    res.add(0, i)
                    return res
                }
            }
            return arrayListOf()
        }
    }

}
