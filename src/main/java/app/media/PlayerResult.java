/*
 * Describes a player call's outcome: a result code, a position and an optional media item. Success
 * is 0, skipped is 1, and errors run from -1 to -6.
 */
package app.media;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.media2.common.MediaItem;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface PlayerResult {

    int RESULT_SUCCESS = 0;

    int RESULT_SKIPPED = 1;

    int RESULT_ERROR_NOT_SUPPORTED = -6;

    int RESULT_ERROR_UNKNOWN = -5;

    int RESULT_ERROR_PERMISSION = -4;

    int RESULT_ERROR_IO = -3;

    int RESULT_ERROR_VALUE = -2;

    int RESULT_ERROR_STATE = -1;

    int getResultCode();
    long getPosition();
    @Nullable MediaItem getMediaItem();
}
