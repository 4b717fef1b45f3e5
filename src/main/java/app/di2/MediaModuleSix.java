package app.di2;

import tq.Module;
import lr.OriginatingElement;
import vq.InstallIn;
import xq.ServiceComponent;

/**
 * Declares no bindings; it only brings ServiceModule into ServiceComponent.
 */
@Module(
    includes = {
        ServiceModule.class
    }
)
@OriginatingElement(topLevelClass = ServiceModule.class)
@InstallIn(ServiceComponent.class)
public final class MediaModuleSix {}
