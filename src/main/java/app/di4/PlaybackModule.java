/*
 * Module installed in the application-wide singleton component whose only content is the bindings
 * it includes from CoroutineScopeModule.
 */
package app.di4;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.Module;
import dagger.hilt.InstallIn;

@Module(
    includes = CoroutineScopeModule.class
)
@OriginatingElement(
    topLevelClass = CoroutineScopeModule.class
)
@InstallIn(SingletonComponent.class)
public final class PlaybackModule {
}
