/*
 * Injects three members into a LoginViaSiriusFragment: an offline status manager, a Pathfinder and
 * a LoginViaSiriusViewModelFactory. Providers are stored at construction and resolved only in
 * injectMembers. It sets the first two through MviFragmentMembersInjector helpers and the third
 * through injectViewModelFactory.
 */
package login.sirius;

import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import navigation.Pathfinder;

@QualifierMetadata
@DaggerGenerated
public final class LoginFragmentMembersInjector implements MembersInjector<LoginViaSiriusFragment> {
    private final Provider<OfflineStatusManager> offlineStatusManager;

    private final Provider<Pathfinder> pathfinder;

    private final Provider<LoginViaSiriusViewModelFactory> viewModelFactory;

    public LoginFragmentMembersInjector(Provider<OfflineStatusManager> offlineStatusManager,
                                        Provider<Pathfinder> pathfinder,
                                        Provider<LoginViaSiriusViewModelFactory> viewModelFactory) {
        this.offlineStatusManager = offlineStatusManager;
        this.pathfinder = pathfinder;
        this.viewModelFactory = viewModelFactory;
    }

    /**
     * Returns the injector typed as its MembersInjector interface.
     */
    public static MembersInjector<LoginViaSiriusFragment> create(Provider<OfflineStatusManager> offlineStatusManager,
                                                                 Provider<Pathfinder> pathfinder,
                                                                 Provider<LoginViaSiriusViewModelFactory> viewModelFactory) {
        return new LoginFragmentMembersInjector(offlineStatusManager, pathfinder, viewModelFactory);
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.login.signin.sirius.LoginViaSiriusFragment.viewModelFactory")
    public static void injectViewModelFactory(LoginViaSiriusFragment instance,
                                              LoginViaSiriusViewModelFactory viewModelFactory) {
        // Writes the field directly, so the fragment's viewModelFactory field must be accessible
        // from this package. A null argument is stored as is.
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(LoginViaSiriusFragment instance) {
        // Fields are set in this order, each from a fresh provider lookup. If a provider throws,
        // the later fields are left as they were.
        MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManager.get());
        MviFragmentMembersInjector.injectPathfinder(instance, pathfinder.get());
        injectViewModelFactory(instance, viewModelFactory.get());
    }
}
