/*
 * Looks up the video player's views from a root view, each one only on its first read, and keeps
 * the result for later reads. Each view is exposed as a read-only property backed by a private
 * lazy holder, which uses the file's own `lazy` so that a missing view throws on access instead of
 * being returned as null. Views in the drawer and chapter list come straight from the root, while
 * player controls, labels and buttons are searched inside the player view, which is therefore
 * looked up first whenever one of those is read. A final list gathers the playback control views
 * so they can be handled together.
 */
package app.video.error

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.vkay94.timebar.YouTubeTimeBar
import com.github.vkay94.timebar.YouTubeTimeBarPreview
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import net.bravatec.livephish.player.chromecast.DefaultMediaRouteButton
import net.bravatec.multiband.R

// Every view below is in the player's layout; a missing one fails on its first read.
private fun <T : Any> lazy(lookup: () -> T?): Lazy<T> = kotlin.lazy { lookup()!! }

/**
 * The root is kept for the object's lifetime, so every cached view belongs to the hierarchy
 * present on its first read; views attached to the root later are not picked up again.
 */
class VideoPlayerViews(private val rootView: View) {
  /**
   * Plain `lazy` here resolves to the private function above, not to the standard one, so this
   * lookup throws if the id is absent.
   */
  private val videoChaptersLazy = lazy {
    rootView.findViewById<LinearLayout>(R.id.video_chapters)
  }

  val videoChapters: LinearLayout
    get() = videoChaptersLazy.value

  private val drawerLazy = lazy {
    rootView.findViewById<DrawerLayout>(R.id.drawer)
  }

  val drawer: DrawerLayout
    get() = drawerLazy.value

  private val videoChaptersRecyclerViewLazy = lazy {
    rootView.findViewById<RecyclerView>(R.id.video_chapters_recycler_view)
  }

  val videoChaptersRecyclerView: RecyclerView
    get() = videoChaptersRecyclerViewLazy.value

  private val chaptersToolbarLazy = lazy {
    rootView.findViewById<Toolbar>(R.id.chapters_toolbar)
  }

  val chaptersToolbar: Toolbar
    get() = chaptersToolbarLazy.value

  /**
   * Declaring this before `videoPlayerViewLazy` is fine: the lambda reads `videoPlayerView` only
   * when the text view is first requested, after construction, not while fields are being
   * initialized.
   */
  private val debugInfoTextLazy = lazy {
    videoPlayerView.findViewById<TextView>(R.id.text_debug_info)
  }

  val debugInfoText: TextView
    get() = debugInfoTextLazy.value

  private val detailedDebugInfoTextLazy = lazy {
    videoPlayerView.findViewById<TextView>(R.id.text_detailed_debug_info)
  }

  val detailedDebugInfoText: TextView
    get() = detailedDebugInfoTextLazy.value

  /**
   * Many lookups below search inside this view, so reading any of them also resolves and caches
   * the player view.
   */
  private val videoPlayerViewLazy = lazy {
    rootView.findViewById<PlayerView>(R.id.video_player_view)
  }

  val videoPlayerView: PlayerView
    get() = videoPlayerViewLazy.value

  /**
   * `exo_controller` and `exo_content_frame` are ids used by the ExoPlayer UI library's player
   * view layout, so these come from the view the library builds.
   */
  private val playerControlsLazy = lazy {
    videoPlayerView.findViewById<PlayerControlView>(R.id.exo_controller)
  }

  val playerControls: PlayerControlView
    get() = playerControlsLazy.value

  private val exoContentFrameLazy = lazy {
    videoPlayerView.findViewById<View>(R.id.exo_content_frame)
  }

  val exoContentFrame: View
    get() = exoContentFrameLazy.value

  private val textArtistLazy = lazy {
    videoPlayerView.findViewById<TextView>(R.id.text_artist)
  }

  val textArtist: TextView
    get() = textArtistLazy.value

  private val textLocationLazy = lazy {
    videoPlayerView.findViewById<TextView>(R.id.text_location)
  }

  val textLocation: TextView
    get() = textLocationLazy.value

  private val textChapterLazy = lazy {
    videoPlayerView.findViewById<TextView>(R.id.text_chapter)
  }

  val textChapter: TextView
    get() = textChapterLazy.value

  private val imageArtworkLazy = lazy {
    videoPlayerView.findViewById<ImageView>(R.id.image_artwork)
  }

  val imageArtwork: ImageView
    get() = imageArtworkLazy.value

