/*
 * Module-install status codes layered on the common status codes, with a lookup that names the
 * four module-specific codes and defers every other code to the parent's names.
 */
package app.modules;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class ModuleInstallStatusCodes extends CommonStatusCodes 
{
    public static final int INSUFFICIENT_STORAGE = 46003;
    public static final int MODULE_NOT_FOUND = 46002;
    public static final int NOT_ALLOWED_MODULE = 46001;
    /**
     * Equals the parent's success code of 0.
     */
    public static final int SUCCESS = 0;
    public static final int UNKNOWN_MODULE = 46000;

    @NonNull
    public static String getStatusCodeString(int statusCode) 
    {
        switch (statusCode) {
            case UNKNOWN_MODULE /*46000*/:
                return "UNKNOWN_MODULE";
            case NOT_ALLOWED_MODULE /*46001*/:
                return "NOT_ALLOWED_MODULE";
            case MODULE_NOT_FOUND /*46002*/:
                return "MODULE_NOT_FOUND";
            case INSUFFICIENT_STORAGE /*46003*/:
                return "INSUFFICIENT_STORAGE";
            default:
                // Codes outside 46000..46003, such as 0, get the parent's name.
                return CommonStatusCodes.getStatusCodeString(statusCode);
        }
    }

    /**
     * Private so that the class cannot be instantiated.
     */
    private ModuleInstallStatusCodes() 
    {
    }
}
