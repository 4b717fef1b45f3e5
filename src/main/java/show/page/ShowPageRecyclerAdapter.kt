/*
 * Builds the show page's row list from loaded show data and feeds it to a RecyclerView. bindShow
 * and appendItems fill items through the add helpers. Each item's class picks a ShowPageViewType
 * whose ordinal serves as the view type, and onCreateViewHolder turns that ordinal back into a
 * holder. While isLoadingMore is true, one extra row past the items reports as Loading and is
 * bound with ShowPageLoadingData.
 */
package show.page

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.download.DownloadStatus
import app.show.inject.LoadedShowData
import app.ui.binding.ComingSoonRowSectionBinding
import app.ui.binding.LoadingRowBinding
import app.ui.binding.ShowMoreItemBinding
import app.ui.binding.ShowPageNotesRowBinding
import app.ui.binding.ShowPageRecommendationRowBinding
import app.ui.binding.ShowPageReviewRowSectionBinding
import app.ui.binding.ShowPageTrackRowSectionBinding
import app.home.section2.SpaceSize
import app.ui.viewholder2.ClickableViewHolder
import app.ui.viewholder2.EmptyItem
import showpage.data.EmptyPageData
import showpage.data.Item
import showpage.data.PageLoadingNone
import showpage.data.ReviewData
import showpage.data.ShowPageLoadingData
import showpage.data.ShowPageNotesData
import showpage.data.ShowPageQualityData
import showpage.data.ShowPageSongData
import showpage.data.ShowPageTrackData
import showpage.viewholder.AlreadyPurchasedViewHolder
import showpage.viewholder.EmptyViewHolder
import showpage.viewholder.MediaViewHolder
import showpage.viewholder.ReviewViewHolder
import showpage.viewholder.ShowPageRowBinder
import showpage.viewholder.SpaceViewHolder
import showpage.viewholder.TitleViewHolder
import showpage.viewholder.TrackViewHolder
import ui.loading.LoadingViewHolder

