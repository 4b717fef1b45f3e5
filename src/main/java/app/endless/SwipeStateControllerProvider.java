/*
 * Dagger factory whose single instance is made lazily by a nested holder class, while each get
 * call builds a fresh ToggleFlags.
 */
package app.endless;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SwipeStateControllerProvider implements Factory<ToggleFlags>
{

    public static SwipeStateControllerProvider getInstance() {
        return Holder.getInstance();
    }

    public static ToggleFlags createSwipeStateController() {
        return new ToggleFlags();
    }

    @Override
    public ToggleFlags get() {
        return createSwipeStateController();
    }

    /**
     * The JVM initialises this class on the first getInstance call, so INSTANCE is created once
     * and only when first needed.
     */
    private static final class Holder {
        private static final SwipeStateControllerProvider INSTANCE = new SwipeStateControllerProvider();

        static SwipeStateControllerProvider getInstance() { return INSTANCE; }
    }
}
