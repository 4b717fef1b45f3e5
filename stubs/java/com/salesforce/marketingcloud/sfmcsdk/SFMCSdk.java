// Stand-in for the Salesforce Marketing Cloud SDK (marketingcloudsdk / sfmcsdk, not served here), a
// marketing and push service that is not rebuilt: the SDK is set up locally, registration edits
// are kept on the device, and no message or push ever arrives.
// configure() sets the push module up at once; requestSdk() hands the SDK to callers after that,
// holding earlier requests until then.
package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;
import androidx.annotation.Nullable;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import java.util.ArrayList;
import java.util.List;

public final class SFMCSdk {
  @Nullable private static SFMCSdk instance;
  private static final List<SFMCSdkReadyListener> pending = new ArrayList<>();

  @Nullable private final MarketingCloudSdk pushModule;

  private SFMCSdk(@Nullable MarketingCloudSdk pushModule) {
    this.pushModule = pushModule;
  }

  public static void configure(
      Context context, SFMCSdkModuleConfig config, InitializationListener listener) {
    MarketingCloudConfig pushConfig = config.getPushModuleConfig();
    SFMCSdk sdk = new SFMCSdk(pushConfig != null ? new MarketingCloudSdk(pushConfig) : null);
    List<SFMCSdkReadyListener> waiting;
    synchronized (SFMCSdk.class) {
      instance = sdk;
      waiting = new ArrayList<>(pending);
      pending.clear();
    }
    listener.onInitializationComplete(
        new InitializationStatus(pushConfig != null ? InitializationStatus.SUCCESS : InitializationStatus.FAILURE));
    for (SFMCSdkReadyListener ready : waiting) {
      ready.ready(sdk);
    }
  }

  public static void requestSdk(SFMCSdkReadyListener listener) {
    SFMCSdk sdk;
    synchronized (SFMCSdk.class) {
      sdk = instance;
      if (sdk == null) {
        pending.add(listener);
        return;
      }
    }
    listener.ready(sdk);
  }

  /** Hands the push module to the listener, when one was configured. */
  public void mp(PushModuleReadyListener listener) {
    if (pushModule != null) {
      listener.ready(pushModule);
    }
  }

  public interface InitializationListener {
    void onInitializationComplete(InitializationStatus status);
  }

  public interface SFMCSdkReadyListener {
    void ready(SFMCSdk sdk);
  }

  public interface PushModuleReadyListener {
    void ready(PushModuleInterface module);
  }
}
