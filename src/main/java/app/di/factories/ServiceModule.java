package app.di.factories;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Installs {@link NetworkModule} in the Hilt service component.
 */
@Module(includes = NetworkModule.class)
@OriginatingElement(topLevelClass = NetworkModule.class)
@InstallIn(ServiceComponent.class)
public final class ServiceModule {
}
