/*
 * Declares storage for music playback: a Continuation-based fetch of the music list, a stack of
 * play-time events with bulk removal, lists of failed, sending and successful logs, and the last
 * played track with its saved position. logEvents takes a list of events and returns a LiveData of
 * String.
 */
package net.talladex.carrier.domain.repository;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Stack;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import net.talladex.carrier.domain.model.music.Music;
import net.talladex.carrier.domain.model.music.MusicPlayTimeEvent;

public interface MusicRepository {

    Object getMusics(Continuation<? super List<Music>> continuation);

    void logsSuccessful(List list);

    void saveFailedLogs(List list);

    void removeFromFailedEvents(List list);

    List getFailedLogsList();

    void saveMusicEvent(MusicPlayTimeEvent event);

    Stack<MusicPlayTimeEvent> getMusicEventStack();

    void removeEventsFromStack(List<MusicPlayTimeEvent> list);

    void removeLastPlayingMusic();

    Pair<String, Long> getLastMusicPosition();

    Music getLastPlayedMusic();

    void saveSendingLogs(List list);

    void saveLastPlayingMusic(Music music);

    void saveLastMusicPosition(String id, long position);

    void removeLastMusicPosition();

    LiveData<String> logEvents(List<MusicPlayTimeEvent> list);

    /**
     * Takes the position before the id, the reverse of the order saveLastMusicPosition uses.
     */
    void savePeekEndPosition(long position, String id);
}
