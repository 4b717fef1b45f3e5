/*
 * Parses the browse listing through GsonRequest, then sets each short container's startDate from
 * its date string.
 */
package net.bravatec.livephish.backend.request;

import ci0.g_2;

import com.android.volley.k_2;

import com.android.volley.NetworkResponse;

import java.util.Date;
import java.util.Map;

import net.bravatec.livephish.backend.apimodel.containers.ContainerShort;
import net.bravatec.livephish.backend.apimodel.containers.ContainersAllResponse;

import androidx.annotation.Nullable;

public class BrowseRequest extends GsonRequest<ContainersAllResponse> {

    public BrowseRequest(int method, String url, @Nullable Map<String, String> headers,
                     Class<ContainersAllResponse> clazz, k_2.b_2<ContainersAllResponse> listener,
                     k_2.a_2 errorListener) {
        super(method, url, headers, clazz, listener, errorListener);

    }

    @Override
    protected k_2<ContainersAllResponse> parseNetworkResponse(NetworkResponse response) {
        k_2<ContainersAllResponse> containerShortWrapper = super.parseNetworkResponse(response);
        // With field a null, the wrapper goes back without touching any container.
        if (containerShortWrapper.a == null) {
            return containerShortWrapper;
        }

        for (ContainerShort containerShort : containerShortWrapper.a.responseWrapper.containerShorts) {
            // The date string is handed to g_2.s and the result is stored on the same object, so
            // the containers in the list are updated in place rather than copied.
            Date date = g_2.s(containerShort.getDateString());
            containerShort.startDate = date;
        }
        return containerShortWrapper;
    }
}
