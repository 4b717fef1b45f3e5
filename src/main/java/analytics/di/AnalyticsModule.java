/*
 * Declares a Hilt module installed in the singleton component whose only content is the inclusion
 * of AppModule, so AppModule's bindings reach that component.
 */
package analytics.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = AppModule.class
)
@OriginatingElement(
    topLevelClass = AppModule.class
)
@InstallIn(SingletonComponent.class)
public final class AnalyticsModule {
}
