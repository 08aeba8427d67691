/*
 * Drives the main screen through one MainScreenState flow that the screen observes, with every
 * change made by copy() inside StateFlow.update. Submitting a pending freight report first marks
 * that load as loading. It then calls the freight repository. On success it saves score and
 * balance into the stored profile, records the report, ends the active application for final
 * reports and reloads basic info. On failure it stores an error type. The class also passes music
 * taps to the media controller and, from init until onCleared, feeds music lists that arrive on
 * RxBus into the shared MusicSource.
 */
package net.talladex.carrier.ui.main

import net.talladex.carrier.util.network.getApiErrorType

import kotlinx.coroutines.flow.update

import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.util.datastore.RecentTruckerReportDataStore
import net.talladex.carrier.util.datastore.TruckerReportDetailStorage
import net.talladex.carrier.util.network.Resource
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.repo.EventRepository
import net.talladex.carrier.data.repo.FreightRepository
import net.talladex.carrier.data.repo.MusicRepositoryImpl
import net.talladex.carrier.domain.model.BalanceChange
import net.talladex.carrier.domain.model.CustomCard
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.ScoreChange
import net.talladex.carrier.domain.model.music.Music
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.exoplayer.MusicServiceConnection
import net.talladex.carrier.exoplayer.MusicSource
import net.talladex.carrier.exoplayer.State
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import net.talladex.carrier.util.providers.ChangeListProviderImpl
import org.koin.java.KoinJavaComponent

/**
 * Sends the driver's report for a pending load from the main screen, and keeps the freight and
 * report in pendingFreightReportRetry until the call succeeds or the error is consumed.
 */
internal suspend fun MainFragmentViewModel.submitPendingFreightReport(
    freight: Freight,
    report: TruckerReport
) {
    val freightId = freight.applicationDetails.id
    // A load id of zero or below returns before any state changes, so no loading marker or retry
    // pair is set.
    if (freightId <= 0) return

    // The pair is stored before the network call, so after a failure the same freight and report
    // are still held.
    pendingFreightReportRetry = freight to report
    // The error and dialog from any earlier attempt are cleared here, so they don't show next to
    // the new loading marker.
    _uiState.update {
        it.copy(
            pendingFreightReportLoadingApplicationId = freightId,
            pendingFreightReportErrorType = null,
            pendingFreightScoreBalanceDialog = null
        )
    }

    when (
        val result = freightRepository.updateTruckerReport(
            applicationId = freightId,
            truckerReport = report,
            source = LadingFeedbackSource.MainScreenPendingFreight.id
        ).resource
    ) {
        is Resource.Success -> {
            val reportResult = result.data.content
            // The profile is updated before the report is stored and before the active application
            // is removed.
            saveScoreBalanceChange(
                scoreChange = reportResult.scoreChange,
                balanceChange = reportResult.balanceChange
            )

            RecentTruckerReportDataStore.setValue(
                TruckerReportDetailStorage(
                    truckerReport = report,
                    // The advertiser mobile of this freight.
                    advertiserMobile = freight.advertiserMobile,
                    applicationId = freightId,
                    freightId = freight.id,
                    reportResult = reportResult,
                    isTruckerReportEditable = freight.applicationDetails.isTruckerReportEditable
                )
            )

            // Only CARRIED and GIVE_UP end the application; any other report keeps it stored as
            // active.
            if (report == TruckerReport.CARRIED || report == TruckerReport.GIVE_UP) {
                userRepository.removeActiveApplication()
                // Remove again if the stored active application is still this one
                val activeFreight = userRepository.getActiveApplication()
                if (activeFreight?.applicationDetails?.id == freightId) {
                    userRepository.removeActiveApplication()
                }
            }

            pendingFreightReportRetry = null
            // One flag is enough to show the dialog. For example, if dialogInfo.shouldShow is
            // false but scoreChange.shouldShow is true, the whole report result is put in the
            // state.
            val showResultDialog = reportResult.dialogInfo.shouldShow ||
                    reportResult.scoreChange.shouldShow ||
                    reportResult.balanceChange.shouldShow
            _uiState.update {
                it.copy(
                    pendingFreightReportLoadingApplicationId = null,
                    pendingFreightScoreBalanceDialog = if (showResultDialog) reportResult else null
                )
            }
            // getBasicInfo runs only after the loading marker is cleared and the dialog is set.
            getBasicInfo()
        }

        is Resource.Fail -> {
            // The loading marker is cleared and the failure is mapped to an error type for the
            // screen; the retry pair is left as it is.
            _uiState.update {
                it.copy(
                    pendingFreightReportLoadingApplicationId = null,
                    pendingFreightReportErrorType = result.error.getApiErrorType()
                )
            }
        }

        else -> Unit
    }
}

