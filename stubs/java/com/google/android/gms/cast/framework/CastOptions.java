// Stand-in for the Cast framework's CastOptions (see CastContext): the receiver application's id
// (any id is accepted), whether a running receiver application is relaunched, whether the last
// session is resumed at the app's next start, and whether ending a session stops the receiver
// application.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class CastOptions {
  private final String receiverApplicationId;
  private final LaunchOptions launchOptions;
  private final boolean resumeSavedSession;
  private final boolean stopReceiverApplicationWhenEndingSession;

  private CastOptions(Builder builder) {
    receiverApplicationId = builder.receiverApplicationId;
    launchOptions = builder.launchOptions;
    resumeSavedSession = builder.resumeSavedSession;
    stopReceiverApplicationWhenEndingSession = builder.stopReceiverApplicationWhenEndingSession;
  }

  public String getReceiverApplicationId() {
    return receiverApplicationId;
  }

  public LaunchOptions getLaunchOptions() {
    return launchOptions;
  }

  public boolean getResumeSavedSession() {
    return resumeSavedSession;
  }

  public boolean getStopReceiverApplicationWhenEndingSession() {
    return stopReceiverApplicationWhenEndingSession;
  }

  public static final class Builder {
    private String receiverApplicationId = "";
    private LaunchOptions launchOptions = new LaunchOptions();
    private boolean resumeSavedSession = true;
    private boolean stopReceiverApplicationWhenEndingSession;

    public Builder setReceiverApplicationId(String id) {
      receiverApplicationId = id;
      return this;
    }

    /**
     * This stub drops the media options, unlike the Cast framework's CastOptions, which keeps them
     * for getCastMediaOptions, so no media notification or media session follows from them.
     */
    public Builder setCastMediaOptions(CastMediaOptions options) {
      return this;
    }

    public Builder setLaunchOptions(LaunchOptions options) {
      launchOptions = options;
      return this;
    }

    /**
     * The flag is ignored in this stub, while the Cast framework's CastOptions keeps it for
     * getEnableReconnectionService.
     */
    public Builder setEnableReconnectionService(boolean enabled) {
      return this;
    }

    public Builder setResumeSavedSession(boolean resume) {
      resumeSavedSession = resume;
      return this;
    }

    public Builder setStopReceiverApplicationWhenEndingSession(boolean stop) {
      stopReceiverApplicationWhenEndingSession = stop;
      return this;
    }

    public CastOptions build() {
      return new CastOptions(this);
    }
  }
}
