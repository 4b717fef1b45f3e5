package sdk;

/**
 * Receives the counts an audio processor reports whenever they change.
 */
public interface AudioStatsListener {
    void onStatsChanged(int pendingCount, int outputCount);
}
