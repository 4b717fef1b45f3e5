// Stand-in for Xiaomi's GetApps install-referrer client (see GetAppsReferrerStateListener): the
// referrer details a connected store would hand over; with no store here none is ever made.
package com.miui.referrer.api;

public abstract class GetAppsReferrerDetails {
    public abstract String getInstallReferrer();

    public abstract String getInstallVersion();

    public abstract long getReferrerClickTimestampSeconds();

    public abstract long getReferrerClickTimestampServerSeconds();

    public abstract long getInstallBeginTimestampSeconds();

    public abstract long getInstallBeginTimestampServerSeconds();
}