  /**
   * The typed `findViewById` casts to the requested class, so a view with this id but a different
   * type fails with a cast error rather than a null.
   */
  private val chapterPreviewLazy = lazy {
    videoPlayerView.findViewById<YouTubeTimeBarPreview>(R.id.view_chapter_preview)
  }

  val chapterPreview: YouTubeTimeBarPreview
    get() = chapterPreviewLazy.value

  private val imageSonyLazy = lazy {
    videoPlayerView.findViewById<View>(R.id.image_sony)
  }

  val imageSony: View
    get() = imageSonyLazy.value

  private val viewBufferingLazy = lazy {
    videoPlayerView.findViewById<View>(R.id.view_buffering)
  }

  val viewBuffering: View
    get() = viewBufferingLazy.value

  private val buttonEnterPipLazy = lazy {
    videoPlayerView.findViewById<ImageView>(R.id.button_enter_pip)
  }

  val buttonEnterPip: ImageView
    get() = buttonEnterPipLazy.value

  private val buttonRewindLazy = lazy {
    videoPlayerView.findViewById<ImageView>(R.id.button_rewind)
  }

  val buttonRewind: ImageView
    get() = buttonRewindLazy.value

  private val buttonFastForwardLazy = lazy {
    videoPlayerView.findViewById<ImageView>(R.id.button_fast_forward)
  }

  val buttonFastForward: ImageView
    get() = buttonFastForwardLazy.value

  private val buttonPreviousChapterLazy = lazy {
    videoPlayerView.findViewById<ImageView>(R.id.button_previous_chapter)
  }

  val buttonPreviousChapter: ImageView
    get() = buttonPreviousChapterLazy.value

  private val buttonNextChapterLazy = lazy {
    videoPlayerView.findViewById<ImageView>(R.id.button_next_chapter)
  }

  val buttonNextChapter: ImageView
    get() = buttonNextChapterLazy.value

  private val buttonPlayLazy = lazy {
    videoPlayerView.findViewById<View>(R.id.button_play)
  }

  val buttonPlay: View
    get() = buttonPlayLazy.value

  private val buttonPauseLazy = lazy {
    videoPlayerView.findViewById<View>(R.id.button_pause)
  }

  val buttonPause: View
    get() = buttonPauseLazy.value

  private val buttonChaptersLazy = lazy {
    videoPlayerView.findViewById<View>(R.id.button_chapters)
  }

  val buttonChapters: View
    get() = buttonChaptersLazy.value

  private val buttonCloseLazy = lazy {
    videoPlayerView.findViewById<View>(R.id.button_close)
  }

  val buttonClose: View
    get() = buttonCloseLazy.value

  private val buttonGoLiveLazy = lazy {
    videoPlayerView.findViewById<View>(R.id.button_go_live)
  }

  val buttonGoLive: View
    get() = buttonGoLiveLazy.value

  private val liveLabelLazy = lazy {
    videoPlayerView.findViewById<View>(R.id.live_label)
  }

  val liveLabel: View
    get() = liveLabelLazy.value

  /**
   * The media route button is a type from the app's Chromecast package, not a library view.
   */
  private val buttonMediarouterLazy = lazy {
    videoPlayerView.findViewById<DefaultMediaRouteButton>(R.id.button_mediarouter)
  }

  val buttonMediarouter: DefaultMediaRouteButton
    get() = buttonMediarouterLazy.value

  private val customProgressLazy = lazy {
    videoPlayerView.findViewById<YouTubeTimeBar>(R.id.custom_progress)
  }

  val customProgress: YouTubeTimeBar
    get() = customProgressLazy.value

  private val buttonToggleOrientationLazy = lazy {
    videoPlayerView.findViewById<ImageView>(R.id.button_toggle_orientation)
  }

  val buttonToggleOrientation: ImageView
    get() = buttonToggleOrientationLazy.value

  /**
   * Building this list reads each of its 14 properties, so the first read of `controlViews` looks
   * up all of those views at once and throws if any is missing. Text labels, artwork, the chapter
   * preview, the progress bar and the close button are not in it.
   */
  private val controlViewsLazy = lazy {
    listOf(
      buttonPlay,
      buttonPause,
      viewBuffering,
      buttonRewind,
      buttonFastForward,
      buttonPreviousChapter,
      buttonNextChapter,
      imageSony,
      buttonChapters,
      buttonMediarouter,
      buttonEnterPip,
      buttonToggleOrientation,
      buttonGoLive,
      liveLabel,
    )
  }

  /**
   * The standard lazy holder is synchronized by default, and if building the list throws, nothing
   * is stored and the next read tries again.
   */
  val controlViews: List<View>
    get() = controlViewsLazy.value
}
