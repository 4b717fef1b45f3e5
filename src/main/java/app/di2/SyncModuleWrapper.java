/*
 * Installs SyncModule into Hilt's SingletonComponent, the application-wide graph; no bindings are
 * declared here.
 */
package app.di2;

import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.InstallIn;

@Module(
    includes = {
        SyncModule.class
    }
)
@OriginatingElement(topLevelClass = SyncModule.class)
@InstallIn(SingletonComponent.class)
public final class SyncModuleWrapper {}
