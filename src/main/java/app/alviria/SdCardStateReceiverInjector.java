/*
 * Declares the injection method that Hilt installs on the application's singleton component.
 */
package app.alviria;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import net.bravatec.livephish.alviRia.SDCardStateReceiver;

/**
 * Hilt entry point that SdCardStateBaseReceiver casts the application component to.
 */
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = SDCardStateReceiver.class)
@InstallIn(SingletonComponent.class)
public interface SdCardStateReceiverInjector {
    /**
     * Dagger generates this method's body on the singleton component, and it fills the receiver's
     * injected members.
     */
    void inject(SDCardStateReceiver receiver);
}
