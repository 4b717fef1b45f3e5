/*
 * Stores shows, each user's links to shows, and per-user track business models in a Room SQLite
 * database, and reads shows back with their tracks. Writes go through adapters and shared
 * statements built once in the constructor. Reads bind a query, run it on Room's coroutine
 * executor and map cursor rows into DBShow, DBTrack and ShowWithTracks objects. The two show
 * readers collect container ids in a first cursor pass, fill track lists through
 * loadTracksByContainerIds, then build results in a second pass. Several methods only open a
 * transaction with withTransaction and hand this DAO to the bodies in ShowDao.DefaultImpls.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.BusinessModelConverter;
import app.converter.DateStringConverter;
import app.converter.EpochDateConverter;
import app.converter.OfflineStateConverter;
import app.converter.StringListConverter;

import app.db.model.DBShow;
import app.db.model.DBTrack;
import app.db.model.DBTrackWithBusinessModel;
import app.db.model.OfflineState;
import app.db.model.PlaylistAccess;
import app.db.model.ShowWithTracks;
import app.db.model.UserShowCrossRef;
import app.db.model.DBShowWithTracksWithBusinessModels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each suspending method takes a Kotlin Continuation and returns Object: the value is either the
 * result itself or the coroutine suspension marker, and in the second case the real result arrives
 * through the continuation. getRequiredConverters and attachBusinessModels are the two members
 * here that take no continuation and return their value directly.
 */
public final class ShowDaoImpl implements ShowDao {
    /**
     * Every adapter, shared statement and query in this class runs against this one database. A
     * transaction opened on it by one method is visible to CoroutinesRoom.execute calls made from
     * inside that transaction, which then run in place instead of switching threads.
     */
    private final RoomDatabase __db;
    /**
     * Writes one user_show link per call. With INSERT OR IGNORE, a link that breaks a table
     * constraint is skipped without an error.
     */
    private final EntityInsertionAdapter<UserShowCrossRef> userShowInserter;
    /**
     * Inserts a complete shows row. Because of OR IGNORE, a conflicting row already in the table
     * is kept unchanged, so new values for an existing show have to go through showUpdater
     * instead.
     */
    private final EntityInsertionAdapter<DBShow> showInserter;
    /**
     * Rewrites all 25 columns of the shows row whose container_id equals the entity's. It only
     * updates and never inserts a missing row.
     */
    private final EntityDeletionOrUpdateAdapter<DBShow> showUpdater;
    /**
     * Compiled once and reused: acquire hands out the statement, and release must follow in a
     * finally so the next caller can take it.
     */
    private final SharedSQLiteStatement deleteUnlinkedBusinessModelsStatement;
    private final SharedSQLiteStatement deleteUserShowStatement;
    private final SharedSQLiteStatement deleteAllUserShowsStatement;

