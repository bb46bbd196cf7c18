/*
 * Room database whose only entity is Listened, at schema version 1; Room generates the listenedDao
 * implementation.
 */
package `in`.galriza.krishna.database

import androidx.room.Database
import androidx.room.RoomDatabase
import `in`.galriza.krishna.database.dao.ListenedDao
import `in`.galriza.krishna.database.model.Listened

@Database(entities = [Listened::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun listenedDao(): ListenedDao
}
