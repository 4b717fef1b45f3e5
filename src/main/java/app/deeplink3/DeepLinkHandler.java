/*
 * Checks incoming conversion data for a link whose text starts with the configured prefix, parses
 * it into a Uri, and either passes it straight to the listener or holds it. A held link is
 * delivered, then cleared, as soon as a non-null listener is set.
 */
package app.deeplink3;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

import androidx.annotation.Nullable;

import app.analytics6.AttributionHandler;
import logging.Logger;

/**
 * Takes deep links from AppsFlyer conversion data (the af_dp parameter) and hands them to the
 * listener, keeping the last one until a listener is set.
 */
public class DeepLinkHandler implements AttributionHandler {

    private final String scheme;

    @Nullable
    private UriHandler listener;
    /**
     * Holds at most one link; a second link that arrives before any listener is set replaces the
     * first.
     */
    @Nullable
    private Uri pendingUri;

    public DeepLinkHandler(@NonNull String scheme) {
        this.scheme = scheme;
    }

    private void dispatch(Uri uri) {
        if (listener == null) {
            Logger.warn("Collecting data, no listeners found: %s", uri);
            pendingUri = uri;
        } else {
            Logger.debug("Dispatch deeplink listener with data: %s", uri);
            listener.handleUri(uri);
        }
    }

    private void dispatchPending() {
        if (listener != null && pendingUri != null) {
            Logger.debug("Dispatch cache deeplink listener: %s", pendingUri);
            listener.handleUri(pendingUri);
            pendingUri = null;
        }
    }

    @Override
    public boolean isActive() {
        return pendingUri != null;
    }

    @Override
    public boolean handleConversionData(Map<String, String> data) {
        String link = data.get("af_dp");
        // TextUtils.isEmpty rejects both a missing key and an empty value.
        if (TextUtils.isEmpty(link)) {
            Logger.warn("No link in the af_dp parameter. Skip.");
            return false;
        }
        if (!link.startsWith(scheme)) {
            Logger.warn("Invalid link scheme. Skip.");
            return false;
        }
        dispatch(Uri.parse(link));
        return true;
    }

    @Override
    public boolean handleDeepLink(@Nullable Uri uri) {
        return false;
    }

    public void setListener(@Nullable UriHandler listener) {
        this.listener = listener;
        if (listener != null) {
            dispatchPending();
        }
    }

}
