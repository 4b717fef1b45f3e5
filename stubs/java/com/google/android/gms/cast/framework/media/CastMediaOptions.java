// Stand-in for the Cast framework's CastMediaOptions (see CastContext): the stand-in posts no
// media notification and runs no media session of its own, so these options change nothing.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
  private CastMediaOptions() {}

  public static final class Builder {
    public Builder setNotificationOptions(NotificationOptions options) {
      return this;
    }

    public Builder setMediaSessionEnabled(boolean enabled) {
      return this;
    }

    public CastMediaOptions build() {
      return new CastMediaOptions();
    }
  }
}
