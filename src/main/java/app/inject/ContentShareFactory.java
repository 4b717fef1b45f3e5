/*
 * Builds a ShowNavigator for dependency injection by delegating to
 * PresenterModule.createPresenter. It holds one Provider for each of the four inputs and draws
 * from them only when get() is called. The ScopeMetadata records fragment scope, but this class
 * caches nothing: each get() reads every provider and builds a new instance.
 */
package app.inject;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.di.factory.ShowContentPolicy;

import app.download.Owner;

import javax.inject.Provider;

import sharing.ShareService;

import app.show.inject.ShowNavigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class ContentShareFactory implements Factory<ShowNavigator> {
  private final Provider<ShowContentPolicy> contentPolicyProvider;

  private final Provider<Owner> notificationsControllerProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<Fragment> fragmentProvider;

  public ContentShareFactory(Provider<ShowContentPolicy> contentPolicyProvider,
      Provider<Owner> notificationsControllerProvider,
      Provider<ShareService> shareServiceProvider, Provider<Fragment> fragmentProvider) {
    this.contentPolicyProvider = contentPolicyProvider;
    this.notificationsControllerProvider = notificationsControllerProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static ContentShareFactory create(
      Provider<ShowContentPolicy> contentPolicyProvider,
      Provider<Owner> notificationsControllerProvider,
      Provider<ShareService> shareServiceProvider, Provider<Fragment> fragmentProvider) {
    return new ContentShareFactory(contentPolicyProvider, notificationsControllerProvider, shareServiceProvider, fragmentProvider);
  }

  public static ShowNavigator provideInstance(ShowContentPolicy contentPolicy,
      Owner notificationsController, ShareService shareService, Fragment fragment) {
    // Arguments are passed in the same order as createPresenter's parameters.
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // ShowNavigator from here is never null.
    return Preconditions.checkNotNullFromProvides(PresenterModule.INSTANCE.createPresenter(contentPolicy, notificationsController, shareService, fragment));
  }

  @Override
  public ShowNavigator get() {
    // Each call fetches a fresh value from all four providers in declaration order before building
    // the result.
    return provideInstance(contentPolicyProvider.get(), notificationsControllerProvider.get(), shareServiceProvider.get(), fragmentProvider.get());
  }
}
