/*
 * Asks a remote validation service whether a host name is allowed, by POSTing {"domain": ...} as
 * JSON and reading the "valid" field of the reply. checkDomain runs tryCheckDomain up to three
 * times and retries only after server (5xx) errors, with growing randomized sleeps. Network and
 * parse failures come back as ResultCode values instead of exceptions. All calls block the calling
 * thread for both the sleeps and the network I/O.
 */
package com.draratro.immersive_audio.sal;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import api.ResultCode;

class DomainValidator {
    private static final String TAG = "h";

    static final String VALIDATION_URL = "https://validator.example/v1/domain/validation";

    private static final int TIMEOUT_MS = 10000;

    private DomainValidator() {
    }

    static ResultCode checkDomain(String domain) {
        Logger.log(TAG, "checkDomain");

        ResultCode result = ResultCode.SUCCESS;
        // Delay before each attempt: none for the first, then 1000 and 2000 ms plus 0–999 ms of
        // jitter, so the third attempt waits 2000–2999 ms after the second.
        int[] sleepMillis = { 0, 1000, 2000 };
        Random random = new Random();
        for (int retry = 0; retry < 3; retry++) {
            if (sleepMillis[retry] > 0) {
                long sleep = sleepMillis[retry] + random.nextInt(1000);
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    // Keep the interrupt and stop retrying
                    Thread.currentThread().interrupt();
                    // Returns the last completed attempt's result, which after an interrupt is
                    // always a server error, because only that result reaches another sleep.
                    break;
                }
            }
            result = tryCheckDomain(domain);
            // Success, client errors, timeouts and invalid results all return at once.
            if (result != ResultCode.NETWORK_SERVER_ERROR) {
                break;
            }
        }
        return result;
    }

    private static ResultCode tryCheckDomain(String domain) {
        HttpURLConnection conn = null;
        Logger.log(TAG, "tryCheckDomain");
        try {
            // JSONObject.quote escapes the value; a null domain is sent as the string "null".
            String jsonStr = "{\"domain\": " + JSONObject.quote(String.valueOf(domain)) + "}";

            URL url = new URL(VALIDATION_URL);
            conn = (HttpURLConnection) FirebasePerfUrlConnection
                .instrument(url.openConnection());
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.connect();

            DataOutputStream os = new DataOutputStream(conn.getOutputStream());
            os.write(jsonStr.getBytes("UTF-8"));
            os.flush();
            os.close();

            int responseCode = conn.getResponseCode();
            Logger.log(TAG, "responseCode=" + responseCode);
            // Status codes are bucketed by hundreds, e.g. 404 / 100 = 4 gives a client error and
            // 503 gives a server error; any other code, 3xx included, goes on to read the body.
            if ((responseCode / 100) == 4) {
                return ResultCode.NETWORK_CLIENT_ERROR;
            } else if ((responseCode / 100) == 5) {
                return ResultCode.NETWORK_SERVER_ERROR;
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            StringBuilder sb = new StringBuilder();
            for (String responseStr = ""; ( responseStr = reader.readLine()) != null; ) {
                sb.append(responseStr);
            }
            JSONObject jsonObject = new JSONObject(sb.toString());
            // A missing "valid" key throws JSONException, mapped to client error below;
            // parseBoolean yields true only for "true" in any case, so any other value means
            // invalid.
            String requestResult = jsonObject.getString("valid");
            boolean domainValid = Boolean.parseBoolean(requestResult);
            if (!domainValid) {
                return ResultCode.INVALID_ARG;
            }
            return ResultCode.SUCCESS;
        } catch (MalformedURLException e) {
            Logger.log(TAG, "MalformedURLException " + e.toString());
            return ResultCode.INVALID_ARG;
        } catch (SocketTimeoutException e) {
            Logger.log(TAG, "SocketTimeoutException");
            return ResultCode.NETWORK_TIMEOUT;
        } catch (IOException e) {
            Logger.log(TAG, "IOException " + e.toString());
            return ResultCode.NETWORK_CLIENT_ERROR;
        } catch (JSONException e) {
            Logger.log(TAG, "JSONException " + e.toString());
            return ResultCode.NETWORK_CLIENT_ERROR;
        } finally {
            // Runs on every path, including the early returns.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
