package net.bravatec.livephish.backend.request;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.h_2;
import com.android.volley.k_2;

import java.util.Map;

import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

/**
 * Decodes the response body with Gson into mClazz. Known availability codes are mapped to Volley
 * errors before decoding.
 */
public class GsonRequest<T> extends h_2<T> {
    private final Gson mGson = new Gson();
    private final Class<T> mClazz;
    private final Map<String, String> mHeaders;
    private final k_2.b_2<T> mListener;
    private final h_2.d_2 mPriority;
    private final boolean mLog;

    private String url;

    public GsonRequest(int method, String url, Map<String, String> headers, Class<T> clazz, k_2.b_2<T> listener, k_2.a_2 errorListener, boolean loggingEnabled) {
        super(method, url, errorListener);
        // Only this constructor stores url; the priority constructor leaves it null, and
        // redactToken then returns null for the failure log.
        this.url = url;
        setRetryPolicy();
        mClazz = clazz;
        mListener = listener;
        mHeaders = headers;
        // Requests built without an explicit priority always run as HIGH.
        this.mPriority = h_2.d_2.HIGH;
        mLog = loggingEnabled;
        timber.log.Timber.e(redactToken(url));
    }

    public GsonRequest(int method, String url, Map<String, String> headers, Class<T> clazz, k_2.b_2<T> listener, k_2.a_2 errorListener) {
        this(method, url, headers, clazz, listener, errorListener, false);
    }

    public GsonRequest(int method, String url, Map<String, String> headers, h_2.d_2 priority, Class<T> clazz, k_2.b_2<T> listener, k_2.a_2 errorListener, boolean loggingEnabled) {
        super(method, url, errorListener);

        setRetryPolicy();

        mClazz = clazz;
        mListener = listener;
        mHeaders = headers;
        mPriority = priority;
        mLog = loggingEnabled;
        timber.log.Timber.e(redactToken(url));
    }

    // hides the user token that some request urls carry in their query
    private static String redactToken(String url) {
        if (url == null) {
            return null;
        }
        // Every "token=" value up to the next '&' is masked, e.g. "a?token=abc&user=x" becomes
        // "a?token=***&user=x".
        return url.replaceAll("token=[^&]*", "token=***");
    }

    private void setRetryPolicy() {
        // Both constructors install this same retry policy.
        setRetryPolicy(new com.android.volley.DefaultRetryPolicy(3000, 5, 1f));
    }

    @Override
    protected void deliverResponse(T response) {
        // With no listener, the parsed result is dropped silently.
        if (mListener != null) {
            mListener.a(response);
        }
    }

    @Override
    public h_2.d_2 getPriority() {
        return mPriority;
    }

    @Override
    protected k_2<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        // Declared outside the try so the catch can log whatever body was read, or "" if decoding
        // failed.
        String json = "";
        try {
            json = new String(response.b, HttpHeaderParser.parseCharset(response.c));

            if (mLog) {
                timber.log.Timber.e(json);
            }


            JSONObject obj = new JSONObject(json);

            // A missing field counts as 0 and goes straight to normal decoding.
            int availabilityCode = 0;

            if (obj.has("responseAvailabilityCode")) {
                availabilityCode = obj.getInt("responseAvailabilityCode");
            }

            // some availability codes are reported as server or authorization errors
            if (availabilityCode != 0) {
                // Codes 3 and 7 become ServerError, and 2 and 6 become AuthFailureError. Any other
                // nonzero code is decoded like a normal response.
                if (availabilityCode == 3 || availabilityCode == 7) {
                    return k_2.a(new ServerError());
                } else
                    if (availabilityCode == 2 || availabilityCode == 6) {
                        return k_2.a(new AuthFailureError());
                    }
            }

            if(TextUtils.isEmpty(json)){
                return k_2.a(new ParseError(response));
            }

            return k_2.c(
                    mGson.o(json, mClazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            timber.log.Timber.j(e, "Cannot parse response with url: %s, json: %s", redactToken(url), json);
            return k_2.a(new ParseError(e));
        }
    }
}
