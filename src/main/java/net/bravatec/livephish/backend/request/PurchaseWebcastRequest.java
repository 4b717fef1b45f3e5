/*
 * Posts (Volley method 1) an optional receipt as a form field and parses the reply into
 * SendWebcastTokenResponse, then decodes the raw body a second time only to log it.
 */
package net.bravatec.livephish.backend.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import com.android.volley.NetworkResponse;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.HttpHeaderParser;

import net.bravatec.livephish.backend.apimodel.data.SendWebcastTokenResponse;

import androidx.annotation.Nullable;

public class PurchaseWebcastRequest extends GsonRequest<SendWebcastTokenResponse> {
    private final String mRequestBody;

    public PurchaseWebcastRequest(String url, Map<String, String> headers, @Nullable String requestBody, Response.Listener<SendWebcastTokenResponse> listener, Response.ErrorListener errorListener) {
        super(1, url, headers, SendWebcastTokenResponse.class, listener, errorListener);
        this.mRequestBody = requestBody;

    }


    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A non-null body becomes the single form field googleTransactionReceipt; with null,
        // Volley gets no params and sends no form body.
        if(mRequestBody != null){
            Map<String,String> params = new HashMap<>();
            params.put("googleTransactionReceipt", mRequestBody);
            return params;
        }
        return null;
    }

    @Override
    protected String getParamsEncoding() {
        return super.getParamsEncoding();
    }

    @Override
    protected Response<SendWebcastTokenResponse> parseNetworkResponse(NetworkResponse response) {
        // Parsing happens first, so the returned value is the same whatever the logging below
        // does.
        Response<SendWebcastTokenResponse> response1 = super.parseNetworkResponse(response);
        try {
            String responseString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            timber.log.Timber.e(responseString);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return response1;
    }
}
