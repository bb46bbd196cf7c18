/*
 * Holds the player's settings as persisted preferences. Each property reads and writes its own
 * stored key and returns the given default until it is first set.
 */
package `in`.galriza.krishna.utils

import com.chibatching.kotpref.KotprefModel

object AppPreffs : KotprefModel() {
    var playingStatus by booleanPref(false)
    var selectedBGMusic by intPref(0)
    var selectedTrack by intPref(0)
    var selectedReplay by intPref(-1)
    var selectedReplayPosition by intPref(0)
    var selectedTimerPosition by intPref(0)
    var selectedTimer by longPref(0L)
    var isTimerSelected by booleanPref(false)
}
