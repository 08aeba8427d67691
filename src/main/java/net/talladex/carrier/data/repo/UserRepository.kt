/*
 * Acts as the user-side data source, joining REST calls through two API interfaces, socket pushes
 * and stored preferences behind one interface. Most suspending network methods share one pattern:
 * the factory wraps a call in a handler, fetchFromNetwork runs it, and getResult is then read to
 * give a FinalResult. Socket callbacks registered in init feed two streams: a score-change shared
 * flow, and an active-application queue that updates a state flow and the stored copy. Some values
 * are also held in memory: user, config, general config and card URIs. Reads of these can skip
 * storage, and config and the URIs exist only for this instance's lifetime.
 */
package net.talladex.carrier.data.repo

import android.net.Uri
import io.reactivex.subjects.BehaviorSubject
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import net.talladex.carrier.data.Mapper
import net.talladex.carrier.data.model.Device
import net.talladex.carrier.data.model.Update
import net.talladex.carrier.data.model.User
import net.talladex.carrier.data.remote.network.NationalCodeResponse
import net.talladex.carrier.data.remote.network.model.Banners
import net.talladex.carrier.data.remote.network.model.DynamicPagingList
import net.talladex.carrier.data.remote.network.model.SimpleResult
import net.talladex.carrier.data.remote.network.model.NullableSearchDataRes
import net.talladex.carrier.data.remote.network.model.city.NullableRouteRes
import net.talladex.carrier.data.remote.network.model.user.NullableBasicInfoRes
import net.talladex.carrier.data.remote.network.model.user.NullableGeneralConfigRes
import net.talladex.carrier.data.remote.network.model.user.NullableKeepUpdateRes
import net.talladex.carrier.data.remote.network.model.user.NullableReferrerCodeValidityRes
import net.talladex.carrier.data.remote.network.model.user.SendInstallReferrerReq
import net.talladex.carrier.data.remote.network.model.user.KeepUpdateReq
import net.talladex.carrier.data.remote.network.model.user.AppRatingReq
import net.talladex.carrier.data.remote.network.model.user.SendReferralCodeReq
import net.talladex.carrier.data.remote.network.model.user.ReferralCodeValidityReq
import net.talladex.carrier.data.remote.network.model.MyResponse
import net.talladex.carrier.data.remote.network.model.user.SetAttributionReq
import net.talladex.carrier.data.remote.network.route.DataApi
import net.talladex.carrier.data.remote.network.route.UserApi
import net.talladex.carrier.data.remote.network.socket.SocketHandler
import net.talladex.carrier.data.store.PreferencesRepository
import net.talladex.carrier.domain.enums.Environment
import net.talladex.carrier.domain.model.Attribution
import net.talladex.carrier.domain.model.BasicInfo
import net.talladex.carrier.domain.model.CallResultDialogInfo
import net.talladex.carrier.domain.model.Config
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.GeneralConfig
import net.talladex.carrier.domain.model.KeepUpdate
import net.talladex.carrier.domain.model.ReferrerCodeValidity
import net.talladex.carrier.domain.model.Route
import net.talladex.carrier.domain.model.ScoreBalanceChange
import net.talladex.carrier.domain.model.SearchData
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.datastore.EnvironmentDataStore
import net.talladex.carrier.util.network.ApiResultHandlerFactory
import net.talladex.carrier.util.network.FinalResult
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserRepository(
    internal val userApi: UserApi,
    internal val dataApi: DataApi,
    private val apiFactory: ApiResultHandlerFactory,
    private val mapper: Mapper,
    private val socketHandler: SocketHandler,
    private val preferencesRepository: PreferencesRepository
) : IUserRepository {


    /**
     * With no replay and no extra buffer, emit returns without delivery when nobody collects, so a
     * score change that arrives while no collector is subscribed is dropped rather than kept for
     * later subscribers.
     */
    private val _scoreBalanceChangeFlow = MutableSharedFlow<ScoreBalanceChange>()
    override val scoreBalanceChangeFlow = _scoreBalanceChangeFlow.asSharedFlow()

    /**
     * Called by the socket handler; each event launches its own IO coroutine, so the callback
     * never waits for collectors.
     */
    private fun onScoreBalanceChange(scoreBalanceChange: ScoreBalanceChange) {
        CoroutineScope(Dispatchers.IO).launch {
            _scoreBalanceChangeFlow.emit(scoreBalanceChange)
        }
    }

    /**
     * Starts as null, meaning no active application, until the socket queue or
     * saveActiveApplication sets one; as a StateFlow, a late collector gets the latest value at
     * once, and an equal freight set twice is not re-emitted.
     */
    private val _activeApplicationFlow = MutableStateFlow<Freight?>(null)
    override val activeApplicationFlow = _activeApplicationFlow.asStateFlow()

    /**
     * Created with one consumer coroutine that drains the channel for as long as it is open;
     * because a single loop handles every item, a set followed by a clear is applied in that order
     * to both the flow and preferences. This field must exist before the init block registers
     * onActiveApplication, which its position above init ensures.
     */
    private val activeApplicationEvents = Channel<Freight?>(Channel.UNLIMITED).also { channel ->
        CoroutineScope(Dispatchers.IO).launch {
            for (response in channel) {
                if (response != null) {
                    _activeApplicationFlow.emit(response)
                    // saveActiveApplication sets the state flow again and writes preferences, so
                    // the stored copy follows each non-null socket event.
                    saveActiveApplication(response)
                } else {
                    _activeApplicationFlow.emit(null)
                    removeActiveApplication()
                }
            }
        }
    }

    /**
     * A null freight clears both the state flow and the stored copy. Events are queued and handled
     * one at a time in arrival order, so the socket callback returns before preferences are written.
     */
    private fun onActiveApplication(response: Freight?) {
        // trySend on an unlimited channel does not suspend and fails only once the channel is
        // closed, which nothing in this class does.
        activeApplicationEvents.trySend(response)
    }

    /**
     * Set by updateUser alongside the stored user.
     */
    private var cachedUser: User? = null
    /**
     * Filled only by saveConfig; getConfig never falls back to preferences, so on a new instance
     * it returns Config.DEFAULT until saveConfig runs.
     */
    private var cachedConfig: Config? = null
    /**
     * Filled by saveGeneralConfig, or lazily by getGeneralConfig from preferences.
     */
    private var cachedGeneralConfig: GeneralConfig? = null


    /**
     * getResult is read after fetchFromNetwork in the same chain, so the returned FinalResult
     * reflects the call just made.
     */
    override suspend fun getAuthenticationMethod(): FinalResult<SimpleResult> =
        apiFactory.createResult { userApi.authenticationMethod() }
            .apply { fetchFromNetwork() }
            .getResult()

    /**
     * The first type argument is the response body type; the second is the type the returned
     * FinalResult carries.
     */
    override suspend fun fetchGeneralConfig(): FinalResult<GeneralConfig> =
        apiFactory.createNullable<NullableGeneralConfigRes, GeneralConfig> { userApi.getGeneralConfig() }
            .apply { fetchFromNetwork() }
            .getResult()

    override suspend fun saveUser(user: User) {
        updateUser(user)
    }

    /**
     * Updates the memory cache before the write, so a reader of cachedUser sees the new user even
     * while preferences are still being saved; the return value is always true.
     */
    private suspend fun updateUser(user: User): Boolean {
        cachedUser = user
        preferencesRepository.saveUser(user)
        return true
    }

    override suspend fun isUserLogin() = preferencesRepository.isUserLogin()

    override suspend fun registerFcmToken(androidId: String, fcmToken: String) {
        userApi.sendUserToken(fcmToken, androidId)
    }

    override suspend fun deleteUser() {
        preferencesRepository.deleteUser()
    }

    override suspend fun deleteProfile() {
        preferencesRepository.deleteProfile()
    }

    /**
     * Here the response type and the result type are the same, NationalCodeResponse.
     */
    override suspend fun submitNationalCode(nationalCodeStr: String): FinalResult<NationalCodeResponse> =
        apiFactory.createNullable<NationalCodeResponse, NationalCodeResponse> {
            userApi.submitNationalCode(nationalCodeStr)
        }
            .apply {
                fetchFromNetwork()
            }.getResult()

    override suspend fun syncData(): FinalResult<SimpleResult> =
        apiFactory.createResult { userApi.syncData() }.apply {
            fetchFromNetwork()
        }.getResult()

    override suspend fun logout(): FinalResult<SimpleResult> = apiFactory.createResult { userApi.logout() }.apply {
        fetchFromNetwork()
    }.getResult()

    override suspend fun getBasicInfo(): FinalResult<BasicInfo> =
        apiFactory.createNullable<NullableBasicInfoRes, BasicInfo> { userApi.getBasicInfo() }.apply {
            fetchFromNetwork()
        }.getResult()

    override suspend fun getBanners(): FinalResult<Banners> =
        apiFactory.createNullable<Banners, Banners> { dataApi.getBanners() }.apply {
            fetchFromNetwork() }.getResult()

    /**
     * Zero replay and no buffer: keepUpdateDone suspends until every current collector has taken
     * the update, and with no collectors the value is lost.
     */
    private val _keepUpdateDoneFlow = MutableSharedFlow<Update?>()
    override val keepUpdateDoneFlow = _keepUpdateDoneFlow.asSharedFlow()


    /**
     * Sends the device wrapped in KeepUpdateReq; completion is announced separately through
     * keepUpdateDone.
     */
    override suspend fun keepUpdate(basicDevice: Device): FinalResult<KeepUpdate> =
        apiFactory.createNullable<NullableKeepUpdateRes, KeepUpdate> { userApi.keepUpdate(KeepUpdateReq(basicDevice)) }.apply {
            fetchFromNetwork()
        }.getResult()

    override suspend fun keepUpdateDone(update: Update?) {
        _keepUpdateDoneFlow.emit(update)
    }

    private val _updateFlow = MutableSharedFlow<Update>()
    override val updateFlow = _updateFlow.asSharedFlow()

    /**
     * Runs after every property declared above it, so both socket callbacks find their flows and
     * the active-application channel ready; moving this block higher would let a callback reach a
     * channel that is not yet initialized.
     */
    init {
        socketHandler.observeScoreBalanceChange(::onScoreBalanceChange)
        socketHandler.observeActiveApplication(::onActiveApplication)
    }

    /**
     * A null update is not emitted to updateFlow, but it is still handed to preferences.
     */
    override suspend fun saveUpdate(update: Update?) {
        if (update != null) _updateFlow.emit(update)
        preferencesRepository.saveUpdate(update)
    }

    override suspend fun getUpdate() = preferencesRepository.getUpdate()

    override suspend fun saveLatestVersionCode(versionCode: Int) {
        preferencesRepository.saveLatestVersionCode(versionCode)
    }

    override suspend fun getLatestVersionCode() = preferencesRepository.getLatestVersionCode()

    /**
     * Tries the memory cache, then preferences, then the default. The also block runs even when
     * preferences return null and leaves the cache null; for example, with nothing stored every
     * call reads preferences again and returns GeneralConfig.DEFAULT, which is never cached.
     */
    override suspend fun getGeneralConfig() =
        cachedGeneralConfig ?: preferencesRepository.getGeneralConfig().also {
            cachedGeneralConfig = it
        } ?: GeneralConfig.DEFAULT

    /**
     * Same fetch-then-read order as the other calls, written with let and also.
     */
    override suspend fun uploadAuthenticationImages(files: List<MultipartBody.Part>): FinalResult<SimpleResult> =
        apiFactory.createResult { userApi.uploadAuthenticationImages(files) }.let { handler ->
            handler.also { it.fetchFromNetwork() }.getResult()
        }

    /**
     * Held only in memory and never persisted, so both are null after the repository is recreated
     * until saved again; passing null clears them.
     */
    private var cachedCardUri: Uri? = null
    private var cachedCardAndFaceUri: Uri? = null

    override fun saveCardUri(uri: Uri?) {
        cachedCardUri = uri
    }

    override fun saveCardAndFaceUri(uri: Uri?) {
        cachedCardAndFaceUri = uri
    }

    override fun getCardUri(): Uri? = cachedCardUri

    override fun getCardAndFaceUri(): Uri? = cachedCardAndFaceUri


    /**
     * Uses the list variant of the factory, so the result wraps Route items in a
     * DynamicPagingList.
     */
    override suspend fun getFrequentRoutes(): FinalResult<DynamicPagingList<Route>> =
        apiFactory.createListNullable<NullableRouteRes, Route> { dataApi.getFrequentRoutes() }
            .apply { fetchFromNetwork() }
            .getResult()

    /**
     * Declared without override, so it is reachable only through UserRepository itself, not
     * through IUserRepository.
     */
    suspend fun getLastScoreGuideShownTime() =
        preferencesRepository.getLastScoreGuideShown()

    override suspend fun saveLastScoreGuideShownTime(instant: Instant) {
        preferencesRepository.saveLastScoreGuideShown(instant)
    }

    override suspend fun saveInstallReferrer(referer: String) {
        preferencesRepository.saveInstallReferrer(referer)
    }

    override suspend fun getInstallReferer() = preferencesRepository.getInstallReferrer()


    /**
     * Same build, fetch and read order as the other network calls, written out step by step.
     */
    override suspend fun sendInstallReferrer(referer: String): FinalResult<SimpleResult> {
        val request = SendInstallReferrerReq(referer)
        val handler = apiFactory.createResult { userApi.sendInstallReferrer(request) }
        handler.fetchFromNetwork()
        return handler.getResult()
    }


    /**
     * One of these is returned per call, chosen by getFaqUrl from the current environment.
     */
    companion object {
        private const val FAQ_URL_DEFAULT = "https://faq.carrier-app.example/?typeId=1"
        private const val FAQ_URL_STAGE = "https://stage-faq.carrier-app.example/?typeId=1"
        private const val FAQ_URL_DEV = "https://dev-faq.carrier-app.example/?typeId=1"
    }

    /**
     * Reads the latest value held by the environment BehaviorSubject without subscribing. If
     * nothing has been published yet the value is null and the else branch returns the default;
     * for example, Stage gives the stage constant and Develop the dev one.
     */
    override fun getFaqUrl(): String {
        @Suppress("UNCHECKED_CAST")
        val environment: Environment? =
            (EnvironmentDataStore.channel as BehaviorSubject<Environment>).value
        return when (environment) {
            Environment.Master -> FAQ_URL_DEFAULT
            Environment.Stage -> FAQ_URL_STAGE
            Environment.Develop -> FAQ_URL_DEV
            else -> FAQ_URL_DEFAULT
        }

    }

    override suspend fun getProfile() = preferencesRepository.getProfile()

    /**
     * A getter, so each access asks preferences for its flow instead of keeping one here.
     */
    override val profileFlow get() = preferencesRepository.profileFlow

    override suspend fun saveProfile(profile: DriverProfile) {
        preferencesRepository.saveProfile(profile)
    }

    /**
     * Unlike the suspending calls, this enqueues a Retrofit call and reports through the two
     * callbacks; the attribution is sent as a JSON string produced by the mapper.
     */
    override fun sendAttribution(
        androidId: String,
        attribution: Attribution,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        val call = userApi.sendAttributionInfo(
            SetAttributionReq(
                androidId,
                mapper.toJsonString(attribution)
            )
        )
        val callback = object : Callback<MyResponse> {
            override fun onResponse(call: Call<MyResponse>, response: Response<MyResponse>) {
                // A non-2xx status still arrives in onResponse, so it is routed to onFailure here;
                // only a successful status counts.
                if (response.isSuccessful) onSuccess.invoke() else onFailure.invoke()
            }

            // Called when no HTTP response was received, such as a lost connection.
            override fun onFailure(call: Call<MyResponse>, t: Throwable) {
                onFailure.invoke()
            }
        }
        call.enqueue(callback)
    }

    /**
     * Like getLastScoreGuideShownTime, not an override, so callers need the concrete class.
     */
    suspend fun getSearchData(): FinalResult<SearchData> =
        apiFactory.createNullable<NullableSearchDataRes, SearchData> { dataApi.getSearchData() }
            .apply { fetchFromNetwork() }
            .getResult()


    override suspend fun saveAttribution(attribution: Attribution) {
        preferencesRepository.saveAttribution(attribution)
    }

    override suspend fun getAttribution(): Attribution? = preferencesRepository.getAttribution()

    override suspend fun removeAttribution() {
        preferencesRepository.removeAttribution()
    }

    override suspend fun getLastPermissionNotificationShownDialog(): Instant? {
        return preferencesRepository.getLastNotificationPermissionDialogShown()
    }

    override suspend fun saveLastPermissionNotificationShownDialog(instant: Instant?) {
        preferencesRepository.saveLastNotificationPermissionDialogShown(instant)
    }

    override suspend fun saveDisplayMode(displayMode: Int) {
        preferencesRepository.saveDisplayMode(displayMode)
    }

    override suspend fun getCurrentDisplayMode(): Int? {
        val mode = preferencesRepository.getDisplayMode()
        return if (mode == -1) -1 else mode
    }

    override suspend fun isWaitingCallsDescriptionDismissed(): Boolean {
        return preferencesRepository.isWaitingCallsDescDismissed()
    }

    override suspend fun isAllCallsDescriptionDismissed(): Boolean {
        return preferencesRepository.isAllCallsDescDismissed()
    }

    /**
     * Only ever sets the flag to true; nothing in this class resets it.
     */
    override suspend fun waitingCallsDescriptionDismissed() {
        preferencesRepository.setWaitingCallsDescDismissed(true)
    }

    override suspend fun allCallsDescriptionDismissed() {
        preferencesRepository.setAllCallsDescDismissed(true)
    }

    override suspend fun getLastShownOnboardingVersion(): Int {
        return preferencesRepository.getLastShownOnboardingVersion()
    }

    override suspend fun saveLastShownOnboardingVersion(version: Int) {
        preferencesRepository.saveLastShownOnboardingVersion(version)
    }

    override suspend fun sendAppRating(appRate: Int): FinalResult<SimpleResult> =
        apiFactory.createResult { userApi.sendAppRatingLegacy(AppRatingReq(appRate)) }.apply {
            fetchFromNetwork()
        }.getResult()

    /**
     * Cache first, then storage; getConfig reads only the cache.
     */
    override suspend fun saveConfig(config: Config) {
        cachedConfig = config
        preferencesRepository.saveConfig(config)
    }

    override fun getConfig(): Config = cachedConfig ?: Config.DEFAULT

    /**
     * Writes storage before the cache, so getGeneralConfig keeps returning any earlier cached
     * value until the write returns.
     */
    override suspend fun saveGeneralConfig(generalConfig: GeneralConfig) {
        preferencesRepository.saveGeneralConfig(generalConfig)
        cachedGeneralConfig = generalConfig
    }

    override suspend fun saveFirstHeaderContent(content: String) {
        preferencesRepository.saveFirstHeaderContent(content)
    }

    override suspend fun saveSecondHeaderContent(content: String) {
        preferencesRepository.saveSecondHeaderContent(content)
    }

    override suspend fun saveTotalFreightCount(count: Int) {
        preferencesRepository.saveTotalFreightCount(count)
    }

    /**
     * Sets the state flow at once, so collectors see the freight before preferences finish
     * writing. The socket queue also calls this after emitting the same freight, and the StateFlow
     * does not repeat an equal value.
     */
    override suspend fun saveActiveApplication(freight: Freight) {
        _activeApplicationFlow.value = freight
        preferencesRepository.saveActiveApplication(freight)
    }

    /**
     * Clears the in-memory state before storage, in the same order as saveActiveApplication.
     */
    override suspend fun removeActiveApplication() {
        _activeApplicationFlow.value = null
        preferencesRepository.removeActiveApplication()
    }

    /**
     * Reads the persisted copy rather than activeApplicationFlow, which starts at null on each
     * instance and is not loaded from storage here.
     */
    override suspend fun getActiveApplication() = preferencesRepository.getActiveApplication()

    /**
     * Returns the preferences-backed flow, separate from the in-memory activeApplicationFlow
     * property.
     */
    override fun getActiveApplicationFlow() = preferencesRepository.getActiveApplicationFlow()

    override suspend fun saveNeverShowAgainVideo(videoId: String) {
        preferencesRepository.saveNeverShowAgainVideo(videoId)
    }

    override suspend fun getNeverShowAgainVideoIdList(): List<String> {
        return preferencesRepository.getNeverShowAgainVideoIdList()
    }

    override suspend fun sendReferrerCode(referrerCode: String): FinalResult<SimpleResult> =
        apiFactory.createResult { userApi.sendReferrerCode(SendReferralCodeReq(referrerCode)) }
            .apply {
                fetchFromNetwork()
            }.getResult()

    /**
     * Returns a ReferrerCodeValidity built through the nullable factory, whereas sendReferrerCode
     * returns only a SimpleResult.
     */
    override suspend fun validateReferrerCode(referrerCode: String): FinalResult<ReferrerCodeValidity> =
        apiFactory.createNullable<NullableReferrerCodeValidityRes, ReferrerCodeValidity> {
            userApi.validateReferrerCode(ReferralCodeValidityReq(referrerCode))
        }.apply {
            fetchFromNetwork()
        }.getResult()

    override suspend fun walletActivationNotice(): FinalResult<SimpleResult> =
        apiFactory.createResult { userApi.walletActivationNotice() }
            .apply {
                fetchFromNetwork()
            }.getResult()

    override suspend fun saveCallResultDialogInfo(callResultDialogInfo: CallResultDialogInfo) {
        preferencesRepository.saveCallResultDialogInfo(callResultDialogInfo)
    }

    override suspend fun getCallResultDialogInfo() =
        preferencesRepository.getCallResultDialogInfo()

    override suspend fun removeCallResultDialogInfo() {
        preferencesRepository.removeCallResultDialogInfo()
    }
}
