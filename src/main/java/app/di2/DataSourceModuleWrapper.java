/*
 * Installs DataSourceModule into Hilt's ServiceComponent; the wrapper declares no bindings of its
 * own.
 */
package app.di2;

import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;

@Module(
    includes = {
        DataSourceModule.class
    }
)
@OriginatingElement(topLevelClass = DataSourceModule.class)
@InstallIn(ServiceComponent.class)
public final class DataSourceModuleWrapper {}
