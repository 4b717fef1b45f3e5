/*
 * Tracks which Bluetooth headphone is the current audio output. It pairs the product name reported
 * by AudioManager's device callback with the connected devices of the A2DP proxy and, on API 33+
 * when the adapter reports LE Audio support, the LE Audio proxy. Adapter broadcasts, profile
 * broadcasts, proxy connections and audio-device changes all go through scheduleUpdate. That
 * method debounces them into one ParamsProvider.onParamsChanged call on the main looper, one
 * second after the last event. The listener then queries getDeviceName, getDeviceAddress,
 * getLeAudioAddresses or matchesDevice, which read the cached name and the live proxies. The
 * constructor registers the receiver, callback and proxy requests, and release undoes them and
 * clears the context that the permission checks use.
 */
package com.draratro.immersive_audio.sal;

import android.Manifest;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothLeAudio;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;

class BluetoothAudioTracker {

    /**
     * Supplied by the owner: onParamsChanged is called after each debounced batch of device
     * changes, and getParam returns a per-name setting whose value "1" lets stripSideSuffix drop
     * an _L or _R suffix.
     */
    interface ParamsProvider {
        void onParamsChanged();

        @Nullable String getParam(String address);
    }

    private static final String TAG = "d";

    /**
     * Held until release sets it to null; permission checks and profile proxy requests need it.
     */
    private Context context;

    // Bluetooth
    private AudioManager audioManager;
    /**
     * Kept so releaseAudioDeviceCallback can unregister the same instance.
     */
    private AudioDeviceCallback audioDeviceCallback;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Proxies are null until the service listeners deliver them and again after releaseBluetooth;
     * every query treats a null proxy as no device.
     */
    private BluetoothA2dp a2dpProfile;
    private BluetoothLeAudio leAudioProfile;

    /**
     * Product name of the last A2DP or BLE headset output added, or null after one is removed;
     * device lookups match connected devices by this name rather than by address.
     */
    private String connectedDeviceName;

    private ParamsProvider paramsListener;

