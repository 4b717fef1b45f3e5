package api;

/**
 * State of a 360 Reality Audio optimization (personal HRTF or content-provider data).
 */
public enum OptimizationMode {
    NOT_OPTIMIZED,
    OPTIMIZING,
    OPTIMIZATION_ENABLED,
    OPTIMIZATION_DISABLED
}
