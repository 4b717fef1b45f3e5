/*
 * Fetches the server's version document and keeps, in static fields shared across the process, the
 * latest hplist version, dppack version and check interval beside the values last saved in
 * SettingsStore. The comparison and save methods only read those fields, so they reflect nothing
 * until checkVersion succeeds; before then the strings are null and both intervals are 0. The is*
 * methods compare saved against latest, and the save* methods copy latest values into
 * SettingsStore.
 */
package com.draratro.immersive_audio.sal;

import android.content.Context;

import androidx.annotation.NonNull;

import java.math.BigInteger;

import org.json.JSONException;
import org.json.JSONObject;

class VersionChecker {
    private static final String TAG = "m";

    private static final String VERSION_URL = "https://update-server.example/v1/version";

    /**
     * Checked before the status-class switch, which would otherwise treat it as a plain 4xx.
     */
    private static final int HTTP_SERVICE_ENDED_CODE = 410;

    private static final String KEY_HP_LIST_VERSION = "HpListVersion";
    private static final String KEY_DP_PACK_VERSION = "DpPackVersion";
    private static final String KEY_CHECK_INTERVAL = "CheckInterval";

    /**
     * Server values, written only by checkVersion.
     */
    private static String latestHpListVersion;
    private static String latestDpPackVersion;
    private static int checkInterval;
    /**
     * Values SettingsStore held when checkVersion last parsed a response; the save methods don't
     * refresh them.
     */
    private static String savedHpListVersion;
    private static String savedDpPackVersion;
    private static int savedCheckInterval;

    private VersionChecker() {
    }

    /**
     * Gets version info from server and reads the saved versions.
     *
     * @param context Android context
     * @return result code
         */
    static api.ResultCode checkVersion(@NonNull Context context, @NonNull HttpClientFactory httpClientFactory) {
        Logger.log(TAG, "check");
        int statusCode;

        IaHttpClient httpClient = httpClientFactory.createClient();
        httpClient.loadDeviceParams();
        String response = httpClient.fetch(VERSION_URL);
        statusCode = httpClient.getResponseCode();
        httpClient.release();

        // A 410 also marks the service as ended in SettingsStore before returning.
        if (statusCode == HTTP_SERVICE_ENDED_CODE) {
            Logger.log(TAG, "HTTP_SERVICE_HAS_ENDED");
            SettingsStore.setServiceEnded(context, true);
            return api.ResultCode.NETWORK_CLIENT_ERROR;
        }

        // Other classes, such as 3xx or 0, fall through to parsing the body.
        switch (statusCode / 100) {
            case 2: // Success
                break;

            case 4:
                return api.ResultCode.NETWORK_CLIENT_ERROR;

            case 5:
                return api.ResultCode.NETWORK_SERVER_ERROR;
        }

        // Keys are read in order, so a missing or mistyped later key returns INVALID_DATA after
        // earlier latest fields were already overwritten, while the saved fields keep their
        // previous values.
        try {
            JSONObject jsonObject = new JSONObject(response);

            latestHpListVersion = jsonObject.getString(KEY_HP_LIST_VERSION);
            latestDpPackVersion = jsonObject.getString(KEY_DP_PACK_VERSION);
            checkInterval = jsonObject.getInt(KEY_CHECK_INTERVAL);

            savedHpListVersion = SettingsStore.getHplistVersion(context);
            savedDpPackVersion = SettingsStore.getDppackVersion(context);
            savedCheckInterval = SettingsStore.getDpversionCheckInterval(context);
        } catch (JSONException e) {
            return api.ResultCode.INVALID_DATA;
        }

        return api.ResultCode.SUCCESS;
    }

    static boolean isCheckIntervalChanged() {
        // Both are 0 until checkVersion succeeds, so this is false before then.
        return savedCheckInterval != checkInterval;
    }

    static boolean isDpPackOutdated() {
        // A missing saved version counts as outdated. Versions compare part by part, numerically
        // where both parts are digits, so "1.9" is older than "1.10".
        return savedDpPackVersion == null || compareVersions(savedDpPackVersion, latestDpPackVersion) < 0;
    }

    /**
     * Walks the longer part count and pads the shorter version with "0": "1.2" against "1.2.1"
     * compares 0 with 1 in the third part and returns a negative value. All-digit pairs compare as
     * BigInteger, so long numbers don't overflow and "9" is below "10"; any other pair compares as
     * text. Only the sign of the result matters.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            if (x.matches("\\d+") && y.matches("\\d+")) {
                c = new BigInteger(x).compareTo(new BigInteger(y));
            } else {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    static boolean isHpListOutdated() {
        return savedHpListVersion == null || compareVersions(savedHpListVersion, latestHpListVersion) < 0;
    }

    /**
     * Persists the server value, so the next checkVersion reads it back as saved.
     */
    static void saveDpPackVersion(Context context) {
        SettingsStore.setDppackVersion(context, latestDpPackVersion);
    }

    static void saveHpListVersion(Context context) {
        SettingsStore.setHplistVersion(context, latestHpListVersion);
    }

    static void saveCheckInterval(Context context) {
        SettingsStore.setDpversionCheckInterval(context, checkInterval);
    }
}
