/*
 * Keeps the headphone parameter list loaded and refreshes it in the background. The constructor
 * loads the local list, then posts a check to the main looper. Once the stored check interval has
 * passed since the last successful update, that check enqueues a unique WorkManager job running
 * DeviceParamsWorker. A private LifecycleOwner, started in the constructor and stopped by release,
 * bounds the LiveData observer that follows the job. On success the list is reloaded when
 * outdated, UpdateCallback fires and the update time is saved, and while the job runs lookupParams
 * returns null.
 */
package com.draratro.immersive_audio.sal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.UUID;

class DeviceParamsManager {
    interface UpdateCallback {
        void onUpdated();
    }

    private static final String TAG = "g";

    static final String TMP_DIR = "com.draratro.immersive-audio/tmpdp";
    private static final String PARAMS_WORK_NAME = "com.360ra.sal.DeviceParams";
    private static final String PARAMS_UNIQUE_WORK = "com.360ra.sal.DeviceParams";

    /**
     * A lifecycle owned by this class for observing WorkInfo LiveData without an Activity or
     * Service; STARTED makes the observer active, and dropping back to CREATED in release stops
     * further deliveries.
     */
    private final LifecycleHolder lifecycleOwner = new LifecycleHolder();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Changed only from WorkInfo states on the main thread, or by setRunning: true while the job
     * runs, false once it reaches any finished state.
     */
    private boolean running;

    private HpListUpdater paramsManager;
    private UpdateCallback updateCallback;

    DeviceParamsManager(Context context, UpdateCallback updateCallback) {
        paramsManager = new HpListUpdater();
        paramsManager.loadHpList(context);

        lifecycleOwner.start();

        this.updateCallback = updateCallback;

        // Posted because LiveData.observe must be called on the main thread.
        handler.post(() -> updateOnStart(context));
    }

    void release() {
        updateCallback = null;

        lifecycleOwner.stop();

        paramsManager = null;
    }

    private void updateOnStart(Context context) {
        enqueueParamsUpdate(context);
    }

    private void enqueueParamsUpdate(Context context) {
        Logger.log(TAG, "updateDeviceParams");
        long lastUpdated = SettingsStore.getDpversionLastUpdatedTime(context);
        int checkInterval = SettingsStore.getDpversionCheckInterval(context);

        long now = System.currentTimeMillis();
        // The interval is checkInterval units of CHECK_INTERVAL_UNIT; e.g. if the unit were hours
        // and the interval 24, a list updated at time T is checked again no earlier than T plus
        // 86,400,000 ms.
        if (now < lastUpdated + ApiConfig.CHECK_INTERVAL_UNIT.toMillis(checkInterval)) {
            return;
        }

        // The job waits until battery and storage are both not low.
        androidx.work.Constraints constraints = new androidx.work.Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiresStorageNotLow(true)
            .build();

        androidx.work.OneTimeWorkRequest workRequest =
            new androidx.work.OneTimeWorkRequest.Builder(DeviceParamsWorker.class)
                .setConstraints(constraints)
                .addTag(PARAMS_WORK_NAME)
                .build();
        UUID workId = workRequest.getId();
        // REPLACE cancels any pending or running job with the same unique name before this one
        // takes its place.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(PARAMS_UNIQUE_WORK, androidx.work.ExistingWorkPolicy.REPLACE, workRequest);

        Logger.log(TAG, "enqueueUniqueWork: workId=" + workId.toString());

        WorkManager.getInstance(context)
            .getWorkInfoByIdLiveData(workId)
            .observe(lifecycleOwner, workInfo -> onWorkChanged(context, now, workInfo));
    }

    private void onWorkChanged(Context context, long now, WorkInfo workInfo) {
        if (workInfo == null) {
            return;
        }

        Logger.log(TAG, "onChanged " + workInfo.getState());

        WorkInfo.State state = workInfo.getState();
        if (state == WorkInfo.State.RUNNING) {
            running = true;
        } else if (workInfo.getState().isFinished()) {
            running = false;
            if (state == WorkInfo.State.SUCCEEDED) {
                applyUpdates(context);

                SettingsStore.setDpversionLastUpdatedTime(context, now);
            }
        }
    }

    private void applyUpdates(Context context) {
        if (VersionChecker.isHpListOutdated()) {
            paramsManager.loadHpList(context);

            // Read once into a local before the null check, because release may clear the field.
            UpdateCallback cb = updateCallback;
            if (cb != null) {
                cb.onUpdated();
            }
        }
        if (VersionChecker.isCheckIntervalChanged()) {
            Logger.log(TAG, "CheckInterval updated");
            VersionChecker.saveCheckInterval(context);
        }
    }


    @Nullable HpListUpdater.HpDevice lookupParams(@Nullable String name) {
        // While the job runs, lookups return null whatever the name.
        if (running) {
            return null;
        }
        return paramsManager.getDevice(name);
    }

    boolean isRunning() {
        return running;
    }

    void setRunning(boolean running) {
        this.running = running;
    }

    private static class LifecycleHolder implements androidx.lifecycle.LifecycleOwner {
        private static final String TAG = "g$a";

        private final androidx.lifecycle.LifecycleRegistry lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);

        LifecycleHolder() {
        }

        void start() {
            Logger.log(TAG, "start");
            lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.STARTED);
        }

        void stop() {
            Logger.log(TAG, "stop");
            lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
        }

        @NonNull
        @Override
        public androidx.lifecycle.Lifecycle getLifecycle() {
            return lifecycleRegistry;
        }
    }
}
