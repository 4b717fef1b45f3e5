/*
 * Reads a token result from the injected controller inside a coroutine block and reports it only
 * through the caller's callback. Each callback call runs in a nested block on a separate
 * dispatcher, so the caller learns the outcome asynchronously.
 */
package net.bravatec.livephish.backend.provider

import ci0.f_2
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.Dispatchers
import m00.c_2
import net.bravatec.livephish.backend.VolleyUserTokenProvider
import net.bravatec.livephish.backend.VolleyUserTokenProviderCallback
import nx.d_2

class DefaultVolleyUserTokenProvider(
    private val controller: d_2
) : VolleyUserTokenProvider {

    override fun execute(callback: VolleyUserTokenProviderCallback) {
        BuildersKt.e(f_2.c()) {
            // Wait for the legacy token result, then report it through the callback
            val legacyResult = controller.b().I()
            when (legacyResult) {
                is c_2.e_2 ->
                    // need to switch to the main thread.
                    BuildersKt.h(Dispatchers.e()) {
                        // Because of the safe call, a null at either step (the payload or its
                        // token) ends in onError with an IllegalArgumentException wrapped by
                        // c_2.b_2.
                        val token = legacyResult.e()?.j()
                        if (token != null) {
                            callback.onSuccess(token)
                        } else callback.onError(c_2.b_2(IllegalArgumentException("legacy token is null")))
                    }

                is c_2.c_3 ->
                    BuildersKt.h(Dispatchers.e()) {
                        callback.onError(o00.c_2.e(legacyResult))
                    }
            }
        }
    }

    /**
     * Returns the controller's email, or logs and returns an empty string when it is null, so
     * callers never get null.
     */
    override fun userEmail(): String =
        controller.a() ?: run {
            timber.log.Timber.d("user email not provided")
            ""
        }
}
