/*
 * Runs the home screen's startup and session flow and exposes every effect the screen must act on
 * as a flag in one StateFlow. When it is created, it starts the socket, pending attribution, event
 * sending, profile setup and the player collectors. Each keep-update emission then gates the
 * forced-update check, handling of a stored deep link, the media fetch and the sending of
 * listening logs. The screen acts on a flag and then calls action, which clears that flag and its
 * payload. RxBus login and logout events and environment changes reconnect the socket or wipe user
 * data, and onCleared disposes of those subscriptions.
 */
package net.talladex.carrier.ui.home

import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.talladex.carrier.AttributionHandler
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.model.Update
import net.talladex.carrier.data.remote.network.socket.SocketHandler
import net.talladex.carrier.data.repo.EventRepository
import net.talladex.carrier.data.repo.MusicRepositoryImpl
import net.talladex.carrier.domain.model.ApplicationStatusEnum
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.exoplayer.MusicServiceConnection
import net.talladex.carrier.exoplayer.MusicSource
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.compose.SnackbarPublisherImpl
import net.talladex.carrier.util.datastore.EnvironmentDataStore
import net.talladex.carrier.util.datastore.RecentTruckerReportDataStore
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import net.talladex.carrier.util.providers.FirebaseFcmTokenProvider
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.domain.enums.EventType
import net.talladex.carrier.domain.model.Event
import net.talladex.carrier.domain.model.EventPayload
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import net.talladex.carrier.domain.model.music.MusicPlayTimeEvent
import timber.log.Timber

