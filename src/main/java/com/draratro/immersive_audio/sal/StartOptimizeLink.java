package com.draratro.immersive_audio.sal;

import android.net.Uri;
import android.text.TextUtils;

import api.AudioOutputType;

/**
 * Uri scheme with data for starting an optimization
 *
 * Example query:
 *   hrtf=<HRTF>&
 *   cp=<CP>&
 *   app=<App>&
 *   dev=<Device ID>&
 *   devtype=active_a2dp&
 *   vendor=<Vendor ID>
 */
class StartOptimizeLink {
  /**
   * Log tag for this class, passed to Logger on every call below.
   */
  private static final String TAG = "t";

  private static final String HOST = "links.example";
  private static final String PATH = "/start-optimize";

  // Query values
  private static final String QUERY_HRTF = "hrtf";
  /**
   * Each name is the query key read in parseUri. Renaming one breaks links that use the old key.
   */
  private static final String QUERY_CP = "cp";
  private static final String QUERY_APP = "app";
  private static final String QUERY_DEV = "dev";
  private static final String QUERY_DEVTYPE = "devtype";
  /**
   * Only these three devtype strings are recognised. Any other value, or none, maps to NONE.
   */
  private static final String DEVTYPE_ACTIVE_A2DP = "active_a2dp";
  private static final String DEVTYPE_PASSIVE_WIRED = "passive_wired";
  private static final String DEVTYPE_ACTIVE_A2DP_WIRED = "active_a2dp_wired";
  private static final String QUERY_VENDOR = "vendor";

  private String hrtf;
  private String cp;
  private String app;
  private String dev;
  /**
   * Null until parseUri succeeds.
   */
  private AudioOutputType deviceType;
  private String vendor;

  /**
   * @return the app value of this link
   */
  String getApp() {
    return app;
  }

  /**
   * @return the CP file name to optimize
   */
  String getCp() {
    return cp;
  }

  /**
   * @return a device ID to select
   */
  String getDevice() {
    return dev;
  }

  /**
   * @return type of device
   */
  AudioOutputType getDeviceType() {
    return deviceType;
  }

  /**
   * @return the HRTF file name
   */
  String getHrtf() {
    return hrtf;
  }

  /**
   * @return vendor ID to use
   */
  String getVendor() {
    return vendor;
  }

  /**
   * @return true if a CP is included to be optimized, false otherwise
   */
  boolean hasCp() {
    return !TextUtils.isEmpty(cp);
  }

  /**
   * @return true if a HRTF is included to select, false otherwise
   */
  boolean hasHrtf() {
    return !TextUtils.isEmpty(hrtf);
  }

  /**
   * Determines if anything in this link is optimizable.  App must be set, and
   * when a CP is included, device information must be set as well.
   *
   * @return true if this object can be optimized, or false otherwise
   */
  boolean canOptimize() {
    boolean optimizable = false;

    if (TextUtils.isEmpty(app)) {
      optimizable = false;
    }
    // These checks not used for links without a CP
    else if (!hasCp() || (!TextUtils.isEmpty(dev)
        && deviceType != AudioOutputType.NONE)) {
      optimizable = true;
    }

    return optimizable;
  }

  /**
   * Fills member data from a Uri, if it is supported
   *
   * @param uriData Uri data to parse
   * @return whether this link was parsed or not
   */
  boolean parseUri(String uriData) {
    if (TextUtils.isEmpty(uriData)) {
      return false;
    }

    // The scheme does not matter.  Just use a standard one
    StringBuilder sb = new StringBuilder();
    // The fixed host and path let Uri parse the text as a query, and they are checked again below.
    sb.append("openurl://");
    sb.append(HOST);
    sb.append(PATH);
    sb.append("?");
    sb.append(uriData);
    uriData = sb.toString();

    Uri uri = Uri.parse(uriData);
    if (uri == null) {
      return false;
    }

    Logger.log(TAG, "uri=" + uri.toString());

    // Get host and path
    String host = uri.getHost();

    String path = uri.getPath();

    Logger.log(TAG, "host=" + host);
    Logger.log(TAG, "path=" + path);

    // Break down the host and path
    if (!HOST.equals(host) || !PATH.equals(path)) {
      return false;
    }

    // Parse the query
    String hrtfId = uri.getQueryParameter(QUERY_HRTF);
    String cpId = uri.getQueryParameter(QUERY_CP);
    app = uri.getQueryParameter(QUERY_APP);
    String deviceId = uri.getQueryParameter(QUERY_DEV);

    String deviceTypeString = uri.getQueryParameter(QUERY_DEVTYPE);

    String vendorId = uri.getQueryParameter(QUERY_VENDOR);

    Logger.log(TAG, "hrtf=" + hrtfId);
    Logger.log(TAG, "cp=" + cpId);
    Logger.log(TAG, "app=" + app);
    Logger.log(TAG, "dev=" + deviceId);
    Logger.log(TAG, "devtype=" + deviceTypeString);
    Logger.log(TAG, "vendor=" + vendorId);

    // Update member data
    hrtf = hrtfId;

    cp = cpId;

    dev = deviceId;

    if (DEVTYPE_ACTIVE_A2DP.equals(deviceTypeString)) {
      deviceType = AudioOutputType.ACTIVE_A2DP;
    } else if (DEVTYPE_PASSIVE_WIRED.equals(deviceTypeString)) {
      deviceType = AudioOutputType.PASSIVE_WIRED;
    } else if (DEVTYPE_ACTIVE_A2DP_WIRED.equals(deviceTypeString)) {
      deviceType = AudioOutputType.ACTIVE_A2DP_WIRED;
    } else {
      deviceType = AudioOutputType.NONE;
    }

    vendor = vendorId;

    return true;
  }
}
