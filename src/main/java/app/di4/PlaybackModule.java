package app.di4;

import lr.OriginatingElement;
import mr.SingletonComponent;
import tq.Module;
import vq.InstallIn;

/**
 * Adds no bindings itself; it only pulls CoroutineScopeModule into SingletonComponent.
 */
@Module(
    includes = CoroutineScopeModule.class
)
@OriginatingElement(
    topLevelClass = CoroutineScopeModule.class
)
@InstallIn(SingletonComponent.class)
public final class PlaybackModule {
}
