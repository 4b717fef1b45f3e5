/*
 * Supplies the singleton-scoped Integer qualified by PopupDrawableResId, read from
 * AnalyticsModule.provideNotificationIcon. The module method takes no inputs, so the factory is
 * stateless and shared through InstanceHolder.
 */
package app.di7;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("net.bravatec.analytics.di.qualifier.PopupDrawableResId")
@ScopeMetadata("javax.inject.Singleton")
public final class PopupDrawableResIdFactory implements Factory<Integer> {
    @Override
    public Integer get() {
        // The int from providePopupDrawableResId is autoboxed into the Integer that Factory
        // requires.
        return providePopupDrawableResId();
    }

    public static PopupDrawableResIdFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * No null check is needed, because the module method returns a primitive int.
     */
    public static int providePopupDrawableResId() {
        return AnalyticsModule.INSTANCE.provideNotificationIcon();
    }

    /**
     * Lazily initialized on the first create() call, and JVM class initialization makes the single
     * construction thread-safe.
     */
    private static final class InstanceHolder {
        private static final PopupDrawableResIdFactory INSTANCE = new PopupDrawableResIdFactory();
    }
}
