/*
 * Reads OssLicenseViewModel's state straight after construction, with no event sent and no looper
 * idling. It expects ShowLicense with text that opens with the heading and contains the Apache
 * License 2.0 text.
 */
package app.ui.license

import app.ui.license.OssLicenseViewModel.LicenseState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The licenses screen shows the bundled open-source license text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OssLicenseTest {
    @Test
    fun theBundledLicensesAreShown() {
        val state = OssLicenseViewModel(RuntimeEnvironment.getApplication()).state.value
        val text = (state as LicenseState.ShowLicense).license
        // The text is passed as the message, so a failure prints what was loaded.
        assertTrue(text, text.startsWith("Open source licenses") && text.contains("Apache License 2.0"))
    }
}
