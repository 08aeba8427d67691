/*
 * Seeks the current track through the view model's music service connection; a classId of 0 seeks
 * forward, and any other value seeks back.
 */
package net.talladex.carrier.ui.main

internal class MusicPlayerSkipAction(
  private val viewModel: MainFragmentViewModel,
  private val classId: Int
) : () -> Unit {
  override operator fun invoke() {
    when(classId) {
    0 -> viewModel.run {
          musicServiceConnection.apply {
            // The current position is recorded before seeking; with a null mediaController the
            // position is still recorded but no seek happens.
            beforeSeekPosition = playerPosition
            mediaController?.seekForward()
          }
        }
    else -> viewModel.run {
          musicServiceConnection.apply {
            beforeSeekPosition = playerPosition
            mediaController?.seekBack()
          }
        }
    }
  }
}
