package app.inject;

import androidx.fragment.app.Fragment;

import as.e_2;
import as.h_2;
import as.s_2;
import as.w_2;
import as.x_2;

import app.di.factory.ShowContentPolicy;

import app.download.Owner;

import du.c_2;

import sharing.ShareService;

import app.show.inject.ShowNavigator;

@e_2
@w_2
@x_2("dagger.hilt.android.scopes.FragmentScoped")
public final class ContentShareFactory implements h_2<ShowNavigator> {
  /**
   * Providers are stored instead of resolved values, so nothing is looked up until get() runs.
   */
  private final c_2<ShowContentPolicy> contentPolicyProvider;

  private final c_2<Owner> notificationsControllerProvider;

  private final c_2<ShareService> shareServiceProvider;

  private final c_2<Fragment> fragmentProvider;

  public ContentShareFactory(c_2<ShowContentPolicy> contentPolicyProvider,
      c_2<Owner> notificationsControllerProvider,
      c_2<ShareService> shareServiceProvider, c_2<Fragment> fragmentProvider) {
    this.contentPolicyProvider = contentPolicyProvider;
    this.notificationsControllerProvider = notificationsControllerProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static ContentShareFactory create(
      c_2<ShowContentPolicy> contentPolicyProvider,
      c_2<Owner> notificationsControllerProvider,
      c_2<ShareService> shareServiceProvider, c_2<Fragment> fragmentProvider) {
    return new ContentShareFactory(contentPolicyProvider, notificationsControllerProvider, shareServiceProvider, fragmentProvider);
  }

  /**
   * Arguments are passed to createPresenter in the same order they arrive here.
   */
  public static ShowNavigator provideInstance(ShowContentPolicy contentPolicy,
      Owner notificationsController, ShareService shareService, Fragment fragment) {
    return s_2.f(PresenterModule.INSTANCE.createPresenter(contentPolicy, notificationsController, shareService, fragment));
  }

  /**
   * Each call resolves all four providers and invokes createPresenter again. This class keeps no
   * ShowNavigator between calls.
   */
  @Override
  public ShowNavigator get() {
    return provideInstance(contentPolicyProvider.get(), notificationsControllerProvider.get(), shareServiceProvider.get(), fragmentProvider.get());
  }
}
