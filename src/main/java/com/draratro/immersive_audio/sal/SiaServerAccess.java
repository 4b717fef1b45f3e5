/*
 * A bound Android service that downloads HRTF and CP parameter files on a background thread,
 * installs them, records the result, and reports optimization state to registered listeners.
 * startOptimize checks the request in checkPreconditions, stores a new OptimizationTask in
 * optimizationTask and runs it on a single-thread executor. The task posts start, progress and
 * completion back to the main thread through a Handler. On completion, onComplete picks the
 * preferred and current CP and calls updateOptimizationState. That method resolves the entry for
 * the connected or preferred device, pushes the modes to the file store and notifies listeners. A
 * non-null optimizationTask means a run is active, and every state query then reports OPTIMIZING.
 */
package com.draratro.immersive_audio.sal;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.annotation.Nullable;

import api.AudioOutputType;
import api.AuthConfig;
import api.ImageUploader;
import api.OptimizationMode;
import api.ResultCode;

public class SiaServerAccess extends Service {
    private static final String TAG = "SiaServerAccess";
    /**
     * Passed to WakeLock.acquire, so the lock is dropped after 30 seconds even if the downloads
     * are still running.
     */
    private static final int WAKE_LOCK_TIMEOUT_MS = 30000;

    // Service framework
    private final IBinder binder = new LocalBinder();
    /**
     * Guarded by its own monitor. Notifications iterate a copy from snapshotListeners, and HashSet
     * equality means registering the same listener twice keeps one entry.
     */
    private final HashSet<AuthConfig> listeners = new HashSet<>();

    // Core state
    private StandardHrtfInstaller hrtfFileStore;
    private HrtfMetafile settingsStore;
    private CpListStore cpManager;
    private DeviceParamsManager deviceMonitor;
    private UrlDownloader downloadManager;
    private BluetoothAudioTracker hrtfEngine;
    /**
     * The parsed optimization request. checkPreconditions overwrites it through parseUri, and
     * destroyState sets it to null, which onComplete and reportProgress check for.
     */
    private StartOptimizeLink settings;

    // Async and UI coordination
    private OptimizationTask optimizationTask;
    /**
     * Holds the lock created by the current run. It is replaced on each acquireWakeLock and set to
     * null once released.
     */
    private PowerManager.WakeLock wakeLock;

    private enum ParamType {
        HRTF,
        CP
    }

    /**
     * One optimization run. The weak reference lets a destroyed service be collected while the
     * worker thread still holds the task. Download work runs on the executor thread, and anything
     * that touches listeners or optimizationTask is posted to the main looper through mainHandler.
     */
    private static class OptimizationTask {
        private final WeakReference<SiaServerAccess> serviceRef;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        /**
         * Volatile because cancelOptimize and destroyState write it on the main thread while the
         * worker thread reads it between steps.
         */
        private volatile boolean cancelled = false;

        OptimizationTask(SiaServerAccess service) {
            serviceRef = new WeakReference<>(service);
        }

