/*
 * Declares everything the app asks of the user's data. Hot streams carry score and balance
 * changes, the active load and update results. Suspend calls fetch or send server data and return
 * a FinalResult. Other calls save and read local state such as the profile, config, attribution,
 * dismissed hints and the times dialogs were last shown. Most saves have a matching getter, so a
 * value written through one is read back through the other.
 */
package net.talladex.carrier.domain.repository

import android.net.Uri
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import net.talladex.carrier.data.model.Device
import net.talladex.carrier.data.model.Update
import net.talladex.carrier.data.model.User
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
import net.talladex.carrier.data.remote.network.NationalCodeResponse
import net.talladex.carrier.data.remote.network.model.Banners
import net.talladex.carrier.data.remote.network.model.DynamicPagingList
import net.talladex.carrier.data.remote.network.model.SimpleResult
import net.talladex.carrier.util.network.FinalResult
import okhttp3.MultipartBody

/**
 * Suspend functions must be called from a coroutine; the others return immediately.
 */
interface IUserRepository {
    /**
     * As a SharedFlow this exposes no current value to read, so collectors see emissions as they
     * come.
     */
    val scoreBalanceChangeFlow: SharedFlow<ScoreBalanceChange>
    /**
     * As a StateFlow it always holds a current value, which may be null, and a new collector gets
     * that value at once.
     */
    val activeApplicationFlow: StateFlow<Freight?>
    val keepUpdateDoneFlow: SharedFlow<Update?>
    val updateFlow: SharedFlow<Update>

    /**
     * Calls that return FinalResult report their outcome inside it rather than as a bare value.
     */
    suspend fun getAuthenticationMethod(): FinalResult<SimpleResult>
    suspend fun fetchGeneralConfig(): FinalResult<GeneralConfig>
    suspend fun saveUser(user: User)
    suspend fun isUserLogin(): Boolean
    suspend fun registerFcmToken(androidId: String, fcmToken: String)
    suspend fun deleteUser()
    suspend fun deleteProfile()
    suspend fun submitNationalCode(nationalCodeStr: String): FinalResult<NationalCodeResponse>
    suspend fun syncData(): FinalResult<SimpleResult>
    suspend fun logout(): FinalResult<SimpleResult>
    suspend fun getBasicInfo(): FinalResult<BasicInfo>
    suspend fun getBanners(): FinalResult<Banners>
    /**
     * Takes a Device such as DeviceRepository.getDevice builds fresh on each call.
     */
    suspend fun keepUpdate(basicDevice: Device): FinalResult<KeepUpdate>
    suspend fun keepUpdateDone(update: Update?)
    suspend fun saveUpdate(update: Update?)
    suspend fun getUpdate(): Update?
    suspend fun saveLatestVersionCode(versionCode: Int)
    suspend fun getLatestVersionCode(): Int
    suspend fun getGeneralConfig(): GeneralConfig
    suspend fun uploadAuthenticationImages(files: List<MultipartBody.Part>): FinalResult<SimpleResult>
    /**
     * The card URI calls are not suspend, so they run on the caller's thread. A null URI is
     * accepted when saving and can come back from the getters.
     */
    fun saveCardUri(uri: Uri?)
    fun saveCardAndFaceUri(uri: Uri?)
    fun getCardUri(): Uri?
    fun getCardAndFaceUri(): Uri?
    suspend fun getFrequentRoutes(): FinalResult<DynamicPagingList<Route>>
    /**
     * The Instant here and in the permission-dialog calls is kotlin.time.Instant, not
     * java.time.Instant.
     */
    suspend fun saveLastScoreGuideShownTime(instant: Instant)
    suspend fun saveInstallReferrer(referer: String)
    suspend fun getInstallReferer(): String?
    suspend fun sendInstallReferrer(referer: String): FinalResult<SimpleResult>
    fun getFaqUrl(): String
    suspend fun getProfile(): DriverProfile?

    val profileFlow: Flow<DriverProfile?>
    suspend fun saveProfile(profile: DriverProfile)
    /**
     * Unlike the other senders this is not suspend and returns nothing; its outcome comes only
     * through onSuccess or onFailure.
     */
    fun sendAttribution(androidId: String, attribution: Attribution, onSuccess: () -> Unit, onFailure: () -> Unit)
    suspend fun saveAttribution(attribution: Attribution)
    suspend fun getAttribution(): Attribution?
    suspend fun removeAttribution()
    /**
     * Null is a valid value here, both read and written.
     */
    suspend fun getLastPermissionNotificationShownDialog(): Instant?
    suspend fun saveLastPermissionNotificationShownDialog(instant: Instant?)
    suspend fun saveDisplayMode(displayMode: Int)
    suspend fun getCurrentDisplayMode(): Int?
    suspend fun isWaitingCallsDescriptionDismissed(): Boolean
    suspend fun isAllCallsDescriptionDismissed(): Boolean
    suspend fun waitingCallsDescriptionDismissed()
    suspend fun allCallsDescriptionDismissed()
    suspend fun getLastShownOnboardingVersion(): Int
    suspend fun saveLastShownOnboardingVersion(version: Int)
    suspend fun sendAppRating(appRate: Int): FinalResult<SimpleResult>
    suspend fun saveConfig(config: Config)
    /**
     * A plain call, while saveConfig suspends, so reading never needs a coroutine.
     */
    fun getConfig(): Config
    suspend fun saveGeneralConfig(generalConfig: GeneralConfig)
    suspend fun saveFirstHeaderContent(content: String)
    suspend fun saveSecondHeaderContent(content: String)
    suspend fun saveTotalFreightCount(count: Int)
    /**
     * Saving, removing and reading the active load sit beside two observable forms: the
     * activeApplicationFlow property and getActiveApplicationFlow.
     */
    suspend fun saveActiveApplication(freight: Freight)
    suspend fun removeActiveApplication()
    suspend fun getActiveApplication(): Freight?

    fun getActiveApplicationFlow(): Flow<Freight?>
    suspend fun saveNeverShowAgainVideo(videoId: String)
    suspend fun getNeverShowAgainVideoIdList(): List<String>
    suspend fun sendReferrerCode(referrerCode: String): FinalResult<SimpleResult>
    suspend fun validateReferrerCode(referrerCode: String): FinalResult<ReferrerCodeValidity>
    suspend fun walletActivationNotice(): FinalResult<SimpleResult>
    suspend fun saveCallResultDialogInfo(callResultDialogInfo: CallResultDialogInfo)
    suspend fun getCallResultDialogInfo(): CallResultDialogInfo?
    suspend fun removeCallResultDialogInfo()
}
