/*
 * Runs when a flush finishes. It clears the rate-app module's flag, calls removeListenerUpdates on
 * the fused location client with the settings module, and then notifies an optional downstream
 * listener. The cleanup happens before the downstream call, so that listener runs after both steps
 * are done.
 */
package app.activityrecognition;

final class FlushCompleteCallback implements CompletionListener {

    private final FusedLocationClient fusedLocationClient;
    private final RateAppModule rateAppModule;
    private final AppSettingsModule appSettingsModule;
    private final CompletionListener completionListener;

    FlushCompleteCallback(
            FusedLocationClient fusedLocationClient,
            RateAppModule rateAppModule,
            AppSettingsModule appSettingsModule,
            CompletionListener completionListener) {
        this.fusedLocationClient = fusedLocationClient;
        this.rateAppModule = rateAppModule;
        this.appSettingsModule = appSettingsModule;
        this.completionListener = completionListener;
    }

    @Override
    public final void onComplete() {
        FusedLocationClient fusedLocationClient = this.fusedLocationClient;
        RateAppModule rateAppModule = this.rateAppModule;
        AppSettingsModule appSettingsModule = this.appSettingsModule;
        CompletionListener completionListener = this.completionListener;
        rateAppModule.setFlag(false);
        fusedLocationClient.removeListenerUpdates(appSettingsModule);
        // The downstream listener may be null, in which case the chain simply ends here.
        if (completionListener != null) {
            completionListener.onComplete();
        }
    }
}
