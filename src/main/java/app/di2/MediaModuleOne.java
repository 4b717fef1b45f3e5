package app.di2;

import tq.Module;
import lr.OriginatingElement;
import vq.InstallIn;
import xq.ServiceComponent;

/**
 * Declares no bindings; it only brings MediaSourceModule into ServiceComponent.
 */
@Module(
    includes = {
        MediaSourceModule.class
    }
)
@OriginatingElement(topLevelClass = MediaSourceModule.class)
@InstallIn(ServiceComponent.class)
public final class MediaModuleOne {}
