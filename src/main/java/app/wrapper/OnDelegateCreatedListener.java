package app.wrapper;

import androidx.annotation.NonNull;

import sdk.SdkApi;

/**
 * Receives the created delegate. FragmentDelegate's listener replays the queued actions on it.
 */
@SdkApi
public interface OnDelegateCreatedListener<T extends LifecycleDelegate> {
    @SdkApi
    void onDelegateCreated(@NonNull T lifecycleDelegate);
}
