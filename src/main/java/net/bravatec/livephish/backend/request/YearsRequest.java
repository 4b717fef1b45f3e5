/*
 * Fetches the year catalog with a GET (method 0) and sorts the years array of field a in place,
 * newest first.
 */
package net.bravatec.livephish.backend.request;

import com.android.volley.k_2;

import com.android.volley.NetworkResponse;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

import net.bravatec.livephish.backend.apimodel.containers.YearCatalogResponse;

public class YearsRequest extends GsonRequest<YearCatalogResponse> {

    public YearsRequest(String url, Map<String, String> headers,
                        k_2.b_2<YearCatalogResponse> listener, k_2.a_2 errorListener) {
        super(0, url, headers, YearCatalogResponse.class, listener, errorListener);
    }


    @Override
    protected k_2<YearCatalogResponse> parseNetworkResponse(NetworkResponse response) {
        k_2<YearCatalogResponse> greedyResponse = super.parseNetworkResponse(response);
        // Null field a is returned as is, with nothing to sort.
        if (greedyResponse.a == null)
            return greedyResponse;

        // newest year first
        Arrays.sort(greedyResponse.a.years, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                // Reversed string comparison, e.g. ["1995","2019","2003"] becomes
                // ["2019","2003","1995"]; it follows numeric order only while every entry has the
                // same number of characters.
                return rhs.compareTo(lhs);
            }
        });

        return greedyResponse;
    }
}
