/*
 * Starts the player once it is prepared and ignores a null player.
 */
package `in`.galriza.krishna.utils

import android.media.MediaPlayer

object StartPlayerPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer?) {
        player?.start()
    }
}
