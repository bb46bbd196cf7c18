package `in`.galriza.krishna.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The player's last state: the track index, its play count and whether it plays (1) or not (0).
 */
@Entity
class Listened {
    @PrimaryKey
    var id: Int = 0
    var currentIndex: Int = 0
    var currentCount: Int = 0
    var playingStatus: Int = 0
}
