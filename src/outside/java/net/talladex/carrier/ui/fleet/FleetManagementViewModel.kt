package net.talladex.carrier.ui.fleet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.data.repo.LoaderRepository
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import net.talladex.carrier.util.network.Resource

class FleetManagementViewModel(
    private val loaderRepository: LoaderRepository,
    private val userRepository: IUserRepository,
    private val analyticsEventLogger: AnalyticsEventLogger
) : ViewModel() {

    private val _state = MutableStateFlow(FleetManagementScreenState())
    val state = _state.asStateFlow()

    private var submittedStateBefore = false

    var loaderList: List<LoaderTypeTree> = listOf()
    private var preSelectedLoader: LoaderType? = null

    // a disposable object for unListening to truck type model change
    private val truckTypeDisposable: Disposable
    private val trailerTypeDisposable: Disposable
    private val trailerFeatureDisposable: Disposable

    init {
        truckTypeDisposable =
            RxBus.listen(RxEvent.EventTruckTypeSelected::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe {
                    viewModelScope.launch {
                        _state.update { state ->
                            state.copy(truckType = it.truckType)
                        }
                    }
                }
        trailerTypeDisposable =
            RxBus.listen(RxEvent.EventTrailerTypeSelected::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe {
                    viewModelScope.launch {
                        _state.update { state ->
                            state.copy(trailerType = it.trailerType, isTrailerPartVisible = true)
                        }
                    }
                }
        trailerFeatureDisposable =
            RxBus.listen(RxEvent.EventTrailerFeatureSelected::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe {
                    viewModelScope.launch {
                        _state.update { state ->
                            state.copy(trailerFeature = it.trailerFeature)
                        }
                    }
                }

        // set hint configs to state
        viewModelScope.launch {
            val hintConfig = userRepository.getConfig().hintConfig
            _state.update { state ->
                state.copy(
                    isHintEnabled = hintConfig.isEnabled,
                    hintImageUrl = hintConfig.imageUrls["FleetManagementHint"] ?: "",
                    faqPath = hintConfig.faqPaths["FleetManagementHint"] ?: ""
                )
            }
        }
    }

    private suspend fun validateInputs(): Boolean {
        var state = state.value
        // The unpadded plate must be exactly 8 characters: 2 digits, 1 letter, 3 digits and a
        // 2-digit city code.
        val isPlateInvalid = generatePlateNumber(false).length != 8
        val isSmartInvalid =
            !(state.truckType?.key == 14L || state.smartNumber.length == 7)
        _state.update { state ->
            state.copy(
                isPlateInvalid = isPlateInvalid,
                isSmartInvalid = isSmartInvalid
            )
        }
        delay(200)
        return !(isPlateInvalid || isSmartInvalid)
    }


    fun getLoaders() {
        viewModelScope.launch {
            // Loaders are fetched once; after a failure the list stays empty, so a later call
            // retries.
            if (state.value.loaders.isNotEmpty())
                return@launch
            _state.update { state ->
                state.copy(isLoaderLoading = true)
            }
            when (val res = loaderRepository.getLoaders().resource) {
                is Resource.Success -> {
                    loaderList = res.data.content.children
                    // preSelectedLoader comes from submitInitialState, so preselection only
                    // applies if that ran before the fetch completes.
                    val selectedLoader = preSelectedLoader
                    val (level1Loader, level2Loader, level3Loader) = if (selectedLoader != null) {
                        // Maps the preselected loader's key to a path of up to three indices, one
                        // for each selection level.
                        val indexInTree = getIndexInTree(loaderList, selectedLoader.key.toLong())
                        if (indexInTree.isEmpty()){
                            Triple(null, null, null)
                        } else{
                            val level1Index = indexInTree[0]
                            val level1Loader = loaderList[level1Index]
                            val level2Loader =  if (indexInTree.size>=2) level1Loader.children[indexInTree[1]] else null
                            // Level 3 is read only when the path has three entries, which implies
                            // level 2 was also set.
                            val level3Loader = if (indexInTree.size>=3) level2Loader?.children?.get(indexInTree[2]) else null
                            Triple(level1Loader, level2Loader, level3Loader)
                        }
                    }else Triple(null, null, null)

                    _state.update { state ->
                        state.copy(
                            isLoaderLoading = false,
                            isLoadFailed = false,
                            loaders = loaderList,
                            selectedLoaderLevel1 = level1Loader,
                            selectedLoaderLevel2 = level2Loader,
                            selectedLoaderLevel3 = level3Loader
                        )
                    }
                }

                is Resource.Fail -> {
                    _state.update { state ->
                        state.copy(
                            isLoaderLoading = false,
                            isLoadFailed = true,
                            loadFailApiType = res.error.apiErrorType
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    fun onSubmitErrorDismissed() {
        viewModelScope.launch {
            _state.update { state ->
                state.copy(isSubmitFailed = false, submitFailApiType = ApiErrorType.Default)
            }
        }
    }

    fun onSubmitSuccessHandled() {
        viewModelScope.launch {
            _state.update { state ->
                state.copy(isSubmitSuccess = false)
            }
            delay(100)
        }
    }


    fun plateLetterChanged(letter: String) {
        viewModelScope.launch {
            // The trailer section is shown only for this plate letter.
            _state.update { state ->
                state.copy(plateLetter = letter, isTrailerPartVisible = letter == "ع")
            }
        }
    }

    fun plateCityCodeChanged(cityCode: String) {
        viewModelScope.launch {
            _state.update { state ->
                state.copy(plateCityCode = cityCode)
            }
        }
    }

    fun plateFirstNumberChanged(number: String) {
        viewModelScope.launch {
            _state.update { state ->
                state.copy(plateFirstNumber = number)
            }
        }
    }

    fun plateMiddleNumberChanged(number: String) {
        viewModelScope.launch {
            _state.update { state ->
                state.copy(plateMiddleNumber = number)
            }
        }
    }

    fun smartNumberChanged(number: String) {
        viewModelScope.launch {
            // Non-digits are removed and the result is capped at 7, the length validation expects.
            val newNumberString = number.filter { it.isDigit() }.take(7)
            _state.update { state ->
                state.copy(smartNumber = newNumberString)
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
        viewModelScope.launch {
            // Runs only once per view model, so later calls cannot overwrite what the user has
            // edited.
            if (!submittedStateBefore){
                submittedStateBefore = true
                // The plate string is split by position: "12ع34567" gives first "12", letter "ع",
                // middle "345", city "67".
                val plateFirstNumber = initialPlateNumber?.let {
                    if (it.isNotEmpty()) it.take(2).filter { it.isDigit() } else ""
                } ?: ""

                // An "X" in the letter position becomes an empty letter.
                val plateLetter = initialPlateNumber?.let { if (it.length > 2) it.substring(2, 3).replace("X", "") else "" }
                    ?: ""

                val plateMiddleNumber = initialPlateNumber?.let {
                    if (it.length > 3) it.substring(3, it.length.coerceAtMost(6)).filter { it.isDigit() } else ""
                } ?: ""

                val plateCityCode = initialPlateNumber?.let {
                    if (it.length > 6) it.takeLast(2).filter { it.isDigit() } else ""
                } ?: ""

                val isTrailerPartVisible = plateLetter == "ع"
                val smartNumber = initialSmartCardNumber ?: ""
                // Set preselected to the given loader, except for DEFAULT case
                preSelectedLoader = if (currentLoader == null || currentLoader == LoaderType.DEFAULT) null else currentLoader
                _state.update { state ->
                    state.copy(
                        plateLetter = plateLetter,
                        plateFirstNumber = plateFirstNumber,
                        plateCityCode = plateCityCode,
                        plateMiddleNumber = plateMiddleNumber,
                        smartNumber = smartNumber,
                        isTrailerPartVisible = isTrailerPartVisible,
                        isEdit = isEdit,
                        submitDone = isEdit
                    )

                }
            }
        }
    }

    fun generatePlateNumber(isForInputRequirement: Boolean): String {
        val state = state.value
        // The padded form pads each part with spaces to its full width, so it is always 8
        // characters when no part is too long; a first number of "1" becomes "1 ".
        return if (isForInputRequirement) state.plateFirstNumber.padEnd(2) + state.plateLetter.padEnd(1) + state.plateMiddleNumber.padEnd(
            3
        ) + state.plateCityCode.padEnd(
            2
        )
        else state.plateFirstNumber + state.plateLetter + state.plateMiddleNumber + state.plateCityCode
    }

    override fun onCleared() {
        // The bus subscriptions are released here; each is disposed only if it is still active.
        truckTypeDisposable.run {
            if (!isDisposed) this else null
        }?.run {
            dispose()
        }
        trailerTypeDisposable.run {
            if (!isDisposed) this else null
        }?.run {
            dispose()
        }
        trailerFeatureDisposable.run {
            if (!isDisposed) this else null
        }?.run {
            dispose()
        }
    }

    /**
     * Lookup helpers kept outside the instance so they need no view model state.
     */
    companion object {
        /**
         * Find the index path of the node with the given id in tree
         * returns the indices from the top level down, or an empty list if nothing is found
         */
        fun getIndexInTree(tree: List<LoaderTypeTree>, id: Long): ArrayList<Int> {
            // Checks every node on this level before descending, so a match here wins over one
            // nested under an earlier sibling.
            for (i in tree.indices){
                if (tree[i].key == id) return arrayListOf(i)
            }
            for (i in tree.indices){
                val res = getIndexInTree(tree[i].children, id)
                if (res.isNotEmpty()){
                    // Prepends this level's index, so the path reads top-down; an id found at
                    // tree[1].children[0] returns [1, 0].
                    res.add(0, i)
                    return res
                }
            }
            // Empty means the id is in no node; callers treat it as no selection.
            return arrayListOf()
        }
    }

}
