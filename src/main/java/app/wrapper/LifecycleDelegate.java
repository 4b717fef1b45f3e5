/*
 * The lifecycle callbacks that a FragmentDelegate forwards. An implementation receives them either
 * directly or, once it has been delivered, replayed from the queue in the order they were made.
 */
package app.wrapper;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface LifecycleDelegate {

    @KeepForSdk
    void onActivityCreated(@NonNull Activity activity, @NonNull Bundle bundle, @Nullable Bundle bundle2);

    @KeepForSdk
    void onCreate(@Nullable Bundle bundle);

    /**
     * The returned view is added to the frame that FragmentDelegate.onCreateView already handed
     * back to the host.
     */
    @NonNull
    @KeepForSdk
    View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle);

    @KeepForSdk
    void onDestroy();

    @KeepForSdk
    void onDestroyView();

    @KeepForSdk
    void onLowMemory();

    @KeepForSdk
    void onPause();

    @KeepForSdk
    void onResume();

    @KeepForSdk
    void onSaveInstanceState(@NonNull Bundle bundle);

    @KeepForSdk
    void onStart();

    @KeepForSdk
    void onStop();
}
