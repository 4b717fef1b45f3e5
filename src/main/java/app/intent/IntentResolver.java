package app.intent;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.connection.ActivityLifecycleModule;
import app.resolver.ResolverBase;

import if_.a_2;

import androidx.annotation.Nullable;

@ActivityLifecycleModule
@a_2
public abstract class IntentResolver extends ResolverBase {
    @a_2
    public static boolean canResolveIntent(@NonNull Context context, @Nullable Intent intent) {
        if (intent == null) {
            return false;
        }
        return ResolverBase.isResolvable(intent);
    }
}
