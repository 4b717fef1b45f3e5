// Stand-in for the vkay94 YouTube-style TimeBar library (com.github.vkay94.timebar, not served here).
// An ExoPlayer TimeBar that knows the item's chapters and tells listeners when the chapter under
// the position changes.
package com.github.vkay94.timebar;

import com.google.android.exoplayer2.ui.TimeBar;

public interface LibTimeBar extends TimeBar {
  void addSegmentListener(SegmentListener listener);

  void removeSegmentListener(SegmentListener listener);

  interface SegmentListener {
    void onChapterChanged(LibTimeBar timeBar, YouTubeChapter newChapter, boolean drag);

    void onSegmentChanged(LibTimeBar timeBar, YouTubeSegment newSegment);
  }
}
