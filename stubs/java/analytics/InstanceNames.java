// Stand-in for the product-analytics SDK's instance-name rule (the SDK is not served here): a null
// or blank name is the default instance, and names are compared in lower case.
package analytics;

import java.util.Locale;

public final class InstanceNames {
    private InstanceNames() {
    }

    public static String normalize(String name) {
        return name == null || name.trim().isEmpty() ? "$default_instance" : name.toLowerCase(Locale.US);
    }
}
