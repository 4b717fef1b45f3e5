// Stand-in for the vkay94 YouTube-style TimeBar library (com.github.vkay94.timebar, not served here).
// ExoPlayer's DefaultTimeBar does the drawing and scrubbing. On top of it this keeps the chapter
// list, tells segment listeners when the chapter under the played or scrubbed position changes,
// and shows the attached preview while the user scrubs.
package com.github.vkay94.timebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class YouTubeTimeBar extends DefaultTimeBar implements LibTimeBar {
  private final CopyOnWriteArraySet<SegmentListener> segmentListeners = new CopyOnWriteArraySet<>();
  private List<YouTubeChapter> chapters = Collections.emptyList();
  @Nullable private YouTubeChapter currentChapter;
  @Nullable private YouTubeTimeBarPreview preview;
  private long duration;

  public YouTubeTimeBar(Context context) {
    this(context, null);
  }

  public YouTubeTimeBar(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    super.addListener(
        new TimeBar.OnScrubListener() {
          @Override
          public void onScrubStart(TimeBar timeBar, long position) {
            if (preview != null) {
              preview.setVisibility(View.VISIBLE);
              preview.show(position, duration);
            }
            updateChapter(position, true);
          }

          @Override
          public void onScrubMove(TimeBar timeBar, long position) {
            if (preview != null) {
              preview.show(position, duration);
            }
            updateChapter(position, true);
          }

          @Override
          public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
            if (preview != null) {
              preview.setVisibility(View.GONE);
            }
          }
        });
  }

  public List<YouTubeChapter> getChapters() {
    return chapters;
  }

  public void setChapters(List<YouTubeChapter> chapters) {
    this.chapters = new ArrayList<>(chapters);
    currentChapter = null;
  }

  /** Attaches the preview shown above the bar while scrubbing. */
  public void timeBarPreview(YouTubeTimeBarPreview preview) {
    this.preview = preview;
    preview.setVisibility(View.GONE);
  }

  @Override
  public void addSegmentListener(SegmentListener listener) {
    segmentListeners.add(listener);
  }

  @Override
  public void removeSegmentListener(SegmentListener listener) {
    segmentListeners.remove(listener);
  }

  @Override
  public void setDuration(long duration) {
    super.setDuration(duration);
    this.duration = duration;
  }

  @Override
  public void setPosition(long position) {
    super.setPosition(position);
    updateChapter(position, false);
  }

  private void updateChapter(long position, boolean drag) {
    if (chapters == null) {
      return; // called from DefaultTimeBar's constructor, before the fields are set
    }
    YouTubeChapter chapter = null;
    for (YouTubeChapter candidate : chapters) {
      if (candidate.getStartTime() <= position
          && (chapter == null || candidate.getStartTime() >= chapter.getStartTime())) {
        chapter = candidate;
      }
    }
    if (chapter != null && chapter != currentChapter) {
      currentChapter = chapter;
      for (SegmentListener listener : segmentListeners) {
        listener.onChapterChanged(this, chapter, drag);
      }
    }
  }
}
