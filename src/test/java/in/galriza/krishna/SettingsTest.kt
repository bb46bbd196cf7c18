/*
 * Opens the player's settings dialog from the home screen and checks that each spinner choice
 * reaches AppPreffs, the player and the count label. choose opens the dialog, sets one spinner's
 * selection, idles, then dismisses it, so each choice starts from a freshly opened dialog. The
 * Manual entries for replay and timer open a further AlertDialog, which answerManualDialog fills
 * in or cancels. The timer tests advance the paused main looper's clock with idleFor to run the
 * countdown.
 */
package `in`.galriza.krishna

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import `in`.galriza.krishna.ui.home.player.PlayerSettingSelection
import `in`.galriza.krishna.ui.home.settings.SettingDialogFragment
import `in`.galriza.krishna.utils.AppPreffs
import `in`.galriza.krishna.utils.HintSpinnerAdapter
import `in`.galriza.krishna.utils.MediaPlayerInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val home = HomeScreen()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openSettings(): SettingDialogFragment {
        home.activity.findViewById<View>(R.id.btnSettings)!!.performClick()
        idle()
        // The cast throws if no dialog was added under its TAG.
        return home.activity.supportFragmentManager.findFragmentByTag(SettingDialogFragment.TAG) as SettingDialogFragment
    }

    private fun choose(spinnerId: Int, position: Int) {
        val settings = openSettings()
        settings.requireDialog().findViewById<Spinner>(spinnerId)!!.setSelection(position)
        // Idling before dismiss lets the selection's effects finish while the dialog is still
        // attached.
        idle()
        settings.dismiss()
        idle()
    }

    private fun count() = home.text(R.id.currentCountAppCompatTextView)

    /** Answers the manual count dialog: Set with the value, or Cancel without one. */
    private fun answerManualDialog(value: String?) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        if (value == null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        } else {
            dialog.findViewById<TextInputEditText>(R.id.countTextInputEditText)!!.setText(value)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        // Either button must close the dialog, even with an empty value or none.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun settingsButtonOpensTheDialogForThePlayer() {
        val settings = openSettings()
        // The dialog reports its choices through the player's PlayerSettingSelection.
        assertTrue(settings.settingSelection is PlayerSettingSelection)
        val tracks = settings.requireDialog().findViewById<Spinner>(R.id.trackAppCompatSpinner)!!
        assertTrue(tracks.adapter is HintSpinnerAdapter)
        // Three entries, one for each of the player's three tracks.
        assertEquals(3, tracks.adapter.count)

        settings.requireDialog().findViewById<View>(R.id.dismissAppCompatButton)!!.performClick()
        idle()
        assertNull(home.activity.supportFragmentManager.findFragmentByTag(SettingDialogFragment.TAG))
    }

    @Test
    fun trackChoicePlaysThatTrack() {
        // Position 2 is the third track, Om Chant; choosing it also starts playback.
        choose(R.id.trackAppCompatSpinner, 2)
        assertEquals(2, AppPreffs.selectedTrack)
        assertEquals("Om Chant", home.text(R.id.titleAppCompatTextView))
        assertEquals(0, MediaPlayerInitializer.playPauseState)
        assertEquals(R.raw.omchant, shadowOf(home.player.mediaPlayer!!.mediaPlayer1).sourceResId)
    }

    @Test
    fun backgroundChoiceStartsAndStopsTheLoop() {
        // Position 1 loops rain, and position 0 releases the background player.
        choose(R.id.bgAppCompatSpinner, 1)
        assertEquals(1, AppPreffs.selectedBGMusic)
        assertEquals(R.raw.rain, shadowOf(home.player.bgMediaPlayer!!.mediaPlayer1).sourceResId)

        choose(R.id.bgAppCompatSpinner, 0)
        assertNull(home.player.bgMediaPlayer!!.mediaPlayer1)
    }

    @Test
    fun replayChoicesSetTheLimit() {
        // Position 2 sets 11 repeats. The label shows count 0 against the limit until play begins.
        choose(R.id.replayAppCompatSpinner, 2)
        assertEquals(11, AppPreffs.selectedReplay)
        assertEquals("Count:0 / 11", count())

        choose(R.id.replayAppCompatSpinner, 0)
        // Position 0 removes the limit (-1), and the label drops the limit part.
        assertEquals(-1, AppPreffs.selectedReplay)
        assertEquals("Count:0", count())

        // Manual asks for the count; Cancel leaves it at 1 until a count is set.
        choose(R.id.replayAppCompatSpinner, 1)
        answerManualDialog(null)
        assertEquals(1, AppPreffs.selectedReplay)
        // A spinner reports no change when the same position is chosen again, so it goes back to 0
        // before Manual is chosen again.
        choose(R.id.replayAppCompatSpinner, 0)
        choose(R.id.replayAppCompatSpinner, 1)
        // An empty entry also leaves the limit at 1.
        answerManualDialog("")
        assertEquals(1, AppPreffs.selectedReplay)

        choose(R.id.replayAppCompatSpinner, 0)
        choose(R.id.replayAppCompatSpinner, 1)
        answerManualDialog("3")
        assertEquals(3, AppPreffs.selectedReplay)
        assertEquals("Count:0 / 3", count())
    }

    @Test
    fun timerChoicesCountDownToCompleted() {
        // Position 2 is five minutes, shown as 00:05:00 in the count label. One second of looper
        // time brings it to 00:04:59.
        choose(R.id.timerAppCompatSpinner, 2)
        assertTrue(AppPreffs.isTimerSelected)
        assertEquals("00:05:00", count())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("00:04:59", count())

        choose(R.id.timerAppCompatSpinner, 1)
        // The manual value is in minutes: 1 is stored as 60000 ms.
        answerManualDialog("1")
        assertEquals(60000L, AppPreffs.selectedTimer)
        assertEquals("00:01:00", count())
        // Sixty-one seconds run past the minute, so the label reads Completed and the timer flag
        // is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("Completed", count())
        assertFalse(AppPreffs.isTimerSelected)
        // A later play, pause and resume restarts no spent timer.
        repeat(3) { home.activity.findViewById<View>(R.id.btnPlay)!!.performClick() }
        // Three clicks mean play, pause and resume. They end with the player playing, counting
        // from 1, with no countdown shown.
        idle()
        assertEquals(0, MediaPlayerInitializer.playPauseState)
        assertEquals("Count:1", count())

        choose(R.id.timerAppCompatSpinner, 2)
        // Setting five minutes and then choosing position 0 cancels the timer. Two more seconds
        // leave Count:0, so no countdown is still running.
        choose(R.id.timerAppCompatSpinner, 0)
        assertFalse(AppPreffs.isTimerSelected)
        assertEquals("Count:0", count())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Count:0", count())
    }
}
