package app.cast2;

import android.os.Bundle;

import app.sync.k_2;

final class VolumeBundleCallback extends BundleCallbackStub {
    final k_2 callback;

    VolumeBundleCallback(CastApiClient client, k_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        // The bundle is forwarded as-is to the stored task source.
        this.callback.c(bundle);
    }
}
