package app.di;

import net.bravatec.downloadmanager.DefaultDownloadService;

import nr.e_2;

import xq.d_2;

@lr.a_2(topLevelClass = DefaultDownloadService.class)
@e_2
@vq.e_2(d_2.class)
public interface DownloadServiceInjector {
	/**
	 * Assigns the injected fields of a service instance that already exists.
	 */
	void inject(DefaultDownloadService service);
}
