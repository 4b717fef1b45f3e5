/*
 * Bundle callback that passes each received Bundle to c on the TaskCompletionSource given at
 * construction; the CastApiClient argument is not kept.
 */
package app.cast2;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

final class VolumeBundleCallback extends BundleCallbackStub {
    final TaskCompletionSource callback;

    VolumeBundleCallback(CastApiClient client, TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        this.callback.c(bundle);
    }
}
