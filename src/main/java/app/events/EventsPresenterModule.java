/*
 * Registers EventsViewModel with Hilt through two modules. FactoryBindingModule puts the assisted
 * EventsViewModelFactory into the view-model map under the EventsViewModel class key.
 * EnabledModule contributes true under the same key in the activity-retained component, and
 * ViewModelKeySetProvider also reads that value. The private constructors keep all three classes
 * from being instantiated.
 */
package app.events;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = EventsViewModel.class)
public final class EventsPresenterModule {

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class FactoryBindingModule {

    private FactoryBindingModule() {}

    @IntoMap
    @LazyClassKey(EventsViewModel.class)
    @dagger.Binds
    @HiltViewModelAssistedMap
    public abstract Object bindFactory(EventsViewModel.EventsViewModelFactory factory);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class EnabledModule {

    private EnabledModule() {}

    @IntoMap
    @LazyClassKey(EventsViewModel.class)
    @Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.a_2
    public static boolean isEnabled() {
      return true;
    }
  }

  private EventsPresenterModule() {}
}
