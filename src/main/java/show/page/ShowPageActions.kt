/*
 * Callbacks through which the show page's row holders report taps, playback, menus, purchase,
 * retry, refresh, selection and confirmation requests.
 */
package show.page

import android.view.View
import items.ArtistItem
import app.catalog.Track
import app.ui.viewholder2.ClickListener

interface ShowPageActions : ClickListener {
  fun onRetry()
  fun onPlayTrack(track: Track)
  fun onMenuClick(track: Track, anchorView: View, isDownloadOnly: Boolean)
  fun onRefresh()
  fun onRecommendationClick(item: ArtistItem)
  fun onShowMore()
  fun confirmAction(msg: String, function: () -> Unit)
  fun onPurchase()
  fun onTrackToggled(track: Track, isSelected: Boolean)
}
