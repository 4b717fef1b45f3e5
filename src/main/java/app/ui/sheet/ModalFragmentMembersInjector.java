package app.ui.sheet;

import injection.FieldName;
import injection.Generated;
import injection.GeneratedMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

/** member injector */
@Generated
@GeneratedMetadata
public final class ModalFragmentMembersInjector
        implements MembersInjector<ModalFragment> {
    private final Provider<ModalNavigator>
            modalRouterHolderProvider;
    public ModalFragmentMembersInjector(Provider<ModalNavigator> modalRouterHolderProvider) {
        this.modalRouterHolderProvider = modalRouterHolderProvider;
    }

    public static MembersInjector<ModalFragment> create(Provider<ModalNavigator> modalRouterHolderProvider) {
        return new ModalFragmentMembersInjector(
                modalRouterHolderProvider);
    }

    /** field injector */
    @FieldName("com.example.player.ui.modal.ModalFragment.modalRouterHolder")
    public static void injectModalRouterHolder(ModalFragment instance,
                                               ModalNavigator modalRouterHolder) {
        instance.modalRouterHolder = modalRouterHolder;
    }

    @Override
    public void injectMembers(ModalFragment instance) {
        injectModalRouterHolder(instance, modalRouterHolderProvider.get());
    }
}
