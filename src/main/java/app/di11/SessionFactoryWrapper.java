/*
 * Installs SessionFactory in the Hilt SingletonComponent by listing it in includes; the class has
 * no members of its own.
 */
package app.di11;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = {
        SessionFactory.class
    }
)
@InstallIn(
    SingletonComponent.class
)
@OriginatingElement(topLevelClass = SessionFactory.class)
public final class SessionFactoryWrapper {
}
