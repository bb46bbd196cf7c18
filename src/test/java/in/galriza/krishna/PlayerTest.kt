/*
 * Drives PlayerFragment inside the HomeScreen rule's activity. It checks the two-player gapless
 * loop, counts and replay limits, track order, the stored listening row, sounds, the slider, the
 * notification, background music and audio interruptions. MediaPlayerInitializer.playPauseState is
 * the shared state most tests read: -1 before any play, 0 while playing and 1 when paused.
 * Playback is driven by clicking the player's buttons, sending notification actions, posting
 * sticky events and broadcasts, and firing a shadow MediaPlayer's completion listener by hand to
 * end a half.
 */
package `in`.galriza.krishna

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.media.SoundPool
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import `in`.galriza.krishna.events.EventPlayState
import `in`.galriza.krishna.ui.home.HomeActivity
import `in`.galriza.krishna.ui.home.player.ImageSliderAdapter
import `in`.galriza.krishna.ui.home.player.PlayerFragment
import `in`.galriza.krishna.ui.home.player.PlayerViewModel
import `in`.galriza.krishna.utils.AppPreffs
import `in`.galriza.krishna.utils.MediaPlayerInitializer
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    @get:Rule
    val home = HomeScreen()

    /**
     * Re-read on each use because a completion swaps which player is mediaPlayer1.
     */
    private val media get() = home.player.mediaPlayer!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(id: Int) {
        home.activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun play() = click(R.id.btnPlay)

    private fun state() = MediaPlayerInitializer.playPauseState

    @Test
    fun playPausesResumesAndCountsEachRepeat() {
        // Play loads track1a into the playing player and track1b into the queued one, and counts
        // the first pass.
        play()
        assertEquals(0, state())
        assertEquals(R.raw.track1a, shadowOf(media.mediaPlayer1).sourceResId)
        assertEquals(R.raw.track1b, shadowOf(media.mediaPlayer2).sourceResId)
        assertTrue(media.mediaPlayer1!!.isPlaying)
        assertEquals("Count:1", home.text(R.id.currentCountAppCompatTextView))

        // The first half ends: the queued half plays on and the first is queued behind it.
        val firstHalf = media.mediaPlayer2
        // Completion promotes the queued player to mediaPlayer1 and refills mediaPlayer2 with
        // track1a. Each completed half raises the count by one, so Count:2.
        shadowOf(media.mediaPlayer1).invokeCompletionListener()
        idle()
        assertEquals(firstHalf, media.mediaPlayer1)
        assertEquals(R.raw.track1a, shadowOf(media.mediaPlayer2).sourceResId)
        assertEquals("Count:2", home.text(R.id.currentCountAppCompatTextView))

        // Started by hand so the pause below has a playing player to stop.
        media.mediaPlayer1!!.start()
        click(R.id.btnPlay)
        assertEquals(1, state())
        // Pausing also resets songTypeIndex to -1.
        assertEquals(-1, MediaPlayerInitializer.songTypeIndex)
        assertFalse(media.mediaPlayer1!!.isPlaying)

        // A second click resumes the same player instead of reloading it.
        click(R.id.btnPlay)
        assertEquals(0, state())
        assertTrue(media.mediaPlayer1!!.isPlaying)
    }

    @Test
    fun nextAndPreviousWrapAround() {
        // Previous from the first of three tracks wraps to the last, Om Chant, shown as 3/3.
        click(R.id.btnPrevious)
        assertEquals("Om Chant", home.text(R.id.titleAppCompatTextView))
        assertEquals("3/3", home.text(R.id.totalAppCompatTextView))
        assertEquals(R.raw.omchant, shadowOf(media.mediaPlayer1).sourceResId)

        click(R.id.btnNext)
        assertEquals("Track 1", home.text(R.id.titleAppCompatTextView))
        assertEquals("Lyrics of track 1", home.text(R.id.lyricsAppCompatTextView))
        assertEquals("1/3", home.text(R.id.totalAppCompatTextView))

        // A track change resets the count to 1 and stores the zero-based index, so Track 2 is 1.
        click(R.id.btnNext)
        assertEquals("Track 2", home.text(R.id.titleAppCompatTextView))
        assertEquals("2/3", home.text(R.id.totalAppCompatTextView))
        assertEquals("Count:1", home.text(R.id.currentCountAppCompatTextView))
        assertEquals(1, AppPreffs.selectedTrack)
    }

    @Test
    fun reachingTheReplayLimitCompletes() {
        // With a limit of 2, the label shows Count:1 / 2. One completed half reaches 2, so the
        // player is released, shows Completed and the limit goes back to -1, where no limit is
        // shown.
        AppPreffs.selectedReplay = 2
        play()
        assertEquals("Count:1 / 2", home.text(R.id.currentCountAppCompatTextView))

        shadowOf(media.mediaPlayer1).invokeCompletionListener()
        idle()
        assertEquals("Completed", home.text(R.id.currentCountAppCompatTextView))
        assertNull(media.mediaPlayer1)
        assertEquals(-1, AppPreffs.selectedReplay)

        // The next play starts the track from scratch.
        play()
        assertEquals("Count:1", home.text(R.id.currentCountAppCompatTextView))
    }

    @Test
    fun everyChangeIsStoredAsListenedRowOne() {
        // ViewModelProvider on the fragment returns the fragment's own view model, so this is the
        // LiveData the player writes.
        val listened = ViewModelProvider(home.player)[PlayerViewModel::class.java].listened
        play()
        click(R.id.btnNext)
        // The row id stays 1. After Next while playing, it holds index 1 (Track 2), count 1 and
        // playing status 1.
        with(listened.value!!) {
            assertEquals(1, id)
            assertEquals(1, currentIndex)
            assertEquals(1, currentCount)
            assertEquals(1, playingStatus)
        }

        click(R.id.btnPlay)
        // After a pause, the same row holds playing status 0.
        assertEquals(0, listened.value!!.playingStatus)
    }

    @Test
    fun bellAndConchAnimateAndSound() {
        val bell = home.activity.findViewById<View>(R.id.btnBell)!!
        val conch = home.activity.findViewById<View>(R.id.btnShank)!!
        bell.performClick()
        conch.performClick()
        assertTrue(bell.animation is RotateAnimation)
        assertTrue(conch.animation is ScaleAnimation)
        // wasResourcePlayed reads the shadow SoundPool's record of plays. The pools come from the
        // fragment's private fields.
        assertTrue(shadowOf(soundPool("bellPlaySound")).wasResourcePlayed(R.raw.bell))
        assertTrue(shadowOf(soundPool("shankPlaySound")).wasResourcePlayed(R.raw.conch))
    }

    /**
     * Read by field name through reflection, so renaming either field makes getDeclaredField
     * throw.
     */
    private fun soundPool(name: String): SoundPool =
        PlayerFragment::class.java.getDeclaredField(name).apply { isAccessible = true }.get(home.player) as SoundPool

    @Test
    fun sliderPagesTheImages() {
        val pager = home.activity.findViewById<ViewPager>(R.id.sildeImageViewPager)!!
        val adapter = pager.adapter as ImageSliderAdapter
        assertEquals(3, adapter.count)
        // Moving to the last page and idling lets the pager create that page; its newest child is
        // taken as the page's ImageView.
        pager.currentItem = 2
        idle()
        val page = pager.getChildAt(pager.childCount - 1) as ImageView
        assertTrue(page.drawable != null)

        // The slider's timer thread, the newest one, ends with the screen.
        val timer = Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") }
            .maxBy { it.name.removePrefix("Timer-").toInt() }
        // java.util.Timer threads are named Timer-N with N counting up, hence the highest N picked
        // above. Destroying the screen must end that thread, and join waits up to 5000 ms for it
        // first.
        home.controller.pause().stop().destroy()
        timer.join(5000)
        assertFalse(timer.isAlive)
    }

    @Test
    fun notificationFollowsTheTrackAndTheState() {
        val manager = shadowOf(home.activity.getSystemService(NotificationManager::class.java))
        play()
        // The player posts its notification under id 123 with three actions. While playing, the
        // middle action shows the pause icon.
        var notification = manager.getNotification(123)!!
        assertEquals("Hello", notification.channelId)
        assertEquals("Track 1", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(listOf("Previous", "PlayPause", "Next"), notification.actions.map { it.title.toString() })
        assertEquals(R.drawable.ic_pause_black, notification.actions[1].getIcon().resId)
        // Tapping the notification body opens HomeActivity.
        assertEquals(HomeActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // Each action reaches the player through the app's media button receiver.
        fun tap(action: String) {
            // send fires the PendingIntent as the system would on a tap.
            manager.getNotification(123)!!.actions.first { it.title == action }.actionIntent.send()
            idle()
        }
        fun session(n: Notification): Any? = n.extras.get(Notification.EXTRA_MEDIA_SESSION)
        val firstSession = session(notification)
        tap("Next")
        notification = manager.getNotification(123)!!
        assertEquals("Track 2", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // Each notification keeps the one media session.
        assertNotNull(firstSession)
        // Equal tokens in the extras show the one session is kept across updates.
        assertEquals(firstSession, session(notification))
        tap("Previous")
        assertEquals("Track 1", home.text(R.id.titleAppCompatTextView))
        tap("PlayPause")
        // PlayPause pauses, and the middle icon turns to play.
        assertEquals(1, state())
        assertEquals(R.drawable.ic_play_arrow_black, manager.getNotification(123)!!.actions[1].getIcon().resId)

        home.controller.pause().stop().destroy()
        // Destroying the activity removes every notification.
        assertEquals(0, manager.size())
    }

    @Test
    fun backgroundMusicLoopsStopsOnPauseAndRestartsOnResume() {
        play()
        // The stored choice and the direct call both use 2, which loads sruthi into both players
        // of the loop.
        AppPreffs.selectedBGMusic = 2
        home.player.playBGMusic(2)
        val music = home.player.bgMediaPlayer!!
        assertEquals(R.raw.sruthi, shadowOf(music.mediaPlayer1).sourceResId)
        assertEquals(R.raw.sruthi, shadowOf(music.mediaPlayer2).sourceResId)
        assertTrue(music.mediaPlayer1!!.isPlaying)

        val queued = music.mediaPlayer2
        // As with the main track, completion promotes the queued player and refills the other with
        // the same source, so the music loops.
        shadowOf(music.mediaPlayer1).invokeCompletionListener()
        assertEquals(queued, music.mediaPlayer1)
        assertEquals(R.raw.sruthi, shadowOf(music.mediaPlayer2).sourceResId)

        click(R.id.btnPlay)
        // Pausing the main track releases the background player. Resuming loads sruthi again,
        // matching the stored choice set above.
        assertNull(music.mediaPlayer1)
        click(R.id.btnPlay)
        assertEquals(R.raw.sruthi, shadowOf(music.mediaPlayer1).sourceResId)

        // 0 stops and releases both players.
        home.player.playBGMusic(0)
        assertNull(music.mediaPlayer1)
        assertNull(music.mediaPlayer2)
    }

    @Test
    fun stickyPlayStateCommandsAreHandledOnce() {
        // Sticky events stay on the bus until removed. Each is removed once handled, so
        // getStickyEvent returns null. Here 1 starts playing, 3 goes to the next track and 2 to
        // the previous one.
        EventBus.getDefault().postSticky(EventPlayState(1))
        idle()
        assertEquals(0, state())
        assertNull(EventBus.getDefault().getStickyEvent(EventPlayState::class.java))

        EventBus.getDefault().postSticky(EventPlayState(3))
        idle()
        assertEquals("Track 2", home.text(R.id.titleAppCompatTextView))

        EventBus.getDefault().postSticky(EventPlayState(2))
        idle()
        assertEquals("Track 1", home.text(R.id.titleAppCompatTextView))
        assertNull(EventBus.getDefault().getStickyEvent(EventPlayState::class.java))
    }

    @Test
    fun focusNoisyAndCallsPauseOnlyPlayingAndResumeOnlyPausedAudio() {
        // The listener from the player's last focus request is called directly to change focus.
        val focus = shadowOf(home.activity.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener
        fun noisy() = home.activity.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)).also { idle() }
        fun call(state: String) = home.activity.sendBroadcast(
            Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
        ).also { idle() }
        // Before anything plays, neither gain nor a noisy broadcast starts playback, so the state
        // stays -1.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        noisy()
        assertEquals(-1, state())

        play()
        // Gain while playing keeps playing. After loss and then transient loss the player is
        // paused, and the next gain resumes it.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(0, state())
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertEquals(1, state())
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(0, state())

        // Noisy pauses, a second noisy keeps it paused, and a ringing call does not resume it.
        noisy()
        noisy()
        assertEquals(1, state())
        call(TelephonyManager.EXTRA_STATE_RINGING)
        assertEquals(1, state())

        // Resumed by the user, playback pauses when the phone rings and stays paused off-hook. It
        // resumes when the call goes idle.
        click(R.id.btnPlay)
        call(TelephonyManager.EXTRA_STATE_RINGING)
        call(TelephonyManager.EXTRA_STATE_OFFHOOK)
        assertEquals(1, state())
        call(TelephonyManager.EXTRA_STATE_IDLE)
        assertEquals(0, state())
    }
}
