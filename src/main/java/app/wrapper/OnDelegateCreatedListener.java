/*
 * Callback through which a createDelegate implementation hands over the finished delegate.
 */
package app.wrapper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface OnDelegateCreatedListener<T extends LifecycleDelegate> {
    @KeepForSdk
    void onDelegateCreated(@NonNull T lifecycleDelegate);
}
