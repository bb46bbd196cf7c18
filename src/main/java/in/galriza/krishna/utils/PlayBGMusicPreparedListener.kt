/*
 * Starts the given player as soon as it is prepared.
 */
package `in`.galriza.krishna.utils

import android.media.MediaPlayer

object PlayBGMusicPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        player.start()
    }
}
