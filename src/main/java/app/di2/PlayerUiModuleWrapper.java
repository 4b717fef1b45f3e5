/*
 * Installs PlayerUiModule into Hilt's ServiceComponent, making its bindings visible there; this
 * class declares none itself.
 */
package app.di2;

import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;

@Module(
    includes = {
        PlayerUiModule.class
    }
)
@OriginatingElement(topLevelClass = PlayerUiModule.class)
@InstallIn(ServiceComponent.class)
public final class PlayerUiModuleWrapper {}
