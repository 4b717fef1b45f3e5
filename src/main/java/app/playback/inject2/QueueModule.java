/*
 * Registers RepositoryModule's bindings in the Hilt SingletonComponent by including it; the class
 * has no members of its own.
 */
package app.playback.inject2;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = RepositoryModule.class
)
@OriginatingElement(
    topLevelClass = RepositoryModule.class
)
@InstallIn(SingletonComponent.class)
public final class QueueModule {}
