/*
 * Describes one install request: a non-empty list of module APIs plus an optional status listener
 * and an executor to run it on. The Builder gathers these values, and build passes them to the
 * package-private constructor, which checks them before the immutable request exists.
 */
package app.modules;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.annotation.Nullable;

import app.api.ModuleApi;
import com.google.android.gms.common.internal.Preconditions;

import app.inject.InjectAnnotation;

public final class ModuleInstallRequest 
{
    private final List apis;

    @Nullable
    private final InstallStatusListener listener;

    @Nullable
    private final Executor listenerExecutor;

    /**
     * Collects APIs in the order added, and a repeated API is added again; a later setListener
     * call replaces both the listener and the executor.
     */
    public static class Builder 
    {
        @Nullable
        private InstallStatusListener listener;

        @Nullable
        private Executor listenerExecutor;

        private final List apis;

        public Builder() 
        {
            this.apis = new ArrayList();
        }

        @InjectAnnotation
        @NonNull
        public Builder addApi(@NonNull ModuleApi api) 
        {
            this.apis.add(api);
            return this;
        }

        @NonNull
        public ModuleInstallRequest build() 
        {
            // Throws from the constructor's checks when no API was added.
            return new ModuleInstallRequest(this.apis, this.listener, this.listenerExecutor, true, null);
        }

        @InjectAnnotation
        @NonNull
        public Builder setListener(@NonNull InstallStatusListener listener) 
        {
            // Clears any executor set earlier, because the executor is passed as null.
            return setListener(listener, null);
        }

        @InjectAnnotation
        @NonNull
        public Builder setListener(@NonNull InstallStatusListener listener, @Nullable Executor executor) 
        {
            this.listener = listener;
            this.listenerExecutor = executor;
            return this;
        }
    }

    @NonNull
    public static Builder newBuilder() 
    {
        return new Builder();
    }

    ModuleInstallRequest(List apis, InstallStatusListener listener, Executor listenerExecutor, boolean validate, ConfigValues configValues) 
    {
        // Null APIs fail here with a NullPointerException, and an empty list with an
        // IllegalArgumentException.
        Preconditions.checkNotNull(apis, "APIs must not be null.");
        Preconditions.checkArgument(!apis.isEmpty(), "APIs must not be empty.");
        // An executor without a listener is rejected, while a listener without an executor is
        // allowed.
        if (listenerExecutor != null) {
            Preconditions.checkNotNull(listener, "Listener must not be null when listener executor is set.");
        }
        this.apis = apis;
        this.listener = listener;
        this.listenerExecutor = listenerExecutor;
    }

    @NonNull
    public List<ModuleApi> getApis() 
    {
        // Returns the stored list as it is, with no copy made here.
        return this.apis;
    }

    @Nullable
    public InstallStatusListener getListener() 
    {
        return this.listener;
    }

    @Nullable
    public Executor getListenerExecutor() 
    {
        return this.listenerExecutor;
    }
}
