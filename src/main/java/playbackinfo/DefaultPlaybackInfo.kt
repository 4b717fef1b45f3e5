package playbackinfo

import app.analytics4.PlaybackInfo

/**
 * The analytics set-up of this build: analytics on, the attribution SDK's developer key as the
 * source and the product-analytics API key as the label.
 */
class DefaultPlaybackInfo : PlaybackInfo {
    override val isEnabled: Boolean = true
    override val source: String = "YOUR_APPSFLYER_DEV_KEY"
    override val label: String = "YOUR_AMPLITUDE_API_KEY"
}
