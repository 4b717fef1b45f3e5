/*
 * Maintains a headphone model list: updateHpList downloads the list's JSON into the shared tmpdp
 * folder and moves it into the hplist folder, and loadHpList parses that installed file into a map
 * from model name to HpDevice, which getDevice reads. loadHpList and getDevice are synchronized on
 * the same instance, so a lookup never runs in the middle of a load. Loading clears both maps
 * first and fills them while parsing, so a failed load can leave them empty or partly filled.
 * Brand IDs are collected from the BrandId object before BrandList is read, because each model's
 * package name is looked up by its brand key.
 */
package com.draratro.immersive_audio.sal;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HpListUpdater {
    private static final String TAG = "n";

    private static final String HPLIST_URL = "https://update-server.example/v1/device/hplist";

    static final String HPLIST_DIR = "com.draratro.immersive-audio/hplist";
    static final String HPLIST_FILE_NAME = "com.draratro.360ra.hplist.json";

    private static final String KEY_BRAND_ID = "BrandId";
    private static final String KEY_BRAND_LIST = "BrandList";
    private static final String KEY_MODEL = "Model";
    private static final String KEY_TYPE = "Type";
    private static final String KEY_GROUP = "Group"; // optional value
    private static final String KEY_DEVICE_PARAMETER = "DeviceParameter";

    private static final String TYPE_ACTIVE = "active";
    private static final String TYPE_PASSIVE = "passive";
    private static final String TYPE_BOTH = "both";
    private static final String TYPE_LEA = "lea";

    /**
     * Model name to device; a later entry for the same model name, in any brand, replaces an
     * earlier one.
     */
    private final HashMap<String, HpDevice> devices = new HashMap<>();
    /**
     * Key of the BrandId object to a non-empty brand ID; BrandList looks these up by brand name.
     */
    private final HashMap<String, String> brandIds = new HashMap<>();

    //HpList Download
    static api.ResultCode updateHpList(@NonNull Context context, @NonNull HttpClientFactory httpClientFactory) {
        Logger.log(TAG, "update");

        api.ResultCode result = api.ResultCode.SUCCESS;

        File tmpDirectory = new File(context.getFilesDir(), "com.draratro.immersive-audio/tmpdp");

        if (!tmpDirectory.mkdirs() && !tmpDirectory.exists()) {
            Logger.log(TAG, "failed to create tmpdp folder");
            return api.ResultCode.CANNOT_WRITE;
        }

        String downloadFile = tmpDirectory.getAbsolutePath() + File.separator + HPLIST_FILE_NAME;

        IaHttpClient httpClient = httpClientFactory.createClient();
        httpClient.loadDeviceParams();

        result = httpClient.downloadToFile(HPLIST_URL, downloadFile);
        int statusCode = httpClient.getResponseCode();
        httpClient.release();

        switch (statusCode / 100) {
            case 2: // Success
                break;

            case 4:
                return api.ResultCode.NETWORK_CLIENT_ERROR;

            case 5:
                return api.ResultCode.NETWORK_SERVER_ERROR;
        }

        if (result != api.ResultCode.SUCCESS) {
            return result;
        }

        //move hplist json file
        File tmpHpListFile = new File(tmpDirectory, HPLIST_FILE_NAME);

        File hpListDirectory = new File(context.getFilesDir(), HPLIST_DIR);

        if (!hpListDirectory.mkdirs() && !hpListDirectory.exists()) {
            Logger.log(TAG, "failed to create hplist folder");
            return api.ResultCode.CANNOT_WRITE;
        }

        result = StandardHrtfInstaller.moveFile(tmpHpListFile, new File(hpListDirectory, HPLIST_FILE_NAME));
        if (result != api.ResultCode.SUCCESS) {
            Logger.log(TAG, "moveFile " + result);
            return result;
        }

        return result;
    }

    @Nullable
    synchronized HpDevice getDevice(@Nullable String modelName) {
        return this.devices.get(modelName);
    }

    /**
     * Returns INTERNAL_ERROR if the hplist folder is missing or the file isn't read in one pass,
     * INVALID_DATA if the file is missing or the JSON lacks a required key, and SUCCESS otherwise,
     * including when BrandId or BrandList is absent and the map stays empty.
     */
    synchronized api.ResultCode loadHpList(Context context) {
        Logger.log(TAG, "load");

        this.brandIds.clear();
        this.devices.clear();

        File hpListDirectory = new File(context.getFilesDir(), HPLIST_DIR);
        if (!hpListDirectory.exists()) {
            Logger.log(TAG, "load failed: HPLIST_FOLDER not exists");
            return api.ResultCode.INTERNAL_ERROR;
        }
        File hpListFile = new File(hpListDirectory, HPLIST_FILE_NAME);

        try (FileInputStream in = new FileInputStream(hpListFile); ) {
            // available() is taken as the whole file size, and a single read() must fill the
            // buffer; a short read is reported, not retried.
            int length = in.available();
            byte[] buffer = new byte[length];
            if (in.read(buffer) != length) {
                Logger.log(TAG, "load failed: buffer.length");
                return api.ResultCode.INTERNAL_ERROR;
            }
            in.close();

            String json = new String(buffer, Charset.forName("UTF-8"));
            JSONObject jsonObjectHpList = new JSONObject(json);

            if (jsonObjectHpList.has(KEY_BRAND_ID)) {
                JSONObject jsonObjectBrandId = (JSONObject) jsonObjectHpList.get(KEY_BRAND_ID);
                Iterator<String> key = jsonObjectBrandId.keys();
                while (key.hasNext()) {
                    String lang = key.next();
                    String brandId = jsonObjectBrandId.getString(lang);
                    // An empty brand ID falls back to the default package name, so no stored value
                    // is empty.
                    if (TextUtils.isEmpty(brandId)) {
                        brandId = "com.draratro.360ra";
                    }
                    this.brandIds.put(lang, brandId);
                }
            }

            if (jsonObjectHpList.has(KEY_BRAND_LIST)) {
                JSONObject jsonObjectBrandList = (JSONObject) jsonObjectHpList.get(KEY_BRAND_LIST);
                JSONArray brands = jsonObjectBrandList.names(); // brand
                if (brands != null) {
                    for (int i = 0; i < brands.length(); ++i) {
                        String brand = brands.getString(i);
                        String brandId = this.brandIds.get(brand);
                        // A brand with no BrandId entry gets the same default as an empty one.
                        if (brandId == null) {
                            brandId = "com.draratro.360ra";
                        }

                        JSONArray models = jsonObjectBrandList.getJSONArray(brand);
                        // These hold the entry just before the current one within this brand and
                        // start empty for each brand, so nothing carries over between brands.
                        String lastModel = "";
                        String lastType = "";
                        String lastDeviceParameter = "";

                        for (int j = 0; j < models.length(); ++j) {
                            JSONObject model = models.getJSONObject(j);
                            String modelName = model.getString(KEY_MODEL);
                            String type = model.getString(KEY_TYPE);
                            String group = null;
                            if (model.has(KEY_GROUP)) {
                                group = model.getString(KEY_GROUP);
                            }
                            String deviceParameter = model.getString(KEY_DEVICE_PARAMETER);

                            // Only active, both and lea entries are stored; passive and unknown
                            // types are never added, though they still set the previous-entry
                            // values below.
                            if (TYPE_ACTIVE.equals(type) || TYPE_BOTH.equals(type)) {
                                this.devices.put(modelName, new HpDevice(modelName, type, group, brandId, deviceParameter));
                            } else if (TYPE_LEA.equals(type)) {
                                if (!TextUtils.equals(modelName, lastModel)) {
                                    // lea is driven to active
                                    String actualType = TYPE_ACTIVE;
                                    if (deviceParameter.equals(lastDeviceParameter)) {
                                        actualType = lastType;
                                    }
                                    this.devices.put(modelName, new HpDevice(modelName, actualType, group, brandId, deviceParameter));
                                }
                            }

                            lastModel = modelName;
                            lastType = type;
                            lastDeviceParameter = deviceParameter;
                        }
                    }
                }

            }
        } catch (JSONException | FileNotFoundException e) {
            Logger.log(TAG, "load failed: JSONException | FileNotFoundException");
            return api.ResultCode.INVALID_DATA;
        } catch (IOException e) {
            Logger.log(TAG, "load failed: IOException");
            return api.ResultCode.INVALID_DATA;
        }

        return api.ResultCode.SUCCESS;
    }

    /**
     * One supported model with its values fixed at construction; packageName holds the brand ID
     * resolved during loading.
     */
    static class HpDevice {
        private final String model;
        private final api.AudioOutputType connectionType;
        private final String group;
        private final String packageName;
        private final String deviceParameter;

        HpDevice(@NonNull String model, @NonNull String type, @Nullable String group,
                 @NonNull String packageName, @NonNull String deviceParameter) {
            this.model = model;
            // The raw type string is mapped once here; any other string, including a copied lea,
            // becomes NONE.
            switch (type) {
                case TYPE_ACTIVE:
                    this.connectionType = api.AudioOutputType.ACTIVE_A2DP;
                    break;
                case TYPE_PASSIVE:
                    this.connectionType = api.AudioOutputType.PASSIVE_WIRED;
                    break;
                case TYPE_BOTH:
                    this.connectionType = api.AudioOutputType.ACTIVE_A2DP_WIRED;
                    break;
                default:
                    this.connectionType = api.AudioOutputType.NONE;
                    break;
            }
            this.group = group;
            this.packageName = packageName;
            this.deviceParameter = deviceParameter;
        }

        @NonNull
        String getModel() {
            return model;
        }

        @NonNull
        api.AudioOutputType getConnectionType() {
            return connectionType;
        }

        @NonNull
        String getDeviceParameter() {
            return deviceParameter;
        }

        @Nullable
        String getGroup() {
            return group;
        }

        @NonNull
        String getPackageName() {
            return packageName;
        }
    }
}