internal class MainFragmentViewModel(
    internal val userRepository: IUserRepository,
    internal val musicRepository: MusicRepositoryImpl,
    internal val musicServiceConnection: MusicServiceConnection,
    internal val eventRepository: EventRepository,
    internal val changeListProvider: ChangeListProviderImpl,
    internal val freightRepository: FreightRepository,
) : BaseViewModel() {

    /**
     * The values are positional, so their order must match the parameter order of the
     * MainScreenState constructor.
     */
    internal val _uiState = MutableStateFlow(
        MainScreenState(
            false, false, null, emptyList(), null, 0L, false, false, false,
            false, false, false, false, "", "", "", "", "", false, null, false, CustomCard.DEFAULT, false,
            emptyList(), false, emptyList(), null, null, null
        )
    )
    val uiState: StateFlow<MainScreenState> = _uiState.asStateFlow()

    val lastFetchedMusics = ArrayList<Music>()
    /**
     * playOrToggle reads the first value in this flow's replayCache as the song that is loaded
     * now.
     */
    val currentPlayingSong = musicServiceConnection.currentPlayingSong

    val playbackState = musicServiceConnection.playbackState

    val scoreChange = userRepository.scoreBalanceChangeFlow

    /**
     * Koin resolves this lazily on first access, which happens in init.
     */
    private val musicSource: MusicSource by KoinJavaComponent.inject(MusicSource::class.java)

    val musicSourceDisposable: Disposable

    /**
     * Both launches use viewModelScope, so they are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            removeLastPlayingMusic()
        }

        musicSource.state = State.STATE_INITIALIZING
        // Items in each event that are not Music are dropped by filterIsInstance, and the rest are
        // handed to musicSource on the main thread; onCleared disposes this subscription.
        musicSourceDisposable = RxBus.listen(RxEvent.EventReceivedMusicListFromNetwork::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                musicSource.updateByLocalMusics(it.musics.filterIsInstance<Music>())
            }

        viewModelScope.launch {
            getBasicInfo()
        }
    }

    internal suspend fun removeLastPlayingMusic(): Unit {
        musicRepository.removeLastPlayingMusic()
        musicRepository.removeLastMusicPosition()
    }

    /**
     * A stored position counts only for the same user. If the stored pair is ("42", 15000), asking
     * with "42" gives 15000, while "7" or no stored pair gives 0.
     */
    suspend fun getLastPlayedMusicPosition(userId: String): Long {
        val lastMusicPosition = musicRepository.getLastMusicPosition()
        return if (lastMusicPosition?.first == userId) lastMusicPosition.second else 0
    }

    override fun onCleared() {
        musicSourceDisposable.dispose()
    }

    fun playOrToggle(mediaItem: Music) {
        // A null controller makes isPrepared false, so the call takes the prepare branch.
        val isPrepared = musicServiceConnection.mediaController?.playbackState == Player.STATE_READY
        // This event is published on every tap, whichever branch runs afterwards.
        RxBus.publisher.onNext(RxEvent.EventMusicPlayed)
        // Toggling applies only when the controller is ready and the item is the song already
        // loaded. Any other case makes the chosen song current and starts playback through
        // prepare().
        if (isPrepared && mediaItem.id.toString() == currentPlayingSong.replayCache.first()
                ?.mediaId.toString()
        ) {
            when {
                musicServiceConnection.isPlaying -> {
                    musicServiceConnection.mediaController?.pause()
                }

                else -> musicServiceConnection.mediaController?.play()
            }
        } else {
            // The controller's playlist is searched for the tapped id. With items [a, b, c] and a
            // current index of 0, tapping c seeks to index 2. If the id is missing or already
            // current, no seek happens.
            musicServiceConnection.mediaController?.run {
                (0 until mediaItemCount).firstOrNull { getMediaItemAt(it).mediaId == mediaItem.id.toString() }
                    ?.takeIf { it != currentMediaItemIndex }?.let { seekToDefaultPosition(it) }
            }
            // playWhenReady is set before prepare(), so playback starts as soon as the player is
            // ready.
            musicServiceConnection.mediaController?.playWhenReady = true
            musicServiceConnection.mediaController?.prepare()
        }
    }
    internal suspend fun saveScore(score : Int){
        // A null profile ends the call without saving anything.
        val profile = userRepository.getProfile() as DriverProfile? ?: return
        profile.copy(score = score)
            .let { userRepository.saveProfile(it) }
    }
    internal suspend fun saveScoreBalanceChange(
        scoreChange: ScoreChange, balanceChange: BalanceChange
    ) {
        val profile = userRepository.getProfile() as DriverProfile? ?: return
        // A zero delta keeps the stored value. With a score delta of 5 and a finalScore of 120,
        // and a balance delta of 0, only the score changes to 120.
        val withScore = if (scoreChange.delta != 0) {
            profile.copy(score = scoreChange.finalScore)
        } else profile
        // The balance is replaced only when it changed and the server sent a final balance, which
        // is stored through toInt().
        val withBalance = if (balanceChange.delta != 0 && balanceChange.finalBalance != null) {
            withScore.copy(walletBalance = balanceChange.finalBalance.toInt())
        } else withScore
        userRepository.saveProfile(withBalance)
    }

    var previousActiveLading: Freight? = null

    /**
     * Holds the freight and report pair written by submitPendingFreightReport.
     */
    internal var pendingFreightReportRetry: Pair<*, *>? = null

    fun consumePendingFreightSubmitError() {
        // The retry pair is cleared in a coroutine, while the error in the state is cleared at
        // once on the calling thread.
        viewModelScope.launch { pendingFreightReportRetry = null }
        _uiState.update { it.copy(pendingFreightReportErrorType = null) }
    }

    fun clearPendingFreightScoreBalanceDialog() {
        _uiState.update { it.copy(pendingFreightScoreBalanceDialog = null) }
    }

    /**
     * Starts what the screen follows while it lives: score changes, the player's state and the
     * active load, then the music list.
     */
    fun loadSession() {
        // Each collector gets its own coroutine, so one that suspends while collecting doesn't
        // hold back the others.
        viewModelScope.launch { collectScoreChanges() }
        viewModelScope.launch { collectPlaybackState() }
        viewModelScope.launch { collectActiveApplication() }
        viewModelScope.launch { loadMusics() }
    }

    /**
     * Reloads the basic info (score, pending loads, custom card) and the banners.
     */
    suspend fun refresh() {
        // The banners load only after getBasicInfo has returned.
        getBasicInfo()
        loadBanners()
    }

}
