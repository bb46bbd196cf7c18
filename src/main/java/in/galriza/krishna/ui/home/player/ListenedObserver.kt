/*
 * Logs the current count and playing status of each non-null Listened value it receives under the
 * player's tag; null values are ignored.
 */
package `in`.galriza.krishna.ui.home.player

import android.util.Log
import androidx.lifecycle.Observer
import `in`.galriza.krishna.database.model.Listened

object ListenedObserver : Observer<Listened?> {

    override fun onChanged(listened: Listened?) {

        listened?.let {
            Log.v(PlayerFragment.TAG,"CurrentCount:${listened.currentCount},State=${listened.playingStatus}")

        }
    }
}
