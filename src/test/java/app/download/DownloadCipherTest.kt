/*
 * Encrypts bytes with one DownloadCipher and decrypts them with a second one built from the same
 * context and IdStore, as after an app restart, on a device whose Android id is null.
 */
package app.download

import android.provider.Settings
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Downloads are stored encrypted and read back with the key kept for the user, after a restart too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadCipherTest {
    /**
     * Both ciphers share this in-memory store, so the second one sees any id the first saved.
     */
    private val store = object : IdStore {
        private var id = ""
        override fun loadId() = id
        override fun saveId(id: String) {
            this.id = id
        }
    }

    @Test
    fun aDownloadOnAPhoneWithoutAnAndroidIdIsReadBackAfterARestart() {
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, null)
        val track = "a downloaded track".toByteArray()
        val stored = DownloadCipher(context, store).createEncryptCipher()!!.doFinal(track)
        val restarted = DownloadCipher(context, store)
        // The round trip must give back the exact original bytes.
        assertArrayEquals(track, restarted.cipherProvider.cipher!!.doFinal(stored))
    }
}
