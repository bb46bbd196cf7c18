package `in`.galriza.krishna.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.galriza.krishna.database.model.Listened

@Dao
interface ListenedDao {

    /**
     * Writes the row in one transaction, replacing the row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWithTransaction(listened: Listened)

    @Query("SELECT * FROM Listened WHERE id = :id")
    fun getListened(id: Int): LiveData<Listened?>
}
