/*
 * Room database for offline content: shows, playlists and tracks, plus cross-reference tables
 * linking users, playlists, shows and tracks. Converters let Room store offline state, business
 * model and string list values.
 */
package net.bravatec.downloaddatabase.db

import app.converter.BusinessModelConverter
import app.converter.OfflineStateConverter
import app.converter.StringListConverter
import app.dao.PlaylistDao
import app.dao.ShowDao
import app.dao.TrackDao
import app.dao.UserDao
import app.db.model.DBPlaylist
import app.db.model.DBShow
import app.db.model.DBTrack
import app.db.model.PlaylistTrackCrossRef
import app.db.model.ShowTrackCrossRef
import app.db.model.UserPlaylistCrossRef
import app.db.model.UserShowCrossRef
import app.db.model.UserTrackBusinessModelCrossRef
import androidx.room.TypeConverters
import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The Database that holds multiple DAOs
 */
@TypeConverters(
        OfflineStateConverter::class,
        BusinessModelConverter::class,
        StringListConverter::class
)
/**
 * Room checks the stored schema against this version, so any change to these entities needs a
 * higher version and a matching migration or fallback.
 */
@Database(
        entities = [
            DBShow::class,
            DBPlaylist::class,
            DBTrack::class,
            UserPlaylistCrossRef::class,
            UserShowCrossRef::class,
            PlaylistTrackCrossRef::class,
            ShowTrackCrossRef::class,
            UserTrackBusinessModelCrossRef::class
        ],
        version = 14
)
abstract class DownloadDatabase : RoomDatabase() {
    /**
     * The accessor names do not match the types they return; this one returns PlaylistDao, the
     * next ShowDao, then TrackDao and UserDao.
     */
    abstract fun downloadDao(): PlaylistDao
    abstract fun trackDao(): ShowDao
    abstract fun progressDao(): TrackDao
    abstract fun stateDao(): UserDao
}
