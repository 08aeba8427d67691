/*
 * Holds the app's saved state (account, configuration, feed counters, permission prompts, music
 * playback and queued events) as one immutable value. Because it is a data class, a change is made
 * by calling copy with the fields to replace, which yields a new snapshot and leaves the old one
 * as it was. Each field's default means "not set yet": null for objects and timestamps, -1 for
 * displayMode and latestVersionCode, 0 for the counters, false for the prompt flags and an empty
 * list for the collections.
 */
package net.talladex.carrier.data.store

import kotlinx.serialization.Serializable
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
 * The annotation has kotlinx.serialization generate a serializer. Every property has a default, so
 * decoding input that lacks a field fills in that default instead of failing, and an empty input
 * object decodes to AppPreferences().
 */
@Serializable
data class AppPreferences(
    val user: User? = null,
    val profile: DriverProfile? = null,
    val loginInfo: LoginInfo? = null,
    val config: Config? = null,
    val update: Update? = null,
    val displayMode: Int = -1,
    val generalConfig: GeneralConfig? = null,
    val attribution: Attribution? = null,
    val installReferrer: String? = null,
    val activeApplication: Freight? = null,
    val totalFreightCount: Int = 0,
    val lastApplyRequestTime: ApplyRequestTime? = null,
    val firstHeaderContent: String? = null,
    val secondHeaderContent: String? = null,
    val callResultDialogInfo: CallResultDialogInfo? = null,
    val lastShownOnboardingVersion: Int = 0,
    val neverShowAgainVideoIdList: List<String> = emptyList(),
    val musicEvents: List<MusicPlayTimeEvent> = emptyList(),
    val musicEventsFailed: List<MusicPlayTimeEvent> = emptyList(),
    val musicEventsSent: List<MusicPlayTimeEvent> = emptyList(),
    val lastMusic: Music? = null,
    val lastMusicPosition: MusicPosition? = null,
    val lastNotificationPermissionDialogShown: String? = null,
    val lastScoreGuideShown: String? = null,
    val hasRequestedNotificationPermission: Boolean = false,
    val hasRequestedCallStatePermission: Boolean = false,
    val hasRequestedLocationPermission: Boolean = false,
    val isAllCallsDescDismissed: Boolean = false,
    val isWaitingCallsDescDismissed: Boolean = false,
    val latestVersionCode: Int = -1,
    val pendingEvents: List<Event> = emptyList(),
)