class HomeViewModel(
    private val userRepository: IUserRepository,
    internal val musicRepository: MusicRepositoryImpl,
    internal val musicServiceConnection: MusicServiceConnection,
    internal val musicSource: MusicSource,
    private val eventRepository: EventRepository,
    private val socketHandler: SocketHandler,
    val analyticsEventLogger: AnalyticsEventLogger,
    private val fcmTokenProvider: FirebaseFcmTokenProvider,
    private val attributionHandler: AttributionHandler,
    snackbarPublisher: SnackbarPublisherImpl
) : BaseViewModel() {

    /**
     * The initial state has every boolean false, every nullable value null and the feedback source
     * CallAgain, in the order of HomeActivityState's constructor parameters, so no effect is
     * pending.
     */
    private val _uiState = MutableStateFlow(
        HomeActivityState(
            false, false, null, false, null, LadingFeedbackSource.CallAgain,
            false, false, null, false, null, null, false, false
        )
    )
    val uiState = _uiState.asStateFlow()

    val activeApplicationFlow = userRepository.activeApplicationFlow
    val keepUpdateDoneFlow = userRepository.keepUpdateDoneFlow
    val snackbarMessages = snackbarPublisher.messages

    /**
     * These subscriptions are kept so that onCleared can dispose of them; otherwise the RxBus
     * listeners would outlive the view model.
     */
    private var logoutDisposable: Disposable? = null
    private var loginDisposable: Disposable? = null
    private var environmentDisposable: Disposable? = null

    /**
     * This is set only in handleKeepUpdate; until then, checkForceUpdate and
     * checkForceUpdateAndCallResult return without doing anything.
     */
    var isKeepUpdateDone: Boolean = false
    /**
     * The FCM registration launched in init reads this when the token arrives; if it is still null
     * at that moment, no registration happens.
     */
    var androidId: String? = null
    /**
     * This is compared with the server's update versionCode; while it stays 0, any positive
     * versionCode counts as newer.
     */
    var currentAppVersionCode: Long = 0L
    var isDeepLinkHandled: Boolean = false
    /**
     * checkForceUpdateAndCallResult consumes this flag: it runs one sync and sets the flag back to
     * false.
     */
    var shouldSendSyncData: Boolean = false
    /** One send of the listening parts at a time, so that parts still being sent are not sent again. */
    private val loggingEvents = Mutex()
    /** The player's reports change the listening parts one at a time. */
    internal val recordingListening = Mutex()

    init {
        // App start is published on RxBus each time a HomeViewModel is constructed.
        RxBus.publisher.onNext(RxEvent.EventAppStart)

        viewModelScope.launch {
            socketHandler.initializeSocket()
        }
        viewModelScope.launch {
            // Every emission runs handleKeepUpdate again, which repeats the sync, the event
            // sending and the sending of listening logs.
            keepUpdateDoneFlow.collect { handleKeepUpdate(it) }
        }
        viewModelScope.launch {
            attributionHandler.sendPendingAttribution()
        }
        // The player's plays, pauses and jumps are recorded as listening parts and sent.
        val playerTasks = HomeViewModelTasks(this)
        viewModelScope.launch { playerTasks.collectPlaybackState() }
        viewModelScope.launch { playerTasks.collectPlaybackPosition() }
        viewModelScope.launch {
            // A driver who must sign in gets the SMS code read for them (the SMS retriever).
            if (!userRepository.isUserLogin()) _uiState.update { it.copy(shouldRegisterSMSBroadcastReceiver = true) }
        }
        viewModelScope.launch {
            // A score or balance change the server pushed shows its dialog.
            userRepository.scoreBalanceChangeFlow.collect { change ->
                _uiState.update { it.copy(shouldShowScoreBalanceChangeDialog = true, scoreBalanceChange = change) }
            }
        }
        viewModelScope.launch {
            // With no token, nothing is registered; with a token but a null androidId, the
            // coroutine returns early.
            fcmTokenProvider.getToken()?.let { userRepository.registerFcmToken(androidId ?: return@launch, it) }
        }
        viewModelScope.launch {
            eventRepository.sendEvents()
        }
        viewModelScope.launch {
            userRepository.getProfile()?.let { analyticsEventLogger.setUser(it) }
        }

        // Logout is observed on the main thread, and the suspending cleanup then runs in
        // viewModelScope.
        logoutDisposable = RxBus.listen(RxEvent.EventLogout::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModelScope.launch {
                    clearUserData()
                }
            }

        loginDisposable = RxBus.listen(RxEvent.EventLogin::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The socket started with no user at launch; it connects now with the new token.
                socketHandler.initializeSocket()
                _uiState.update { it.copy(shouldUnregisterSMSBroadcastReceiver = true) }
                viewModelScope.launch {
                    eventRepository.sendEvents()
                }
            }

        // Any environment change closes the socket; the socket is opened again on the next
        // initializeSocket call, such as the one made at login.
        environmentDisposable = EnvironmentDataStore.subscribe { socketHandler.closeSocket() }
    }

    private suspend fun clearUserData() {
        // The stored user and profile are deleted before the report stream is reset and the
        // call-result info is removed.
        userRepository.deleteUser()
        userRepository.deleteProfile()
        // Reset the cached trucker reports so a new user starts with a fresh stream
        RecentTruckerReportDataStore.channel.onComplete()
        RecentTruckerReportDataStore.channel = BehaviorSubject.create()
        userRepository.removeCallResultDialogInfo()
    }

    /**
     * Events are marked as successful first and then taken off the stack, so they are not sent
     * again.
     */
    private suspend fun eventsLogged(events: List<MusicPlayTimeEvent>) {
        musicRepository.logsSuccessful(events)
        musicRepository.removeEventsFromStack(events)
    }

    private suspend fun handleKeepUpdate(update: Update?) {
        isKeepUpdateDone = true
        // These run on IO outside viewModelScope, so onCleared does not cancel them.
        CoroutineScope(Dispatchers.IO).launch {
            userRepository.syncData()
        }
        CoroutineScope(Dispatchers.IO).launch {
            eventRepository.sendEvents()
        }
        val profile = userRepository.getProfile()
        if (profile != null) {
            Sentry.configureScope { scope -> scope.setContexts("profile", profile) }
            analyticsEventLogger.setUser(profile)
        }
        Timber.d("Update: $update")
        // A forced update blocks the rest of the startup flow: only its update screen shows.
        if (update?.isForce == true) {
            checkForceUpdate()
            return
        }
        checkForceUpdate()
        // With no forced update, a deep link the app was opened with is now handled.
        _uiState.update {
            it.copy(shouldHandleStoredDeepLink = true)
        }
        viewModelScope.launch {
            musicSource.fetchMediaData()
        }
        logEvents()
    }

    /**
     * بررسی آپدیت اجباری
     */
    suspend fun checkForceUpdate() {
        // Returns early before keep-update is done or when no update is stored.
        if (!isKeepUpdateDone) return
        val update = userRepository.getUpdate() ?: return
        // For example, a versionCode of 120 with a current version of 118 and isForce true raises
        // shouldHandleUpdate; a versionCode of 118 or less, or isForce false, leaves the state as
        // it is.
        if (update.versionCode!!.toLong() > currentAppVersionCode && update.isForce!!) {
            _uiState.update {
                it.copy(
                    shouldHandleUpdate = true,
                    update = update
                )
            }
        }
    }

    /**
     * Queues the notification-click event, stamped with the local time when it is called.
     */
    suspend fun sendNotificationClickEvent(messageId: String, groupKey: String?, notificationId: Int, dailyNotifDay: Int?) {
        // This only queues the event; it is sent by the eventRepository.sendEvents calls made at
        // startup, at login and on keep-update.
        eventRepository.newEvent(
            Event(
                eventType = EventType.NotificationClicked,
                creationTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                payload = EventPayload.NotificationClickEventPayload(messageId, groupKey, notificationId, dailyNotifDay)
            )
        )
    }

    /** Clears the flag whose effect has acted. */
    fun action(action: HomeAction) {
        // Each action clears its flag together with its payload, so a stale freight, update or
        // balance change is not shown again.
        _uiState.update {
            when (action) {
                HandledStoredIntentForDeepLinkHandling -> it.copy(shouldHandleStoredDeepLink = false)
                SMSBroadcastReceiverRegistered -> it.copy(shouldRegisterSMSBroadcastReceiver = false)
                SMSBroadcastReceiverUnRegistered -> it.copy(shouldUnregisterSMSBroadcastReceiver = false)
                LoggedOutNavigation -> it.copy(shouldNavigateToLogin = false)
                HandledNavigateToLading -> it.copy(shouldNavigateToLading = false, ladingFreight = null)
                UserNeedsToReactOnFreightCallResult -> it.copy(shouldNavigateToCallResult = false, callResultFreight = null)
                HandledShowScoreBalanceChangeDialog -> it.copy(shouldShowScoreBalanceChangeDialog = false, scoreBalanceChange = null)
                HandledUpdate -> it.copy(shouldHandleUpdate = false, update = null)
            }
        }
    }

    /**
     * On each return to the app, once keep-update is done: a pending sync, and the question about
     * the load just called (its call result; for a load already allocated or ended, its lading).
     */
    suspend fun checkForceUpdateAndCallResult() {
        // The forced-update check comes first; it does nothing on its own before keep-update is
        // done.
        checkForceUpdate()
        if (!isKeepUpdateDone) return
        // The sync is launched in viewModelScope, and the flag is cleared straight away so that a
        // later return to the app does not launch it again.
        if (shouldSendSyncData) {
            viewModelScope.launch { userRepository.syncData() }
            shouldSendSyncData = false
        }
        // Any missing info or freight, invalid info, a dialog not wanted, or a trucker report that
        // can no longer be edited ends the check with no navigation.
        val callResultDialogInfo = userRepository.getCallResultDialogInfo() ?: return
        val freight = callResultDialogInfo.appliedFreight ?: return
        if (!callResultDialogInfo.isValid() || !callResultDialogInfo.callResultProperties.shouldShowCallResultDialog ||
            !freight.applicationDetails.isTruckerReportEditable
        ) return
        // For example, an ALLOCATED or SHIPPED freight opens the lading screen with source
        // CallAgain, and a status outside this list opens the call-result screen.
        val ladingStatuses = listOf(ApplicationStatusEnum.SHIPPED, ApplicationStatusEnum.NOT_SHIPPED, ApplicationStatusEnum.ALLOCATED, ApplicationStatusEnum.SHIPPING_AMBIGUOUS)
        if (ladingStatuses.none { it.id == freight.applicationDetails.status.id }) {
            _uiState.update { it.copy(shouldNavigateToCallResult = true, callResultFreight = freight) }
        } else {
            _uiState.update { it.copy(shouldNavigateToLading = true, ladingFreight = freight, ladingFeedbackSource = LadingFeedbackSource.CallAgain) }
        }
    }

    /**
     * Each call takes a snapshot of the stack under the mutex; events are removed only when the
     * send returns Resource.Success, so after a failure they stay for the next call.
     */
    fun logEvents() {
        viewModelScope.launch {
            loggingEvents.withLock {
                // toList copies the stack, so the batch that is sent and then removed is exactly
                // this snapshot, even if the player adds events in the meantime.
                val events = musicRepository.getMusicEventStack().toList()
                if (events.isNotEmpty() && musicRepository.logEvents(events).resource is Resource.Success) eventsLogged(events)
            }
        }
    }

    /**
     * Disposes of the RxBus and environment subscriptions; coroutines in viewModelScope are
     * cancelled separately by the lifecycle library.
     */
    override fun onCleared() {
        logoutDisposable?.dispose()
        loginDisposable?.dispose()
        environmentDisposable?.dispose()
    }
}
