package app.di2;

import tq.Module;
import lr.OriginatingElement;
import vq.InstallIn;
import xq.ServiceComponent;

/**
 * Declares no bindings; it only brings DataSourceModule into ServiceComponent.
 */
@Module(
    includes = {
        DataSourceModule.class
    }
)
@OriginatingElement(topLevelClass = DataSourceModule.class)
@InstallIn(ServiceComponent.class)
public final class MediaModuleFive {}
