/*
 * Dagger members injector for ModalSheetFragment. injectMembers() takes a ModalNavigator from the
 * provider on each call and stores it in the fragment's modalNavigator field through the static
 * injectModalRouterHolder helper.
 */
package app.ui.sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

/** member injector */
@QualifierMetadata
@DaggerGenerated
public final class ModalFragmentMembersInjector
        implements MembersInjector<ModalSheetFragment> {
    private final Provider<ModalNavigator>
            modalRouterHolderProvider;
    public ModalFragmentMembersInjector(Provider<ModalNavigator> modalRouterHolderProvider) {
        this.modalRouterHolderProvider = modalRouterHolderProvider;
    }

    public static MembersInjector<ModalSheetFragment> create(Provider<ModalNavigator> modalRouterHolderProvider) {
        return new ModalFragmentMembersInjector(
                modalRouterHolderProvider);
    }

    /** field injector */
    @InjectedFieldSignature("app.ui.sheet.ModalSheetFragment.modalNavigator")
    public static void injectModalRouterHolder(ModalSheetFragment instance,
                                               ModalNavigator modalRouterHolder) {
        // Writes the field directly, so modalNavigator must be visible from this package rather
        // than private.
        instance.modalNavigator = modalRouterHolder;
    }

    @Override
    public void injectMembers(ModalSheetFragment instance) {
        // Calls provider.get() once per injected fragment; whether fragments share an instance
        // depends on how the provider is bound.
        injectModalRouterHolder(instance, modalRouterHolderProvider.get());
    }
}
