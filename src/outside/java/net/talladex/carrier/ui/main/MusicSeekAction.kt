/*
 * Turns a tap on a seek button into a skip on the media controller. The fragment and a direction
 * code are fixed when the object is built. Each invoke saves the current player position as the
 * pre-seek position, then asks the controller to jump forward or back.
 */
package net.talladex.carrier.ui.main

class MusicSeekAction(
    private val fragment: MainFragment,
    private val direction: Int
) : () -> Unit {
    companion object {
        const val DIRECTION_FORWARD = 0
        const val DIRECTION_BACKWARD = 1
    }

    /**
     * A direction other than the two constants matches no branch and does nothing. A null
     * controller skips the jump, but beforeSeekPosition is still overwritten.
     */
    override fun invoke() {
        when (direction) {
            DIRECTION_FORWARD -> {
                // do fast forward
                val musicServiceConnection = fragment.viewModel.musicServiceConnection
                musicServiceConnection.beforeSeekPosition =
                    musicServiceConnection.playerPosition
                val mediaController = musicServiceConnection.mediaController
                mediaController?.let { controller ->
                    controller.seekForward()
                }
            }

            DIRECTION_BACKWARD -> {
                // do backward
                val musicServiceConnection = fragment.viewModel.musicServiceConnection
                musicServiceConnection.beforeSeekPosition =
                    musicServiceConnection.playerPosition
                val mediaController = musicServiceConnection.mediaController
                mediaController?.let { controller ->
                    controller.seekBack()
                }
            }
        }
    }
}
