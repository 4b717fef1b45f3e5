// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer:homereferrer, which no
// registry here serves). This device has no Xiaomi app store: a connection attempt reports the
// service unavailable, and the client never becomes ready.
package com.miui.referrer.api;

import android.content.Context;

public class GetAppsReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;
    public static final Companion Companion = new Companion();

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("No GetApps store on this device");
    }

    public void endConnection() {
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }

    public static final class Companion {
        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }
}
