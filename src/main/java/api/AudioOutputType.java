package api;

/**
 * How the headphones that the 360 Reality Audio optimization is for are connected.
 */
public enum AudioOutputType {
    NONE,
    ACTIVE_A2DP,
    ACTIVE_A2DP_WIRED,
    PASSIVE_WIRED
}
