package net.bravatec.livephish.backend.request;

import ci0.g_2;

import com.android.volley.k_2;

import i9.e_2;

import java.util.Date;
import java.util.Map;

import net.bravatec.livephish.backend.apimodel.containers.ContainerShort;
import net.bravatec.livephish.backend.apimodel.containers.ContainersAllResponse;

import o.p0_2;

/**
 * Fills each container's startDate after Gson parsing, so listeners receive the Date and not only
 * the raw string.
 */
public class BrowseRequest extends GsonRequest<ContainersAllResponse> {

    public BrowseRequest(int method, String url, @p0_2 Map<String, String> headers,
                     Class<ContainersAllResponse> clazz, k_2.b_2<ContainersAllResponse> listener,
                     k_2.a_2 errorListener) {
        super(method, url, headers, clazz, listener, errorListener);

    }

    @Override
    protected k_2<ContainersAllResponse> parseNetworkResponse(e_2 response) {
        k_2<ContainersAllResponse> containerShortWrapper = super.parseNetworkResponse(response);

        for (ContainerShort containerShort : containerShortWrapper.a.responseWrapper.containerShorts) {
            // Overwrites whatever startDate Gson produced, using the Date that g_2.s returns for
            // the container's date string.
            Date date = g_2.s(containerShort.getDateString());
            containerShort.startDate = date;
        }
        return containerShortWrapper;
    }
}
