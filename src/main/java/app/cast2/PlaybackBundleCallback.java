package app.cast2;

import android.os.Bundle;

import app.sync.k_2;

final class PlaybackBundleCallback extends BundleCallbackStub {
    final k_2 callback;

    PlaybackBundleCallback(CastApiClient client, k_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        this.callback.c(bundle);
    }
}
