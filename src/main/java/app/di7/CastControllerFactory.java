/*
 * Supplies an activity-scoped PipController2, built by
 * ActivityPresenterModule.provideActivityPresenter from five inputs: the current Activity, the
 * Player, the CastSessionManager, a RemoteActionsSource and the application Context. The
 * constructor and create store five providers, get() resolves them in parameter order, and the
 * static provideCastController forwards the values unchanged and null-checks the module's result.
 * Because both an Activity and an application-qualified Context are passed, the module receives
 * two different Contexts and must not mix them up.
 */
package app.di7;

import android.app.Activity;
import android.content.Context;

import app.cast.session.CastSessionManager;
import app.playback.ui.Player;
import app.pip.PipController2;
import app.pip.RemoteActionsSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class CastControllerFactory implements Factory<PipController2> {
  /**
   * Supplies the Activity that this activity-scoped binding belongs to.
   */
  private final Provider<Activity> activityProvider;

  /**
   * Player instance, which the module receives as its playbackManager argument.
   */
  private final Provider<Player> playbackManagerProvider;

  private final Provider<CastSessionManager> castSessionManagerProvider;

  /**
   * RemoteActionsSource instance, which the module receives as its actionsManager argument.
   */
  private final Provider<RemoteActionsSource> actionsManagerProvider;

  /**
   * Application-qualified Context, kept apart from the Activity above even though an Activity is
   * also a Context.
   */
  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() runs, so building the factory has
   * no side effects.
   */
  public CastControllerFactory(Provider<Activity> activityProvider,
                               Provider<Player> playbackManagerProvider,
                               Provider<CastSessionManager> castSessionManagerProvider,
                               Provider<RemoteActionsSource> actionsManagerProvider,
                               Provider<Context> contextProvider) {
    this.activityProvider = activityProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
    this.actionsManagerProvider = actionsManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PipController2 get() {
    // The providers are read left to right on every call. If one of them throws, the later
    // providers and the module are never reached.
    return provideCastController(activityProvider.get(), playbackManagerProvider.get(), castSessionManagerProvider.get(), actionsManagerProvider.get(), contextProvider.get());
  }

  public static CastControllerFactory create(Provider<Activity> activityProvider,
                                             Provider<Player> playbackManagerProvider,
                                             Provider<CastSessionManager> castSessionManagerProvider,
                                             Provider<RemoteActionsSource> actionsManagerProvider,
                                             Provider<Context> contextProvider) {
    return new CastControllerFactory(activityProvider, playbackManagerProvider, castSessionManagerProvider, actionsManagerProvider, contextProvider);
  }

  /**
   * Takes dependencies that are already resolved and passes them to the module in the same order.
   */
  public static PipController2 provideCastController(Activity activity,
                                                     Player playbackManager,
                                                     CastSessionManager castSessionManager,
                                                     RemoteActionsSource actionsManager,
                                                     Context context) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ActivityPresenterModule.INSTANCE.provideActivityPresenter(activity, playbackManager, castSessionManager, actionsManager, context));
  }
}
