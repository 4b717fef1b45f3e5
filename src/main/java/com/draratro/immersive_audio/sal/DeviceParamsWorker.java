/*
 * Runs as a WorkManager job that refreshes device data from the network. If the service is marked
 * ended, it finishes at once with nothing done. Otherwise it requires a connection and a
 * successful version check, then updates the HpList and the DpPack when each is outdated. Each
 * version is saved only after its own update succeeds.
 */
package com.draratro.immersive_audio.sal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import api.ResultCode;

public class DeviceParamsWorker extends Worker {

    private static final String tag = DeviceParamsWorker.class.getSimpleName();

    /**
     * One factory per worker, passed to the version check and to both updaters; setStore can
     * replace it before doWork runs.
     */
    private HttpClientFactory store;

    public DeviceParamsWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.store = new HttpClientFactory();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Logger.log(tag, "onStopped");
    }

    @NonNull
    @Override
    public Result doWork() {

        Logger.log(tag, "doWork begin");
        Context context = getApplicationContext();

        // An ended service is reported as success, so the job completes normally without touching
        // the network.
        if (SettingsStore.isServiceEnded(context)) {
            Logger.log(tag, "getServiceHasEnded");
            return Result.success();

        } else if (!isNetworkAvailable()) {
            // Result.failure() marks the work as finished and failed rather than scheduling a
            // retry.
            Logger.log(tag, "!isNetworkAvailable");
            return Result.failure();
        }

        // The two outdated checks below take no arguments, so they are reached only after
        // checkVersion has returned SUCCESS.
        ResultCode dpVersion = VersionChecker.checkVersion(context, store);
        if (dpVersion != ResultCode.SUCCESS) {
            Logger.log(tag, "dpVersion " + dpVersion);
            return Result.failure();
        }

        // A failed update only skips saving that version; the job still returns success.
        if (VersionChecker.isHpListOutdated()) {
            if (HpListUpdater.updateHpList(context, store) == ResultCode.SUCCESS) {
                VersionChecker.saveHpListVersion(context);
            }
        }
        if (VersionChecker.isDpPackOutdated()) {
            if (DpPackUpdater.update(context, store) == ResultCode.SUCCESS) {
                VersionChecker.saveDpPackVersion(context);
            }
        }
        Logger.log(tag, "doWork end");
        return Result.success();
    }

    boolean isNetworkAvailable() {
        Context context = getApplicationContext();
        return NetworkUtils.isConnected(context);
    }

    void setStore(@NonNull HttpClientFactory store) {
        this.store = store;
    }

}
