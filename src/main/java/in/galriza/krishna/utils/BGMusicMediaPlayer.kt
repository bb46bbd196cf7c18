/*
 * Loops one raw sound resource, trackId, without a gap by chaining two MediaPlayer instances:
 * mediaPlayer1 plays while mediaPlayer2 waits as its next player. trackId must be set before
 * playBGMusic is called, and stopBGMusic releases both players.
 */
package `in`.galriza.krishna.utils

import android.annotation.TargetApi
import android.content.Context
import android.media.MediaPlayer

class BGMusicMediaPlayer(val context: Context) {

    var trackId: Int = 0
    var mediaPlayer1: MediaPlayer? = null
    var mediaPlayer2: MediaPlayer? = null

    @TargetApi(16)
    fun repeat() {
        // On each completion the finished player is released, the queued one becomes mediaPlayer1,
        // and this method runs again to queue a fresh copy of the same track.
        mediaPlayer2 = MediaPlayer.create(context, trackId)
        mediaPlayer1!!.setNextMediaPlayer(mediaPlayer2)
        mediaPlayer1!!.setOnCompletionListener { mp ->
            mediaPlayer1?.release()
            mediaPlayer1 = mediaPlayer2
            repeat()
        }
    }

    /**
     * Plays trackId in a gapless loop, in place of whatever played before; create has already
     * prepared the player, so it starts at once.
     */
    fun playBGMusic() {
        stopBGMusic()
        mediaPlayer1 = MediaPlayer.create(context, trackId)
        mediaPlayer1?.let(PlayBGMusicPreparedListener::onPrepared)
        repeat()
    }

    fun stopBGMusic() {
        if (mediaPlayer1 != null) {
            mediaPlayer1!!.stop()
            mediaPlayer1!!.release()
            mediaPlayer1 = null
        }
        if (mediaPlayer2 != null) {
            mediaPlayer2!!.stop()
            mediaPlayer2!!.release()
            mediaPlayer2 = null
        }
    }
}
