// Stand-in for androidx.media2 (media2-common / media2-session, which no registry here serves).
// The answer to a library request: a result code with one item or a list of items.
package androidx.media2.session;

import androidx.annotation.Nullable;
import androidx.media2.common.MediaItem;
import java.util.List;

public class LibraryResult {
  public static final int RESULT_SUCCESS = 0;
  public static final int RESULT_ERROR_NOT_SUPPORTED = -6;

  private final int resultCode;
  @Nullable private final MediaItem item;
  @Nullable private final List<MediaItem> items;
  @Nullable private final MediaLibraryService.LibraryParams params;

  public LibraryResult(
      int resultCode, @Nullable MediaItem item, @Nullable MediaLibraryService.LibraryParams params) {
    this(resultCode, item, null, params);
  }

  public LibraryResult(
      int resultCode,
      @Nullable List<MediaItem> items,
      @Nullable MediaLibraryService.LibraryParams params) {
    this(resultCode, null, items, params);
  }

  /**
   * No completion time is recorded, whereas androidx.media2's LibraryResult stamps one that
   * getCompletionTime returns.
   */
  private LibraryResult(
      int resultCode,
      @Nullable MediaItem item,
      @Nullable List<MediaItem> items,
      @Nullable MediaLibraryService.LibraryParams params) {
    this.resultCode = resultCode;
    this.item = item;
    this.items = items;
    this.params = params;
  }

  public int getResultCode() {
    return resultCode;
  }

  @Nullable
  public MediaItem getMediaItem() {
    return item;
  }

  @Nullable
  public List<MediaItem> getMediaItems() {
    return items;
  }

  @Nullable
  public MediaLibraryService.LibraryParams getLibraryParams() {
    return params;
  }
}
