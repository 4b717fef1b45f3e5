package api;

/**
 * Whether the server holds a newer content-provider list than the one installed.
 */
public enum UpdateStatus {
    NO_UPDATE_REQUIRED,
    NEED_UPLOAD
}
