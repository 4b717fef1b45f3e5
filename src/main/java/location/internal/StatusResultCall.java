package location.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c_2;

import app.activityrecognition.ApiCallBase;
import app.api.Result;

/**
 * A simple Call that simply creates a Status result.
 */
abstract class StatusResultCall extends ApiCallBase {
    public StatusResultCall(c_2 baseClient) {
        super(baseClient);
    }

    @Override
    public final Result createResult(Status status) {
        // The status itself serves as the result, so no separate result object is built.
        return status;
    }
}
