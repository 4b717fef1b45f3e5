package app.di.module;

import android.content.Context;
import app.util4.ConnectivityMonitor;
import automotive.AutomotiveCategoriesProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import renmefen.RenmeFenProvider;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkPolicyFactory implements Factory<AutomotiveCategoriesProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<RenmeFenProvider> renmeFenProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public NetworkPolicyFactory(Provider<Context> contextProvider,
      Provider<RenmeFenProvider> renmeFenProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.contextProvider = contextProvider;
    this.renmeFenProvider = renmeFenProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public AutomotiveCategoriesProvider get() {
    return provideNetworkPolicy(contextProvider.get(), renmeFenProvider.get(), connectivityMonitorProvider.get());
  }

  public static NetworkPolicyFactory create(Provider<Context> contextProvider,
      Provider<RenmeFenProvider> renmeFenProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new NetworkPolicyFactory(contextProvider, renmeFenProvider, connectivityMonitorProvider);
  }

  public static AutomotiveCategoriesProvider provideNetworkPolicy(Context context,
      RenmeFenProvider renmeFenProvider, ConnectivityMonitor connectivityMonitor) {
    return Preconditions.checkNotNullFromProvides(AudioPlayerModule.INSTANCE.provideAudioService(context, renmeFenProvider, connectivityMonitor));
  }
}
