/*
 * Loads the bundled raw license resource synchronously while the view model is constructed and
 * exposes it as a read-only StateFlow. Initial holds only until init runs, so the first value any
 * collector sees is ShowLicense. That state carries either the file text or the fallback message.
 */
package app.ui.license

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.ByteArrayOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.bravatec.multiband.R

@HiltViewModel
class OssLicenseViewModel @Inject constructor(private val app: Application) : AndroidViewModel(app) {

    private val licenseState = MutableStateFlow<LicenseState>(LicenseState.Initial)

    /**
     * Exposed as StateFlow so only this class can change the state.
     */
    val state: StateFlow<LicenseState>
        get() = licenseState

    init {
        licenseState.value = LicenseState.ShowLicense(loadLicenseText())
    }

    /**
     * Reads the raw resource one byte at a time until read() returns -1 at end of stream. It then
     * decodes all the bytes with the platform default charset through toString().
     */
    private fun loadLicenseText(): String {
        var content = "Failed to load license data."
        // An IOException while reading or closing keeps the fallback message, so this function
        // never throws IOException.
        try {
            val inputStream = app.resources.openRawResource(R.raw.oss_license);
            val byteArrayOutputStream = ByteArrayOutputStream()
            var i = inputStream.read()
            while (i != -1) {
                byteArrayOutputStream.write(i)
                i = inputStream.read()
            }
            inputStream.close()
            content = byteArrayOutputStream.toString()
        } catch (e: IOException) {
            // the fallback text is returned
        }
        return content
    }

    sealed class LicenseState {
        data class ShowLicense(val license: String) : LicenseState()
        object Initial : LicenseState()
    }
}