    /**
     * Builds all adapters and shared statements up front. Each holds only its SQL and the
     * database; the SQL is compiled the first time a statement is acquired, so construction itself
     * does no database work.
     */
    public ShowDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.userShowInserter = new EntityInsertionAdapter<UserShowCrossRef>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The placeholders bind user first and container_id second, in the column order
                // given here. Both are bound with bindString and no null check, so a
                // UserShowCrossRef with either id null cannot be inserted.
                return "INSERT OR IGNORE INTO `user_show` (`user`,`container_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserShowCrossRef entity) {
                statement.bindString(1, entity.getUserId());
                statement.bindString(2, entity.getContainerId());
            }
        };
        this.showInserter = new EntityInsertionAdapter<DBShow>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The column order fixes bind indices 1 to 25 in bind below. The updater's SET
                // list repeats the same order with the same indices, so adding or moving a column
                // means changing the insert query, both bind methods and the DBShow constructor
                // calls in the readers.
                return "INSERT OR IGNORE INTO `shows` (`container_id`,`page_url`,`image_url`,`video_preview_url`,`title`,`prev_id`,`next_id`,`info`,`date`,`artist`,`is_preorder`,`start_date`,`end_date`,`venue_name`,`venue_city`,`venue_state`,`notes`,`artist_id`,`products`,`is_in_subscription_program`,`has_svod`,`released_year`,`is_album`,`coming_soon_start_date`,`date_created`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DBShow entity) {
                // container_id is the only column bound without a null check. Android's bindString
                // rejects null, so a DBShow without a container id fails here instead of writing a
                // NULL key.
                statement.bindString(1, entity.getContainerId());
                if (entity.getPageUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPageUrl());
                }

                if (entity.getImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getImageUrl());
                }

                if (entity.getVideoPreviewUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getVideoPreviewUrl());
                }

                if (entity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTitle());
                }

                if (entity.getPrevId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getPrevId());
                }

                if (entity.getNextId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getNextId());
                }

                if (entity.getInfo() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getInfo());
                }

                // Dates are stored as the text DateStringConverter.formatDate produces. A null
                // result is stored as SQL NULL, and the readers turn the text back into a Date
                // with parseDate.
                final String _tmpDate = DateStringConverter.INSTANCE.formatDate(entity.getDate());
                if (_tmpDate == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmpDate);
                }

                if (entity.getArtist() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getArtist());
                }

                // Nullable Booleans are stored in three states: true becomes 1, false becomes 0
                // and null stays NULL, so a reader can tell an unknown flag from false. The same
                // scheme binds indices 20, 21 and 23.
                final Integer _tmpIsPreorder;
                if (entity.isPreorder() == null) {
                    _tmpIsPreorder = null;
                } else {
                    _tmpIsPreorder = entity.isPreorder().booleanValue() ? 1 : 0;
                }
                if (_tmpIsPreorder == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmpIsPreorder.intValue());
                }

                final String _tmpStartDate = DateStringConverter.INSTANCE.formatDate(entity.getStartDate());
                if (_tmpStartDate == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmpStartDate);
                }

                final String _tmpEndDate = DateStringConverter.INSTANCE.formatDate(entity.getEndDate());
                if (_tmpEndDate == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmpEndDate);
                }

                if (entity.getVenueName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getVenueName());
                }

                if (entity.getVenueCity() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getVenueCity());
                }

                if (entity.getVenueState() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getVenueState());
                }

                // The notes list is stored as one text column produced by
                // StringListConverter.toJson and rebuilt with fromJson when read.
                final String _tmpNotes = StringListConverter.INSTANCE.toJson(entity.getNotes());
                if (_tmpNotes == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmpNotes);
                }

                if (entity.getArtistId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getArtistId());
                }

                if (entity.getProducts() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getProducts());
                }

                final Integer _tmpIsInSubscriptionProgram;
                if (entity.isInSubscriptionProgram() == null) {
                    _tmpIsInSubscriptionProgram = null;
                } else {
                    _tmpIsInSubscriptionProgram = entity.isInSubscriptionProgram().booleanValue() ? 1 : 0;
                }
                if (_tmpIsInSubscriptionProgram == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _tmpIsInSubscriptionProgram.intValue());
                }

                final Integer _tmpHasSvod;
                if (entity.getHasSvod() == null) {
                    _tmpHasSvod = null;
                } else {
                    _tmpHasSvod = entity.getHasSvod().booleanValue() ? 1 : 0;
                }
                if (_tmpHasSvod == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, _tmpHasSvod.intValue());
                }

                if (entity.getReleasedYear() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getReleasedYear());
                }

                Integer _tmpIsAlbum = null;
                if (entity.isAlbum() != null) {
                    _tmpIsAlbum = entity.isAlbum().booleanValue() ? 1 : 0;
                }
                if (_tmpIsAlbum == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, _tmpIsAlbum.intValue());
                }

                final String _tmpComingSoonStartDate = DateStringConverter.INSTANCE.formatDate(entity.getComingSoonStartDate());
                if (_tmpComingSoonStartDate == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmpComingSoonStartDate);
                }

                if (entity.getDateCreated() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getDateCreated());
                }
            }
        };
        this.showUpdater = new EntityDeletionOrUpdateAdapter<DBShow>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The WHERE clause matches on container_id, and the SET list writes container_id
                // back with the same value, so the key never changes. If no row has that id, the
                // statement changes nothing and inserts nothing.
                return "UPDATE OR IGNORE `shows` SET `container_id` = ?,`page_url` = ?,`image_url` = ?,`video_preview_url` = ?,`title` = ?,`prev_id` = ?,`next_id` = ?,`info` = ?,`date` = ?,`artist` = ?,`is_preorder` = ?,`start_date` = ?,`end_date` = ?,`venue_name` = ?,`venue_city` = ?,`venue_state` = ?,`notes` = ?,`artist_id` = ?,`products` = ?,`is_in_subscription_program` = ?,`has_svod` = ?,`released_year` = ?,`is_album` = ?,`coming_soon_start_date` = ?,`date_created` = ? WHERE `container_id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DBShow entity) {
                statement.bindString(1, entity.getContainerId());
                if (entity.getPageUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPageUrl());
                }

                if (entity.getImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getImageUrl());
                }

                if (entity.getVideoPreviewUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getVideoPreviewUrl());
                }

                if (entity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTitle());
                }

                if (entity.getPrevId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getPrevId());
                }

                if (entity.getNextId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getNextId());
                }

                if (entity.getInfo() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getInfo());
                }

                // Each SET value goes through the same conversion as in the insert bind: dates as
                // formatted text, flags as 1, 0 or NULL, and notes as JSON text.
                final String _tmpDate = DateStringConverter.INSTANCE.formatDate(entity.getDate());
                if (_tmpDate == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmpDate);
                }

                if (entity.getArtist() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getArtist());
                }

                final Integer _tmpIsPreorder;
                if (entity.isPreorder() == null) {
                    _tmpIsPreorder = null;
                } else {
                    _tmpIsPreorder = entity.isPreorder().booleanValue() ? 1 : 0;
                }
                if (_tmpIsPreorder == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmpIsPreorder.intValue());
                }

                final String _tmpStartDate = DateStringConverter.INSTANCE.formatDate(entity.getStartDate());
                if (_tmpStartDate == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmpStartDate);
                }

                final String _tmpEndDate = DateStringConverter.INSTANCE.formatDate(entity.getEndDate());
                if (_tmpEndDate == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmpEndDate);
                }

                if (entity.getVenueName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getVenueName());
                }

                if (entity.getVenueCity() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getVenueCity());
                }

                if (entity.getVenueState() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getVenueState());
                }

                final String _tmpNotes = StringListConverter.INSTANCE.toJson(entity.getNotes());
                if (_tmpNotes == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmpNotes);
                }

                if (entity.getArtistId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getArtistId());
                }

                if (entity.getProducts() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getProducts());
                }

                final Integer _tmpIsInSubscriptionProgram;
                if (entity.isInSubscriptionProgram() == null) {
                    _tmpIsInSubscriptionProgram = null;
                } else {
                    _tmpIsInSubscriptionProgram = entity.isInSubscriptionProgram().booleanValue() ? 1 : 0;
                }
                if (_tmpIsInSubscriptionProgram == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _tmpIsInSubscriptionProgram.intValue());
                }

                final Integer _tmpHasSvod;
                if (entity.getHasSvod() == null) {
                    _tmpHasSvod = null;
                } else {
                    _tmpHasSvod = entity.getHasSvod().booleanValue() ? 1 : 0;
                }
                if (_tmpHasSvod == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, _tmpHasSvod.intValue());
                }

                if (entity.getReleasedYear() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getReleasedYear());
                }

                Integer _tmpIsAlbum = null;
                if (entity.isAlbum() != null) {
                    _tmpIsAlbum = entity.isAlbum().booleanValue() ? 1 : 0;
                }
                if (_tmpIsAlbum == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, _tmpIsAlbum.intValue());
                }

                final String _tmpComingSoonStartDate = DateStringConverter.INSTANCE.formatDate(entity.getComingSoonStartDate());
                if (_tmpComingSoonStartDate == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmpComingSoonStartDate);
                }

                if (entity.getDateCreated() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getDateCreated());
                }

                // WHERE `container_id` = ?
                statement.bindString(26, entity.getContainerId());
            }
        };
        this.deleteUnlinkedBusinessModelsStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // All three placeholders take the same user. The two branches of the subquery
                // collect every track id reachable from that user's playlists or shows, and the
                // outer condition limits the delete to that user's rows. Example: user u reaches
                // t1 through a show, and u has business-model rows for t1 and for t2, which no
                // playlist or show of u reaches. Only the t2 row is deleted. Rows of other users
                // are never touched, even for the same track ids.
                return "\n        DELETE FROM user_track_business_model WHERE track_id NOT IN\n            (SELECT tracks.track_id FROM user_playlist\n            INNER JOIN playlist_track ON user_playlist.playlist_id = playlist_track.playlist_id \n            INNER JOIN tracks ON playlist_track.track_id  = tracks.track_id  \n            WHERE user_playlist.user = ?\n            UNION ALL\n            SELECT tracks.track_id FROM user_show \n            INNER JOIN show_track ON user_show.container_id = show_track.container_id \n            INNER JOIN tracks ON show_track.track_id  = tracks.track_id  \n            WHERE user_show.user = ?) \n        AND user = ?\n        ";
            }
        };
        this.deleteUserShowStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes a single user's link to a single show. The statement names only
                // user_show, so the shows row and its track rows stay in place.
                return "DELETE FROM user_show WHERE container_id = ? AND user = ?";
            }
        };
        this.deleteAllUserShowsStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes every show link of one user in a single statement. Links of other users
                // and the show and track tables are not named by it.
                return "DELETE FROM user_show WHERE user = ?";
            }
        };
    }

    /**
     * Fills the lists already stored in _map, keyed by show container_id, with the tracks joined
     * through show_track. It only calls get on the map and never adds or removes keys, so the
     * caller must put an empty list for each id beforehand and read the lists afterwards. An id
     * with no matching track keeps its empty list.
     */
    private void loadTracksByContainerIds(@NonNull final ArrayMap<String, ArrayList<DBTrack>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // With no keys there is nothing to fill, so no query is built or run.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are fetched recursively in chunks.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                loadTracksByContainerIds(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `tracks`.`track_id` AS `track_id`,`tracks`.`item_id` AS `item_id`,`tracks`.`title` AS `title`,`tracks`.`subtitle` AS `subtitle`,`tracks`.`duration` AS `duration`,`tracks`.`container_id` AS `container_id`,`tracks`.`image_url` AS `image_url`,`tracks`.`artist_name` AS `artist_name`,`tracks`.`artist_id` AS `artist_id`,`tracks`.`info` AS `info`,`tracks`.`summary` AS `summary`,`tracks`.`date_created` AS `date_created`,`tracks`.`venue_name` AS `venue_name`,`tracks`.`city` AS `city`,`tracks`.`state` AS `state`,`tracks`.`url` AS `url`,`tracks`.`container_title` AS `container_title`,`tracks`.`offline_state` AS `offline_state`,`tracks`.`is_hls` AS `is_hls`,`tracks`.`set_number` AS `set_number`,_junction.`container_id` FROM `show_track` AS _junction INNER JOIN `tracks` ON (_junction.`track_id` = `tracks`.`track_id`) WHERE _junction.`container_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There is one placeholder per key and no other argument, so the argument count equals the
        // key count. For keys a and b the SQL ends in IN (?,?), with a bound at index 1 and b at
        // index 2, in the key set's iteration order.
        final int _argCount = _inputSize + 0;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The junction's container_id is the last selected column.
            final int _itemKeyIndex = 20;
            while (_cursor.moveToNext()) {
                // One DBTrack is built per junction row. A track linked to several requested
                // containers is added to each of their lists as separate objects. There is no
                // ORDER BY, so the order within a list is the order SQLite returns.
                final ArrayList<DBTrack> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                // The map lookup uses the junction's container id as text. A row whose key is not
                // in _map gets a null list and is skipped rather than throwing.
                if (_tmpRelation != null) {
                    // track_id and item_id are read without a null check, while every later column
                    // is checked with isNull first.
                    final String _tmpTrackId = _cursor.getString(0);
                    final String _tmpItemId = _cursor.getString(1);
                    String _tmpTitle;
                    if (_cursor.isNull(2)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(2);
                    }

                    String _tmpSubtitle;
                    if (_cursor.isNull(3)) {
                        _tmpSubtitle = null;
                    } else {
                        _tmpSubtitle = _cursor.getString(3);
                    }

                    Integer _tmpDuration;
                    if (_cursor.isNull(4)) {
                        _tmpDuration = null;
                    } else {
                        _tmpDuration = _cursor.getInt(4);
                    }

                    Integer _tmpContainerId;
                    if (_cursor.isNull(5)) {
                        _tmpContainerId = null;
                    } else {
                        // This is the track's own container_id column at index 5, read as a
                        // nullable Integer. The junction's container_id at index 20 is read as
                        // text and serves only as the map key.
                        _tmpContainerId = _cursor.getInt(5);
                    }

                    String _tmpImageUrl;
                    if (_cursor.isNull(6)) {
                        _tmpImageUrl = null;
                    } else {
                        _tmpImageUrl = _cursor.getString(6);
                    }

                    String _tmpArtistName;
                    if (_cursor.isNull(7)) {
                        _tmpArtistName = null;
                    } else {
                        _tmpArtistName = _cursor.getString(7);
                    }

                    String _tmpArtistId;
                    if (_cursor.isNull(8)) {
                        _tmpArtistId = null;
                    } else {
                        _tmpArtistId = _cursor.getString(8);
                    }

                    String _tmpInfo;
                    if (_cursor.isNull(9)) {
                        _tmpInfo = null;
                    } else {
                        _tmpInfo = _cursor.getString(9);
                    }

                    String _tmpSummary;
                    if (_cursor.isNull(10)) {
                        _tmpSummary = null;
                    } else {
                        _tmpSummary = _cursor.getString(10);
                    }

                    // Columns 10 and 11 are read as text and passed to
                    // EpochDateConverter.fromTimestamp. A NULL column reaches the converter as
                    // null, and the converter alone decides which Date that yields.
                    final Date _tmpSummary1 = EpochDateConverter.INSTANCE.fromTimestamp(_tmpSummary);
                    String _tmp;
                    if (_cursor.isNull(11)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(11);
                    }

                    final Date _tmpDateCreated = EpochDateConverter.INSTANCE.fromTimestamp(_tmp);
                    String _tmpVenueName;
                    if (_cursor.isNull(12)) {
                        _tmpVenueName = null;
                    } else {
                        _tmpVenueName = _cursor.getString(12);
                    }

                    String _tmpVenueCity;
                    if (_cursor.isNull(13)) {
                        _tmpVenueCity = null;
                    } else {
                        _tmpVenueCity = _cursor.getString(13);
                    }

                    String _tmpVenueState;
                    if (_cursor.isNull(14)) {
                        _tmpVenueState = null;
                    } else {
                        _tmpVenueState = _cursor.getString(14);
                    }

                    String _tmpUrl;
                    if (_cursor.isNull(15)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(15);
                    }

                    String _tmpContainerTitle;
                    if (_cursor.isNull(16)) {
                        _tmpContainerTitle = null;
                    } else {
                        _tmpContainerTitle = _cursor.getString(16);
                    }

                    Integer _tmp_5;
                    if (_cursor.isNull(17)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getInt(17);
                    }

                    // offline_state is read as a nullable Integer and mapped to an OfflineState by
                    // OfflineStateConverter.fromValue. A NULL column reaches the converter as
                    // null.
                    final OfflineState _tmpOfflineState = OfflineStateConverter.INSTANCE.fromValue(_tmp_5);
                    Integer _tmp_6;
                    if (_cursor.isNull(18)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getInt(18);
                    }

                    Boolean _tmpIsHls;
                    if (_tmp_6 == null) {
                        _tmpIsHls = null;
                    } else {
                        // is_hls follows the three-state flag scheme: any nonzero value reads as
                        // true, 0 as false and NULL as null. Example: a stored 2 also yields true.
                        _tmpIsHls = _tmp_6 != 0;
                    }

                    Integer _tmpSetNumber;
                    if (_cursor.isNull(19)) {
                        _tmpSetNumber = null;
                    } else {
                        _tmpSetNumber = _cursor.getInt(19);
                    }

                    // DBTrack's constructor is positional. The arguments must stay in the order of
                    // its parameters, which is not the SELECT column order for every field.
                    final DBTrack _item = new DBTrack(_tmpTrackId, _tmpItemId, _tmpTitle, _tmpSubtitle, _tmpDuration, _tmpContainerId, _tmpImageUrl, _tmpArtistName, _tmpArtistId, _tmpInfo, _tmpSummary1, _tmpDateCreated, _tmpVenueName, _tmpVenueCity, _tmpVenueState, _tmpUrl, _tmpContainerTitle, _tmpOfflineState, _tmpIsHls, _tmpSetNumber);
                    _tmpRelation.add(_item);
                }
            }
        } finally {
            // The cursor is closed in finally, so a failure while mapping a row still frees it.
            _cursor.close();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No converter has to be supplied from outside. Every converter this DAO uses is reached
        // through an INSTANCE member or a static call, so the list is empty.
        return Collections.emptyList();
    }

    @Override
    public Object insertShow(final DBShow dbShow, final Continuation<? super Long> $completion) {
        // Passing true routes the callable to Room's transaction executor. If the calling thread
        // already holds a transaction on __db, Room runs it in place, and the transaction opened
        // here nests inside the caller's. The returned Long is the new row id; when OR IGNORE
        // skips the row, Android's executeInsert reports -1 instead.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                __db.beginTransaction();
                Long _result;
                try {
                    _result = showInserter.insertAndReturnId(dbShow);
                    // Success is marked only after the insert has returned. If the insert throws,
                    // this step is skipped and endTransaction rolls the transaction back.
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object deleteShow(final String containerId, final String userId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The shared statement is taken before the transaction begins and returned in the
                // outer finally, so it goes back to the pool even if begin, execute or end throws.
                // The container id is bound at 1 and the user at 2, in the order of the WHERE
                // clause.
                final SupportSQLiteStatement _stmt = deleteUserShowStatement.acquire();
                _stmt.bindString(1, containerId);
                _stmt.bindString(2, userId);
                Unit _result;
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        _result = Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    deleteUserShowStatement.release(_stmt);
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object getBusinessModelsByTrackIds(final String userId, final List<String> trackIds,
            final Continuation<? super Map<String, ? extends PlaylistAccess>> $completion) {
        // withTransaction suspends until it holds a transaction on __db, then runs the ShowDao
        // default body with this DAO passed in. It commits when the body returns and rolls back if
        // the body throws. Calls that body makes on this DAO join the same transaction instead of
        // opening their own.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> ShowDao.DefaultImpls.getBusinessModelsByTrackIds(ShowDaoImpl.this, userId, trackIds, __cont), $completion);
    }

    @Override
    public Object getUserShowWithTracksById(final String containerId, final String userId, final Continuation<? super DBShowWithTracksWithBusinessModels> $completion) {
        // The delegated body runs inside one transaction, so everything it reads through this DAO
        // sees the same database state, with no write landing between two of its reads.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> ShowDao.DefaultImpls.getUserShowWithTracksById(ShowDaoImpl.this, containerId, userId, __cont), $completion);
    }

    @Override
    public Object deleteUserShowAndTracks(final String containerId, final String userId, final Continuation<? super Unit> $completion) {
        // Under the shared transaction, if the delegated body fails partway, every write it has
        // already made through this DAO is rolled back together.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> ShowDao.DefaultImpls.deleteUserShowAndTracks(ShowDaoImpl.this, containerId, userId, __cont), $completion);
    }

    @Override
    public Object getUserShowsWithTracks(final String userId, final Continuation<? super List<ShowWithTracks>> $completion) {
        // The subquery selects the container ids linked to the user in user_show. A shows row with
        // no link, or a link whose shows row is missing, produces no result entry.
        final String _sql = "SELECT * FROM shows WHERE container_id IN (SELECT container_id FROM user_show WHERE user = ?)";
        // The statement is taken from Room's pool and bound when the method is called, not when
        // the callable runs. The finally at the end of the callable releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, userId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ShowWithTracks>>() {
            @Override
            @NonNull
            public List<ShowWithTracks> call() throws Exception {
                // One transaction spans the shows query and the track query run by
                // loadTracksByContainerIds, so the shows and their tracks are read from the same
                // database state.
                __db.beginTransaction();
                List<ShowWithTracks> _result;
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
                        final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "page_url");
                        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                        final int _cursorIndexOfVideoPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_preview_url");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_id");
                        final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id");
                        final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                        final int _cursorIndexOfIsPreorder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preorder");
                        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
                        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
                        final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
                        final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_city");
                        final int _cursorIndexOfVenueState = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_state");
                        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                        final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
                        final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
                        final int _cursorIndexOfIsInSubscriptionProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_subscription_program");
                        final int _cursorIndexOfHasSvod = CursorUtil.getColumnIndexOrThrow(_cursor, "has_svod");
                        final int _cursorIndexOfReleasedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "released_year");
                        final int _cursorIndexOfIsAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "is_album");
                        final int _cursorIndexOfComingSoonStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "coming_soon_start_date");
                        final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
                        final ArrayMap<String, ArrayList<DBTrack>> _collectionTracks = new ArrayMap<>();
                        // First pass: store an empty list under each distinct container id. The
                        // containsKey check keeps the first list if an id repeats, so rows sharing
                        // an id also share one list.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfContainerId);
                            if (!_collectionTracks.containsKey(_tmpKey)) {
                                _collectionTracks.put(_tmpKey, new ArrayList<DBTrack>());
                            }
                        }

                        // Rewinds to before the first row so the second pass visits every row
                        // again. Without it, the next moveToNext would return false and the result
                        // would come back empty.
                        _cursor.moveToPosition(-1);
                        // Fills all the lists with one track query for every show at once, or one
                        // query per block of 999 ids, instead of one query per show.
                        loadTracksByContainerIds(_collectionTracks);
                        // The list is pre-sized to the row count, since the second pass adds
                        // exactly one ShowWithTracks per row.
                        _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final String _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
                            String _tmpPageUrl;
                            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
                                _tmpPageUrl = null;
                            } else {
                                _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
                            }

                            String _tmpImageUrl;
                            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                _tmpImageUrl = null;
                            } else {
                                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                            }

                            String _tmpVideoPreviewUrl;
                            if (_cursor.isNull(_cursorIndexOfVideoPreviewUrl)) {
                                _tmpVideoPreviewUrl = null;
                            } else {
                                _tmpVideoPreviewUrl = _cursor.getString(_cursorIndexOfVideoPreviewUrl);
                            }

                            String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }

                            String _tmpPrevId;
                            if (_cursor.isNull(_cursorIndexOfPrevId)) {
                                _tmpPrevId = null;
                            } else {
                                _tmpPrevId = _cursor.getString(_cursorIndexOfPrevId);
                            }

                            String _tmpNextId;
                            if (_cursor.isNull(_cursorIndexOfNextId)) {
                                _tmpNextId = null;
                            } else {
                                _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
                            }

                            String _tmpInfo;
                            if (_cursor.isNull(_cursorIndexOfInfo)) {
                                _tmpInfo = null;
                            } else {
                                _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                            }

                            String _tmpDate;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmpDate = null;
                            } else {
                                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                            }

                            // parseDate turns the stored text back into a Date and is the inverse
                            // of the formatDate call used on writes. A NULL column reaches it as
                            // null.
                            final Date _tmpDate1 = DateStringConverter.INSTANCE.parseDate(_tmpDate);
                            String _tmpArtist;
                            if (_cursor.isNull(_cursorIndexOfArtist)) {
                                _tmpArtist = null;
                            } else {
                                _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                            }

                            Integer _tmpIsPreorder$1;
                            if (_cursor.isNull(_cursorIndexOfIsPreorder)) {
                                _tmpIsPreorder$1 = null;
                            } else {
                                _tmpIsPreorder$1 = _cursor.getInt(_cursorIndexOfIsPreorder);
                            }

                            Boolean _tmpIsPreorder;
                            if (_tmpIsPreorder$1 == null) {
                                _tmpIsPreorder = null;
                            } else {
                                // Example of the flag scheme on read: a stored 1 gives true, 0
                                // gives false and NULL gives null. This matches how the insert and
                                // update binds wrote the value.
                                _tmpIsPreorder = _tmpIsPreorder$1 != 0;
                            }

                            final Date _tmpStartDate1 = DateStringConverter.INSTANCE.parseDate(_cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getString(_cursorIndexOfStartDate));
                            final Date _tmpEndDate1 = DateStringConverter.INSTANCE.parseDate(_cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(_cursorIndexOfEndDate));
                            String _tmpVenueName;
                            if (_cursor.isNull(_cursorIndexOfVenueName)) {
                                _tmpVenueName = null;
                            } else {
                                _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
                            }

                            String _tmpVenueCity;
                            if (_cursor.isNull(_cursorIndexOfVenueCity)) {
                                _tmpVenueCity = null;
                            } else {
                                _tmpVenueCity = _cursor.getString(_cursorIndexOfVenueCity);
                            }

                            String _tmpVenueState;
                            if (_cursor.isNull(_cursorIndexOfVenueState)) {
                                _tmpVenueState = null;
                            } else {
                                _tmpVenueState = _cursor.getString(_cursorIndexOfVenueState);
                            }

                            String _tmpNotes;
                            if (_cursor.isNull(_cursorIndexOfNotes)) {
                                _tmpNotes = null;
                            } else {
                                _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                            }

                            final List<String> _tmpNotes1 = StringListConverter.INSTANCE.fromJson(_tmpNotes);
                            String _tmpArtistId;
                            if (_cursor.isNull(_cursorIndexOfArtistId)) {
                                _tmpArtistId = null;
                            } else {
                                _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
                            }

                            String _tmpProducts;
                            if (_cursor.isNull(_cursorIndexOfProducts)) {
                                _tmpProducts = null;
                            } else {
                                _tmpProducts = _cursor.getString(_cursorIndexOfProducts);
                            }

                            Integer _tmpIsInSubscriptionProgram$1;
                            if (_cursor.isNull(_cursorIndexOfIsInSubscriptionProgram)) {
                                _tmpIsInSubscriptionProgram$1 = null;
                            } else {
                                _tmpIsInSubscriptionProgram$1 = _cursor.getInt(_cursorIndexOfIsInSubscriptionProgram);
                            }

                            Boolean _tmpIsInSubscriptionProgram;
                            if (_tmpIsInSubscriptionProgram$1 == null) {
                                _tmpIsInSubscriptionProgram = null;
                            } else {
                                _tmpIsInSubscriptionProgram = _tmpIsInSubscriptionProgram$1 != 0;
                            }

                            Integer _tmpHasSvod$1;
                            if (_cursor.isNull(_cursorIndexOfHasSvod)) {
                                _tmpHasSvod$1 = null;
                            } else {
                                _tmpHasSvod$1 = _cursor.getInt(_cursorIndexOfHasSvod);
                            }

                            Boolean _tmpHasSvod;
                            if (_tmpHasSvod$1 == null) {
                                _tmpHasSvod = null;
                            } else {
                                _tmpHasSvod = _tmpHasSvod$1 != 0;
                            }

                            String _tmpReleasedYear;
                            if (_cursor.isNull(_cursorIndexOfReleasedYear)) {
                                _tmpReleasedYear = null;
                            } else {
                                _tmpReleasedYear = _cursor.getString(_cursorIndexOfReleasedYear);
                            }

                            Integer _tmpIsAlbum$1;
                            if (_cursor.isNull(_cursorIndexOfIsAlbum)) {
                                _tmpIsAlbum$1 = null;
                            } else {
                                _tmpIsAlbum$1 = _cursor.getInt(_cursorIndexOfIsAlbum);
                            }

                            Boolean _tmpIsAlbum;
                            if (_tmpIsAlbum$1 == null) {
                                _tmpIsAlbum = null;
                            } else {
                                _tmpIsAlbum = _tmpIsAlbum$1 != 0;
                            }

                            final Date _tmpComingSoonStartDate = DateStringConverter.INSTANCE.parseDate(_cursor.isNull(_cursorIndexOfComingSoonStartDate) ? null : _cursor.getString(_cursorIndexOfComingSoonStartDate));
                            String _tmpDateCreated;
                            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                                _tmpDateCreated = null;
                            } else {
                                _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                            }

                            // The arguments follow the shows column order of the insert. The
                            // constructor is positional, so reordering DBShow's parameters means
                            // reordering this call and the one in getUserShow.
                            final DBShow _tmpDbShow = new DBShow(_tmpContainerId, _tmpPageUrl, _tmpImageUrl, _tmpVideoPreviewUrl, _tmpTitle, _tmpPrevId, _tmpNextId, _tmpInfo, _tmpDate1, _tmpArtist, _tmpIsPreorder, _tmpStartDate1, _tmpEndDate1, _tmpVenueName, _tmpVenueCity, _tmpVenueState, _tmpNotes1, _tmpArtistId, _tmpProducts, _tmpIsInSubscriptionProgram, _tmpHasSvod, _tmpReleasedYear, _tmpIsAlbum, _tmpComingSoonStartDate, _tmpDateCreated);
                            // A show with no tracks gets an empty list here, never null, because
                            // the first pass created a list for each container id in the cursor.
                            final ArrayList<DBTrack> _tmpTracksCollection = _collectionTracks.get(_cursor.getString(_cursorIndexOfContainerId));
                            _result.add(new ShowWithTracks(_tmpDbShow, _tmpTracksCollection));
                        }

                        // Success is marked only after every row has been mapped. An exception
                        // anywhere before this point skips it, and endTransaction then rolls the
                        // transaction back.
                        __db.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                        // The pooled statement is released in the same finally as the cursor, so a
                        // failure in mapping still returns it to Room's pool.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }

                return _result;
            }
        }, $completion);
    }

    @Override
    public Object queryBusinessModels(final String userId, final List<String> tracksIds,
            final Continuation<? super Map<String, ? extends PlaylistAccess>> $completion) {
        // The user is bound at index 1 and the track ids start at index 2. Example: three ids give
        // "... WHERE user = ? AND track_id IN (?,?,?)" with 4 arguments. An empty list gives IN
        // (), which SQLite accepts and which matches no row, so the map comes back empty. Unlike
        // loadTracksByContainerIds, the id list is not split into blocks.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT track_id, business_model FROM user_track_business_model WHERE user = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND track_id IN (");
        final int _inputSize = tracksIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 1);
        _statement.bindString(1, userId);
        int _argIndex = 2;
        for (String _item : tracksIds) {
            _statement.bindString(_argIndex, _item);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false runs the query on Room's query executor without opening a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Map<String, PlaylistAccess>>() {
            @Override
            @NonNull
            public Map<String, PlaylistAccess> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final Map<String, PlaylistAccess> _result;
                try {
                    final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
                    final int _cursorIndexOfBusinessModel = CursorUtil.getColumnIndexOrThrow(_cursor, "business_model");
                    // A LinkedHashMap keeps entries in the order the cursor returned their first
                    // row.
                    _result = new LinkedHashMap<>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfTrackId);
                        // A NULL business_model maps the track to null and skips the converter.
                        // This put runs without the presence check below, so a NULL row replaces
                        // an earlier value. Example: rows (t1, 2) then (t1, NULL) leave t1 as
                        // null. Rows (t1, NULL) then (t1, 2) also leave null, because containsKey
                        // is already true for t1.
                        if (_cursor.isNull(_cursorIndexOfBusinessModel)) {
                            _result.put(_tmpKey, null);
                            continue;
                        }
                        final Integer _tmp = _cursor.isNull(_cursorIndexOfBusinessModel) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBusinessModel));
                        final PlaylistAccess _tmpValue = BusinessModelConverter.fromOrdinal(_tmp);
                        // A non-NULL ordinal that BusinessModelConverter.fromOrdinal maps to null
                        // is treated as corrupt data: the exception ends the query, and the
                        // finally still closes the cursor and releases the statement.
                        if (_tmpValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'net.bravatec.downloaddatabase.model.DBBusinessModel', but it was NULL.");
                        }
                        // For non-NULL rows, the first value seen for a track id wins, and later
                        // rows for the same id are ignored.
                        if (!_result.containsKey(_tmpKey)) {
                            _result.put(_tmpKey, _tmpValue);
                        }
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object deleteAllUserShows(final String userId, final Continuation<? super Unit> $completion) {
        // Deletes only this user's links. Whatever those links pointed to is left for other
        // cleanup, such as deleteUnlinkedBusinessModels.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllUserShowsStatement.acquire();
                _stmt.bindString(1, userId);
                Unit _result;
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        _result = Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    deleteAllUserShowsStatement.release(_stmt);
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object getUserShowCount(final String userId, final Continuation<? super Integer> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM user_show WHERE user = ?", 1);
        _statement.bindString(1, userId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // COUNT(*) always yields exactly one row, so moveToFirst succeeds and the 0
                    // fallback only covers a cursor that comes back with no rows.
                    return _cursor.moveToFirst() ? Integer.valueOf(_cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteUserShows(final List<String> containerIds, final String userId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The SQL is built inside the callable because the number of placeholders depends
                // on the list. Example: ids c1 and c2 give "DELETE FROM user_show WHERE user = ?
                // AND container_id IN (?,?)", with the user at 1, c1 at 2 and c2 at 3.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM user_show WHERE user = ");
                _stringBuilder.append("?");
                _stringBuilder.append(" AND container_id IN (");
                StringUtil.appendPlaceholders(_stringBuilder, containerIds.size());
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // A new statement is compiled on each call instead of using a shared one, since
                // its text changes with the list length.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                _stmt.bindString(1, userId);
                int _argIndex = 2;
                for (String _item : containerIds) {
                    _stmt.bindString(_argIndex, _item);
                    _argIndex++;
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getUserShow(final String containerId, final String userId, final Continuation<? super ShowWithTracks> $completion) {
        // Both placeholders sit in the subquery, so a show is returned only if this user is linked
        // to this container id. The user is bound first and the container id second.
        final String _sql = "SELECT * FROM shows WHERE container_id IN (SELECT container_id FROM user_show \n        WHERE user = ? AND container_id = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, userId);
        _statement.bindString(2, containerId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ShowWithTracks>() {
            @Override
            @Nullable
            public ShowWithTracks call() throws Exception {
                __db.beginTransaction();
                ShowWithTracks _result;
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
                        final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "page_url");
                        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                        final int _cursorIndexOfVideoPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_preview_url");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfPrevId = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_id");
                        final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "next_id");
                        final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                        final int _cursorIndexOfIsPreorder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preorder");
                        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
                        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
                        final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
                        final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_city");
                        final int _cursorIndexOfVenueState = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_state");
                        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                        final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
                        final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
                        final int _cursorIndexOfIsInSubscriptionProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_subscription_program");
                        final int _cursorIndexOfHasSvod = CursorUtil.getColumnIndexOrThrow(_cursor, "has_svod");
                        final int _cursorIndexOfReleasedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "released_year");
                        final int _cursorIndexOfIsAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "is_album");
                        final int _cursorIndexOfComingSoonStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "coming_soon_start_date");
                        final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
                        final ArrayMap<String, ArrayList<DBTrack>> _collectionTracks = new ArrayMap<>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfContainerId);
                            if (!_collectionTracks.containsKey(_tmpKey)) {
                                _collectionTracks.put(_tmpKey, new ArrayList<DBTrack>());
                            }
                        }

                        _cursor.moveToPosition(-1);
                        loadTracksByContainerIds(_collectionTracks);
                        // Only the first row is mapped. Any further row is ignored, although its
                        // id still had a track list filled in the first pass.
                        if (_cursor.moveToFirst()) {
                            final String _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
                            String _tmpPageUrl;
                            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
                                _tmpPageUrl = null;
                            } else {
                                _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
                            }

                            String _tmpImageUrl;
                            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                _tmpImageUrl = null;
                            } else {
                                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                            }

                            String _tmpVideoPreviewUrl;
                            if (_cursor.isNull(_cursorIndexOfVideoPreviewUrl)) {
                                _tmpVideoPreviewUrl = null;
                            } else {
                                _tmpVideoPreviewUrl = _cursor.getString(_cursorIndexOfVideoPreviewUrl);
                            }

                            String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }

                            String _tmpPrevId;
                            if (_cursor.isNull(_cursorIndexOfPrevId)) {
                                _tmpPrevId = null;
                            } else {
                                _tmpPrevId = _cursor.getString(_cursorIndexOfPrevId);
                            }

                            String _tmpNextId;
                            if (_cursor.isNull(_cursorIndexOfNextId)) {
                                _tmpNextId = null;
                            } else {
                                _tmpNextId = _cursor.getString(_cursorIndexOfNextId);
                            }

                            String _tmpInfo;
                            if (_cursor.isNull(_cursorIndexOfInfo)) {
                                _tmpInfo = null;
                            } else {
                                _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                            }

                            String _tmpDate;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmpDate = null;
                            } else {
                                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                            }

                            final Date _tmpDate1 = DateStringConverter.INSTANCE.parseDate(_tmpDate);
                            String _tmpArtist;
                            if (_cursor.isNull(_cursorIndexOfArtist)) {
                                _tmpArtist = null;
                            } else {
                                _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
                            }

                            Integer _tmpIsPreorder$1;
                            if (_cursor.isNull(_cursorIndexOfIsPreorder)) {
                                _tmpIsPreorder$1 = null;
                            } else {
                                _tmpIsPreorder$1 = _cursor.getInt(_cursorIndexOfIsPreorder);
                            }

                            Boolean _tmpIsPreorder;
                            if (_tmpIsPreorder$1 == null) {
                                _tmpIsPreorder = null;
                            } else {
                                _tmpIsPreorder = _tmpIsPreorder$1 != 0;
                            }

                            final Date _tmpStartDate1 = DateStringConverter.INSTANCE.parseDate(_cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getString(_cursorIndexOfStartDate));
                            final Date _tmpEndDate1 = DateStringConverter.INSTANCE.parseDate(_cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(_cursorIndexOfEndDate));
                            String _tmpVenueName;
                            if (_cursor.isNull(_cursorIndexOfVenueName)) {
                                _tmpVenueName = null;
                            } else {
                                _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
                            }

                            String _tmpVenueCity;
                            if (_cursor.isNull(_cursorIndexOfVenueCity)) {
                                _tmpVenueCity = null;
                            } else {
                                _tmpVenueCity = _cursor.getString(_cursorIndexOfVenueCity);
                            }

                            String _tmpVenueState;
                            if (_cursor.isNull(_cursorIndexOfVenueState)) {
                                _tmpVenueState = null;
                            } else {
                                _tmpVenueState = _cursor.getString(_cursorIndexOfVenueState);
                            }

                            String _tmpNotes;
                            if (_cursor.isNull(_cursorIndexOfNotes)) {
                                _tmpNotes = null;
                            } else {
                                _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                            }

                            final List<String> _tmpNotes1 = StringListConverter.INSTANCE.fromJson(_tmpNotes);
                            String _tmpArtistId;
                            if (_cursor.isNull(_cursorIndexOfArtistId)) {
                                _tmpArtistId = null;
                            } else {
                                _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
                            }

                            String _tmpProducts;
                            if (_cursor.isNull(_cursorIndexOfProducts)) {
                                _tmpProducts = null;
                            } else {
                                _tmpProducts = _cursor.getString(_cursorIndexOfProducts);
                            }

                            Integer _tmpIsInSubscriptionProgram$1;
                            if (_cursor.isNull(_cursorIndexOfIsInSubscriptionProgram)) {
                                _tmpIsInSubscriptionProgram$1 = null;
                            } else {
                                _tmpIsInSubscriptionProgram$1 = _cursor.getInt(_cursorIndexOfIsInSubscriptionProgram);
                            }

                            Boolean _tmpIsInSubscriptionProgram;
                            if (_tmpIsInSubscriptionProgram$1 == null) {
                                _tmpIsInSubscriptionProgram = null;
                            } else {
                                _tmpIsInSubscriptionProgram = _tmpIsInSubscriptionProgram$1 != 0;
                            }

                            Integer _tmpHasSvod$1;
                            if (_cursor.isNull(_cursorIndexOfHasSvod)) {
                                _tmpHasSvod$1 = null;
                            } else {
                                _tmpHasSvod$1 = _cursor.getInt(_cursorIndexOfHasSvod);
                            }

                            Boolean _tmpHasSvod;
                            if (_tmpHasSvod$1 == null) {
                                _tmpHasSvod = null;
                            } else {
                                _tmpHasSvod = _tmpHasSvod$1 != 0;
                            }

                            String _tmpReleasedYear;
                            if (_cursor.isNull(_cursorIndexOfReleasedYear)) {
                                _tmpReleasedYear = null;
                            } else {
                                _tmpReleasedYear = _cursor.getString(_cursorIndexOfReleasedYear);
                            }

                            Integer _tmpIsAlbum$1;
                            if (_cursor.isNull(_cursorIndexOfIsAlbum)) {
                                _tmpIsAlbum$1 = null;
                            } else {
                                _tmpIsAlbum$1 = _cursor.getInt(_cursorIndexOfIsAlbum);
                            }

                            Boolean _tmpIsAlbum;
                            if (_tmpIsAlbum$1 == null) {
                                _tmpIsAlbum = null;
                            } else {
                                _tmpIsAlbum = _tmpIsAlbum$1 != 0;
                            }

                            final Date _tmpComingSoonStartDate = DateStringConverter.INSTANCE.parseDate(_cursor.isNull(_cursorIndexOfComingSoonStartDate) ? null : _cursor.getString(_cursorIndexOfComingSoonStartDate));
                            final String _tmpDateCreated = _cursor.isNull(_cursorIndexOfDateCreated) ? null : _cursor.getString(_cursorIndexOfDateCreated);
                            final DBShow _tmpDbShow = new DBShow(_tmpContainerId, _tmpPageUrl, _tmpImageUrl, _tmpVideoPreviewUrl, _tmpTitle, _tmpPrevId, _tmpNextId, _tmpInfo, _tmpDate1, _tmpArtist, _tmpIsPreorder, _tmpStartDate1, _tmpEndDate1, _tmpVenueName, _tmpVenueCity, _tmpVenueState, _tmpNotes1, _tmpArtistId, _tmpProducts, _tmpIsInSubscriptionProgram, _tmpHasSvod, _tmpReleasedYear, _tmpIsAlbum, _tmpComingSoonStartDate, _tmpDateCreated);
                            final ArrayList<DBTrack> _tmpTracksCollection = _collectionTracks.get(_cursor.getString(_cursorIndexOfContainerId));
                            _result = new ShowWithTracks(_tmpDbShow, _tmpTracksCollection);
                        } else {
                            // No linked show gives a null result. The transaction is still marked
                            // successful below, since nothing failed.
                            _result = null;
                        }

                        __db.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }

                return _result;
            }
        }, $completion);
    }

    @Override
    public Object upsertShow(final DBShow dbShow, final String userId, final Continuation<? super Unit> $completion) {
        // The delegated body and every DAO call it makes on this instance commit or roll back as
        // one unit.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> ShowDao.DefaultImpls.upsertShow(ShowDaoImpl.this, dbShow, userId, __cont), $completion);
    }

    @Override
    public Object getUserShows(final String userId, final Continuation<? super List<DBShowWithTracksWithBusinessModels>> $completion) {
        // Runs the delegated body in one transaction, so the list it builds comes from a single
        // database state.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> ShowDao.DefaultImpls.getUserShows(ShowDaoImpl.this, userId, __cont), $completion);
    }

    @Override
    public Object deleteAllUserShowsWithTracks(final String userId, final Continuation<? super Unit> $completion) {
        // If the delegated body throws partway through, every delete it has already made through
        // this DAO is undone together.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> ShowDao.DefaultImpls.deleteAllUserShowsWithTracks(ShowDaoImpl.this, userId, __cont), $completion);
    }

    @Override
    public List<DBTrackWithBusinessModel> attachBusinessModels(final List<DBTrack> dbTrackList, final Map<String, ? extends PlaylistAccess> businessModels) {
        // Runs synchronously on the calling thread. It opens no transaction and takes no
        // continuation, and simply returns whatever the default body builds from the two
        // arguments.
        return ShowDao.DefaultImpls.attachBusinessModels(this, dbTrackList, businessModels);
    }

    @Override
    public Object deleteUserShowsAndTracks(final List<String> containerIds, final String userId, final Continuation<? super Unit> $completion) {
        // The list-based counterpart of deleteUserShowAndTracks. The delegated body runs in a
        // single transaction, so either all of its changes stay or none do.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> ShowDao.DefaultImpls.deleteUserShowsAndTracks(ShowDaoImpl.this, containerIds, userId, __cont), $completion);
    }

    @Override
    public Object deleteUnlinkedBusinessModels(final String userId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The same user id fills all three placeholders: the playlist branch, the show
                // branch and the outer user filter. Leaving any of them unbound would change which
                // rows match.
                final SupportSQLiteStatement _stmt = deleteUnlinkedBusinessModelsStatement.acquire();
                _stmt.bindString(1, userId);
                _stmt.bindString(2, userId);
                _stmt.bindString(3, userId);
                Unit _result;
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        _result = Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    deleteUnlinkedBusinessModelsStatement.release(_stmt);
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object updateShow(final DBShow dbShow, final Continuation<? super Unit> $completion) {
        // Passing true runs the update on Room's transaction executor, or in place when the caller
        // already holds a transaction on __db.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds the entity and runs the UPDATE. The count of changed rows it
                    // returns is dropped, so an update that matches no container_id completes
                    // without any sign.
                    showUpdater.handle(dbShow);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertUserShow(final UserShowCrossRef item, final Continuation<? super Long> $completion) {
        // Runs like insertShow. The returned Long is the new rowid, or -1 when OR IGNORE skipped a
        // link that broke a constraint.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                __db.beginTransaction();
                Long _result;
                try {
                    _result = userShowInserter.insertAndReturnId(item);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return _result;
            }
        }, $completion);
    }
}
