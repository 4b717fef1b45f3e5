/*
 * Builds a fresh in-memory DownloadDatabase for each test and writes rows with raw SQL on the open
 * helper's database, so the schema's triggers run without any DAO. The first test links one track
 * to two saved shows and removes one save; the second reads back a saved show whose notes were
 * never set.
 */
package app.download

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import net.bravatec.downloaddatabase.db.DownloadDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The downloads database's delete triggers: removing a saved show keeps the tracks another saved show still holds; a show saved without notes reads back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadDatabaseTriggerTest {

    @Test
    fun removingOneShowKeepsATrackAnotherSavedShowLinks() {
        // Main-thread queries are allowed because the test calls the database directly on its own
        // thread.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DownloadDatabase::class.java)
            .allowMainThreadQueries().build()
        val db = database.openHelper.writableDatabase
        db.execSQL("INSERT INTO tracks (track_id, item_id) VALUES (?, ?)", arrayOf("t1", "i1"))
        for (show in listOf("s1", "s2")) {
            db.execSQL("INSERT INTO shows (container_id) VALUES (?)", arrayOf(show))
            db.execSQL("INSERT INTO user_show (user, container_id) VALUES (?, ?)", arrayOf("u", show))
            db.execSQL("INSERT INTO show_track (container_id, track_id) VALUES (?, ?)", arrayOf(show, "t1"))
        }

        // Only the user's save of s1 is deleted; the s1 show row and its track link are left to
        // the triggers.
        db.execSQL("DELETE FROM user_show WHERE user = ? AND container_id = ?", arrayOf("u", "s1"))

        // t1 must survive because s2 still links it, and only s2's show_track row may remain.
        db.query("SELECT count(*) FROM tracks WHERE track_id = ?", arrayOf("t1")).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
        db.query("SELECT count(*) FROM show_track WHERE track_id = ?", arrayOf("t1")).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
        database.close()
    }

    @Test
    fun aSavedShowWithoutNotesReadsBack() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DownloadDatabase::class.java)
            .allowMainThreadQueries().build()
        val db = database.openHelper.writableDatabase
        db.execSQL("INSERT INTO shows (container_id) VALUES (?)", arrayOf("s1"))
        db.execSQL("INSERT INTO user_show (user, container_id) VALUES (?, ?)", arrayOf("u", "s1"))

        // The DAO must find the saved show, and its notes must read back as null.
        assertNull(runBlocking { database.trackDao().getUserShow("s1", "u") }!!.show.notes)
        database.close()
    }
}
