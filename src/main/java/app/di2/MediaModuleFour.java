package app.di2;

import tq.Module;
import lr.OriginatingElement;
import mr.SingletonComponent;
import vq.InstallIn;

/**
 * Declares no bindings; it only brings SyncModule into SingletonComponent.
 */
@Module(
    includes = {
        SyncModule.class
    }
)
@OriginatingElement(topLevelClass = SyncModule.class)
@InstallIn(SingletonComponent.class)
public final class MediaModuleFour {}
