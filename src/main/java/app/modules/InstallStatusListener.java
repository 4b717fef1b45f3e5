/*
 * Callback contract through which install progress is delivered as a non-null status update.
 */
package app.modules;

import androidx.annotation.NonNull;

public interface InstallStatusListener 
{
    void onStatusUpdate(@NonNull ModuleInstallStatusUpdate update);
}
