/*
 * Drives the browser sign-in flow of AuthorizationService end to end against the local StubServer,
 * building the service from the AuthModule parts and serving the OpenID discovery document from
 * the same server. The signIn helper starts login, answers the sign-in form that SsoSignInActivity
 * would show with an e-mail and password, and waits for the listener to report claims or an error.
 * Each test then checks what the service keeps.
 */
package app.authorization

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.auth.module.AuthModule
import app.auth3.SessionCallback
import app.storage.SharedPreferenceStorage
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sso.identity.IdentityProvider
import sso.identity.SsoSignInActivity
import stubs.server.StubServer

/** A returning user signs in through the browser sign-in flow and the token is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInTest {
    private lateinit var server: StubServer
    private lateinit var service: AuthorizationService
    /**
     * Set by the listener on success; together with error it ends the wait in signIn.
     */
    private var claims: PlaybackState? = null
    private var error: Exception? = null

    private val listener = object : AuthorizationService.AuthorizationListener {
        override fun onError(provider: IdentityProvider, exception: Exception) { error = exception }
        override fun onSuccess(provider: IdentityProvider, claims: PlaybackState) { this@SignInTest.claims = claims }
        override fun onCancel() = Unit
    }

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val base = "http://127.0.0.1:${server.port()}/"
        val context = RuntimeEnvironment.getApplication()
        val retrofit = Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build()
        val sessions = AuthModule.provideTokenProvider(
            AuthModule.provideTokenStore(retrofit, "app-client"),
            object : SessionCallback { override fun onSessionReset() = Unit }
        )
        // The discovery URL is the base URL plus the well-known OpenID configuration path, so
        // discovery is requested from the local server.
        val config = AuthModule.provideAuthConfig("app-client", "app://callback", "$base.well-known/openid-configuration", null)
        service = AuthorizationService(
            AuthModule.provideAuthorizer(
                AuthModule.provideSessionStore(SharedPreferenceStorage(context)),
                sessions,
                AuthModule.provideAuthServiceConfig(context, config)
            )
        )
        service.addListener(listener)
    }

    @After
    fun tearDown() = server.stop()

    @OptIn(DelicateCoroutinesApi::class)
    private fun signIn(email: String, password: String) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The sign-in service starts its form on the main thread, which the test thread runs.
        val launch = GlobalScope.launch(Dispatchers.IO) { service.login(activity, IdentityProvider.SignIn) }
        // login runs on an IO thread but needs the main thread, which only runs while this thread
        // idles the main looper; without this loop the launch would never complete.
        while (!launch.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The started form shows that the flow reached the sign-in step; its request code must be
        // handed back unchanged.
        val form = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SsoSignInActivity::class.java.name, form.intent.component?.className)
        val answer = Intent()
            .putExtra(SsoSignInActivity.EXTRA_EMAIL, email)
            .putExtra(SsoSignInActivity.EXTRA_PASSWORD, password)
        // True means the service recognised the request code and took the result.
        assertTrue(service.onActivityResult(form.requestCode, Activity.RESULT_OK, answer))
        // Waits at most 100 rounds of 50 ms, about five seconds plus looper time; if no callback
        // arrives, the asserts below fail.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (claims != null || error != null) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theRightPasswordSignsInAndKeepsTheToken() {
        signIn("listener@example.com", "listen123")
        // The message shows the error when claims never arrived.
        assertNotNull(error?.toString(), claims)
        assertTrue(service.isLoggedIn())
        assertNotNull(service.getAccessToken())
    }

    @Test
    fun aWrongPasswordIsRefusedAndNothingIsKept() {
        signIn("listener@example.com", "wrong")
        assertNotNull(error)
        assertFalse(service.isLoggedIn())
    }
}