@SuppressLint("NotifyDataSetChanged")
class ShowPageRecyclerAdapter(
  private val context: Context,
  private val callbacks: ShowPageActions
) : Adapter<ViewHolder>() {

  /**
   * Row models in display order; the optional loading row is not stored here.
   */
  private val items = mutableListOf<Item>()
  private val inflater = LayoutInflater.from(context)

  /**
   * Setting it redraws every row. In this adapter it reaches rows only through the
   * ShowPageLoadingData bound to the trailing loading row.
   */
  var highlightedPosition: Int? = null
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  private fun addComingSoon() {
    items.add(PageLoadingNone)
  }

  private fun addNotes(heading: String, body: Spanned) {
    // Empty notes add nothing, not even their leading space.
    if (body.isEmpty()) return
    items.add(ShowPageQualityData())
    items.add(ShowPageNotesData(heading, body))
  }

  private fun addSongs(songs: List<ShowPageSongData>, isPlayable: Boolean) {
    items.addAll(songs)
    // EmptyItem becomes the Show More row when playable; otherwise a normal-size space ends the
    // songs.
    items.add(if (isPlayable) EmptyItem else ShowPageQualityData(SpaceSize.Normal))
  }

  private fun addReview(review: ReviewData) {
    items.add(ShowPageQualityData())
    items.add(review)
    items.add(ShowPageQualityData(SpaceSize.Medium))
  }

  private fun addSpace() {
    items.add(ShowPageQualityData())
  }

  private fun addRecommendationsIfAny(recommendations: List<ShowPageSongData>, isPlayable: Boolean) {
    if (recommendations.isEmpty()) return
    addSongs(recommendations, isPlayable)
  }

  private fun addTracks(tracks: List<ShowPageTrackData>) {
    items.add(ShowPageQualityData())
    items.addAll(tracks)
  }

  private fun inflateView(
    inflater: LayoutInflater,
    layoutId: Int,
    parent: ViewGroup
  ): View {
    // Passing parent without attaching lets the layout params resolve while the RecyclerView adds
    // the view itself.
    return inflater.inflate(layoutId, parent, false)
  }

  /**
   * Binding-based rows inflate from the parent's context, while Space and AlreadyPurchasedTitle
   * inflate a layout id through the adapter's inflater. Holders given callbacks send their events
   * to ShowPageActions.
   */
  private fun createViewHolder(type: ShowPageViewType, parent: ViewGroup): ViewHolder {
    return when (type) {
      ShowPageViewType.TrackItem -> {
        val binding = ShowPageTrackRowSectionBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        TrackViewHolder(binding, callbacks)
      }

      ShowPageViewType.Notes -> {
        val binding = ShowPageNotesRowBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        TitleViewHolder(binding)
      }

      ShowPageViewType.Recommendation -> {
        val binding = ShowPageRecommendationRowBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        MediaViewHolder(binding, callbacks)
      }

      ShowPageViewType.Review -> {
        val binding = ShowPageReviewRowSectionBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        ReviewViewHolder(binding, callbacks)
      }

      ShowPageViewType.Space -> {
        val layoutId = SpaceViewHolder.getLayoutId()
        val view = inflateView(inflater, layoutId, parent)
        SpaceViewHolder(view)
      }

      ShowPageViewType.Loading -> {
        val binding = LoadingRowBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        return LoadingViewHolder(binding)
      }

      ShowPageViewType.ShowMore -> {
        val binding = ShowMoreItemBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        ClickableViewHolder(binding, callbacks)
      }

      ShowPageViewType.ComingSoon -> {
        val binding = ComingSoonRowSectionBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        EmptyViewHolder(binding)
      }

      ShowPageViewType.AlreadyPurchasedTitle -> {
        val layoutId = AlreadyPurchasedViewHolder.getLayoutId()
        val view = inflateView(inflater, layoutId, parent)
        AlreadyPurchasedViewHolder(view, callbacks)
      }
    }
  }

  /**
   * Every row model class must appear here, and any other item throws. EmptyItem is matched by
   * equality as a single object and maps to ShowMore.
   */
  private fun toViewType(item: Item): ShowPageViewType {
    return when(item) {
      is ShowPageNotesData -> ShowPageViewType.Notes
      is ShowPageSongData -> ShowPageViewType.Recommendation
      is ReviewData -> ShowPageViewType.Review
      is ShowPageTrackData -> ShowPageViewType.TrackItem
      is ShowPageQualityData -> ShowPageViewType.Space
      is PageLoadingNone -> ShowPageViewType.ComingSoon
      is EmptyPageData -> ShowPageViewType.AlreadyPurchasedTitle
      is ShowPageLoadingData -> ShowPageViewType.Loading
      EmptyItem -> ShowPageViewType.ShowMore
      else -> throw RuntimeException("show page view type not found, - ${item::class.java.simpleName}")
    }
  }

  /**
   * When true, one Loading row follows the last item; see getItemCount.
   */
  private var isLoadingMore: Boolean = false

  private fun setLoading(loading: Boolean) {
    isLoadingMore = loading
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Holders that are not ShowPageRowBinder get nothing bound.
    val binder = holder as? ShowPageRowBinder
    // A position past the items is the loading row. It is bound with the loading flag, whether the
    // list is empty, and highlightedPosition.
    val item = items.getOrNull(position)
    when {
      item != null -> binder?.bindRow(item)
      else -> binder?.bindRow(ShowPageLoadingData(isLoadingMore, items.isEmpty(), highlightedPosition))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // viewType comes from getItemViewType, which returns only ShowPageViewType ordinals, so this
    // index stays in range.
    val type = ShowPageViewType.entries[viewType]
    return createViewHolder(type, parent)
  }

  fun appendItems(recommendations: List<ShowPageSongData>, isPlayable: Boolean) {
    // For example, with 10 items and 3 songs, addSongs adds the 3 songs plus a marker, so offset
    // 10 and count 4 are reported.
    val offset = items.size
    addSongs(recommendations, isPlayable)
    notifyItemRangeInserted(offset, items.size - offset)
  }

  fun clearItems() {
    // Sends no change notification; bindShow follows with notifyDataSetChanged.
    items.clear()
  }

  fun finishLoading() {
    setLoading(false)
  }

  // Drops the trailing row and shows the loading row in its place.
  fun resetToLoading() {
    // Leaves an empty list unchanged; startLoading then adds the loading row.
    items.removeLastOrNull()
    startLoading()
  }

  fun startLoading() {
    setLoading(true)
  }

  /**
   * Rebuilds the whole list. Streamable shows get only a space and the Coming Soon row, and
   * isLoadingMore keeps its previous value. Other shows get space, tracks, space, notes, space,
   * review, medium space, then the songs and their marker, with any empty part skipped.
   */
  fun bindShow(show: LoadedShowData) {
    clearItems()
    if (show.isStreamable) {
      addSpace()
      addComingSoon()
    } else {
      addTracks(show.getTrackList())
      val heading = show.getNotesLabel(context.resources)
      val notes = show.getFormattedNotes(context)
      addNotes(heading, notes)
      show.playbackInfo?.let { review ->
        addReview(review)
      }
      addRecommendationsIfAny(show.getPlayableTracks(), show.isPlaybackEnabled)
      // Clears the loading row before the full refresh below.
      finishLoading()
    }
    notifyDataSetChanged()
  }

  fun updateTrackProgress(trackId: String, progress: Int) {
    items.forEachIndexed { index, item ->
      if (item !is ShowPageTrackData) return@forEachIndexed
      if (item.track.id != trackId) return@forEachIndexed
      item.trackInfo = DownloadStatus(2, progress)
      notifyItemChanged(index)
      return
    }
  }

  override fun getItemCount(): Int {
    // For example, 12 items while loading gives 13 rows, the last being the loading row.
    return items.size + if (isLoadingMore) 1 else 0
  }

  override fun getItemViewType(position: Int): Int {
    val item = items.getOrNull(position)
    // Positions past the items, meaning the loading row, report Loading.
    return (item?.let { toViewType(it) } ?: ShowPageViewType.Loading).ordinal
  }
}
