/*
 * Shows a list of video chapters, each row with its formatted start time, title and an indicator
 * for the one selected chapter. The adapter owns a private copy of the chapter list and a single
 * selected index, where -1 means nothing is selected. That index changes in three places:
 * `setChapters` replaces the data and clears it, `selectChapter` moves it from outside, and a row
 * tap moves it and reports the chapter through the registered callback. Each change redraws only
 * the old and new rows, except a full list replacement, which redraws everything.
 */
package app.video.error

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import video.player2.VideoChapter
import app.util5.DurationFormatter
import net.bravatec.multiband.R

class VideoChaptersAdapter() : RecyclerView.Adapter<VideoChaptersAdapter.VideoChapterViewHolder>() {
  private val chapters = mutableListOf<VideoChapter>()

  /**
   * Called only for row taps, not for `selectChapter`, so moving the selection from code does not
   * call back.
   */
  private var onChapterSelected: ((chapter: VideoChapter) -> Unit)? = null

  fun setOnChapterSelected(onSelected: (chapter: VideoChapter) -> Unit) {
    onChapterSelected = onSelected
  }

  private var selectedIndex = -1

  /**
   * Finds the row with `indexOf`, so matching uses the chapter's `equals`; a chapter not in the
   * list gives -1 and clears the selection. Returns false when nothing changed, for example
   * selecting row 2 again while 2 is already selected.
   */
  fun selectChapter(chapter: VideoChapter): Boolean {
    val newSelectedIndex = chapters.indexOf(chapter)
    if (newSelectedIndex == selectedIndex) {
      return false
    }

    val prevSelectedIndex = selectedIndex
    selectedIndex = newSelectedIndex

    if (prevSelectedIndex != -1) {
      notifyItemChanged(prevSelectedIndex)
    }
    if (selectedIndex != -1) {
      notifyItemChanged(selectedIndex)
    }

    return true
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setChapters(chapters: List<VideoChapter>) {
    // List `==` compares elements, so passing an equal list returns early and keeps the current
    // selection and rows untouched.
    if (this.chapters == chapters) {
      return
    }

    // Indexes from the old list would point at unrelated rows, so the selection is dropped before
    // the data is swapped.
    selectedIndex = -1

    this.chapters.clear()
    this.chapters.addAll(chapters)
    notifyDataSetChanged()
  }

  class VideoChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val timeText: TextView = itemView.findViewById(R.id.chapter_time)!!
    private val titleText: TextView = itemView.findViewById(R.id.chapter_title)!!
    private val selectedIndicator: View = itemView.findViewById(R.id.chapter_selected_indicator)!!

    fun bind(chapter: VideoChapter, selected: Boolean) {
      timeText.text = DurationFormatter.formatDuration(chapter.startTime)
      titleText.text = chapter.title
      selectedIndicator.isVisible = selected
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoChapterViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.video_chapter_item, parent, false)
    val viewHolder = VideoChapterViewHolder(view)
    view.setOnClickListener {
      // The position is read at click time rather than captured at creation, because holders are
      // reused across rows; it is `NO_POSITION` while the row is being removed or the data is
      // being reset.
      val selectedChapterIndex = viewHolder.bindingAdapterPosition
      if (selectedChapterIndex == RecyclerView.NO_POSITION) {
        return@setOnClickListener
      }
      val oldSelectedIndex = selectedIndex
      val chapter = chapters[selectedChapterIndex]
      // The callback runs before the selection and row redraws are updated.
      onChapterSelected?.invoke(chapter)
      selectedIndex = selectedChapterIndex
      if (oldSelectedIndex != -1) {
        notifyItemChanged(oldSelectedIndex)
      }
      notifyItemChanged(selectedChapterIndex)
    }
    return viewHolder
  }

  override fun onBindViewHolder(holder: VideoChapterViewHolder, position: Int) {
    val chapter = chapters[position]
    val selected = selectedIndex == position
    holder.bind(chapter, selected)
  }

  override fun getItemCount() = chapters.size
}
