/*
 * Client contract for module operations. Each method returns a Task that settles asynchronously:
 * availability checks, an install intent, deferred install and uninstall of the given APIs,
 * listener removal, and install requests built with ModuleInstallRequest.
 */
package app.modules;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import app.api.ModuleApi;
import com.google.android.gms.tasks.Task;

public interface ModuleManagerClient extends com.google.android.gms.common.api.d_2<com.google.android.gms.common.api.a_2.d_2.d_3> 
{
    @ResultIgnorabilityUnspecified
    @NonNull
    Task<Boolean> unregisterListener(@NonNull InstallStatusListener listener);

    @NonNull
    Task<Void> deferredInstall(@NonNull ModuleApi... apis);

    @NonNull
    Task<ModuleInstallIntentResponse> getModuleInstallIntent(@NonNull ModuleApi... apis);

    @NonNull
    Task<Void> deferredUninstall(@NonNull ModuleApi... apis);

    /**
     * The returned response carries the session id, which is 0 when nothing had to be installed.
     */
    @ResultIgnorabilityUnspecified
    @NonNull
    Task<ModuleInstallResponse> requestInstall(@NonNull ModuleInstallRequest request);

    @NonNull
    Task<ModuleAvailabilityResponse> getModuleAvailability(@NonNull ModuleApi... apis);
}
