/*
 * Supplies an activity-scoped ShareService through ConfigModule.provideConfigStore. It combines
 * five inputs: the application Context, a ShareUrlProvider, a ShareResultListener, a
 * ShareImageLoader and a CoroutineScope qualified by ApplicationScope. The constructor and create
 * store five providers. get() resolves them in order and passes the values through the static
 * provideShareManager, which forwards them unchanged and null-checks the result.
 * ShareServiceDelegateFactory in this package produces the ShareResultListener type consumed here.
 */
package app.di7;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineScope;
import sharing.ShareImageLoader;
import sharing.ShareResultListener;
import sharing.ShareService;
import sharing.ShareUrlProvider;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({
        "dagger.hilt.android.qualifiers.ApplicationContext",
        "net.bravatec.livephish.di.playback.ApplicationScope"
})
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class ShareManagerFactory implements Factory<ShareService> {
  // Application-qualified Context, matching the ApplicationContext entry in the qualifier
  // metadata.
  private final Provider<Context> contextProvider;

  // ShareUrlProvider instance, which the module receives as its shareInfoProvider argument.
  private final Provider<ShareUrlProvider> shareInfoProvider;

  // ShareResultListener instance, which the module receives as its shareServiceDelegate argument.
  private final Provider<ShareResultListener> shareServiceDelegateProvider;

  // ShareImageLoader instance, which the module receives as its shareBitmapLoader argument.
  private final Provider<ShareImageLoader> shareBitmapLoaderProvider;

  // CoroutineScope provider carrying the ApplicationScope qualifier, which the module receives as
  // its externalScope argument.
  private final Provider<CoroutineScope> externalScopeProvider;

  // Stores providers only. No dependency is resolved until get() runs.
  public ShareManagerFactory(Provider<Context> contextProvider,
                             Provider<ShareUrlProvider> shareInfoProvider,
                             Provider<ShareResultListener> shareServiceDelegateProvider,
                             Provider<ShareImageLoader> shareBitmapLoaderProvider,
                             Provider<CoroutineScope> externalScopeProvider) {
    this.contextProvider = contextProvider;
    this.shareInfoProvider = shareInfoProvider;
    this.shareServiceDelegateProvider = shareServiceDelegateProvider;
    this.shareBitmapLoaderProvider = shareBitmapLoaderProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public ShareService get() {
    // The five providers are read left to right on each call, and nothing is cached between calls.
    return provideShareManager(contextProvider.get(), shareInfoProvider.get(), shareServiceDelegateProvider.get(), shareBitmapLoaderProvider.get(), externalScopeProvider.get());
  }

  // The five provider types are distinct, so the compiler rejects an argument list in the wrong
  // order.
  public static ShareManagerFactory create(Provider<Context> contextProvider,
                                           Provider<ShareUrlProvider> shareInfoProvider,
                                           Provider<ShareResultListener> shareServiceDelegateProvider,
                                           Provider<ShareImageLoader> shareBitmapLoaderProvider,
                                           Provider<CoroutineScope> externalScopeProvider) {
    return new ShareManagerFactory(contextProvider, shareInfoProvider, shareServiceDelegateProvider, shareBitmapLoaderProvider, externalScopeProvider);
  }

  // Forwards already-resolved values to the module in the order received.
  public static ShareService provideShareManager(Context context,
                                                 ShareUrlProvider shareInfoProvider,
                                                 ShareResultListener shareServiceDelegate,
                                                 ShareImageLoader shareBitmapLoader,
                                                 CoroutineScope externalScope) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.provideConfigStore(context, shareInfoProvider, shareServiceDelegate, shareBitmapLoader, externalScope));
  }
}
