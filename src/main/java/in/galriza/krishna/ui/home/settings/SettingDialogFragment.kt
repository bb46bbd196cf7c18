/*
 * Dialog that fills four spinners from string arrays, preselects each from AppPreffs and wires the
 * close button. setUpSpinner gives every spinner a listener that ignores the position it started
 * with, so only a real change runs that spinner's callback. Each callback writes AppPreffs before
 * calling settingSelection, so the host reads the new value. With no host set, choices are still
 * stored.
 */
package `in`.galriza.krishna.ui.home.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import `in`.galriza.krishna.R
import `in`.galriza.krishna.databinding.DialogFragmentSettingsBinding
import `in`.galriza.krishna.utils.AppPreffs
import `in`.galriza.krishna.utils.HintSpinnerAdapter

/**
 * The player's settings: background music, track, replay count and timer. Each choice is stored
 * in AppPreffs first, then reported to settingSelection.
 */
class SettingDialogFragment : DialogFragment() {

    companion object {
        val TAG: String = SettingDialogFragment::class.java.name
    }

    /**
     * onTimer receives the raw spinner position, because positions 0 and 1 do not update
     * selectedTimer and the host needs the position to tell them apart.
     */
    interface OnSettingSelection {
        fun onBgSelect()
        fun onTrackSelect()
        fun onRepeat()
        fun onTimer(position: Int)
    }

    /**
     * A plain field set by the host; it is not saved, so a recreated dialog reports to nobody
     * until the field is set again.
     */
    var settingSelection: OnSettingSelection? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DialogFragmentSettingsBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_settings, container, false)

        setUpSpinner(binding.bgAppCompatSpinner, R.array.bg_music_arrays, AppPreffs.selectedBGMusic) {
            AppPreffs.selectedBGMusic = it
            settingSelection?.onBgSelect()
        }
        setUpSpinner(binding.trackAppCompatSpinner, R.array.tracks_arrays, AppPreffs.selectedTrack) {
            AppPreffs.selectedTrack = it
            settingSelection?.onTrackSelect()
        }
        // Position 0 is no limit (-1) and 1 asks for the count; the others show the count itself.
        val replays = resources.getStringArray(R.array.replay_arrays)
        setUpSpinner(binding.replayAppCompatSpinner, R.array.replay_arrays, AppPreffs.selectedReplayPosition) {
            AppPreffs.selectedReplayPosition = it
            // replays comes from the same array as the spinner, so a position indexes its own
            // entry. Example: an entry reading "10" stores 10. An entry that is not an integer
            // makes toInt throw NumberFormatException.
            AppPreffs.selectedReplay = when (it) {
                0 -> -1
                1 -> 1
                else -> replays[it].toInt()
            }
            settingSelection?.onRepeat()
        }
        // Position 0 is off and 1 asks for the minutes; the others show the minutes themselves.
        val timers = resources.getStringArray(R.array.timer_arrays)
        setUpSpinner(binding.timerAppCompatSpinner, R.array.timer_arrays, AppPreffs.selectedTimerPosition) {
            AppPreffs.selectedTimerPosition = it
            // Positions 0 and 1 leave selectedTimer as it was. Example: an entry of "15" stores 15
            // × 60 × 1000 = 900000 ms.
            if (it > 1) {
                AppPreffs.selectedTimer = timers[it].toLong() * 60 * 1000
            }
            settingSelection?.onTimer(it)
        }
        binding.dismissAppCompatButton.setOnClickListener { dismiss() }

        return binding.root
    }

    /**
     * Shows the stored position; only a change from it is reported, not the spinner's first
     * selection.
     */
    private fun setUpSpinner(spinner: AppCompatSpinner, arrayId: Int, stored: Int, onSelect: (Int) -> Unit) {
        spinner.adapter = HintSpinnerAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(arrayId).toList()
        )
        // The stored position is selected without animation before the listener is attached.
        spinner.setSelection(stored, false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Holds the last reported position, starting at stored. The spinner's initial
            // onItemSelected call for that position is therefore dropped, and picking the same
            // item again does nothing.
            var selected = stored

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position != selected) {
                    selected = position
                    onSelect(position)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
