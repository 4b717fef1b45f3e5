/*
 * Immutable options value that holds one optional API name. Builder.setApiName stores the name,
 * build copies it into a new ApiOptions, and toBundle writes it under the "api" key only when it
 * is set. equals and hashCode compare only that name, so two instances built with the same name,
 * or both with none, are interchangeable.
 */
package app.connection;

import com.google.android.gms.common.internal.Objects;
import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import com.google.android.gms.common.api.Api;
import inject.InjectAnnotation;
import androidx.annotation.Keep;

@Keep
public class ApiOptions implements Api.ApiOptions.Optional {

  /**
   * Built with no name, so its toBundle result is an empty Bundle and it equals any other nameless
   * instance.
   */
  @NonNull
  public static final ApiOptions DEFAULT = newBuilder().build();
  private final @Nullable String apiName;

  /**
   * The LivestreamProvider argument is ignored; only the name is kept.
   */
  ApiOptions(String str, LivestreamProvider livestreamProvider) {
    apiName = str;
  }

  @NonNull
  @Keep
  public static Builder newBuilder() {
    return new Builder(null);
  }

  @NonNull
  public final Bundle toBundle() {
    Bundle bundle = new Bundle();
    if (apiName != null) {
      bundle.putString("api", apiName);
    }
    return bundle;
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof ApiOptions)) {
      return false;
    }

    ApiOptions apiOptions = (ApiOptions) obj;
    return Objects.equal(apiName, apiOptions.apiName);
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(apiName);
  }

  @Keep
  public static class Builder {
    private @Nullable String apiName;

    private Builder() { }

    /**
     * The BuilderArgs argument is ignored; newBuilder passes null here.
     */
    Builder(BuilderArgs builderArgs) { }

    @NonNull
    @Keep
    public ApiOptions build() { return new ApiOptions(apiName, null); }

    @InjectAnnotation
    @NonNull
    @Keep
    public Builder setApiName(@Nullable String str) {
      apiName = str;
      return this;
    }
  }
}
