// Stand-in for androidx.media2 (media2-common / media2-session, which no registry here serves).
// A media item: its metadata and the played range.
package androidx.media2.common;

import androidx.annotation.Nullable;

public class MediaItem {
  public static final long POSITION_UNSET = -1L;

  @Nullable private volatile MediaMetadata metadata;
  private final long startPosition;
  private final long endPosition;

  MediaItem(Builder builder) {
    metadata = builder.metadata;
    startPosition = builder.startPosition;
    endPosition = builder.endPosition;
  }

  @Nullable
  public MediaMetadata getMetadata() {
    return metadata;
  }

  /**
   * Stores the metadata without telling anyone, whereas androidx.media2's MediaItem also notifies
   * its metadata-changed listeners.
   */
  public void setMetadata(@Nullable MediaMetadata metadata) {
    this.metadata = metadata;
  }

  public long getStartPosition() {
    return startPosition;
  }

  public long getEndPosition() {
    return endPosition;
  }

  public static class Builder {
    @Nullable MediaMetadata metadata;
    long startPosition = 0;
    long endPosition = POSITION_UNSET;

    public Builder setMetadata(@Nullable MediaMetadata metadata) {
      this.metadata = metadata;
      return this;
    }

    public Builder setStartPosition(long position) {
      startPosition = position < 0 ? 0 : position;
      return this;
    }

    public Builder setEndPosition(long position) {
      endPosition = position < 0 ? POSITION_UNSET : position;
      return this;
    }

    public MediaItem build() {
      if (endPosition != POSITION_UNSET && startPosition > endPosition) {
        throw new IllegalStateException("Illegal start/end position: " + startPosition + " : " + endPosition);
      }
      return new MediaItem(this);
    }
  }
}
