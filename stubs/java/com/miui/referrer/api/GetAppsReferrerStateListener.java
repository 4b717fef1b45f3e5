// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer:homereferrer, which no
// registry here serves). The AppsFlyer SDK links against it; this device has no Xiaomi app store.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
