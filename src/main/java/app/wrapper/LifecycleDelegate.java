package app.wrapper;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import nullness.MaybeNull;

import sdk.SdkApi;

/**
 * Callbacks that FragmentDelegate forwards directly, or replays once the delegate is created.
 */
@SdkApi
public interface LifecycleDelegate {

    /**
     * Reached from FragmentDelegate.onInflate with the activity, the attrs bundle and the saved
     * state.
     */
    @SdkApi
    void onActivityCreated(@NonNull Activity activity, @NonNull Bundle bundle, @MaybeNull Bundle bundle2);

    @SdkApi
    void onCreate(@MaybeNull Bundle bundle);

    @NonNull
    @SdkApi
    View onCreateView(@NonNull LayoutInflater layoutInflater, @MaybeNull ViewGroup viewGroup, @MaybeNull Bundle bundle);

    @SdkApi
    void onDestroy();

    @SdkApi
    void onDestroyView();

    @SdkApi
    void onLowMemory();

    @SdkApi
    void onPause();

    @SdkApi
    void onResume();

    @SdkApi
    void onSaveInstanceState(@NonNull Bundle bundle);

    @SdkApi
    void onStart();

    @SdkApi
    void onStop();
}