        /**
         * Runs these steps in order: clear the temporary folder, download HRTF if a URL is set,
         * download CP if a URL is set, then move the files and save the metafile. It returns the
         * first non-SUCCESS code, and an empty URL simply skips its download.
         */
        private ResultCode runDownloads() {
            ResultCode retval = ResultCode.SUCCESS;
            SiaServerAccess service;
            StartOptimizeLink settings;

            // clear temporary folder
            Logger.log(TAG, "clearTmpFolder");
            service = serviceRef.get();
            if (service == null) {
                return ResultCode.INTERNAL_ERROR;
            }

            // Checked before touching the file store, so a run cancelled before it starts leaves
            // the temporary folder as it was.
            if (isCancelled()) {
                return ResultCode.CANCELLED;
            }

            service.getHrtfFileStore().clearTmpFolder();

            // download hrtf param
            Logger.log(TAG, "download HRTF Param");
            settings = service.getSettings();
            String hrtfUrl = settings.getHrtf();
            if (!TextUtils.isEmpty(hrtfUrl)) {
                // The downloader calls onProgress for each step, and the code returned here goes
                // back to it. Once the cancel flag is set, CANCELLED is returned and the task
                // reference is cleared on the main thread.
                retval = service.getDownloadManager().download(hrtfUrl, "com.draratro.360ra.brir", new UrlDownloader.ResultProvider() {
                    @Override
                    public ResultCode onProgress(int progress) {
                        reportProgress(ParamType.HRTF, progress);
                        if (isCancelled()) {
                            clearTaskReference();
                            return ResultCode.CANCELLED;
                        }

                        return ResultCode.SUCCESS;
                    }
                });
                // Checked before retval, so a cancelled run always reports CANCELLED rather than
                // whatever code the downloader ended with.
                if (isCancelled()) {
                    clearTaskReference();
                    return ResultCode.CANCELLED;
                }
                if (retval != ResultCode.SUCCESS) {
                    return retval;
                }
            }

            // download cp param
            Logger.log(TAG, "download CP Param");
            settings = service.getSettings();
            String cpUrl = settings.getCp();
            if (!TextUtils.isEmpty(cpUrl)) {
                retval = service.getDownloadManager().download(cpUrl, "com.draratro.360ra.cp.ba", new UrlDownloader.ResultProvider() {
                    @Override
                    public ResultCode onProgress(int progress) {
                        reportProgress(ParamType.CP, progress);
                        if (isCancelled()) {
                            clearTaskReference();
                            return ResultCode.CANCELLED;
                        }

                        return ResultCode.SUCCESS;
                    }
                });
                if (isCancelled()) {
                    clearTaskReference();
                    return ResultCode.CANCELLED;
                }
                if (retval != ResultCode.SUCCESS) {
                    return retval;
                }
            }

            // Same monitor as the synchronized destroyState. destroyState sets the cancel flag
            // while holding it, so if a destroy finished first, the recheck below sees the flag
            // and skips moving files into a torn-down service.
            synchronized (service) {
                if (isCancelled()) {
                    return ResultCode.CANCELLED;
                }

                // move the downloaded files
                Logger.log(TAG, "moveFiles");
                settings = service.getSettings();
                String vendorId = settings.getVendor();
                retval = service.getHrtfFileStore().moveHrtfFiles(false, vendorId);
                if (retval != ResultCode.SUCCESS) {
                    return retval;
                }

                // save metafile
                Logger.log(TAG, "saveOptimizationInfo");
                // Runs inside the lock, so the metafile and CP list are written while destroyState
                // cannot null settingsStore or cpManager.
                retval = service.saveOptimizationResult();
                if (retval != ResultCode.SUCCESS) {
                    return retval;
                }
            }

            return ResultCode.SUCCESS;
        }

        private boolean isCancelled() {
            return cancelled;
        }

