/*
 * Builds a temporary directory holding a file and a subdirectory with its own file. It then checks
 * that MainActivity.deleteRecursively reports success and that the top directory no longer exists.
 */
package net.bravatec.livephish.ui.activity.main

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cache directory MainActivity clears at destroy is emptied, its plain files included. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CacheClearTest {
    @Test
    @Suppress("DEPRECATION")
    fun aCacheWithFilesAndFoldersIsDeleted() {
        val cache = Files.createTempDirectory("cache").toFile()
        File(cache, "image.jpg").writeText("x")
        // The nested folder puts a file below the first level, and a directory has to be emptied
        // before File.delete can remove it.
        File(cache, "manifest").mkdir()
        File(cache, "manifest/1.m3u8").writeText("y")
        assertTrue(MainActivity.deleteRecursively(cache))
        assertFalse(cache.exists())
    }
}
