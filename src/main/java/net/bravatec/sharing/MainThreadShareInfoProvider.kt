/*
 * Sends a rate event with ALWAYS frequency to the given listener three seconds after a share
 * result arrives, posted on the main thread. Subclasses override onShareResult and call super to
 * keep this behaviour.
 */
package net.bravatec.sharing

import android.os.Handler
import android.os.Looper
import app.rateapp.RateListener
import app.rateapp.RatePromptFrequency
import sharing.ShareResultListener
import app.media.metadata.SharingInfo

open class MainThreadShareInfoProvider(private val callbacks: RateListener) : ShareResultListener {
  /**
   * Built lazily on first use, and bound to the main looper whichever thread calls onShareResult.
   */
  private val mainHandler by lazy { createMainHandler() }

  private fun dismiss() {
    callbacks.onRateEvent(RatePromptFrequency.ALWAYS)
  }

  private fun createMainHandler(): Handler {
    return Handler(Looper.getMainLooper())
  }

  override fun onShareResult(uri: String?, sharingInfo: SharingInfo?) {
    // Each call posts its own delayed runnable, so two quick shares send two rate events.
    mainHandler.postDelayed({ dismiss() }, SHARE_DISPLAY_DURATION)
  }

  companion object {
    /** Delay in milliseconds before the rate event is sent after a share. */
    private const val SHARE_DISPLAY_DURATION = 3000L
  }
}
