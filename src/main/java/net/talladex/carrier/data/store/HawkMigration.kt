/*
 * Copies a fixed set of app settings from Hawk into the encrypted store once, then empties Hawk
 * and records that the copy is done. migrate() first checks the completion flag. It then reads
 * every key into one AppPreferences value, replacing null hint configs with defaults, and writes
 * those fields into encryptedStore in a single updateData call. Hawk.deleteAll() runs next, and
 * the completion flag is put only after that, so the clear cannot erase it. A failure before the
 * flag is written leaves it unset, and the next migrate() call reads Hawk again.
 */
package net.talladex.carrier.data.store

import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.talladex.carrier.domain.model.Config
import net.talladex.carrier.domain.model.HintConfig
import net.talladex.carrier.domain.model.Event
import net.talladex.carrier.domain.model.music.MusicPlayTimeEvent
import timber.log.Timber

/**
 * Holds no state of its own: everything it reads lives in Hawk, and every migrated value goes into
 * encryptedStore.
 */
class HawkMigration(
    private val encryptedStore: EncryptedPreferencesStore
) {

    companion object {
        /**
         * Stored in Hawk itself, not in the new store, and written after Hawk.deleteAll(), which
         * would otherwise remove it.
         */
        private const val MIGRATION_COMPLETED_KEY = "__MIGRATION_TO_DATASTORE_COMPLETED__"

        /**
         * Each string must match, character for character, the key its value was saved under in
         * Hawk, including the differently shaped ones such as "LATEST_VERSION_CODE" and
         * "lastApplyRequestTime". A changed string finds nothing, and migrate() then writes a null
         * or default value for that field.
         */
        private const val KEY_USER = "__KEY_USER__"
        private const val KEY_PROFILE = "__KEY_PROFILE__"
        private const val KEY_LOGIN_INFO = "__KEY_LOGIN_INFO__"
        private const val KEY_CONFIG = "__KEY_CONFIG__"
        private const val KEY_UPDATE = "__KEY_UPDATE__"
        private const val KEY_DISPLAY_MODE = "__KEY_DISPLAY_MODE__"
        private const val KEY_ATTRIBUTION_V2 = "__KEY_ATTRIBUTION__V2__"
        private const val KEY_INSTALL_REFERRER = "__KEY_INSTALL_REFERRER__"
        private const val KEY_ACTIVE_APPLICATION = "__KEY_ACTIVE_APPLICATION__"
        private const val KEY_TOTAL_FREIGHT_COUNT = "__KEY_TOTAL_FREIGHT_COUNT__"
        private const val KEY_FIRST_HEADER_CONTENT = "__KEY_FIRST_HEADER_CONTENT__"
        private const val KEY_SECOND_HEADER_CONTENT = "__KEY_SECOND_HEADER_CONTENT__"
        private const val KEY_SHOW_CALL_RESULT_DIALOG_INFO = "__KEY_SHOW_CALL_RESULT_DIALOG_INFO__"
        private const val KEY_LAST_SHOWN_ONBOARDING_VERSION = "__KEY_LAST_SHOWN_ONBOARDING_VERSION__"
        private const val KEY_MUSIC_EVENT = "__KEY_MUSIC_EVENT__"
        private const val KEY_MUSIC_EVENT_FAILED = "__KEY_MUSIC_EVENT_FAILED__"
        private const val KEY_MUSIC_EVENT_SENT = "__KEY_MUSIC_EVENT_SENT__"
        private const val KEY_LAST_MUSIC = "__KEY_LAST_MUSIC__"
        private const val KEY_LAST_MUSIC_POSITION = "__KEY_LAST_MUSIC_POSITION__"
        private const val KEY_LAST_NOTIFICATION_PERMISSION_DIALOG_SHOWN = "__KEY_LAST_NOTIFICATION_PERMISSION_DIALOG_SHOWN__"
        private const val KEY_LAST_SCORE_GUIDE_SHOWN = "__KEY_LAST_SCORE_GUIDE_SHOWN__"
        private const val KEY_HAS_REQUESTED_NOTIFICATION_PERMISSION = "hasRequestedNotificationPermission"
        private const val KEY_HAS_REQUESTED_CALL_STATE_PERMISSION = "hasRequestedCallStatePermissionBefore"
        private const val KEY_HAS_REQUESTED_LOCATION_PERMISSION = "hasRequestedLocationPermissionBefore"
        private const val KEY_IS_ALL_CALLS_DESC_DISMISSED = "__KEY_IS_ALL_CALLS_DESC_DISMISSED__"
        private const val KEY_IS_WAITING_CALLS_DESC_DISMISSED = "__KEY_IS_WAITING_CALLS_DESC_DISMISSED__"
        private const val KEY_EVENTS = "__KEY_EVENTS__"
        private const val KEY_LATEST_VERSION_CODE = "LATEST_VERSION_CODE"
        private const val KEY_LAST_APPLY_REQUEST_TIME = "lastApplyRequestTime"
    }

    /**
     * Runs on the IO dispatcher and returns early, touching neither store, when the flag is
     * already true. Errors from reading Hawk or updating the store are logged and then rethrown to
     * the caller.
     */
    suspend fun migrate() = withContext(Dispatchers.IO) {
        try {
            if (isMigrationCompleted()) {
                Timber.d("Migration already completed, skipping")
                return@withContext
            }

            Timber.i("Starting HAWK to DataStore migration...")

            // A Config read from Hawk is kept, but a null hintConfig or profileHintConfig makes
            // the `!!` throw. runCatching turns that into a logged warning and HintConfig.DEFAULT.
            // If Hawk holds no Config, config stays null.
            val config: Config? = Hawk.get<Config>(KEY_CONFIG)?.let { rawConfig ->
                val hintConfig = runCatching { rawConfig.hintConfig!! }
                    .onFailure { error ->
                        Timber.w(
                            error,
                            "Invalid hintConfig in Hawk Config. Using HintConfig.DEFAULT."
                        )
                    }
                    .getOrDefault(HintConfig.DEFAULT)

                // Handled separately from hintConfig, so one field falling back to the default
                // does not reset the other.
                val profileHintConfig = runCatching { rawConfig.profileHintConfig!! }
                    .onFailure { error ->
                        Timber.w(
                            error,
                            "Invalid profileHintConfig in Hawk Config. Using HintConfig.DEFAULT."
                        )
                    }
                    .getOrDefault(HintConfig.DEFAULT)

                // copy changes only the two hint fields; every other Config field keeps the value
                // read from Hawk.
                rawConfig.copy(
                    hintConfig = hintConfig,
                    profileHintConfig = profileHintConfig
                )
            }

            // Absent keys become null for object fields, false for the permission and dismissal
            // flags, and empty lists for the event lists. They become 0 for totalFreightCount and
            // lastShownOnboardingVersion, and -1 for displayMode and latestVersionCode. The two
            // helper calls catch their own errors and return null, while any other read that
            // throws goes straight to the catch below.
            val appPreferences = AppPreferences(
                user = Hawk.get(KEY_USER),
                profile = Hawk.get(KEY_PROFILE),
                loginInfo = Hawk.get(KEY_LOGIN_INFO),
                config = config,
                update = Hawk.get(KEY_UPDATE),
                displayMode = Hawk.get(KEY_DISPLAY_MODE, -1).toInt(),
                attribution = Hawk.get(KEY_ATTRIBUTION_V2),
                installReferrer = Hawk.get(KEY_INSTALL_REFERRER),
                activeApplication = Hawk.get(KEY_ACTIVE_APPLICATION),
                totalFreightCount = Hawk.get(KEY_TOTAL_FREIGHT_COUNT, 0).toInt(),
                lastApplyRequestTime = migrateApplyRequestTime(),
                firstHeaderContent = Hawk.get(KEY_FIRST_HEADER_CONTENT),
                secondHeaderContent = Hawk.get(KEY_SECOND_HEADER_CONTENT),
                callResultDialogInfo = Hawk.get(KEY_SHOW_CALL_RESULT_DIALOG_INFO),
                lastShownOnboardingVersion = Hawk.get(KEY_LAST_SHOWN_ONBOARDING_VERSION, 0).toInt(),
                musicEvents = Hawk.get<ArrayList<MusicPlayTimeEvent>>(KEY_MUSIC_EVENT)?.toList() ?: emptyList(),
                musicEventsFailed = Hawk.get<ArrayList<MusicPlayTimeEvent>>(KEY_MUSIC_EVENT_FAILED)?.toList() ?: emptyList(),
                musicEventsSent = Hawk.get<ArrayList<MusicPlayTimeEvent>>(KEY_MUSIC_EVENT_SENT)?.toList() ?: emptyList(),
                lastMusic = Hawk.get(KEY_LAST_MUSIC),
                lastMusicPosition = migrateMusicPosition(),
                lastNotificationPermissionDialogShown = Hawk.get(KEY_LAST_NOTIFICATION_PERMISSION_DIALOG_SHOWN),
                lastScoreGuideShown = Hawk.get(KEY_LAST_SCORE_GUIDE_SHOWN),
                hasRequestedNotificationPermission = Hawk.get(KEY_HAS_REQUESTED_NOTIFICATION_PERMISSION, false),
                hasRequestedCallStatePermission = Hawk.get(KEY_HAS_REQUESTED_CALL_STATE_PERMISSION, false),
                hasRequestedLocationPermission = Hawk.get(KEY_HAS_REQUESTED_LOCATION_PERMISSION, false),
                isAllCallsDescDismissed = Hawk.get(KEY_IS_ALL_CALLS_DESC_DISMISSED, false),
                isWaitingCallsDescDismissed = Hawk.get(KEY_IS_WAITING_CALLS_DESC_DISMISSED, false),
                latestVersionCode = Hawk.get(KEY_LATEST_VERSION_CODE, -1).toInt(),
                pendingEvents = Hawk.get<ArrayList<Event>>(KEY_EVENTS)?.toList() ?: emptyList()
            )

            // The lambda receives the store's current value as this. Each field named here is
            // overwritten, even with null or a default where Hawk had nothing, so an existing
            // store value for that field is replaced. Fields of the copy not named here keep their
            // current value.
            encryptedStore.updateData {
                this.copy(
                    user = appPreferences.user,
                    profile = appPreferences.profile,
                    loginInfo = appPreferences.loginInfo,
                    config = appPreferences.config,
                    update = appPreferences.update,
                    displayMode = appPreferences.displayMode,
                    attribution = appPreferences.attribution,
                    installReferrer = appPreferences.installReferrer,
                    activeApplication = appPreferences.activeApplication,
                    totalFreightCount = appPreferences.totalFreightCount,
                    lastApplyRequestTime = appPreferences.lastApplyRequestTime,
                    firstHeaderContent = appPreferences.firstHeaderContent,
                    secondHeaderContent = appPreferences.secondHeaderContent,
                    callResultDialogInfo = appPreferences.callResultDialogInfo,
                    lastShownOnboardingVersion = appPreferences.lastShownOnboardingVersion,
                    musicEvents = appPreferences.musicEvents,
                    musicEventsFailed = appPreferences.musicEventsFailed,
                    musicEventsSent = appPreferences.musicEventsSent,
                    lastMusic = appPreferences.lastMusic,
                    lastMusicPosition = appPreferences.lastMusicPosition,
                    lastNotificationPermissionDialogShown = appPreferences.lastNotificationPermissionDialogShown,
                    lastScoreGuideShown = appPreferences.lastScoreGuideShown,
                    hasRequestedNotificationPermission = appPreferences.hasRequestedNotificationPermission,
                    hasRequestedCallStatePermission = appPreferences.hasRequestedCallStatePermission,
                    hasRequestedLocationPermission = appPreferences.hasRequestedLocationPermission,
                    isAllCallsDescDismissed = appPreferences.isAllCallsDescDismissed,
                    isWaitingCallsDescDismissed = appPreferences.isWaitingCallsDescDismissed,
                    latestVersionCode = appPreferences.latestVersionCode,
                    pendingEvents = appPreferences.pendingEvents
                )
            }

            Timber.i("HAWK to DataStore migration completed successfully")
            // Clearing happens after the copy, so Hawk data is removed only after it has been
            // copied into DataStore.
            clearHawkData()
            // The flag is set only after updateData returns (if reading or writing throws, it stays
            // unset and the next migrate() call retries from Hawk), and after clearing, which
            // deletes every Hawk key: set before, it went too, and each start migrated the emptied
            // Hawk again over the store (signing the driver out).
            Hawk.put(MIGRATION_COMPLETED_KEY, true)

        } catch (e: Exception) {
            // Reports the failure through DataStoreSentryLogger, then rethrows it, so callers see
            // the error and the completion flag stays unset for the next attempt.
            Timber.e(e, "Error during HAWK to DataStore migration")
            DataStoreSentryLogger.logIssue(
                operation = "migration",
                errorType = "hawk_migration_failed",
                throwable = e
            )
            throw e
        }
    }

    /**
     * An absent key falls through both reads to false. Any exception while reading is also treated
     * as not completed, which makes the next migrate() run the whole copy again.
     */
    suspend fun isMigrationCompleted(): Boolean = withContext(Dispatchers.IO) {
        try {
            Hawk.get<Boolean>(MIGRATION_COMPLETED_KEY)
                ?: Hawk.get<Boolean>(MIGRATION_COMPLETED_KEY, false)
                ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Deletes every Hawk key, including the completion flag if it was already set. An error here
     * is only logged, not rethrown, so migrate() goes on to put the completion flag even if
     * clearing failed.
     */
    suspend fun clearHawkData() = withContext(Dispatchers.IO) {
        try {
            Hawk.deleteAll()
            Timber.i("HAWK data cleared after successful migration")
        } catch (e: Exception) {
            Timber.e(e, "Error clearing HAWK data")
        }
    }

    /**
     * Hawk stores the last position as a Pair of URL and position. For example, Pair("a", 42000L)
     * becomes MusicPosition(musicUrl = "a", position = 42000). A missing key gives null, and a
     * read or type error is logged and also gives null, so one bad entry does not abort the
     * migration.
     */
    private fun migrateMusicPosition(): MusicPosition? {
        return try {
            Hawk.get<Pair<String, Long>>(KEY_LAST_MUSIC_POSITION)?.let { pair ->
                MusicPosition(
                    musicUrl = pair.first,
                    position = pair.second
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Error migrating music position")
            null
        }
    }

    /**
     * Uses the same pattern for a Pair of two Longs: Pair(7L, 1000L) becomes
     * ApplyRequestTime(applicationId = 7, timestamp = 1000). A missing key or a read error yields
     * null instead of failing migrate().
     */
    private fun migrateApplyRequestTime(): ApplyRequestTime? {
        return try {
            Hawk.get<Pair<Long, Long>>(KEY_LAST_APPLY_REQUEST_TIME)?.let { pair ->
                ApplyRequestTime(applicationId = pair.first, timestamp = pair.second)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error migrating apply request time")
            null
        }
    }
}
