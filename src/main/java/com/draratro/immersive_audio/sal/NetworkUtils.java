package com.draratro.immersive_audio.sal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Network related utilities
 */
class NetworkUtils {
  /**
   * Static helpers only.
   */
  private NetworkUtils() { }

  /**
   * Indicates if the device has a connection to the web
   *
   * @param context Context
   * @return true if internet is available, false otherwise.
   */
  static boolean isConnected(Context context) {
    boolean connected = false;

    ConnectivityManager connectivityManager = (ConnectivityManager)context
        .getSystemService(Context.CONNECTIVITY_SERVICE);

    if (connectivityManager == null) {
      return false;
    }

    // Use a different method for API 29+
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      Network[] networks = connectivityManager.getAllNetworks();

      for (Network network : networks) {
        NetworkCapabilities networkCapabilities = connectivityManager
            .getNetworkCapabilities(network);

        if (networkCapabilities != null && networkCapabilities
            .hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            && networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
          connected = true;
          break;
        }

      }

    } else { // Devices with API < 29
      // Check if the connected network is available
      NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

      if (activeNetwork != null && activeNetwork.isConnected()) {
        connected = true;
      }
    }


    return connected;
  }
}
