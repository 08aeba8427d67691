/*
 * Sends each value of the music service connection's playback state and playback position flows to
 * a HomeViewModel collector.
 */
package net.talladex.carrier.ui.home

class HomeViewModelTasks(
    private val model: HomeViewModel
) {
    suspend fun collectPlaybackState() {
        model.musicServiceConnection.playbackState
            .collect(HomeViewModelCollector(model, 0))
    }

    /**
     * Each collect call returns only once its flow completes.
     */
    suspend fun collectPlaybackPosition() {
        model.musicServiceConnection.playbackPosition
            .collect(HomeViewModelCollector(model, 1))
    }
}
