/*
 * Installs MediaSourceModule into Hilt's ServiceComponent so its provider methods are available
 * there; it adds nothing itself.
 */
package app.di2;

import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;

@Module(
    includes = {
        MediaSourceModule.class
    }
)
@OriginatingElement(topLevelClass = MediaSourceModule.class)
@InstallIn(ServiceComponent.class)
public final class MediaSourceModuleWrapper {}
