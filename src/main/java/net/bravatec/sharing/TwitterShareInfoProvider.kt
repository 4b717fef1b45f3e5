/*
 * Logs a completed share to analytics, then defers to the parent's delayed rate event. The share
 * source name comes from a string resource, and the shared content type is mapped to an analytics
 * content type.
 */
package net.bravatec.sharing

import android.content.Context
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.ShareEvent.SharedContentType
import app.media.metadata.SharingInfo
import app.rateapp.RateListener
import net.bravatec.multiband.R

class TwitterShareInfoProvider(
  private val context: Context,
  private val analytics: AnalyticsTracker,
  listener: RateListener
) : MainThreadShareInfoProvider(listener) {
  override fun getShareSource(): String {
    return context.getString(R.string.twitter_app_name)
  }

  /**
   * Webcast maps to Event and ShowAlbum to Show. Any other type throws, which ends onShareResult
   * before super runs, so no rate event is sent.
   */
  private fun mapContentType(contentType: SharingInfo.ContentType) = when (contentType) {
    SharingInfo.ContentType.Playlist -> SharedContentType.Playlist
    SharingInfo.ContentType.Track -> SharedContentType.Track
    SharingInfo.ContentType.Webcast -> SharedContentType.Event
    SharingInfo.ContentType.ShowAlbum -> SharedContentType.Show
    else -> throw IllegalArgumentException("Sharing content type ${contentType.label} doesn't exist")
  }

  override fun onShareResult(destination: String?, sharingInfo: SharingInfo?) {
    // A null or empty destination, or missing sharing info, skips all analytics, but the rate
    // event still fires through super.
    if (!destination.isNullOrEmpty() && sharingInfo != null) {
      val contentType = sharingInfo.contentType
      // The content type label may be null here, and the share is still logged.
      analytics.firebaseAnalytics.logShare(destination, contentType?.label)

      if (contentType != null) {
        // Missing names and IDs are sent as empty strings, so this call always gets non-null
        // arguments.
        analytics.trackContentAdded(
          mapContentType(contentType),
          sharingInfo.artistName ?: "",
          sharingInfo.artistId ?: "",
          sharingInfo.showName ?: "",
          sharingInfo.showId ?: "",
          sharingInfo.trackName ?: "",
          sharingInfo.trackId ?: "",
          destination
        )
      }
    }

    super.onShareResult(destination, sharingInfo)
  }
}
