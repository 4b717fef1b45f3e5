/*
 * Declares no bindings of its own and only installs RepositoryModule into SingletonComponent, so
 * those bindings live as long as the application.
 */
package app.di2;

import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.InstallIn;

@Module(
    includes = {
        RepositoryModule.class
    }
)
@OriginatingElement(topLevelClass = RepositoryModule.class)
@InstallIn(SingletonComponent.class)
public final class RepositoryModuleWrapper {}
