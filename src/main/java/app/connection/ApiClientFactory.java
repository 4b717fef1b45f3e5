/*
 * Static factory for AudioFormat clients, each backed by a new ApiClientImpl. createDefault calls
 * create with ApiOptions.DEFAULT, so both entry points build clients the same way.
 */
package app.connection;

import android.content.Context;

import androidx.annotation.NonNull;

import clientimpl.ApiClientImpl;
import androidx.annotation.Keep;

@Keep
public class ApiClientFactory {

  private ApiClientFactory() { }

  @Keep
  public static @NonNull
  AudioFormat createDefault(@NonNull Context context) { return create(context, ApiOptions.DEFAULT); }

  @Keep
  public static @NonNull
  AudioFormat create(@NonNull Context context, @NonNull ApiOptions apiOptions) { return new ApiClientImpl(context, apiOptions); }
}
