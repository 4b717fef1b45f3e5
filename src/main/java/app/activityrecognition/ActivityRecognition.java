/*
 * Exposes the activity recognition entry points as static members: a service name string, an API
 * descriptor assembled in the static initializer from a fresh client key and a client builder, a
 * legacy API object, and factory methods that return a new RecognitionClient for an Activity or a
 * Context. The class holds only static state and cannot be instantiated.
 */
package app.activityrecognition;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import location.internal.ActivityRecognitionApiImpl;
import location.internal.ActivityRecognitionLegacyApi;

public class ActivityRecognition {

    @NonNull
    public static final String SERVICE_NAME = "activity_recognition";

    @NonNull
    public static final com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.d_3> API;

    @Deprecated
    @NonNull
    public static final ActivityComponentImpl LEGACY_API;

    private static final com.google.android.gms.common.api.a_2.g_2<ActivityRecognitionApiImpl> CLIENT_KEY;
    private static final com.google.android.gms.common.api.a_2.a_3<ActivityRecognitionApiImpl, com.google.android.gms.common.api.a_2.d_2.d_3> CLIENT_BUILDER;

    static {
        CLIENT_KEY = new com.google.android.gms.common.api.a_2.g_2<>();
        CLIENT_BUILDER = new ActivityRecognitionClientBuilder();
        // Built only after CLIENT_KEY and CLIENT_BUILDER are assigned; moving this line above them
        // would pass null for both, because static finals read before their assignment still hold
        // null.
        API = new com.google.android.gms.common.api.a_2<>("ActivityRecognition.API", CLIENT_BUILDER, CLIENT_KEY);
        LEGACY_API = new ActivityRecognitionLegacyApi();
    }

    /**
     * Private so the class is reached only through its static members.
     */
    private ActivityRecognition() {
    }

    @NonNull
    public static RecognitionClient getClient(@NonNull Activity activity) {
        // Each call builds a new client; nothing is cached here.
        return new RecognitionClient(activity);
    }

    @NonNull
    public static RecognitionClient getClient(@NonNull Context context) {
        return new RecognitionClient(context);
    }
}
