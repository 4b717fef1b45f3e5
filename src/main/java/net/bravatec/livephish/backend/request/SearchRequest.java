/*
 * Runs a search through GsonRequest unchanged: the body is parsed straight into SearchResponse
 * with HIGH priority, logging off and no post-processing.
 */
package net.bravatec.livephish.backend.request;

import com.android.volley.k_2;

import java.util.Map;

import net.bravatec.livephish.backend.apimodel.containers.SearchResponse;

import androidx.annotation.Nullable;

public class SearchRequest extends GsonRequest<SearchResponse> {

    public SearchRequest(int method, String url,  @Nullable Map<String, String> headers,
                         Class<SearchResponse> clazz,
                         k_2.b_2<SearchResponse> listener,
                         k_2.a_2 errorListener) {
        super(method, url, headers, clazz, listener, errorListener);
    }
}
