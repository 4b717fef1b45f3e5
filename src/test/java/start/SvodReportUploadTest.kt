package start

import app.di7.AnalyticsModule
import io.reactivex.schedulers.Schedulers
import net.bravatec.livephish.application.NNApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * A video view report recorded through the application's SvodReportManager is stored in
 * the analytics database, then posted to the stand-in and removed from the table.
 */
@RunWith(HostRunner::class)
class SvodReportUploadTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun aRecordedVideoViewIsStoredThenUploadedAndRemoved() {
        val app = RuntimeEnvironment.getApplication() as NNApplication
        val reports = app.analytics.svodAnalytics
        // A second handle on the app's "nugs_analytics" file, read off the main thread as Room wants.
        val dao = AnalyticsModule.provideAnalyticsDatabase(app).analyticsDao()
        fun stored() = dao.getAll().subscribeOn(Schedulers.io()).blockingGet()

        reports.recordSvodReport("1006", "Set 1", 120L, 1_700_000_000L)
        val deadline = System.currentTimeMillis() + 10_000
        while (stored().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val report = stored().single()
        assertEquals(
            listOf("1006", "Set 1", "120", "1700000000"),
            listOf(report.showId, report.chapterName, report.chapterMarker, report.playInitDateTime)
        )

        // The API's calls wait for a network with internet, as on a device that is online.
        Journey.online()
        // start() sends at once; a report leaves the table only once the post has succeeded.
        reports.start()
        val sent = System.currentTimeMillis() + 15_000
        while (stored().isNotEmpty() && System.currentTimeMillis() < sent) Thread.sleep(50)
        assertTrue("report still stored after the upload", stored().isEmpty())
    }
}
