/*
 * Fetches the music list and posts play-time events through API result handlers, and keeps three
 * in-memory event lists (pending stack, failed, sent) that are written to PreferencesRepository
 * after each change. At construction a background IO coroutine reads the stored pending and failed
 * lists back into memory. Most methods that change those two lists join that job first. The last
 * played music is cached in a volatile field and loaded from preferences when the cache is null.
 */
package net.talladex.carrier.data.repo

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.talladex.carrier.data.remote.network.route.MusicApi
import net.talladex.carrier.data.store.PreferencesRepository
import net.talladex.carrier.domain.model.music.Music
import net.talladex.carrier.domain.model.music.MusicPlayTimeEvent
import net.talladex.carrier.util.network.ApiListResponse
import net.talladex.carrier.util.network.ApiListResultHandler
import net.talladex.carrier.util.network.ApiResultHandlerFactory
import net.talladex.carrier.util.network.FinalResult

class MusicRepositoryImpl(
    val musicApi: MusicApi,
    private val apiFactory: ApiResultHandlerFactory,
    private val preferencesRepository: PreferencesRepository
) {


    /**
     * A null here means either nothing is loaded yet or the music was removed, so the getters go
     * back to preferences on every call while it stays null.
     */
    @Volatile
    private var lastMusic: Music? = null


    /**
     * SupervisorJob keeps one failing child from cancelling the scope, and the IO dispatcher runs
     * the restore's preference reads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Pending events, with the top entry being the one that savePeekEndPosition and saveMusicEvent
     * update in place.
     */
    private var eventStack: Stack<MusicPlayTimeEvent> = Stack()

    private var eventStackFailedLogs: ArrayList<MusicPlayTimeEvent> = ArrayList()

    /**
     * Unlike the other two lists, this one is never read back from preferences at startup.
     */
    private var eventStackSentLogs: ArrayList<MusicPlayTimeEvent> = ArrayList()

    /**
     * The restore of persisted events. Each change to the event or failed lists waits for it, so
     * that no save overwrites the stored lists before they are read back.
     */
    private val restore: Job

    init {
        // Restore persisted events in the background
        restore = scope.launch {
            saveRemainingEvents()
        }
    }

    /**
     * The anonymous handler only supplies the call, fetchFromNetwork runs it, and getResult reads
     * the outcome, so the result must be read after the fetch.
     */
    suspend fun getMusics(): FinalResult<List<Music>> {
        val handler = object : ApiListResultHandler<Music>() {
            override suspend fun createCall(): ApiListResponse<Music> = musicApi.getMusics()
        }
        handler.fetchFromNetwork()
        return handler.getResult()
    }

    /**
     * Reads the stored pending and failed lists and appends them to memory. A null or empty stored
     * list leaves the matching in-memory list unchanged.
     */
    private suspend fun saveRemainingEvents() {
        val remainingEvents = preferencesRepository.getMusicEvents()
        if (!remainingEvents.isNullOrEmpty()) {
            synchronized(this) { eventStack.addAll(remainingEvents) }
        }

        val failedEvents = preferencesRepository.getMusicEventsFailed()
        if (!failedEvents.isNullOrEmpty()) {
            synchronized(this) { eventStackFailedLogs.addAll(failedEvents) }
        }
    }

    /**
     * Follows the same handler pattern as getMusics, posting the given events.
     */
    suspend fun logEvents(events: List<MusicPlayTimeEvent>): FinalResult<List<MusicPlayTimeEvent>> {

        val handler = object : ApiListResultHandler<MusicPlayTimeEvent>() {
            override suspend fun createCall(): ApiListResponse<MusicPlayTimeEvent> =
                musicApi.logEvents(events)
        }
        handler.fetchFromNetwork()
        return handler.getResult()
    }

    suspend fun saveMusicEvent(eventStackItem: MusicPlayTimeEvent) {
        restore.join()
        // An event equal to the top of the stack only refreshes its date
        synchronized(this) {
            // Matching is by hashCode only: if the top has the same hash, its date is set to the
            // current UTC time and nothing is pushed. For example, saving the same event twice
            // gives one entry with a newer date.
            if (eventStack.empty() || eventStack.peek().hashCode() != eventStackItem.hashCode()) eventStack.push(
                eventStackItem
            )
            else if (eventStack.peek().hashCode() == eventStackItem.hashCode()) eventStack.peek().date =
                ZonedDateTime.now(ZoneOffset.UTC).toString()
        }

        preferencesRepository.saveMusicEvents(eventStack.toList())
    }

    suspend fun removeEventsFromStack(eventStackItem: List<MusicPlayTimeEvent>) {
        restore.join()
        synchronized(this) {
            // Removes every entry equal to any given event, so duplicates of one event all go at
            // once.
            eventStack.removeAll(eventStackItem.toSet())
        }
        preferencesRepository.saveMusicEvents(eventStack.toList())
    }

    suspend fun saveFailedLogs(eventStackItem: List<MusicPlayTimeEvent>) {
        restore.join()
        synchronized(this) {
            // Appends without a duplicate check, so the same event can be stored twice.
            eventStackFailedLogs.addAll(eventStackItem)
        }
        preferencesRepository.saveMusicEventsFailed(eventStackFailedLogs)
    }

    suspend fun removeFromFailedEvents(eventStackItem: List<MusicPlayTimeEvent>) {
        restore.join()
        synchronized(this) {
            eventStackFailedLogs.removeAll(eventStackItem.toSet())
        }
        preferencesRepository.saveMusicEventsFailed(eventStackFailedLogs)
    }

    /**
     * Does not join the restore, because the sent list is not part of it.
     */
    suspend fun saveSendingLogs(eventStackItem: List<MusicPlayTimeEvent>) {
        synchronized(this) {
            eventStackSentLogs.addAll(eventStackItem)
        }
        preferencesRepository.saveMusicEventsSent(eventStackSentLogs)
    }

    /**
     * Returns the list object itself, so later changes to the failed list show through it.
     */
    suspend fun getFailedLogsList(): List<MusicPlayTimeEvent> = synchronized(this) {
        eventStackFailedLogs
    }

    /**
     * Clears the given events from both the failed and sent lists, then persists both.
     */
    suspend fun logsSuccessful(eventStackItem: List<MusicPlayTimeEvent>) {
        restore.join()
        synchronized(this) {
            eventStackFailedLogs.removeAll(eventStackItem.toSet())
            eventStackSentLogs.removeAll(eventStackItem.toSet())
        }

        preferencesRepository.saveMusicEventsSent(eventStackSentLogs)
        preferencesRepository.saveMusicEventsFailed(eventStackFailedLogs)
    }

    suspend fun savePeekEndPosition(position: Long, musicId: String) {
        restore.join()
        synchronized(this) {
            // Only moves the end forward. With a top end of 30, position 45 sets it to 45, while
            // position 20 leaves it unchanged.
            if (!eventStack.empty() && eventStack.peek().endPosition <= position) {
                eventStack.peek().endPosition = position
                System.out.println(eventStack)
            } else if (eventStack.empty()) {
                val currentTime = ZonedDateTime.now(ZoneOffset.UTC).toString()

                // With an empty stack, a new event starts and ends at the same position.
                eventStack.push(
                    MusicPlayTimeEvent(
                        musicId,
                        position,
                        position,
                        currentTime
                    )
                )
            }
        }

        // An empty stack is not saved here.
        if (eventStack.isNotEmpty())
            preferencesRepository.saveMusicEvents(eventStack.toList())
    }

    suspend fun saveLastMusicPosition(musicId: String, position: Long) {
        preferencesRepository.saveLastMusicPosition(musicId, position)
    }

    suspend fun getLastPlayedMusic(): Music? {
        if (lastMusic != null) {
            return lastMusic
        }
        val music = preferencesRepository.getLastMusic()
        lastMusic = music;
        return music
    }

    /**
     * Same cache logic as getLastPlayedMusic, but loads through getLastMusicSync for callers
     * outside a coroutine.
     */
    fun getLastPlayedMusicSync(): Music? {
        if (lastMusic != null) {
            return lastMusic
        }
        val music = preferencesRepository.getLastMusicSync()
        lastMusic = music
        return music
    }

    suspend fun saveLastPlayingMusic(music: Music?) {
        // The cache is set before the write, so readers see the new music even while it is being
        // persisted.
        this.lastMusic = music
        preferencesRepository.saveLastMusic(music)
    }

    suspend fun removeLastMusicPosition() {
        preferencesRepository.removeLastMusicPosition()
    }

    suspend fun removeLastPlayingMusic() {
        lastMusic = null
        preferencesRepository.removeLastMusic()
    }

    suspend fun getLastMusicPosition() = preferencesRepository.getLastMusicPosition()

    /**
     * Returns the live stack, not a copy.
     */
    fun getMusicEventStack() = eventStack
}
