/*
 * Hilt entry point installed in the service component; its single method lets the generated graph
 * fill the dependency fields of a DefaultDownloadService.
 */
package app.di;

import net.bravatec.downloadmanager.DefaultDownloadService;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ServiceComponent;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = DefaultDownloadService.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(ServiceComponent.class)
public interface DownloadServiceInjector {
	void inject(DefaultDownloadService service);
}
