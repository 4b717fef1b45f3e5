/*
 * Client for activity transition requests. Both constructors pass the same fixed arguments to the
 * superclass. requestTransitionUpdates wraps the request in a RequestTransitionsCall, builds it
 * through a chained builder that also takes the integer 0x97A, and hands the result to the
 * inherited z, returning its Task.
 */
package app.activityrecognition;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public class ActivityRecognitionClient extends com.google.android.gms.common.api.b_2<com.google.android.gms.common.api.a_2.d_2.d_3> {

    /**
     * Zero, meaning no flag bits are set.
     */
    public static final int NO_FLAGS = 0x00;

    public ActivityRecognitionClient(@NonNull Activity activity) {
        super(activity, ContentModule.ContentProviders, com.google.android.gms.common.api.a_2.d_2.b2,
                com.google.android.gms.common.api.b_2.a_2.c);
    }

    public ActivityRecognitionClient(@NonNull Context context) {
        super(context, ContentModule.ContentProviders, com.google.android.gms.common.api.a_2.d_2.b2,
                com.google.android.gms.common.api.b_2.a_2.c);
    }

    @NonNull
    public Task<ActivityTransitionResult> requestTransitionUpdates(@NonNull ActivityTransitionRequest request) {
        return z(com.google.android.gms.common.api.internal.k_2.a().c(new RequestTransitionsCall(request)).f(0x97A).a());
    }
}
