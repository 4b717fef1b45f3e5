/*
 * Static check on whether an Intent can be resolved. A null intent yields false, and any other
 * intent is passed to ResolverBase.isResolvable, whose answer is returned. The Context argument is
 * not read.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.connection.ActivityLifecycleModule;
import app.resolver.ResolverBase;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.annotation.Nullable;

@ActivityLifecycleModule
@KeepForSdk
public abstract class IntentResolver extends ResolverBase {
    @KeepForSdk
    public static boolean canResolveIntent(@NonNull Context context, @Nullable Intent intent) {
        if (intent == null) {
            return false;
        }
        return ResolverBase.isResolvable(intent);
    }
}
