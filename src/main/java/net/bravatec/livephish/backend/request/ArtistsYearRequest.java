/*
 * Parses an artist's year list through GsonRequest, then sorts its yearListItems so an "albums"
 * entry comes first and the rest follow in ascending string order, renaming that entry to
 * "Albums".
 */
package net.bravatec.livephish.backend.request;

import com.android.volley.k_2;

import com.android.volley.NetworkResponse;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

import net.bravatec.livephish.backend.apimodel.containers.ArtistsYearsResponse;

public class ArtistsYearRequest extends GsonRequest<ArtistsYearsResponse> {

    public ArtistsYearRequest(int method, String url, Map<String, String> headers,
                              Class<ArtistsYearsResponse> clazz, k_2.b_2<ArtistsYearsResponse> listener,
                              k_2.a_2 errorListener) {
        super(method, url, headers, clazz, listener, errorListener);
    }


    @Override
    protected k_2<ArtistsYearsResponse> parseNetworkResponse(NetworkResponse response) {
        k_2<ArtistsYearsResponse> greedyResponse = super.parseNetworkResponse(response);
        // When field a is null, the wrapper is passed back unsorted.
        if (greedyResponse.a == null)
            return greedyResponse;

        // The comparator orders "albums" before every other entry; every other pair compares as plain
        // strings, ascending.
        Arrays.sort(greedyResponse.a.response.yearListItems, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                if (lhs.equals("albums"))
                    return rhs.equals("albums") ? 0 : -1;
                if (rhs.equals("albums"))
                    return 1;
                return lhs.compareTo(rhs);
            }
        });

        // Because the comparator puts "albums" first, a present entry always lands at index 0,
        // e.g. ["1999","albums","1995"] sorts to ["albums","1995","1999"] and then reads
        // ["Albums","1995","1999"]; only that first copy is renamed.
        if ("albums".equals(greedyResponse.a.response.yearListItems[0]))
            greedyResponse.a.response.yearListItems[0] = "Albums";

        return greedyResponse;
    }
}
