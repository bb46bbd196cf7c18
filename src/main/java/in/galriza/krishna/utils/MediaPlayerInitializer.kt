/*
 * Plays two raw tracks back to back in an endless loop, using a two-player chain in which
 * mediaPlayer1 plays and mediaPlayer2 is queued behind it. startPlayer sets the pair and starts
 * playback, repeatPlay refills the queue on each completion, and stopPlaying releases both
 * players. When this class is built with a HomeActivity context, it also tells the PlayerFragment
 * shown in the nav host each time a track finishes. playPauseState and songTypeIndex live in the
 * companion object, so every instance shares them.
 */
package `in`.galriza.krishna.utils

import android.annotation.TargetApi
import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import `in`.galriza.krishna.R
import `in`.galriza.krishna.ui.home.HomeActivity
import `in`.galriza.krishna.ui.home.player.PlayerFragment

class MediaPlayerInitializer(val context: Context) {

    var mediaPlayer1: MediaPlayer? = null
    var mediaPlayer2: MediaPlayer? = null
    /**
     * Holds the track last queued by repeatPlay. The completion handler compares it with songId1
     * to pick the next track.
     */
    var currentSongId = -1
    var songId1 = 0
    var songId2 = -1
    var homeActivity: HomeActivity? = null

    init {
        if (context is HomeActivity) {
            homeActivity = context
        }
    }

    /**
     * Queues track songId behind mediaPlayer1, which must be non-null. Each completion promotes the
     * queued player, so songId1 and songId2 alternate forever.
     */
    @TargetApi(16)
    fun repeatPlay(songId: Int) {
        mediaPlayer2 = MediaPlayer.create(context, songId)
        mediaPlayer1!!.setNextMediaPlayer(mediaPlayer2)
        mediaPlayer1!!.setOnCompletionListener { mp ->
            Log.v("MediaPlayerInitializer", "mediaPlayer1 setOnCompletionListener repeat call")
            mediaPlayer1?.release()
            mediaPlayer1 = mediaPlayer2
            // Example: startPlayer(A, B) queues B, which leaves currentSongId as B. When A ends, A
            // is queued behind B, and when B ends, currentSongId is A, so B is queued again.
            if (currentSongId == songId1) {
                repeatPlay(songId2)
            } else {
                repeatPlay(songId1)
            }
            // let the visible player screen know that a track has been repeated
            if (homeActivity !== null) {
                Log.v("MediaPlayerInitializer", "setListener===Home")
                val navHostFragment =
                    homeActivity!!.supportFragmentManager.findFragmentById(
                        R.id.fragNavHost
                    )
                val fragment = navHostFragment!!.childFragmentManager.primaryNavigationFragment
                if (fragment is PlayerFragment) {
                    fragment.onRepeatOnComplete()
                }
            }
        }
        currentSongId = songId
    }

    fun startPlayer(songId1: Int, songId2: Int) {
        this.songId1 = songId1
        this.songId2 = songId2
        Log.v(
            "MediaPlayerInitializer",
            "startPlayer songId1:$songId1,songId2:$songId2"
        )
        mediaPlayer1 = MediaPlayer.create(context, songId1)
        // create has already prepared the player, so it starts now.
        StartPlayerPreparedListener.onPrepared(mediaPlayer1)

        Log.v("MediaPlayerInitializer", "startPlayer >16")
        repeatPlay(songId2)
        playPauseState = START_PLAYING
    }

    companion object {
        var songTypeIndex = -1
        val START_PLAYING = 0
        val STOP_PLAYING = 2
        var playPauseState = -1
    }

    fun stopPlaying() {
        if (mediaPlayer1 != null) {
            mediaPlayer1!!.stop()
            mediaPlayer1!!.release()
            mediaPlayer1 = null
            // This is set only when a player existed, so calling stopPlaying with nothing playing
            // leaves the state as it was.
            playPauseState = STOP_PLAYING
        }


        if (mediaPlayer2 != null) {
            mediaPlayer2!!.stop()
            mediaPlayer2!!.release()
            mediaPlayer2 = null
            playPauseState = STOP_PLAYING
        }
    }
}
