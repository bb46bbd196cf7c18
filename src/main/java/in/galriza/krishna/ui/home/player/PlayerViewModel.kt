/*
 * Exposes the saved player row to the UI; Room's LiveData reruns the query when the Listened table
 * changes and emits null while no row exists.
 */
package `in`.galriza.krishna.ui.home.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import `in`.galriza.krishna.database.AppDatabase
import `in`.galriza.krishna.database.model.Listened

class PlayerViewModel(appDB: AppDatabase) : ViewModel() {

    /**
     * The row that PlayerFragment.setListener writes, id 1.
     */
    val listened: LiveData<Listened?> = appDB.listenedDao().getListened(1)
}
