/*
 * Fills three dependency fields of a SplashActivity from providers stored when the injector is
 * built. injectMembers asks each provider for one value and hands it to a matching static setter,
 * which writes it straight into the activity's field. The static setters can also be called on
 * their own with a ready value. The provider fields are final and shared by every injection this
 * object performs.
 */
package app.auth5;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import prisano.SystemBarsController;
import app.hilt.fragment.DownloadDialogHelper;
import app.authorization.AuthorizationService;
import javax.inject.Provider;
import net.bravatec.livephish.ui.activity.splash.SplashActivity;
import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Source of the value written into the activity's activityResultHandler field.
   */
  private final Provider<AuthorizationService> authorizationServiceProvider;

  private final Provider<DownloadDialogHelper> alertDialogHelperProvider;

  private final Provider<SystemBarsController> immersiveModeHelperProvider;

  public SplashActivityMembersInjector(Provider<AuthorizationService> authorizationServiceProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<SystemBarsController> immersiveModeHelperProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.immersiveModeHelperProvider = immersiveModeHelperProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<SystemBarsController> immersiveModeHelperProvider) {
    return new SplashActivityMembersInjector(authorizationServiceProvider, alertDialogHelperProvider, immersiveModeHelperProvider);
  }

  /**
   * Each call asks every provider for a fresh value, so whether activities share instances depends
   * on how the providers are bound; the three writes do not use each other's results.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectAuthorizationService(instance, authorizationServiceProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectImmersiveModeHelper(instance, immersiveModeHelperProvider.get());
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.splash.SplashActivity.authorizationService")
  public static void injectAuthorizationService(SplashActivity instance,
      AuthorizationService authorizationService) {
    // The value lands in activityResultHandler, so that field must be reachable from this package,
    // since this setter lives outside the activity's package.
    instance.activityResultHandler = authorizationService;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.splash.SplashActivity.alertDialogHelper")
  public static void injectAlertDialogHelper(SplashActivity instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.dialogHelper = alertDialogHelper;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.activity.splash.SplashActivity.immersiveModeHelper")
  public static void injectImmersiveModeHelper(SplashActivity instance,
      SystemBarsController immersiveModeHelper) {
    instance.systemBarsController = immersiveModeHelper;
  }
}
