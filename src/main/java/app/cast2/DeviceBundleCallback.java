package app.cast2;

import android.os.Bundle;

import app.sync.k_2;

final class DeviceBundleCallback extends BundleCallbackStub {
    final k_2 callback;

    DeviceBundleCallback(CastApiClient client, k_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        // The bundle is passed untouched to the stored task source.
        this.callback.c(bundle);
    }
}
