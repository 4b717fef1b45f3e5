/*
 * Base Volley request that decodes the body with the header charset, checks a
 * responseAvailabilityCode field, and turns it into a Volley error or lets Gson build the target
 * class with cache headers. Both full constructors install the same retry policy, keep the URL and
 * log it with the token masked; the shorter one delegates with logging off and so gets priority
 * HIGH. Most subclasses here call parseNetworkResponse first and then rework the parsed object.
 */
package net.bravatec.livephish.backend.request;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

public class GsonRequest<T> extends Request<T> {
    private final Gson mGson = new Gson();
    private final Class<T> mClazz;
    private final Map<String, String> mHeaders;
    private final Response.Listener<T> mListener;
    private final Request.Priority mPriority;
    private final boolean mLog;

    private String url;

    public GsonRequest(int method, String url, Map<String, String> headers, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener, boolean loggingEnabled) {
        super(method, url, errorListener);
        // Both constructors store url so the failure log can report it.
        this.url = url;
        setRetryPolicy();
        mClazz = clazz;
        mListener = listener;
        mHeaders = headers;
        // No priority argument exists on this path, so requests built through it always report
        // HIGH.
        this.mPriority = Request.Priority.HIGH;
        mLog = loggingEnabled;
        timber.log.Timber.e(redactToken(url));
    }

    public GsonRequest(int method, String url, Map<String, String> headers, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, url, headers, clazz, listener, errorListener, false);
    }

    public GsonRequest(int method, String url, Map<String, String> headers, Request.Priority priority, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener, boolean loggingEnabled) {
        super(method, url, errorListener);
        this.url = url;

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
        // E.g. "?user=x&token=abc123&ordertypes=3" becomes "?user=x&token=***&ordertypes=3"; a
        // null url stays null.
        return url.replaceAll("token=[^&]*", "token=***");
    }

    private void setRetryPolicy() {
        // Initial timeout 3000 ms, up to 5 retries, multiplier 1; Volley adds timeout times
        // multiplier after each retry, so waits grow 3000, 6000, 12000 ms and onward.
        setRetryPolicy(new com.android.volley.DefaultRetryPolicy(3000, 5, 1f));
    }

    @Override
    protected void deliverResponse(T response) {
        // With no listener, the parsed result is dropped without notice.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public Request.Priority getPriority() {
        return mPriority;
    }

    @Override
    protected Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        String json = "";
        try {
            // Volley's parseCharset uses ISO-8859-1 when the Content-Type header gives no charset.
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            if (mLog) {
                timber.log.Timber.e(json);
            }


            JSONObject obj = new JSONObject(json);

            // A body without the field counts as code 0 and goes on to Gson.
            int availabilityCode = 0;

            if (obj.has("responseAvailabilityCode")) {
                availabilityCode = obj.getInt("responseAvailabilityCode");
            }

            // some availability codes are reported as server or authorization errors
            if (availabilityCode != 0) {
                // Only these four codes become errors; any other nonzero code falls through and is
                // parsed normally, e.g. code 5 still yields a success.
                if (availabilityCode == 3 || availabilityCode == 7) {
                    return Response.error(new ServerError());
                } else
                    if (availabilityCode == 2 || availabilityCode == 6) {
                        return Response.error(new AuthFailureError());
                    }
            }

            if(TextUtils.isEmpty(json)){
                return Response.error(new ParseError(response));
            }

            return Response.success(
                    mGson.fromJson(json, mClazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure in decoding, JSON checks or Gson lands here; json is still "" if
            // decoding itself failed, and the logged url is masked.
            timber.log.Timber.e(e, "Cannot parse response with url: %s, json: %s", redactToken(url), json);
            return Response.error(new ParseError(e));
        }
    }
}
