/*
 * Creates module manager clients from an Activity or a plain Context. Each call builds a new
 * ModuleManagerClientImpl, and the private constructor keeps the factory itself from being
 * instantiated.
 */
package app.modules;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.modules.internal.ModuleManagerClientImpl;

public final class ModuleManagerFactory 
{
    @NonNull
    public static ModuleManagerClient getClient(@NonNull Activity activity) 
    {
        return new ModuleManagerClientImpl(activity);
    }

    private ModuleManagerFactory() 
    {
    }

    @NonNull
    public static ModuleManagerClient getClient(@NonNull Context context) 
    {
        return new ModuleManagerClientImpl(context);
    }
}
