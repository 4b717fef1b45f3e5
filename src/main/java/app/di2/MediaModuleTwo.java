package app.di2;

import tq.Module;
import lr.OriginatingElement;
import vq.InstallIn;
import xq.ServiceComponent;

/**
 * Declares no bindings; it only brings PlayerUiModule into ServiceComponent.
 */
@Module(
    includes = {
        PlayerUiModule.class
    }
)
@OriginatingElement(topLevelClass = PlayerUiModule.class)
@InstallIn(ServiceComponent.class)
public final class MediaModuleTwo {}
