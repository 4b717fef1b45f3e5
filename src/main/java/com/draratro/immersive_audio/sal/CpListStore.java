/*
 * Keeps a small list of installed coefficient-file entries, newest first, and stores it as a JSON
 * array in the app's files directory. Each entry records a device name, output type, installed
 * file path, an optional key and device ID, and optional LE device IDs. The constructor reads the
 * file once. add, clear, updateEntry and delete change the in-memory list, install or delete
 * coefficient files through the StandardHrtfInstaller, then rewrite the whole file via save().
 * Lookups match by BluetoothAudioTracker.namesMatch on names, by exact device ID, or by any shared
 * LE device ID.
 */
package com.draratro.immersive_audio.sal;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import api.AudioOutputType;
import api.ResultCode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CpListStore {
    private static final String TAG  = "c";
    private static final String CP_LIST_FILE_NAME = "com.draratro.360ra.cplist.json";

    private final SimpleDateFormat dateFormat;
    private final Context context;
    /**
     * Newest first, because add and addEntry both insert at index 0, so getEntry(0) is the most
     * recently added entry.
     */
    private final ArrayList<HrtfEntry> entries = new ArrayList<>();
    /**
     * Installs and deletes the coefficient files behind entries; add, clear and delete use it, and
     * release() sets it to null.
     */
    private StandardHrtfInstaller fileStore;

    /**
     * Checked only in add, which evicts at most one entry per call, and only if some entry's name
     * does not match the current CP.
     */
    private static final int MAX_ENTRIES = 5;
    private static final String KEY_DEVICE_NAME = "device_name";
    private static final String KEY_DATE = "date";
    private static final String KEY_DEVICE_TYPE = "device_type";
    private static final String KEY_CP_FILE_NAME = "cp_file_name";
    private static final String KEY_VENDOR_ID = "vendor_id";
    private static final String KEY_DEVICE_ID = "device_id";

    // only LE supported devices have a set of device IDs
    private static final String KEY_LE_DEVICE_IDS = "le_device_ids";

    /**
     * The on-disk spellings of AudioOutputType; load maps any other string, including TYPE_NONE,
     * back to NONE.
     */
    private static final String TYPE_NONE = "none";
    private static final String TYPE_ACTIVE_A2DP = "active_a2dp";
    private static final String TYPE_PASSIVE_WIRED = "passive_wired";
    private static final String TYPE_ACTIVE_A2DP_WIRED = "active_a2dp_wired";

    CpListStore(Context context, StandardHrtfInstaller store) {
        this.context = context;
        // Dates are stored as fourteen digits, year down to second, read and written in the
        // device's current default time zone.
        dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        dateFormat.setTimeZone(TimeZone.getDefault());
        fileStore = store;
        // A missing, short-read or unparsable file leaves the list empty, or holding only the
        // entries parsed before the failure.
        load();
    }

    private void load() {
        File coefFolder = new File(context.getFilesDir(), "com.draratro.immersive-audio/coef");
        File cpfile = new File(coefFolder, CP_LIST_FILE_NAME);

        FileInputStream in = null;
        try {
            in = new FileInputStream(cpfile);
            // The buffer is sized by available() and filled by a single read; a short read logs
            // and returns, and the finally block still closes the stream.
            int size = in.available();
            byte[] buffer = new byte[size];
            int read = in.read(buffer);
            if (read != size) {
                Logger.log(TAG, "load failed");
                return;
            }
            // The finally block closes the stream again; closing an already closed FileInputStream
            // has no further effect.
            in.close();
            // Other exceptions from here on end the whole load, and entries parsed before it stay in
            // the list. The name, date and file-name keys are read with getString, so an entry
            // missing any of them, or with a malformed date, is skipped.
            JSONArray array = new JSONArray(new String(buffer, Charset.forName("UTF-8")));
            for (int i = 0; i < array.length(); ++i) {
                JSONObject object = array.getJSONObject(i);
                AudioOutputType type = AudioOutputType.NONE;
                // This lookup is outside the inner try blocks, so an entry without a device type
                // throws out of the loop and ends the load.
                String str = object.getString(KEY_DEVICE_TYPE);
                if (TYPE_ACTIVE_A2DP.equals(str)) {
                    type = AudioOutputType.ACTIVE_A2DP;
                } else if (TYPE_PASSIVE_WIRED.equals(str)) {
                    type = AudioOutputType.PASSIVE_WIRED;
                } else if (TYPE_ACTIVE_A2DP_WIRED.equals(str)) {
                    type = AudioOutputType.ACTIVE_A2DP_WIRED;
                }

                // The vendor ID is optional.  Set to null if missing.
                String key = null; // vendor ID
                try {
                    key = object.getString(KEY_VENDOR_ID);
                } catch (JSONException e) {
                    // key remains null
                }

                // The device ID is optional.  Set to null if missing.
                String label = null;
                try {
                    label = object.getString(KEY_DEVICE_ID);
                } catch (JSONException e) {
                    // label remains null
                }

                // optional; set to null if missing or unreadable
                Set<String> extras = new HashSet<>();
                // A single element that cannot be read as a string makes the whole set null, never
                // a partial set.
                try {
                    String key_id;
                    JSONArray arr = object.getJSONArray(KEY_LE_DEVICE_IDS);
                    for (int j = 0; j < arr.length(); j++) {
                        key_id = arr.getString(j);
                        extras.add(key_id);
                    }
                } catch (JSONException e) {
                    extras = null;
                }

                HrtfEntry entry;
                try {
                    entry = new HrtfEntry(
                    object.getString(KEY_DEVICE_NAME),
                    dateFormat.parse(object.getString(KEY_DATE)),
                    type,
                    object.getString(KEY_CP_FILE_NAME),
                    key,
                    label,
                    extras
                );
                } catch (JSONException | ParseException e) {
                    continue;
                }
                entries.add(entry);
            }
        } catch (JSONException e) {
        } catch (FileNotFoundException e) {
            // no files in the list
        } catch (IOException e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    /* no-op */
                }
            }
        }
    }

    /**
     * Rewrites the file from the whole in-memory list; every caller (add, clear, updateEntry,
     * delete) holds this store's lock.
     */
    private void save() {
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < entries.size(); i++) {
                HrtfEntry entry = entries.get(i);
                JSONObject object = new JSONObject();
                // Name and date are left out when null, so load() will skip such an entry.
                if (entry.name != null) {
                    object.put(KEY_DEVICE_NAME, entry.name);
                }
                if (entry.date != null) {
                    object.put(KEY_DATE, dateFormat.format(entry.date));
                }
                switch (entry.type) {
                    case ACTIVE_A2DP:
                        object.put(KEY_DEVICE_TYPE, TYPE_ACTIVE_A2DP);
                        break;
                    case PASSIVE_WIRED:
                        object.put(KEY_DEVICE_TYPE, TYPE_PASSIVE_WIRED);
                        break;
                    case ACTIVE_A2DP_WIRED:
                        object.put(KEY_DEVICE_TYPE, TYPE_ACTIVE_A2DP_WIRED);
                        break;
                    default:
                        object.put(KEY_DEVICE_TYPE, TYPE_NONE);
                        break;
                }
                if (entry.key != null) {
                    object.put(KEY_VENDOR_ID, entry.key);
                }
                // With org.json, putting a null value removes the key, so an entry with a null
                // path would be skipped by the next load.
                object.put(KEY_CP_FILE_NAME, entry.path);
                if (entry.label != null) {
                    object.put(KEY_DEVICE_ID, entry.label);
                }
                // LE device IDs are written only when present
                if (entry.extras != null && entry.extras.size() > 0){
                    JSONArray arr = new JSONArray();
                    int index = 0;
                    // Element order follows the set's iteration order, which load does not depend
                    // on because it rebuilds a set.
                    for (String s : entry.extras) {
                         arr.put(index++, s);
                    }
                    object.put(KEY_LE_DEVICE_IDS, arr);
                }
                array.put(i, object);
            }
            File coefFolder = new File(context.getFilesDir(), "com.draratro.immersive-audio/coef");
            File cpfile = new File(coefFolder, CP_LIST_FILE_NAME);
            // Opening the stream replaces the old file. If the coef folder does not exist, the
            // FileNotFoundException is caught below and nothing is written.
            PrintWriter out = new PrintWriter(new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(cpfile), "UTF-8")));
            // Indents nested values by one space; load parses the result back with new JSONArray.
            out.println(array.toString(1));
            out.close();
        } catch (JSONException e) {
            /* ignore json exception */
        } catch (IOException e) {
            /* ignore I/O exception */
        }
    }

    // add an HRTF entry to the front of the list
    ResultCode add(String name, AudioOutputType type, String curCp, String sourcePath, String label, Set<String> extras) {
        synchronized (this) {
            Logger.log(TAG, "add");
            // remove if item already exists
            for (Iterator<HrtfEntry> it = entries.iterator(); it.hasNext();) {
                HrtfEntry entry = it.next();
                // Because && binds tighter than ||, the device-ID test applies only when label is
                // non-null, while the name test always runs. Every matching entry is removed, and
                // its file is deleted, not just the first.
                if (
                    label != null && TextUtils.equals(entry.label, label) // matching device ID
                    || (extras != null && BluetoothAudioTracker.anyCommon(entry.extras, extras)) // matching extra device ID
                    || BluetoothAudioTracker.namesMatch(entry.name, name)) { // matching user-friendly device names
                    fileStore.deleteCoefFile(entry.path);
                    it.remove();
                }
            }

            // Example: the list holds five entries A (newest) to E, and curCp names E. E is kept,
            // D is deleted from disk and the list, and the new entry is then put in front. If
            // every entry matched curCp, nothing would be evicted and the list would grow to six.
            if (entries.size() >= MAX_ENTRIES) {
                // list is full: scan from last to find one not matching the current CP and delete it
                for (int i = entries.size() - 1; i >= 0; i--) {
                    HrtfEntry entry = entries.get(i);
                    if (!BluetoothAudioTracker.namesMatch(entry.name, curCp)) {
                        fileStore.deleteCoefFile(entry.path);
                        entries.remove(i);
                        break;
                    }
                }
            }
            // On a null path, the removals and eviction above have changed the in-memory list, but
            // save() is not reached.
            String copyPath = fileStore.installCpFile(name, sourcePath);
            if (copyPath == null) {
                return ResultCode.CANNOT_WRITE;
            }
            // sourcePath fills the fifth field, the one save() writes under the vendor ID key,
            // while copyPath becomes the installed file path.
            HrtfEntry entry = new HrtfEntry(
                    name,
                    Calendar.getInstance().getTime(),
                    type,
                    copyPath,
                    sourcePath,
                    label,
                    extras
            );
            entries.add(0, entry);
            save();
            return ResultCode.SUCCESS;
        }
    }

    /**
     * Inserts in memory only, without taking the lock; the file reflects it only after a later
     * call that saves.
     */
    void addEntry(HrtfEntry entry) {
        entries.add(0, entry);
    }

    ResultCode addPackage(@NonNull HpListUpdater.HpDevice device, @Nullable String label, @Nullable Set<String> id) {
        File file = new File(context.getFilesDir(), "com.draratro.immersive-audio/dppack");
        File packFile = new File(file, device.getDeviceParameter());

        File tmpFolder = new File(context.getFilesDir(), "com.draratro.immersive-audio/tmp");
        // mkdirs() returns false when the folder already exists, so failure is reported only if it
        // still does not exist afterwards.
        if (!tmpFolder.mkdirs() && !tmpFolder.exists()) {
            Logger.log(TAG, "failed to create folder " + tmpFolder);
            return ResultCode.CANNOT_WRITE;
        }

        File tmpFile = new File(tmpFolder, "com.draratro.360ra.cp.ba");
        // Copies the packaged parameter file from the dppack folder to a fixed name in tmp,
        // overwriting the previous copy; the package name then goes to add as sourcePath.
        if (!StandardHrtfInstaller.copyFile(packFile, tmpFile)) {
            return ResultCode.INVALID_DATA;
        }

        return add(device.getModel(), device.getConnectionType(), SettingsStore.getCurrentCp(context), device.getPackageName(), label, id);
    }

    /**
     * Deletes each entry's coefficient file, ignoring the results, then saves, which writes an
     * empty JSON array.
     */
    void clear() {
        synchronized (this) {
            for (int i = 0; i < entries.size(); i++) {
                HrtfEntry entry = entries.get(i);
                fileStore.deleteCoefFile(entry.path);
            }
            entries.clear();
            save();
        }
    }

    // merge the device ID and LE device IDs into the first entry with a matching name
    synchronized void updateEntry(@NonNull HrtfEntry e, @Nullable String label, @Nullable Set<String> extras)  {
        // Only the first name match is changed. A non-null label replaces the old one, and LE IDs
        // are merged, with a copy taken so the caller's set is never stored.
        for (HrtfEntry entry : entries) {
            if (BluetoothAudioTracker.namesMatch(entry.name, e.name)) {
                if (label != null) {
                    entry.label = label;
                }
                if (extras != null) {
                    if (entry.extras == null) {
                        entry.extras = new HashSet<>(extras);
                    } else {
                        entry.extras.addAll(extras);
                    }
                }
                // Saves as soon as a match is found, even when both label and extras are null and
                // nothing changed.
                save();
                break;
            }
        }
    }

    ResultCode delete(String name, @Nullable String id, @Nullable Set<String> extras) {
        synchronized (this) {
            Logger.log(TAG, "delete " + name);
            // if an entry matches both the device ID and the name, return CANNOT_DELETE
            if (id != null) {
                for (HrtfEntry entry : entries) {
                    if (TextUtils.equals(entry.label, id) && BluetoothAudioTracker.namesMatch(entry.name, name)) {
                        return ResultCode.CANNOT_DELETE;
                    }
                }
            }
            // if an entry matches both an LE device ID and the name, return CANNOT_DELETE
            if (extras != null) {
                for (HrtfEntry entry : entries) {
                    if (BluetoothAudioTracker.anyCommon(entry.extras, extras) && BluetoothAudioTracker.namesMatch(entry.name, name)) {
                        return ResultCode.CANNOT_DELETE;
                    }
                }
            }
            // Stays INVALID_ARG when no name matches; otherwise it holds the result of the last
            // file deletion.
            ResultCode result = ResultCode.INVALID_ARG;
            for (Iterator<HrtfEntry> it = entries.iterator(); it.hasNext();) {
                HrtfEntry entry = it.next();
                if (BluetoothAudioTracker.namesMatch(entry.name, name)) {
                    // All name matches are removed, each saved right away. If a deletion fails,
                    // its code is returned, the failing entry is kept, and earlier removals stay
                    // saved.
                    result = fileStore.deleteCoefFile(entry.path);
                    if (result == ResultCode.SUCCESS) {
                        it.remove();
                        save();
                    } else {
                        return result;
                    }
                }
            }
            return result;
        }
    }

    HrtfEntry getEntry(int index) {
        synchronized (this) {
            // Out-of-range indexes, including negative ones, give null rather than an exception.
            if (index >= 0 && index < entries.size()) {
                return entries.get(index);
            }
            return null;
        }
    }

    HrtfEntry findByDeviceName(String name) {
        synchronized (this) {
            // Returns the newest entry whose name matches, or null for a null name or no match.
            if (name == null) {
                return null;
            }
            for (int i = 0; i < entries.size(); i++) {
                HrtfEntry entry = entries.get(i);
                if (BluetoothAudioTracker.namesMatch(entry.name, name)) {
                    return entry;
                }
            }
        }
        return null;
    }

    // return the first entry matching the device ID, or else the LE device IDs
    @Nullable
    HrtfEntry findByDeviceId(@Nullable String id, @Nullable Set<String> extras) {
        synchronized (this) {
            // A non-null id takes precedence: if no entry has that device ID, LE IDs are not
            // consulted and null is returned. An empty LE set also gives null.
            if (id != null) {
                for (int i = 0; i < entries.size(); i++) {
                    HrtfEntry entry = entries.get(i);
                    if (TextUtils.equals(entry.label, id)) {
                        return entry;
                    }
                }
            } else if (extras != null && extras.size() > 0) { // BLE device
                for (int i = 0; i < entries.size(); i++) {
                    HrtfEntry entry = entries.get(i);
                    if (BluetoothAudioTracker.anyCommon(entry.extras, extras)) {
                        return entry;
                    }
                }
            }
            return null;
        }
    }

    // how many HRTF are installed?
    int size() {
        synchronized (this) {
            return entries.size();
        }
    }

    /**
     * Unlike the methods that change the list, this takes no lock. Later add, addPackage, clear or
     * delete calls would use the null installer, so this belongs after the last of them.
     */
    void release() {
        fileStore = null;
    }
}
