/*
 * Checks which links SplashDeepLinkHelper handles itself and which it hands to the fallback
 * lambda. The constructor lambda counts welcomes and the fallback records each Uri passed on, so
 * each test reads both to see which branch ran.
 */
package deeplinks

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Deep links, the splash side: the `sxmwelcome` link opens the SiriusXM welcome; any other link goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashDeepLinkTest {
    private var welcomes = 0
    private val passedOn = mutableListOf<Uri?>()
    private val helper = SplashDeepLinkHelper { welcomes++ }

    /**
     * A null link stays null instead of being parsed, which exercises the fallback's null case.
     */
    private fun open(link: String?) = helper.handle(link?.let(Uri::parse)) { passedOn.add(it) }

    @Test
    fun theSxmWelcomeLinkIsTakenOnSplash() {
        open("nugsnet://sxmwelcome")
        assertEquals(1, welcomes)
        assertEquals(emptyList<Uri?>(), passedOn)
    }

    @Test
    fun otherLinksAndNoLinkGoToTheFallback() {
        open("nugsnet://radio")
        open(null)
        assertEquals(0, welcomes)
        assertEquals("nugsnet://radio", passedOn[0].toString())
        assertNull(passedOn[1])
    }
}