        /**
         * The clearing is posted to the main thread, where the field is written. The identity
         * check keeps a newer task started in the meantime from being cleared.
         */
        private void clearTaskReference() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SiaServerAccess service = serviceRef.get();
                    if (service != null && service.optimizationTask == OptimizationTask.this) {
                        service.optimizationTask = null;
                    }
                }
            });
        }

        /**
         * Runs on the main thread. The early return also covers a service destroyed after the
         * completion was posted, because destroyState nulls settings.
         */
        private void onComplete(ResultCode code) {
            SiaServerAccess service = serviceRef.get();
            // A service destroyed after the completion was posted has no settings left.
            if (service == null || service.getSettings() == null) {
                return;
            }

            String curCp;
            // Cleared before updateOptimizationState so the state queries stop returning
            // OPTIMIZING.
            service.optimizationTask = null;
            if (service.getSettings().hasCp()) {
                // Only wired types are made preferred, because setPreferredCp returns INVALID_ARG
                // for any other type. NONE and ACTIVE_A2DP leave the preferred CP as it was.
                switch (service.getSettings().getDeviceType()) {
                    case PASSIVE_WIRED:
                    case ACTIVE_A2DP_WIRED:
                        // setPreferredCp itself calls updateOptimizationState, so on this path the
                        // state is computed here and again below.
                        service.setPreferredCp(service.getSettings().getDevice());
                        break;

                    case NONE:
                    case ACTIVE_A2DP:
                        break;
                }
                
                // With exactly one CP entry stored, that entry becomes the current CP. With
                // several, the current CP is left unchanged.
                if (service.cpManager.size() == 1) {
                   curCp = service.cpManager.getEntry(0).name;
                   SettingsStore.setCurrentCp(service, curCp);
                }
            } else {
                // A request without CP clears both the preferred and the current CP.
                service.setPreferredCp(null);
                SettingsStore.setCurrentCp(service, null);
            }

            Logger.log(TAG, "checkOptimizationState");
            service.updateOptimizationState();

            Logger.log(TAG, "notifyCompletion");
            service.notifyResult(code);
        }

        private void notifyStarted() {
            SiaServerAccess service = serviceRef.get();
            if (service == null) {
                return;
            }

            service.notifyStarted();
        }

        private void notifyProgressUi(int progress) {
            SiaServerAccess service = serviceRef.get();
            if (service == null) {
                return;
            }

            service.notifyProgress(progress);
        }

        /**
         * Runs on the download thread and hands the value to the main looper, where listeners are
         * called.
         */
        private void postProgress(int progress) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyProgressUi(progress);
                }
            });
        }

        /**
         * When both files are downloaded, HRTF maps 0–100 to 0–90 and CP maps 0–100 to 90–100,
         * with integer truncation. For example, HRTF 50 gives 50*90/100 = 45, HRTF 99 gives 89,
         * and CP 50 gives 50*10/100+90 = 95. With only one file the raw value is posted, and with
         * neither nothing is posted.
         */
        private void reportProgress(ParamType type, int progress) {
            SiaServerAccess service = serviceRef.get();
            if (service == null) {
                return;
            }

            StartOptimizeLink settings = service.getSettings();

            if (settings == null) {
                return;
            }

            if (settings.hasHrtf() && settings.hasCp()) {
                if (type == ParamType.HRTF) {
                    progress = progress * 90 / 100;
                    postProgress(progress);
                } else if(type == ParamType.CP) {
                    progress = progress * 10 / 100 + 90;
                    postProgress(progress);
                }
            } else if (settings.hasHrtf() ||
                       settings.hasCp()) {
                postProgress(progress);
            }
        }

        void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        /**
         * The local keeps the service strongly reachable for the whole run. The wake lock spans
         * only runDownloads, and a collected service yields INTERNAL_ERROR without running
         * anything.
         */
        ResultCode runInBackground() {
            Logger.log(TAG, "OptimizationTask#doInBackground");

            SiaServerAccess service = serviceRef.get();
            if (service == null) {
                return ResultCode.INTERNAL_ERROR;
            }

            service.acquireWakeLock();
            ResultCode result = runDownloads();
            service.releaseWakeLock();
            return result;
        }

        /**
         * onComplete touches listeners and optimizationTask, so it is posted to the main thread
         * instead of being called on the worker.
         */
        void postCompletion(final ResultCode result) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onComplete(result);
                }
            });
        }

        void postStart() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyStarted();
                }
            });
        }
    }

    /**
     * Returned by onBind, so in-process clients get the service object directly and call its
     * public methods.
     */
    public class LocalBinder extends Binder {
        public SiaServerAccess getService() {
            return SiaServerAccess.this;
        }
    }

    /**
     * BluetoothAudioTracker calls onParamsChanged to trigger a state recompute. getParam maps a
     * device name to its group through deviceMonitor and returns null for an unknown name.
     */
    private final BluetoothAudioTracker.ParamsProvider hrtfCallback = new BluetoothAudioTracker.ParamsProvider() {
        @Override
        public void onParamsChanged() {
            Logger.log(TAG, "onDeviceChanged");
            updateOptimizationState();
        }

        @Nullable
        @Override
        public String getParam(String name) {
            Logger.log(TAG, "onCheckDeviceGroup " + name);
            HpListUpdater.HpDevice device = deviceMonitor.lookupParams(name);
            if (device == null) {
                return null;
            }
            return device.getGroup();
        }
    };



    // === Query methods ===

    private OptimizationMode getCpOptimizationState() {
        // The checks run in this order: a running task wins, then no CP entries, then the CP mode
        // set to OFF, then no current entry. Only after all of them does the connection-based rule
        // in computeOptimizationMode apply.
        Logger.log(TAG, "getCpOptimizationState");
        if (optimizationTask != null) {
            return OptimizationMode.OPTIMIZING;
        }

        if (cpManager.size() == 0) {
            return OptimizationMode.NOT_OPTIMIZED;
        }

        if (SettingsStore.getCpOptimizationMode(this) == ImageUploader.OFF) {
            return OptimizationMode.NOT_OPTIMIZED;
        }

        HrtfEntry entry = getCurrentEntry();
        if (entry == null) {
            return OptimizationMode.NOT_OPTIMIZED;
        }

        return computeOptimizationMode();
    }

    /**
     * vendorId is null when there is no current entry, and it is passed on as is to
     * isHrtfAvailable.
     */
    private OptimizationMode getHrtfOptimizationState(String vendorId) {
        Logger.log(TAG, "getHrtfOptimizationState");
        if (optimizationTask != null) {
            return OptimizationMode.OPTIMIZING;
        }

        if (!hrtfFileStore.isHrtfAvailable(vendorId)) {
            return OptimizationMode.NOT_OPTIMIZED;
        }

        if (SettingsStore.getHrtfOptimizationMode(this) == ImageUploader.OFF) {
            return OptimizationMode.NOT_OPTIMIZED;
        }

        return computeOptimizationMode();
    }

    /**
     * Looks up the CP name stored in SettingsStore and returns null when no stored entry matches.
     */
    private HrtfEntry getCurrentEntry() {
        String currentCp = SettingsStore.getCurrentCp(this);
        return cpManager.findByDeviceName(currentCp);
    }

    /**
     * With a null entry, path and vendorId stay null and the stored current CP is left as it was.
     * Both modes are pushed to the file store before listeners receive a fresh
     * getOptimizationInfo.
     */
    private void applyState(HrtfEntry entry) {
        String path = null;
        String vendorId = null;

        if (entry != null) {
            SettingsStore.setCurrentCp(this, entry.name);
            path = entry.path;
            vendorId = entry.key;
        }

        hrtfFileStore.updateConfigs(getHrtfOptimizationState(vendorId), getCpOptimizationState(), path, vendorId);
        notifyInfoChanged();
    }

    private static boolean isSupported() {
        return  true;
    }

    /**
     * NONE and PASSIVE_WIRED are enabled only when the tracker reports no connected device.
     * ACTIVE_A2DP is enabled only when connected and matchesDevice agrees. ACTIVE_A2DP_WIRED is
     * enabled when disconnected or when the connected device matches. With no entry, the type
     * stays NONE.
     */
    private OptimizationMode computeOptimizationMode() {
        HrtfEntry entry = getCurrentEntry();

        AudioOutputType type = AudioOutputType.NONE;
        String name = null;
        String label = null;
        HashSet<String> params = null;

        if (entry != null) {
            type = entry.type;
            name = entry.name;
            label = entry.label;
            params = entry.extras;
        }

        OptimizationMode status;

        switch (type) {
            case NONE:
            case PASSIVE_WIRED:
                status = hrtfEngine.isDeviceConnected()
                        ? OptimizationMode.OPTIMIZATION_DISABLED
                        : OptimizationMode.OPTIMIZATION_ENABLED;
                break;
            case ACTIVE_A2DP:
                status = hrtfEngine.isDeviceConnected()
                        ? hrtfEngine.matchesDevice(label, params, name)
                            ? OptimizationMode.OPTIMIZATION_ENABLED
                            : OptimizationMode.OPTIMIZATION_DISABLED
                        : OptimizationMode.OPTIMIZATION_DISABLED;
                break;
            case ACTIVE_A2DP_WIRED:
                status = hrtfEngine.isDeviceConnected()
                        ? hrtfEngine.matchesDevice(label, params, name)
                            ? OptimizationMode.OPTIMIZATION_ENABLED
                            : OptimizationMode.OPTIMIZATION_DISABLED
                        : OptimizationMode.OPTIMIZATION_ENABLED;

                break;
            default:
                status = OptimizationMode.NOT_OPTIMIZED;
                break;
        }

        return status;
    }

    /**
     * Applies the same connection rule as computeOptimizationMode but as a boolean, and entry must
     * be non-null because its fields are read directly. NONE falls to the default and gives false.
     */
    private OptimizationInfo buildOptimizationInfo(HrtfEntry entry) {
        OptimizationInfo info = new OptimizationInfo(this);

        info.setFileName(entry.name);
        info.setMode(entry.type);
        info.setDate(entry.date);
        info.setVendorId(entry.key);

        boolean connected = hrtfEngine.isDeviceConnected();
        switch (info.getMode()) {
            case ACTIVE_A2DP:
                info.setOptimized(
                     connected &&
                     hrtfEngine.matchesDevice(entry.label, entry.extras, entry.name));
                break;
            case PASSIVE_WIRED:
                info.setOptimized(!connected);
                break;

            case ACTIVE_A2DP_WIRED:
                info.setOptimized(
                        !connected ||
                        hrtfEngine.matchesDevice(entry.label, entry.extras, entry.name));
                break;

            default:
                info.setOptimized(false);
                break;
        }

        return info;
    }

    // === IPC result handling ===

    private void notifyResult(ResultCode code) {
        // Iterating a copy lets a callback register or unregister listeners without a
        // ConcurrentModificationException.
        for (AuthConfig listener : snapshotListeners()) {
            listener.onComplete(code);
        }
    }

    private void notifyInfoChanged() {
        CpInfo info = getOptimizationInfo();

        for (AuthConfig listener : snapshotListeners()) {
            listener.onInfoChanged(info);
        }
    }

    private void notifyProgress(int progress) {
        for (AuthConfig listener : snapshotListeners()) {
            listener.onProgress(progress);
        }
    }

    /**
     * Built from the request settings rather than the stored CP, with nulls replaced by empty
     * strings. It reads settings directly, so it relies on being posted before destroyState nulls
     * them.
     */
    private void notifyStarted() {
        CpInfo info = new CpInfo();
        String app = settings.getApp();

        info.setName((app != null ? app : ""));
        String device = settings.getDevice();
        info.setPath(device != null ? device : "");
        info.setMode(settings.getDeviceType());
        info.setStatus(OptimizationMode.OPTIMIZING);
        info.setOptimizationStatus(OptimizationMode.OPTIMIZING);

        for (AuthConfig listener : snapshotListeners()) {
            listener.onStarted(info);
        }
    }

    private HashSet<AuthConfig> snapshotListeners() {
        synchronized (listeners) {
            return new HashSet<>(listeners);
        }
    }

    // === Service lifecycle ===

    @Override
    public void onCreate() {
        // hrtfFileStore must exist before cpManager, which receives it in its constructor. The
        // tracker's callback is attached right after the tracker is created.
        Logger.log(TAG, "onCreate");
        super.onCreate();
        settings = new StartOptimizeLink();
        downloadManager = new UrlDownloader(getApplicationContext());
        hrtfEngine = new BluetoothAudioTracker(getApplicationContext());
        hrtfEngine.setParamsListener(hrtfCallback);
        hrtfFileStore = new StandardHrtfInstaller(getApplicationContext());
        cpManager = new CpListStore(getApplicationContext(), hrtfFileStore);
        // deviceMonitor reports updates through onUpdated, which can refresh state once device
        // parameters become available.
        deviceMonitor = new DeviceParamsManager(getApplicationContext(), () -> onUpdated());
        settingsStore = new HrtfMetafile();
        settingsStore.loadClientMetafile(this);
    }

    /**
     * Refreshes only when there is no current CP and a device is connected. Otherwise the state
     * already shown is kept.
     */
    private void onUpdated() {
        Logger.log(TAG, "onUpdated");
        if (getCurrentOptimizationInfo() != null) {
            return;
        }

        if (!hrtfEngine.isDeviceConnected()) {
            return;
        }

        updateOptimizationState();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.log(TAG, "onBind");
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.log(TAG, "onUnbind");
        super.onUnbind(intent);
        // Returning true makes the system call onRebind when clients bind again after all have
        // unbound.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        Logger.log(TAG, "onRebind");
        super.onRebind(intent);
    }

    @Override
    public void onDestroy() {
        Logger.log(TAG, "onDestroy");
        super.onDestroy();
        destroyState();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.log(TAG, "onTaskRemoved");
        // Stopping here makes the service go away when the app's task is removed, which leads to
        // onDestroy.
        stopSelf();
    }

    /**
     * Synchronized on the service, the same monitor the worker holds while moving files. The task
     * is flagged and dropped first so the worker stops at its next check. The tracker's callback
     * is detached before release so no late change re-enters updateOptimizationState.
     */
    private synchronized void destroyState() {
        Logger.log(TAG, "destroy");
        if (optimizationTask != null) {
            // Task is cancelled.
            optimizationTask.setCancelled(true);
            optimizationTask = null;
        }

        settings = null;

        if (downloadManager != null) {
            downloadManager.release();
            downloadManager = null;
        }

        if (hrtfEngine != null) {
            hrtfEngine.setParamsListener(null);
            hrtfEngine.release();
            hrtfEngine = null;
        }

        if (cpManager != null) {
            cpManager.release();
            cpManager = null;
        }

        if (deviceMonitor != null) {
            deviceMonitor.release();
            deviceMonitor = null;
        }

        hrtfFileStore = null;

        synchronized (listeners) {
            listeners.clear();
        }

        settingsStore = null;
    }

    // === WakeLock helpers ===

    private void acquireWakeLock() {
        Logger.log(TAG, "acquireWakeLock");
        // If there is no PowerManager, no lock is taken and releaseWakeLock finds nothing to
        // release.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return;
        }

        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, SiaServerAccess.class.getName());
        // Not reference counted, so the single release in releaseWakeLock frees it whatever
        // happened before.
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire(WAKE_LOCK_TIMEOUT_MS);
    }

    private void releaseWakeLock() {
        Logger.log(TAG, "releaseWakeLock");
        // The timeout may already have released the lock. In that case it is no longer held,
        // nothing is released, and the field keeps its value.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    // === Accessors ===

    BluetoothAudioTracker getBluetoothTracker() {
        return hrtfEngine;
    }

    StartOptimizeLink getSettings() {
        return settings;
    }

    /**
     * Package-level setters like this one let other classes in the package replace a component
     * after onCreate.
     */
    void setSettings(StartOptimizeLink settings) {
        this.settings = settings;
    }

    void setHrtfFileStore(StandardHrtfInstaller fileStore) {
        this.hrtfFileStore = fileStore;
    }

    /**
     * Resolves the current entry's relative path under the coef folder in the app's files
     * directory, and returns null when there is no current CP.
     */
    public String getCoefPath() {
        HrtfEntry info = getCurrentEntry();
        if (info != null) {
            File coefBaseDir = new File(getFilesDir(), "com.draratro.immersive-audio/coef");
            return new File(coefBaseDir, info.path).getAbsolutePath();
        }

        return null;
    }

    DeviceParamsManager getDeviceParamsManager() {
        return deviceMonitor;
    }

    /**
     * The callback is detached from the old tracker before attaching to the new one, so only one
     * tracker drives updates. A null tracker throws here.
     */
    void setBluetoothTracker(BluetoothAudioTracker tracker) {
        if (hrtfEngine != null) {
            hrtfEngine.setParamsListener(null);
        }
        hrtfEngine = tracker;
        hrtfEngine.setParamsListener(hrtfCallback);
    }

    void setDownloadManager(UrlDownloader downloadManager) {
        this.downloadManager = downloadManager;
    }

    UrlDownloader getDownloadManager() {
        return downloadManager;
    }

    StandardHrtfInstaller getHrtfFileStore() {
        return hrtfFileStore;
    }

    /**
     * Retrieve the name of the latest HRTF file.
     */
    public String getLatestHrtf13File() {
        return SettingsStore.getLatestHrtf13File(this);
    }

    /**
     * Retrieve the name of the latest CP file.
     */
    public String getLatestCpFile() {
        return SettingsStore.getLatestCpFile(this);
    }

    /**
     * Retrieve the optimization flag of HRTF.
     */
    public ImageUploader getHrtfOptimizationMode() {
        return SettingsStore.getHrtfOptimizationMode(this);
    }

    /**
     * Set the optimization flag of HRTF.
     */
    public void setHrtfOptimizationMode(ImageUploader flag) {
        SettingsStore.setHrtfOptimizationMode(this, flag);
        updateOptimizationState();
    }

    /**
     * Retrieve the optimization flag of CP.
     */
    public ImageUploader getCpOptimizationMode() {
        return SettingsStore.getCpOptimizationMode(this);
    }

    /**
     * Set the optimization flag of CP.
     */
    public void setCpOptimizationMode(ImageUploader flag) {
        SettingsStore.setCpOptimizationMode(this, flag);
        updateOptimizationState();
    }

    /**
     * Update the optimization state for the current device and notify the listeners.
     */
    public void updateOptimizationState() {
        // For a connected device it matches by address (classic plus LE audio), then by name while
        // rebinding the addresses. Failing both, it adds a package from the monitor's parameters
        // for the normalized name. When disconnected it uses the preferred CP. A found entry is
        // stored as current before the HRTF check, so it stays current even when it is applied as
        // null.
        Logger.log(TAG, "updateOptimizationState");
        HrtfEntry entry = null;
        if (hrtfEngine.isDeviceConnected()) {
            String deviceAddress = hrtfEngine.getDeviceAddress();
            Set<String> leAudioAddresses = hrtfEngine.getLeAudioAddresses();
            entry = cpManager.findByDeviceId(deviceAddress, leAudioAddresses);
            if (entry == null) {
                entry = cpManager.findByDeviceName(hrtfEngine.getDeviceName());
                if (entry != null) {
                    cpManager.updateEntry(entry, deviceAddress, leAudioAddresses);
                } else {
                    // While the monitor is still running, the state is left untouched. onUpdated
                    // can call this again once the monitor reports.
                    if (deviceMonitor.isRunning()) {
                        return;
                    }

                    HpListUpdater.HpDevice device = deviceMonitor.lookupParams(hrtfEngine.getNormalizedDeviceName());

                    if (device != null) {
                        ResultCode code = cpManager.addPackage(device, deviceAddress, leAudioAddresses);
                        // A failed add applies a null entry, so listeners still get a refreshed,
                        // non-optimized state.
                        if (code != ResultCode.SUCCESS) {
                            applyState(null);
                            return;
                        }
                        entry = cpManager.findByDeviceName(device.getModel());
                    }
                }
            }
        } else {
            String deviceName = getPreferredCp();
            entry = cpManager.findByDeviceName(deviceName);
        }

        if (entry != null) {
            SettingsStore.setCurrentCp(this, entry.name);
            if (getHrtfOptimizationState(entry.key) != OptimizationMode.OPTIMIZATION_ENABLED) {
                entry = null;
            }
        }

        applyState(entry);
    }

    /**
     * Retrieve the preferred CP name.
     * @return The preferred CP name.
     */
    public String getPreferredCp() {
        return SettingsStore.getPreferredCp(this);
    }

    /**
     * Set the preferred CP name.
     * Preferred CP is released if deviceName is null.
     * @param deviceName the preferred CP name.
     * @return result code.
     */
    public ResultCode setPreferredCp(String deviceName) {
        // Only wired entries can be preferred. A null name clears the preference, and every
        // successful call recomputes the state.
        if (deviceName != null) {
            HrtfEntry entry = cpManager.findByDeviceName(deviceName);
            if (entry == null) {
                return ResultCode.INVALID_ARG;
            }
            if (entry.type != AudioOutputType.PASSIVE_WIRED &&
                entry.type != AudioOutputType.ACTIVE_A2DP_WIRED) {
                return ResultCode.INVALID_ARG;
            }
        }

        SettingsStore.setPreferredCp(this, deviceName);
        updateOptimizationState();
        return ResultCode.SUCCESS;
    }

    /**
     * Retrieve the optimization information of the current CP.
     * @return The optimization information, or null if there is no current CP.
     */
    public OptimizationInfo getCurrentOptimizationInfo() {
        HrtfEntry entry = getCurrentEntry();
        if (entry != null) {
            return buildOptimizationInfo(entry);
        }

        return null;
    }

    /**
     * Retrieve the optimization status.
     * @return The optimization status of HRTF and CP.
     */
    public CpInfo getOptimizationInfo() {
        // status carries the HRTF state. optimizationStatus carries the CP state, except when CP
        // is enabled but HRTF is not; for example, HRTF NOT_OPTIMIZED with CP OPTIMIZATION_ENABLED
        // is reported as OPTIMIZATION_DISABLED.
        Logger.log(TAG, "getOptimizationInfo");
        CpInfo optimizationInfo = new CpInfo();

        String appName = SettingsStore.getAppName(this);
        optimizationInfo.setName((appName != null ? appName : ""));
        HrtfEntry entry = getCurrentEntry();
        if (entry != null) {
            optimizationInfo.setPath((entry.name != null ? entry.name : ""));
            optimizationInfo.setMode(entry.type);
        } else {
            optimizationInfo.setPath("");
            optimizationInfo.setMode(AudioOutputType.NONE);
        }

        String vendorId = null;
        if (entry != null) {
            vendorId = entry.key;
        }

        OptimizationMode hrtfOptimizationFlag = getHrtfOptimizationState(vendorId);
        OptimizationMode cpOptimizationFlag = getCpOptimizationState();
        optimizationInfo.setStatus(hrtfOptimizationFlag);

        if (hrtfOptimizationFlag != OptimizationMode.OPTIMIZATION_ENABLED && cpOptimizationFlag == OptimizationMode.OPTIMIZATION_ENABLED) {
            optimizationInfo.setOptimizationStatus(OptimizationMode.OPTIMIZATION_DISABLED);
        } else {
            optimizationInfo.setOptimizationStatus(cpOptimizationFlag);
        }
        return optimizationInfo;
    }

    /**
     * Retrieve the list of CP packages.
     * @return The list of CP packages.
     */
    public List<OptimizationInfo> getOptimizationInfoList() {
        // Follows cpManager's index order, with one info per stored entry.
        ArrayList<OptimizationInfo> infoList = new ArrayList<>();
        int count = cpManager.size();
        for (int i = 0; i < count; i++) {
            HrtfEntry entry = cpManager.getEntry(i);
            OptimizationInfo info = buildOptimizationInfo(entry);
            infoList.add(info);
        }

        return infoList;
    }

    // === Public API ===

    /**
     * Start the optimization described by the given settings.
     * @param settings the settings string to parse.
     * @return result code.
     */
    public ResultCode startOptimize(String settings) {
        // SUCCESS means only that the run was scheduled, and the outcome reaches listeners through
        // onComplete. The field is set before the executor runs, so a second call already gets
        // OPTIMIZING. A precondition failure still recomputes state and notifies listeners.
        Logger.log(TAG, "startOptimize");
        if (!isSupported()) {
            return ResultCode.NOT_SUPPORTED;
        }

        ResultCode result = checkPreconditions(settings);
        if (result != ResultCode.SUCCESS) {
            updateOptimizationState();
            return result;
        }

        optimizationTask = new OptimizationTask(this);
        OptimizationTask task = optimizationTask;

        // A fresh single-thread executor per run, which runOptimization shuts down once the run
        // ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> runOptimization(task, executor));
        return ResultCode.SUCCESS;
    }

    /**
     * Static, so the worker lambda holds only the task and executor, not the service. A cancelled
     * run posts no completion, so listeners get no onComplete for it and only the task field is
     * cleared.
     */
    private static void runOptimization(OptimizationTask task, ExecutorService executor) {
        task.postStart();
        ResultCode result = task.runInBackground();
        if (!task.isCancelled()) {
            task.postCompletion(result);
        } else {
            task.clearTaskReference();
        }
        executor.shutdown();
    }

    /**
     * parseUri overwrites the shared settings even when a later check fails, so a rejected request
     * still replaces the previous one.
     */
    private ResultCode checkPreconditions(String settings) {
        if (optimizationTask != null) {
            return ResultCode.OPTIMIZING;
        }

        if (!this.settings.parseUri(settings)) {
            return ResultCode.NOT_STARTED;
        }

        if (!this.settings.canOptimize()) {
            return ResultCode.INVALID_ARG;
        }

        if (!downloadManager.checkAvailability()) {
            return ResultCode.NETWORK_OFFLINE;
        }

        return ResultCode.SUCCESS;
    }

    /**
     * Called from the worker under the service lock. It stores the app name, registers the HRTF
     * file under the current date and the vendor's file name, and adds a CP package only when a
     * device name is set and CP was requested. A failed metafile save stops before the CP step.
     */
    private ResultCode saveOptimizationResult() {
        ResultCode result = ResultCode.SUCCESS;


        // store the app name
        SettingsStore.setAppName(this, settings.getApp());

        // register the new HRTF file
        if (settings.hasHrtf()) {
            Date date = Calendar.getInstance().getTime();
            String vendorId = settings.getVendor();
            String newHrtfFileName = StandardHrtfInstaller.buildHrtfFileName(vendorId);

            settingsStore.addEntry(date, newHrtfFileName, vendorId);
            result = settingsStore.saveClientMetafile(this);
            if (result != ResultCode.SUCCESS) {
                return result;
            }
        }

        // register the CP package
        if (!TextUtils.isEmpty(settings.getDevice())) {
            if (settings.hasCp()) {
                HrtfEntry entry = getCurrentEntry();
                result = cpManager.add(
                            settings.getDevice(),
                            settings.getDeviceType(),
                            entry != null ? entry.name : null,
                            settings.getVendor(),
                            hrtfEngine.getDeviceAddress(),
                            hrtfEngine.getLeAudioAddresses());
            }
        }

        return result;
    }

    /**
     * Cancel the running optimization.
     * @return result code.
     */
    public ResultCode cancelOptimize() {
        // Only sets the flag. optimizationTask stays non-null until the worker posts
        // clearTaskReference, so until then startOptimize still returns OPTIMIZING.
        Logger.log(TAG, "cancelOptimize");
        if (!isSupported()) {
            return ResultCode.NOT_SUPPORTED;
        }

        if (optimizationTask == null) {
            return ResultCode.NOT_STARTED;
        }

        optimizationTask.setCancelled(true);

        return ResultCode.SUCCESS;
    }

    /**
     * Reset this service to the initial state.
     */
    public void reset() {
        // Clears the stored CP entries first, so the state recompute inside setPreferredCp sees an
        // empty list.
        cpManager.clear();
        setPreferredCp(null);
    }

    /**
     * Delete the CP package of the specified device.
     * @param deviceName the device name.
     * @return result code.
     */
    public ResultCode applyHrtf(String deviceName) {
        // Deletes the CP package for the name and the tracker's current addresses. If the
        // preferred CP matches the name, it is cleared, and the state is recomputed afterwards in
        // every successful case.
        ResultCode retval = cpManager.delete(deviceName, hrtfEngine.getDeviceAddress(), hrtfEngine.getLeAudioAddresses());
        if (retval != ResultCode.SUCCESS) {
            return retval;
        }

        String preferred = getPreferredCp();
        if (BluetoothAudioTracker.namesMatch(preferred, deviceName)) {
            setPreferredCp(null);
        }
        updateOptimizationState();

        return ResultCode.SUCCESS;
    }

    /**
     * Check for an update of the HRTF.
     * @param deviceName the device name.
     */
    @NonNull
    public UpdateResult checkHrtfUpdate(@Nullable String deviceName) {
        Logger.log(TAG, "checkHrtfUpdate");
        // A new checker per call, given the metafile store so it can compare against what is
        // installed.
        UpdateChecker task = new UpdateChecker(this);
        task.setVersion(settingsStore);
        return task.checkUpdate(deviceName);
    }

    /**
     * Register service listener.
     * @param listener A callback object.
     */
    public void registerListener(AuthConfig listener) {
        // The listener starts receiving notifications from the next snapshot taken by a notify
        // method.
        synchronized (listeners) {
            Logger.log(TAG, "registerListener");
            listeners.add(listener);
        }
    }

    /**
     * Unregister service listener.
     * @param listener the callback registered by {@link #registerListener(AuthConfig)}.
     */
    public void unregisterListener(AuthConfig listener) {
        synchronized (listeners) {
            Logger.log(TAG, "unregisterListener");
            listeners.remove(listener);
        }
    }
}
