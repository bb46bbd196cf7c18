/*
 * Applies choices from SettingDialogFragment to the player by changing PlayerFragment state and
 * the shared AppPreffs values. Track selection restarts playback on the index stored in AppPreffs.
 * Repeat and timer choices switch between count mode and countdown mode, and background selection
 * forwards the stored index.
 */
package `in`.galriza.krishna.ui.home.player

import `in`.galriza.krishna.ui.home.settings.SettingDialogFragment
import `in`.galriza.krishna.utils.AppPreffs
import `in`.galriza.krishna.utils.MediaPlayerInitializer

class PlayerSettingSelection(val fragment: PlayerFragment):SettingDialogFragment.OnSettingSelection {

    override fun onTrackSelect() {
        fragment.mediaPlayer?.stopPlaying()
        // Setting the state to -1 forces startPlayPause into its fresh-start branch. That branch
        // raises the count from 0 to 1.
        MediaPlayerInitializer.playPauseState = -1
        fragment.currentCount = 0

        fragment.currentIndex =  AppPreffs.selectedTrack

        fragment.startPlayPause()
    }

    override fun onRepeat() {
        // A stored value of 1 asks for a typed count through the dialog. Any other value is kept
        // as the limit and counting restarts from 0.
        if(AppPreffs.selectedReplay == 1) {
            fragment.resetTimeCounter()
            fragment.showManualDialog(false, "Replay Music", "Enter the reply counts (Max: 2999)")
        }
        else{
            fragment.resetTimeCounter()
            fragment.currentCount = 0
            fragment.setListener()
        }
    }

    override fun onTimer(position: Int) {

        when(position){
            // Position 0 turns the timer off. Position 1 asks for minutes in the dialog. Any other
            // position starts a countdown from the AppPreffs.selectedTimer value already stored,
            // replacing a running countdown.
            0->{
                fragment.currentCount = 0
                AppPreffs.isTimerSelected = false
                fragment.stopAtCountDownTimer?.cancel()
                fragment.stopAtCountDownTimer = null
                fragment.setListener()

            }
            1->{
                AppPreffs.isTimerSelected = true
                fragment.showManualDialog(true, "Replay Music", "Enter time in Minutes (1-999)")
            }

            else->{
                AppPreffs.isTimerSelected = true
                fragment.stopAtCountDownTimer?.cancel()
                fragment.stopAtCountDownTimer = fragment.StopCountDownTimer().start()
            }
        }
    }

    override fun onBgSelect() {
        // Reads the index the settings dialog stored; playBGMusic treats 0 as off.
        val bgMusicIndex =  AppPreffs.selectedBGMusic
        fragment.playBGMusic(bgMusicIndex)
    }

}
