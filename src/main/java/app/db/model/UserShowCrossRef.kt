/*
 * Links users to shows. The key is the user and container_id pair, so each link is stored once.
 */
package app.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "user_show", primaryKeys = ["user", "container_id"])
data class UserShowCrossRef(

    @ColumnInfo(name = "user")
    val userId: String,

    @ColumnInfo(name = "container_id")
    val containerId: String,
)
