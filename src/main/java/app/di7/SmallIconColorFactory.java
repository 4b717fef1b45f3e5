/*
 * Supplies the singleton-scoped Integer qualified by SmallIconColorInt, read from
 * AnalyticsModule.provideNotificationColor. The module method takes no inputs, so one stateless
 * factory from InstanceHolder serves every create call.
 */
package app.di7;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("net.bravatec.analytics.di.qualifier.SmallIconColorInt")
@ScopeMetadata("javax.inject.Singleton")
public final class SmallIconColorFactory implements Factory<Integer> {
    @Override
    public Integer get() {
        // The primitive int from provideSmallIconColor is autoboxed into the Integer that Factory
        // requires.
        return provideSmallIconColor();
    }

    public static SmallIconColorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static int provideSmallIconColor() {
        // No null check is needed, because the module returns a primitive int.
        return AnalyticsModule.INSTANCE.provideNotificationColor();
    }

    /**
     * Initialized on the first create() call, and the JVM guarantees INSTANCE is built once.
     */
    private static final class InstanceHolder {
        private static final SmallIconColorFactory INSTANCE = new SmallIconColorFactory();
    }
}
