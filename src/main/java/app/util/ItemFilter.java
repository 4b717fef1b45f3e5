package app.util;

import androidx.annotation.NonNull;

import sdk.Keep;

@Keep
public interface ItemFilter<T> {
    /**
     * Tests a single non-null item.
     */
    @Keep
    boolean apply(@NonNull T obj);
}
