/*
 * Maps one encrypted preferences record, AppPreferences, to typed reads, writes and flows, one
 * field at a time. One-shot reads take a snapshot with getPreferences. The flows map the shared
 * preferences stream. Writes other than clearAll pass a copy transform to updateData, so one field
 * changes and every other field keeps its stored value. Null usually means "not stored", but both
 * config getters fall back to a DEFAULT. Instants are kept as strings and parsed on read.
 */
package net.talladex.carrier.data.store

import kotlin.time.Instant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

import net.talladex.carrier.data.model.Update
import net.talladex.carrier.data.model.User
import net.talladex.carrier.domain.model.Attribution
import net.talladex.carrier.domain.model.CallResultDialogInfo
import net.talladex.carrier.domain.model.Config
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.Event
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.GeneralConfig
import net.talladex.carrier.domain.model.LoginInfo
import net.talladex.carrier.domain.model.music.Music
import net.talladex.carrier.domain.model.music.MusicPlayTimeEvent

/**
 * Holds no state of its own: every value lives in encryptedStore, so two repositories over the
 * same store see the same data.
 */
class PreferencesRepository(
    private val encryptedStore: EncryptedPreferencesStore
) {

    /**
     * All flows in this class come from this one stream. Each new record the store emits runs
     * every mapping again, so a flow such as userFlow can emit the same user again when only an
     * unrelated field changed.
     */
    val preferences: Flow<AppPreferences> = encryptedStore.data

    /**
     * A property getter, so each access builds a new cold mapped Flow rather than sharing one.
     */
    val userFlow: Flow<User?>
        get() = preferences.map { it.user }

    val profileFlow: Flow<DriverProfile?>
        get() = preferences.map { it.profile }

    val updateFlow: Flow<Update?>
        get() = preferences.map { it.update }

    /**
     * Unpacks the stored ApplyRequestTime into (applicationId, timestamp), e.g. a saved (42, 1700)
     * comes back as 42 to 1700. Returns null if nothing was ever saved.
     */
    suspend fun getLastApplyRequestTime(): Pair<Long, Long>? {
        val prefs = encryptedStore.getPreferences()
        return prefs.lastApplyRequestTime?.let {
            it.applicationId to it.timestamp
        }
    }

    /**
     * Replaces any earlier value, so only the latest application and time are kept.
     */
    suspend fun saveLastApplyRequestTime(applicationId: Long, timestamp: Long) {
        encryptedStore.updateData {
            copy(lastApplyRequestTime = ApplyRequestTime(applicationId, timestamp))
        }
    }

    suspend fun getUser(): User? {
        return encryptedStore.getPreferences().user
    }

    suspend fun saveUser(user: User) {
        encryptedStore.updateData {
            copy(user = user)
        }
    }

    /**
     * Clears only the user. Profile, login info and the rest stay, but isUserLogin turns false at
     * once.
     */
    suspend fun deleteUser() {
        encryptedStore.updateData {
            copy(user = null)
        }
    }

    suspend fun getProfile(): DriverProfile? {
        return encryptedStore.getPreferences().profile
    }

    suspend fun saveProfile(profile: DriverProfile) {
        encryptedStore.updateData {
            copy(profile = profile)
        }
    }

    suspend fun deleteProfile() {
        encryptedStore.updateData {
            copy(profile = null)
        }
    }

    suspend fun getCallResultDialogInfo(): CallResultDialogInfo? {
        return encryptedStore.getPreferences().callResultDialogInfo
    }

    suspend fun saveCallResultDialogInfo(info: CallResultDialogInfo) {
        encryptedStore.updateData {
            copy(callResultDialogInfo = info)
        }
    }

    suspend fun removeCallResultDialogInfo() {
        encryptedStore.updateData {
            copy(callResultDialogInfo = null)
        }
    }

    suspend fun getActiveApplication(): Freight? {
        return encryptedStore.getPreferences().activeApplication
    }

    /**
     * Same field as getActiveApplication, as a stream that emits null after
     * removeActiveApplication.
     */
    fun getActiveApplicationFlow(): Flow<Freight?> {
        return preferences.map { it.activeApplication }
    }

    suspend fun saveActiveApplication(application: Freight) {
        encryptedStore.updateData {
            copy(activeApplication = application)
        }
    }

    suspend fun removeActiveApplication() {
        encryptedStore.updateData {
            copy(activeApplication = null)
        }
    }

    suspend fun getUpdate(): Update? {
        return encryptedStore.getPreferences().update
    }

    /**
     * Takes a nullable value, so saveUpdate(null) clears the field the same way a remove method
     * would.
     */
    suspend fun saveUpdate(update: Update?) {
        encryptedStore.updateData {
            copy(update = update)
        }
    }

    /**
     * Appends inside the transform, so it builds on the stored list rather than on a list the
     * caller read earlier. Duplicates are kept.
     */
    suspend fun addPendingEvent(event: Event) {
        encryptedStore.updateData {
            copy(pendingEvents = pendingEvents + event)
        }
    }

    suspend fun getPendingEvents(): List<Event> {
        return encryptedStore.getPreferences().pendingEvents
    }

    /**
     * Replaces the whole list. Events added by addPendingEvent after the caller's read but before
     * this call are dropped.
     */
    suspend fun savePendingEvents(events: List<Event>) {
        encryptedStore.updateData {
            copy(pendingEvents = events)
        }
    }

    /**
     * Removes by equality every stored element that equals any element of the argument, duplicates
     * included. For example, a stored [a, b, a] minus [a] becomes [b]. Elements of the argument
     * that aren't stored are ignored.
     */
    suspend fun removePendingEvents(musicEvents: List<Event>) {
        encryptedStore.updateData {
            copy(pendingEvents = pendingEvents.filter { it !in musicEvents })
        }
    }

    /**
     * No duplicate check, so saving the same id twice stores it twice in the list.
     */
    suspend fun saveNeverShowAgainVideo(videoId: String) {
        encryptedStore.updateData {
            copy(neverShowAgainVideoIdList = neverShowAgainVideoIdList + videoId)
        }
    }

    suspend fun getNeverShowAgainVideoIdList(): List<String> {
        return encryptedStore.getPreferences().neverShowAgainVideoIdList
    }

    /**
     * A null stored config is never returned: callers get Config.DEFAULT until saveConfig runs.
     */
    suspend fun getConfig(): Config {
        return encryptedStore.getPreferences().config ?: Config.DEFAULT
    }

    /**
     * Applies the same DEFAULT fallback per emission, so the flow and getConfig always agree.
     */
    fun getConfigFlow(): Flow<Config> {
        return preferences.map { it.config ?: Config.DEFAULT }
    }

    suspend fun getAttribution(): Attribution? {
        return encryptedStore.getPreferences().attribution
    }

    suspend fun saveAttribution(attribution: Attribution) {
        encryptedStore.updateData {
            copy(attribution = attribution)
        }
    }

    suspend fun removeAttribution() {
        encryptedStore.updateData {
            copy(attribution = null)
        }
    }

    suspend fun saveConfig(config: Config) {
        encryptedStore.updateData {
            copy(config = config)
        }
    }

    /**
     * Falls back to GeneralConfig.DEFAULT when nothing is stored, as getConfig does.
     */
    suspend fun getGeneralConfig(): GeneralConfig {
        return encryptedStore.getPreferences().generalConfig ?: GeneralConfig.DEFAULT
    }

    suspend fun saveGeneralConfig(generalConfig: GeneralConfig) {
        encryptedStore.updateData {
            copy(generalConfig = generalConfig)
        }
    }

    /**
     * The three music lists (pending, failed, sent) are separate fields. Each save replaces its
     * list whole and doesn't merge, so callers that add entries must read, combine and save.
     */
    suspend fun saveMusicEvents(musicEvents: List<MusicPlayTimeEvent>) {
        encryptedStore.updateData {
            copy(musicEvents = musicEvents)
        }
    }

    /**
     * Nullable, so "never saved" (null) stays apart from an empty saved list.
     */
    suspend fun getMusicEvents(): List<MusicPlayTimeEvent>? {
        return encryptedStore.getPreferences().musicEvents
    }

    suspend fun saveMusicEventsFailed(musicEvents: List<MusicPlayTimeEvent>) {
        encryptedStore.updateData {
            copy(musicEventsFailed = musicEvents)
        }
    }

    suspend fun getMusicEventsFailed(): List<MusicPlayTimeEvent>? {
        return encryptedStore.getPreferences().musicEventsFailed
    }

    suspend fun saveMusicEventsSent(musicEvents: List<MusicPlayTimeEvent>) {
        encryptedStore.updateData {
            copy(musicEventsSent = musicEvents)
        }
    }

    suspend fun getMusicEventsSent(): List<MusicPlayTimeEvent>? {
        return encryptedStore.getPreferences().musicEventsSent
    }

    suspend fun getLastMusic(): Music? {
        return encryptedStore.getPreferences().lastMusic
    }

    /**
     * Blocks the calling thread until the read on Dispatchers.IO finishes. It lets non-suspending
     * callers get the last music.
     */
    fun getLastMusicSync(): Music? {
        return runBlocking(Dispatchers.IO) {
            getLastMusic()
        }
    }

    suspend fun saveLastMusic(music: Music?) {
        encryptedStore.updateData {
            copy(lastMusic = music)
        }
    }

    suspend fun removeLastMusic() {
        encryptedStore.updateData {
            copy(lastMusic = null)
        }
    }

    /**
     * Stores the position together with the track URL, so a later reader can check that the
     * position belongs to the track it is about to play.
     */
    suspend fun saveLastMusicPosition(musicUrl: String, position: Long) {
        encryptedStore.updateData {
            copy(lastMusicPosition = MusicPosition(musicUrl, position))
        }
    }

    /**
     * Returns (musicUrl, position), or null when nothing was saved or after
     * removeLastMusicPosition.
     */
    suspend fun getLastMusicPosition(): Pair<String, Long>? {
        val prefs = encryptedStore.getPreferences()
        return prefs.lastMusicPosition?.let {
            it.musicUrl to it.position
        }
    }

    suspend fun removeLastMusicPosition() {
        encryptedStore.updateData {
            copy(lastMusicPosition = null)
        }
    }

    suspend fun saveInstallReferrer(installReferrer: String) {
        encryptedStore.updateData {
            copy(installReferrer = installReferrer)
        }
    }

    suspend fun getInstallReferrer(): String? {
        return encryptedStore.getPreferences().installReferrer
    }

    suspend fun hasRequestedCallStatePermission(): Boolean {
        return encryptedStore.getPreferences().hasRequestedCallStatePermission
    }
    /**
     * Only records the flag; nothing here asks for the permission itself.
     */
    suspend fun setRequestedCallStatePermission(hasRequested: Boolean) {
        encryptedStore.updateData {
            copy(hasRequestedCallStatePermission = hasRequested)
        }
    }

    suspend fun hasRequestedLocationPermission(): Boolean {
        return encryptedStore.getPreferences().hasRequestedLocationPermission
    }
    suspend fun setRequestedLocationPermission(hasRequested: Boolean) {
        encryptedStore.updateData {
            copy(hasRequestedLocationPermission = hasRequested)
        }
    }

    suspend fun hasRequestedNotificationPermission(): Boolean {
        return encryptedStore.getPreferences().hasRequestedNotificationPermission
    }
    suspend fun setRequestedNotificationPermission(hasRequested: Boolean) {
        encryptedStore.updateData {
            copy(hasRequestedNotificationPermission = hasRequested)
        }
    }

    suspend fun saveLoginInfo(loginInfo: LoginInfo) {
        encryptedStore.updateData {
            copy(loginInfo = loginInfo)
        }
    }
    suspend fun getLoginInfo(): LoginInfo? {
        return encryptedStore.getPreferences().loginInfo
    }

    /**
     * Returns a plain Int, so the store supplies a value even before any save.
     */
    suspend fun getLatestVersionCode(): Int {
        return encryptedStore.getPreferences().latestVersionCode
    }

    suspend fun saveLatestVersionCode(versionCode: Int) {
        encryptedStore.updateData {
            copy(latestVersionCode = versionCode)
        }
    }

    /**
     * The Instant is stored as its ISO-8601 text. Instant.parse turns it back and throws if the
     * stored text isn't in that form.
     */
    suspend fun getLastScoreGuideShown(): Instant? {
        return encryptedStore.getPreferences().lastScoreGuideShown?.let { Instant.parse(it) }
    }

    /**
     * Null clears the stored time, and getLastScoreGuideShown then returns null.
     */
    suspend fun saveLastScoreGuideShown(instant: Instant?) {
        encryptedStore.updateData {
            copy(lastScoreGuideShown = instant?.toString())
        }
    }

    suspend fun getTotalFreightCount(): Int {
        return encryptedStore.getPreferences().totalFreightCount
    }

    /**
     * Overwrites the count. Nothing here adds to it, so callers pass the new total.
     */
    suspend fun saveTotalFreightCount(count: Int) {
        encryptedStore.updateData {
            copy(totalFreightCount = count)
        }
    }

    /**
     * Stored and returned as a raw Int, with no check of its range.
     */
    suspend fun saveDisplayMode(mode: Int) {
        encryptedStore.updateData {
            copy(displayMode = mode)
        }
    }
    suspend fun getDisplayMode(): Int {
        return encryptedStore.getPreferences().displayMode
    }

    suspend fun saveFirstHeaderContent(content: String) {
        encryptedStore.updateData {
            copy(firstHeaderContent = content)
        }
    }
    suspend fun getFirstHeaderContent(): String? {
        return encryptedStore.getPreferences().firstHeaderContent
    }

    suspend fun saveSecondHeaderContent(content: String) {
        encryptedStore.updateData {
            copy(secondHeaderContent = content)
        }
    }
    suspend fun getSecondHeaderContent(): String? {
        return encryptedStore.getPreferences().secondHeaderContent
    }

    /**
     * The all-calls and waiting-calls flags are independent fields, so dismissing one leaves the
     * other unchanged.
     */
    suspend fun setAllCallsDescDismissed(dismissed: Boolean) {
        encryptedStore.updateData {
            copy(isAllCallsDescDismissed = dismissed)
        }
    }
    suspend fun isAllCallsDescDismissed(): Boolean {
        return encryptedStore.getPreferences().isAllCallsDescDismissed
    }

    suspend fun setWaitingCallsDescDismissed(dismissed: Boolean) {
        encryptedStore.updateData {
            copy(isWaitingCallsDescDismissed = dismissed)
        }
    }
    suspend fun isWaitingCallsDescDismissed(): Boolean {
        return encryptedStore.getPreferences().isWaitingCallsDescDismissed
    }

    /**
     * Stores the version as given, with no check that it only goes up.
     */
    suspend fun saveLastShownOnboardingVersion(version: Int) {
        encryptedStore.updateData {
            copy(lastShownOnboardingVersion = version)
        }
    }
    suspend fun getLastShownOnboardingVersion(): Int {
        return encryptedStore.getPreferences().lastShownOnboardingVersion
    }

    /**
     * Same string round trip as the score-guide time: null when unset, and a throw if the text
     * can't be parsed.
     */
    suspend fun getLastNotificationPermissionDialogShown(): Instant? {
        return encryptedStore.getPreferences().lastNotificationPermissionDialogShown?.let { Instant.parse(it) }
    }
    suspend fun saveLastNotificationPermissionDialogShown(instant: Instant?) {
        encryptedStore.updateData {
            copy(lastNotificationPermissionDialogShown = instant?.toString())
        }
    }

    /**
     * Delegates to the store's own clearAll, not a copy transform. That drops the user as well, so
     * isUserLogin returns false afterwards.
     */
    suspend fun clearAll() {
        encryptedStore.clearAll()
    }

    /**
     * "Logged in" here means only that a User is stored. Login info and profile are not checked.
     */
    suspend fun isUserLogin(): Boolean {
        val user = getUser()
        return user != null
    }
}
