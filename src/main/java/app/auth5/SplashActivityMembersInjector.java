package app.auth5;

import as.e_2;
import as.k_2;
import as.w_2;
import prisano.SystemBarsController;
import app.hilt.fragment.DownloadDialogHelper;
import app.authorization.AuthorizationService;
import du.c_2;
import net.bravatec.livephish.ui.activity.splash.SplashActivity;
import tq.g_2;

@e_2
@w_2
public final class SplashActivityMembersInjector implements g_2<SplashActivity> {
  /**
   * Field names follow the activity's field names, not the types: alertDialogHelper holds a
   * DownloadDialogHelper and immersiveModeHelper a SystemBarsController.
   */
  private final c_2<AuthorizationService> authorizationServiceProvider;

  private final c_2<DownloadDialogHelper> alertDialogHelperProvider;

  private final c_2<SystemBarsController> immersiveModeHelperProvider;

  public SplashActivityMembersInjector(c_2<AuthorizationService> authorizationServiceProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<SystemBarsController> immersiveModeHelperProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.immersiveModeHelperProvider = immersiveModeHelperProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static g_2<SplashActivity> create(
      c_2<AuthorizationService> authorizationServiceProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<SystemBarsController> immersiveModeHelperProvider) {
    return new SplashActivityMembersInjector(authorizationServiceProvider, alertDialogHelperProvider, immersiveModeHelperProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each provider's get() is called once per injection, in this order.
    injectAuthorizationService(instance, authorizationServiceProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectImmersiveModeHelper(instance, immersiveModeHelperProvider.get());
  }

  /**
   * These setters write the activity's fields directly from another package, so those fields must
   * stay public.
   */
  @k_2("net.bravatec.livephish.ui.activity.splash.SplashActivity.authorizationService")
  public static void injectAuthorizationService(SplashActivity instance,
      AuthorizationService authorizationService) {
    instance.authorizationService = authorizationService;
  }

  @k_2("net.bravatec.livephish.ui.activity.splash.SplashActivity.alertDialogHelper")
  public static void injectAlertDialogHelper(SplashActivity instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  @k_2("net.bravatec.livephish.ui.activity.splash.SplashActivity.immersiveModeHelper")
  public static void injectImmersiveModeHelper(SplashActivity instance,
      SystemBarsController immersiveModeHelper) {
    instance.immersiveModeHelper = immersiveModeHelper;
  }
}
