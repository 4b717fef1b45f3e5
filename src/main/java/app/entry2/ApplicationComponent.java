/*
 * Hilt entry point in the singleton component that exposes AuthSessionProvider's accessors by
 * inheriting them and adds nothing of its own.
 */
package app.entry2;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = AuthSessionProvider.class)
public interface ApplicationComponent extends AuthSessionProvider {
    
}
