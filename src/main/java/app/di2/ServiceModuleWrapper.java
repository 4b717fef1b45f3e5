/*
 * Adds ServiceModule, which CacheSessionFactory, LibraryServiceFactory and other factories call
 * into, to Hilt's ServiceComponent.
 */
package app.di2;

import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;

@Module(
    includes = {
        ServiceModule.class
    }
)
@OriginatingElement(topLevelClass = ServiceModule.class)
@InstallIn(ServiceComponent.class)
public final class ServiceModuleWrapper {}
