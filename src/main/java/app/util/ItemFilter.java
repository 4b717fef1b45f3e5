/*
 * Declares a generic predicate callback: apply reports whether an item passes.
 */
package app.util;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ItemFilter<T> {
    @KeepForSdk
    boolean apply(@NonNull T obj);
}
