// Stand-in for androidx.media2 (media2-common / media2-session, which no registry here serves).
// Item metadata held in a Bundle under the same keys as MediaMetadataCompat.
package androidx.media2.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;

public final class MediaMetadata {
  public static final String METADATA_KEY_TITLE = "android.media.metadata.TITLE";
  public static final String METADATA_KEY_ARTIST = "android.media.metadata.ARTIST";
  public static final String METADATA_KEY_DURATION = "android.media.metadata.DURATION";
  public static final String METADATA_KEY_ART_URI = "android.media.metadata.ART_URI";
  public static final String METADATA_KEY_DISPLAY_TITLE = "android.media.metadata.DISPLAY_TITLE";
  public static final String METADATA_KEY_DISPLAY_SUBTITLE =
      "android.media.metadata.DISPLAY_SUBTITLE";
  public static final String METADATA_KEY_DISPLAY_DESCRIPTION =
      "android.media.metadata.DISPLAY_DESCRIPTION";
  public static final String METADATA_KEY_MEDIA_ID = "android.media.metadata.MEDIA_ID";
  public static final String METADATA_KEY_MEDIA_URI = "android.media.metadata.MEDIA_URI";
  public static final String METADATA_KEY_BROWSABLE = "androidx.media2.metadata.BROWSABLE";
  public static final String METADATA_KEY_PLAYABLE = "androidx.media2.metadata.PLAYABLE";

  private final Bundle bundle;

  MediaMetadata(Bundle bundle) {
    this.bundle = bundle;
  }

  @Nullable
  public String getString(String key) {
    CharSequence value = bundle.getCharSequence(key);
    return value != null ? value.toString() : null;
  }

  public long getLong(String key) {
    return bundle.getLong(key, 0);
  }

  @Nullable
  public String getMediaId() {
    return getString(METADATA_KEY_MEDIA_ID);
  }

  public static final class Builder {
    private final Bundle bundle;

    public Builder() {
      bundle = new Bundle();
    }

    public Builder(MediaMetadata metadata) {
      bundle = new Bundle(metadata.bundle);
    }

    /**
     * Any key accepts text here, whereas androidx.media2 throws IllegalArgumentException when a
     * known key has another type, such as a string put under METADATA_KEY_DURATION.
     */
    public Builder putString(String key, @Nullable String value) {
      bundle.putCharSequence(key, value);
      return this;
    }

    public Builder putLong(String key, long value) {
      bundle.putLong(key, value);
      return this;
    }

    public Builder putBitmap(String key, @Nullable Bitmap value) {
      bundle.putParcelable(key, value);
      return this;
    }

    public MediaMetadata build() {
      return new MediaMetadata(new Bundle(bundle));
    }
  }
}
