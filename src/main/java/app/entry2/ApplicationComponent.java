package app.entry2;

import lr.OriginatingElement;
import mr.SingletonComponent;
import vq.EntryPoint;
import vq.InstallIn;

/**
 * Exposes AuthSessionProvider's accessors from the application-wide singleton component graph.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = AuthSessionProvider.class)
public interface ApplicationComponent extends AuthSessionProvider {
    
}