    /**
     * Main-looper handler, so the debounced update runs on the main thread whichever thread raised
     * the event.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final BluetoothProfile.ServiceListener a2dpServiceListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            Logger.log(TAG, "onServiceConnected " + profile + " " + proxy);
            if (profile != BluetoothProfile.A2DP) {
                return;
            }
            // getProfileProxy answers asynchronously, so the proxy is stored here and an update is
            // scheduled so the listener can re-query once devices can be listed.
            a2dpProfile = (BluetoothA2dp) proxy;
            scheduleUpdate();
        }

        @Override
        public void onServiceDisconnected(int profile) {
            Logger.log(TAG, "onServiceDisconnected " + profile);
            if (profile != BluetoothProfile.A2DP) {
                return;
            }
            // Losing either profile service releases both proxies through releaseBluetooth;
            // initBluetooth requests them again only when the adapter reports STATE_ON.
            releaseBluetooth();
        }
    };

    private final BluetoothProfile.ServiceListener leAudioServiceListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            Logger.log(TAG, "onServiceConnected(LeAudio) " + profile + " " + proxy);
            if (profile != BluetoothProfile.LE_AUDIO) {
                return;
            }
            // The LE Audio proxy is kept only under the same condition initBluetooth used to
            // request it: API 33+ with LE Audio supported.
            if (Build.VERSION.SDK_INT >= 33 && isLeAudioEnabled()) {
                leAudioProfile = (BluetoothLeAudio) proxy;
                scheduleUpdate();
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            Logger.log(TAG, "onServiceDisconnected(LeAudio) " + profile);
            if (profile != BluetoothProfile.LE_AUDIO) {
                return;
            }
            releaseBluetooth();
        }
    };

    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null action is ignored; the LE Audio action only arrives on API 33+, because only
            // then is it added to the filter.
            if (action == null) {
                return;
            }
            switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                handleAdapterStateChanged(intent);
                break;
            case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                handleA2dpStateChange(intent);
                break;
            case BluetoothLeAudio.ACTION_LE_AUDIO_CONNECTION_STATE_CHANGED:
                handleLeAudioStateChange(intent);
                break;
            }
        }
    };

    BluetoothAudioTracker(Context context) {
        this.context = context;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) {
            intentFilter.addAction(BluetoothLeAudio.ACTION_LE_AUDIO_CONNECTION_STATE_CHANGED);
        }
        // Registered once here and unregistered once in release, so each tracker must be released
        // exactly once.
        this.context.registerReceiver(bluetoothReceiver, intentFilter);
        initAudioDevice();
        // Must be set before initBluetooth, which takes the adapter from it.
        bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        initBluetooth();
    }

    private void initAudioDevice() {
        Logger.log(TAG, "initAudioDevice");

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioDeviceCallback = new AudioDeviceCallback() {
            @Override
            public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                super.onAudioDevicesAdded(addedDevices);
                // Each added A2DP or BLE headset output overwrites the cached name, so in a batch
                // of several the last one wins; the debounce folds their scheduled updates into
                // one.
                for (AudioDeviceInfo entry : addedDevices) {
                    // Supports both A2DP and LE Audio device types
                    if (entry.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                        || entry.getType() == AudioDeviceInfo.TYPE_BLE_HEADSET) {
                        connectedDeviceName = entry.getProductName().toString();

                        scheduleUpdate();
                    }
                }
            }

            @Override
            public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                super.onAudioDevicesRemoved(removedDevices);
                for (AudioDeviceInfo entry : removedDevices) {
                    // Supports both A2DP and LE Audio device types
                    if (entry.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                        || entry.getType() == AudioDeviceInfo.TYPE_BLE_HEADSET) {
                        // Removing any Bluetooth output clears the name even if another Bluetooth
                        // output remains, so lookups return null until another one is added.
                        connectedDeviceName = null;

                        scheduleUpdate();
                    }
                }
            }
        };
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, null);
    }

    private void initBluetooth() {
        Logger.log(TAG, "initBluetooth");
        // The adapter is fetched once and reused; a proxy is requested only if it is not already
        // held, so a call on STATE_ON after a release requests only the missing ones.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        if (a2dpProfile == null) {
            bluetoothAdapter.getProfileProxy(context, a2dpServiceListener, BluetoothProfile.A2DP);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            if (isLeAudioEnabled() && leAudioProfile == null) {
                bluetoothAdapter.getProfileProxy(context, leAudioServiceListener, BluetoothProfile.LE_AUDIO);
            }
        }
    }

    private void handleAdapterStateChanged(Intent intent) {
        Logger.log(TAG, "onBluetoothAdapterStateChanged");
        // A missing extra reads as STATE_OFF and so releases the proxies; intermediate states such
        // as turning on or off are ignored.
        int adapterState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
        switch (adapterState) {
        case BluetoothAdapter.STATE_ON:
            initBluetooth();
            break;

        case BluetoothAdapter.STATE_OFF:
            // Bluetooth has been switched off
            releaseBluetooth();
            
            // Scheduled after the release so the listener re-queries and finds no connected
            // device.
            scheduleUpdate();
            break;
        }
    }

    private void handleA2dpStateChange(Intent intent) {
        Logger.log(TAG, "onBluetoothConnectionStateChanged");
        int connectionState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
        // Connect and disconnect both schedule the same debounced update; other states such as
        // connecting are ignored.
        switch (connectionState) {
        case BluetoothProfile.STATE_CONNECTED:
            scheduleUpdate();
            break;

        case BluetoothProfile.STATE_DISCONNECTED:
            scheduleUpdate();
            break;
        }
    }

    private void handleLeAudioStateChange(Intent intent) {
        Logger.log(TAG, "onLeAudioConnectionStateChanged");
        int connectionState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
        // Same handling as handleA2dpStateChange, for LE Audio connection broadcasts.
        switch (connectionState) {
        case BluetoothProfile.STATE_CONNECTED:
            scheduleUpdate();
            break;

        case BluetoothProfile.STATE_DISCONNECTED:
            scheduleUpdate();
            break;
        }
    }

    /**
     * A single Runnable instance is required so that removeCallbacks in scheduleUpdate finds and
     * cancels the pending post.
     */
    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateBluetoothParameters();
        }
    };

    private void scheduleUpdate() {
        // Each event cancels the pending update and reposts it 1000 ms later, so events at 0, 300
        // and 800 ms produce one callback at 1800 ms.
        handler.removeCallbacks(updateRunnable);
        handler.postDelayed(updateRunnable, 1000);
    }

    private void releaseAudioDeviceCallback() {
        Logger.log(TAG, "releaseAudioDeviceCallback");
        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
    }

    private void releaseBluetooth() {
        Logger.log(TAG, "releaseBluetooth");
        if (bluetoothAdapter != null) {
            // Each proxy is closed and nulled so initBluetooth will request a fresh one; the LE
            // Audio proxy is closed only while isLeAudioEnabled still holds.
            if (a2dpProfile != null) {
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, a2dpProfile);
                a2dpProfile = null;
            }
            if (Build.VERSION.SDK_INT >= 33) {
                if (isLeAudioEnabled()) {
                    if (leAudioProfile != null) {
                        bluetoothAdapter.closeProfileProxy(BluetoothProfile.LE_AUDIO, leAudioProfile);
                        leAudioProfile = null;
                    }
                }
            }
        }
        Logger.log(TAG, "releaseBluetooth exit");
    }

    void release() {
        // The listener is cleared first, so an update still queued on the handler calls no one;
        // the context is cleared last because the earlier steps use it.
        paramsListener = null;
        context.unregisterReceiver(bluetoothReceiver);
        releaseBluetooth();
        releaseAudioDeviceCallback();
        context = null;
    }

    void setParamsListener(ParamsProvider paramsListener) {
        this.paramsListener = paramsListener;
    }

    private void updateBluetoothParameters() {
        Logger.log(TAG, "updateBluetoothParameters");

        // Null-checked because release clears the listener while a delayed update may still be
        // queued.
        if (paramsListener != null) {
            paramsListener.onParamsChanged();
        }
    }

    @Nullable String getNormalizedDeviceName() {
        // The name from getDeviceName with one leading LE_ or LE- removed, e.g. "LE-Buds" gives
        // "Buds"; null when no device is found.
        return stripLePrefix(getDeviceName());
    }

    /**
     * Compares two device names after stripping any "LE_" or "LE-" prefix.
     */
    static boolean namesMatch(String a, String b) {
        return TextUtils.equals(stripLePrefix(a), stripLePrefix(b));
    }

    /**
     * Intersects a copy so neither input is changed; null on either side or no shared element
     * gives false, e.g. {A,B} and {B,C} give true.
     */
    static boolean anyCommon(Set<String> a, Set<String> b) {
        if (a == null || b == null) {
            return false;
        }
        Set<String> intersection = new HashSet<String>(a);
        intersection.retainAll(b);
        return intersection.size() > 0;
    }

    @Nullable
    Set<String> getLeAudioAddresses() {
        // On API 31+, reading device names and addresses needs BLUETOOTH_CONNECT; null, rather
        // than an empty set, means no permission, no LE Audio support or no proxy.
        if (Build.VERSION.SDK_INT >= 31
            && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
            return null;
        }
        if (!isLeAudioEnabled()) {
            return null;
        }
        if (leAudioProfile == null) {
            return null;
        }
        // Both names go through stripSideSuffix, so with cached "Buds_L" and getParam("Buds")
        // equal to "1", devices "Buds_L" and "Buds_R" both reduce to "Buds" and both addresses are
        // collected; otherwise only an exact name match is added, and the set may be empty.
        Set<String> addresses = new HashSet<>();
        String name = stripSideSuffix(connectedDeviceName);
        for (BluetoothDevice device : leAudioProfile.getConnectedDevices()) {
            String deviceName = stripSideSuffix(device.getName());
            if (TextUtils.equals(deviceName, name)) {
                addresses.add(device.getAddress());
            }
        }
        return addresses;
    }

    @Nullable String getDeviceAddress() {
        if (Build.VERSION.SDK_INT >= 31
            && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
            return null;
        }
        if (a2dpProfile == null) {
            return null;
        }
        // Returns the address of the first connected A2DP device whose name equals the cached
        // product name; two same-named devices yield the first one's address.
        for (BluetoothDevice device : a2dpProfile.getConnectedDevices()) {
            if (TextUtils.equals(device.getName(), connectedDeviceName)) {
                return device.getAddress();
            }
        }
        return null;
    }

    /**
     * Strips a leading "LE_" or "LE-" from a device name.
     */
    private static String stripLePrefix(String name) {
        if (name == null) {
            return null;
        }
        // Only one prefix is removed, case-sensitively, e.g. "LE_LE-X" becomes "LE-X".
        if (name.startsWith("LE_")) {
            name = name.substring(3);
        } else if (name.startsWith("LE-")) {
            name = name.substring(3);
        }
        return name;
    }

    /**
     * Tests in order, and the first hit wins: exact A2DP address, any shared LE Audio address,
     * then prefix-insensitive name. A null address or set skips that test, but the name test
     * always runs, and two null names count as equal under TextUtils.equals.
     */
    boolean matchesDevice(@Nullable String address, @Nullable Set<String> addresses, @Nullable String name) {
        if (address != null) {
            if (TextUtils.equals(address, getDeviceAddress())) {
                return true;
            }
        }
        if (addresses != null) {
            if (anyCommon(addresses, getLeAudioAddresses())) {
                return true;
            }
        }
        if (namesMatch(name, getDeviceName())) {
            return true;
        }
        return false;
    }

    boolean isDeviceConnected() {
        // True only when a profile device has a name equal to the cached output name.
        return getConnectedDevice() != null;
    }

    boolean isLeAudioDeviceConnected() {
        if (Build.VERSION.SDK_INT >= 31
            && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
            return false;
        }
        if (!isLeAudioEnabled()) {
            return false;
        }
        if (leAudioProfile == null) {
            return false;
        }
        // Looks only at the LE Audio proxy and compares raw names, without suffix stripping.
        for (BluetoothDevice device : leAudioProfile.getConnectedDevices()) {
            if (TextUtils.equals(device.getName(), connectedDeviceName)) {
                return true;
            }
        }
        return false;
    }

    @Nullable String getDeviceName() {
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 31
            && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
            Logger.log(TAG, "Permission check failed in getDeviceName");
            return null;
        }
        String name = device.getName();
        // Strip a "_L" or "_R" suffix when an LE Audio device is connected.
        if (isLeAudioDeviceConnected()) {
            // isLeAudioDeviceConnected checks the LE proxy on its own, so a device found through
            // A2DP is also stripped when an LE Audio device with the same name is connected.
            name = stripSideSuffix(name);
        }
        return name;
    }

    /**
     * Removes the two-character side suffix only when the provider's param for the remaining base
     * name is exactly "1", e.g. "Buds_R" becomes "Buds" for getParam("Buds") == "1" and stays as
     * is for any other value or null; requires paramsListener to be set whenever a name ends in _L
     * or _R.
     */
    private @Nullable String stripSideSuffix(@Nullable String name) {
        if (name == null) {
            return null;
        }
        if (name.endsWith("_L") || name.endsWith("_R")) {
            // Strip the trailing "_L" or "_R" if the params for the base name allow it
            String stripped = name.substring(0, name.length() - 2);
            if ("1".equals(paramsListener.getParam(stripped))) {
                return stripped;
            }
        }
        return name;
    }

    private BluetoothDevice getConnectedDevice() {
        if (Build.VERSION.SDK_INT >= 31
            && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
            Logger.log(TAG, "Permission check failed in getDevice");
            return null;
        }
        if (a2dpProfile != null) {
            // Search for a connected A2DP device whose name matches
            // the cached connectedDeviceName from AudioDeviceCallback.
            for (BluetoothDevice device : a2dpProfile.getConnectedDevices()) {
                if (TextUtils.equals(device.getName(), connectedDeviceName)) {
                    return device;
                }
            }
        }
        // LE Audio is searched only when A2DP has no match, so A2DP wins when both proxies hold a
        // device with the same name.
        if (isLeAudioEnabled()) {
            if (leAudioProfile == null) {
                return null;
            }
            for (BluetoothDevice device : leAudioProfile.getConnectedDevices()) {
                if (TextUtils.equals(device.getName(), connectedDeviceName)) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * LE Audio counts as enabled only on API 33+ with an adapter that reports FEATURE_SUPPORTED;
     * any other status code gives false.
     */
    protected boolean isLeAudioEnabled() {
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isLeAudioSupported() == BluetoothStatusCodes.FEATURE_SUPPORTED;
    }
}
