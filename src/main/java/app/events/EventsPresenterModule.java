package app.events;

import cs.d_2;
import cs.f_2;

import dr.c_2;

import tq.h_2;
import tq.i_2;

import vq.e_2;

@lr.a_2(topLevelClass = EventsViewModel.class)
public final class EventsPresenterModule {

  @h_2
  @e_2(xq.f_2.class)
  public abstract static class FactoryBindingModule {

    /**
     * The class is abstract with a private constructor, so it is never instantiated.
     */
    private FactoryBindingModule() {}

    @d_2
    @f_2(EventsViewModel.class)
    @tq.a_2
    @c_2
    public abstract Object bindFactory(EventsViewModel.Factory factory);
  }

  @h_2
  @e_2(xq.b_2.class)
  public static final class EnabledModule {

    private EnabledModule() {}

    @d_2
    @f_2(EventsViewModel.class)
    @i_2
    @dr.f_2.a_2
    public static boolean isEnabled() {
      // Always true, so the EventsViewModel entry is never switched off.
      return true;
    }
  }

  private EventsPresenterModule() {}
}
