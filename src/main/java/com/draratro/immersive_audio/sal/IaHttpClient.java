/*
 * Performs HTTP GET downloads, either into an in-memory string (fetch) or into a file
 * (downloadToFile), and retries only on server errors. The mode, target path, body buffer and last
 * status code are instance fields, so one instance handles one download at a time, and
 * getResponseCode reflects the last attempt. Connections are instrumented for Firebase
 * Performance. A key obtained from the native library by loadDeviceParams is sent as a header when
 * it is non-empty. Progress percentages go to an optional listener, which can stop a download by
 * returning anything other than SUCCESS.
 */
package com.draratro.immersive_audio.sal;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Random;

import androidx.annotation.Nullable;

import api.ResultCode;

class IaHttpClient {
    private static final String tag = IaHttpClient.class.getSimpleName();
    /**
     * Used for both the connect timeout and the read timeout.
     */
    private static final int CONNECT_TIMEOUT_MS = 10 * 1000;
    private static final String API_KEY_HEADER = "x-api-key";

    /**
     * Set on each attempt once a status arrives; it keeps its previous value if an attempt fails
     * before that.
     */
    private int responseCode;
    private StringBuilder result;
    private boolean saveToFile = false;
    private String filePath;
    private ProgressListener progressListener;
    private String apiKey;

    static {
        // Loaded when the class is initialized, so nativeGetDeviceParams can be bound before it is
        // first called.
        System.loadLibrary("iahttpaccess");
    }

    int getResponseCode() {
        return responseCode;
    }

    String fetch(@NonNull String path) {
        saveToFile = false;
        if (downloadWithRetry(path) != ResultCode.SUCCESS) {
            // Any non-success result, including an exhausted retry, yields an empty string.
            return "";
        }
        return result.toString();
    }

    ResultCode downloadToFile(@NonNull String path, @NonNull String filePath) {
        saveToFile = true;
        this.filePath = filePath;
        return downloadWithRetry(path);
    }

    public void release() {
        // Nothing to release
    }

    void loadDeviceParams() {
        // Until this is called, apiKey is null and requests are sent without the key header.
        apiKey = nativeGetDeviceParams();
    }

    void setProgressListener(@Nullable ProgressListener listener) {
        this.progressListener = listener;
    }

    interface ProgressListener {
        /**
         * get called with progress update
         *
         * @param progress percentage (e.g. 10 for 10%)
         */
        ResultCode onProgress(int progress);
    }

    private ResultCode downloadWithRetry(String path) {
        Logger.log(tag, "downlaod");
        ResultCode result = ResultCode.SUCCESS;
        // This gives at most three attempts: the first runs immediately, the second after
        // 1000–1999 ms, and the third after 2000–2999 ms, since nextInt(1000) adds 0–999 ms.
        final int[] delays = {0, 1000, 2000};
        Random random = new Random();
        for (int delay : delays) {
            if (delay > 0) {
                long offset = random.nextInt(1000);
                long delayWithRandom = delay + offset;
                try {
                    Thread.sleep(delayWithRandom);
                } catch (InterruptedException e) {
                    // see the result from previous try
                }
            }
            result = tryDownload(path);
            // Success, client errors, timeouts, write failures and listener aborts all return at
            // once. After a third server error, that error is returned.
            if (result != ResultCode.NETWORK_SERVER_ERROR) {
                // stop retrying
                break;
            }
        }
        return result;
    }

    private ResultCode reportProgress(int progress) {
        // Without a listener, progress always counts as SUCCESS, so reading never stops early.
        if (progressListener == null) {
            return ResultCode.SUCCESS;
        }
        return progressListener.onProgress(progress);
    }

    private ResultCode tryDownload(String path) {
        Logger.log(tag, "tryDownload " + path);
        HttpURLConnection httpConn = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(path);
            httpConn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            httpConn.setRequestMethod("GET");
            httpConn.setDoOutput(false);
            httpConn.setDoInput(true);
            if (!TextUtils.isEmpty(apiKey)) {
                httpConn.setRequestProperty(API_KEY_HEADER, apiKey);
            }
            httpConn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            httpConn.setReadTimeout(CONNECT_TIMEOUT_MS);
            httpConn.connect();
            responseCode = httpConn.getResponseCode();
            Logger.log(tag, "responseCode=" + responseCode);

            // Integer division groups the status by its hundreds digit, so 404 becomes 4 and 503
            // becomes 5. Any other status, such as 200 or 304, goes on to read the body.
            if (responseCode / 100 == 4) {
                return ResultCode.NETWORK_CLIENT_ERROR;
            } else if (responseCode / 100 == 5) {
                return ResultCode.NETWORK_SERVER_ERROR;
            }

            int contentLength = httpConn.getContentLength();
            // A zero Content-Length is treated as a server error so that it is retried. An unknown
            // length (-1) still proceeds.
            if (contentLength == 0) {
                return ResultCode.NETWORK_SERVER_ERROR;
            }
            inputStream = httpConn.getInputStream();
            FileOutputStream fileOutputStream = null;
            if (saveToFile) {
                try {
                    // The file is opened only after the status passes. An open failure returns
                    // CANNOT_WRITE, which is not retried.
                    fileOutputStream = new FileOutputStream(new File(filePath));
                } catch (IOException io) {
                    Logger.log(tag, "IOException");
                    return ResultCode.CANNOT_WRITE;
                }
            } else {
                result = new StringBuilder();
            }

            int readProgress = 0;
            int lastProgress = 0;
            // The result of this initial report is ignored; only later reports can abort.
            reportProgress(0);
            ResultCode prgResult = ResultCode.SUCCESS;
            int MAX_INPUT_BUFFER_LENGTH = 64 * 1024;
            byte[] byteChunk = new byte[MAX_INPUT_BUFFER_LENGTH];
            int readBytes;
            ByteArrayOutputStream bodyBytes = new ByteArrayOutputStream();

            try {
                while ((readBytes = inputStream.read(byteChunk)) != -1) {
                    if (saveToFile && fileOutputStream != null) {
                        fileOutputStream.write(byteChunk, 0, readBytes);
                    } else {
                        // In string mode the bytes are collected and decoded once at the end, so a
                        // multi-byte character split across two chunks is still decoded correctly.
                        bodyBytes.write(byteChunk, 0, readBytes);
                    }

                    readProgress += readBytes;
                    // For example, with a Content-Length of 200000, a first 65536-byte chunk gives
                    // 65536*100/200000 = 32.768, which is truncated to 32. The listener is called
                    // only when this whole percentage rises.
                    int progress = (int) ((readProgress * 100.0) / contentLength);
                    if (progress > lastProgress) {
                        lastProgress = progress;
                        prgResult = reportProgress(progress);
                        if (prgResult != ResultCode.SUCCESS) {
                            break;
                        }
                    }
                }
                if (!saveToFile) {
                    // ByteArrayOutputStream.toString() decodes with the platform default charset.
                    result.append(bodyBytes.toString());
                }
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException io) {
                    Logger.log(tag, "IOException " + io.toString());
                    // A failure to close the output file is reported as NETWORK_CLIENT_ERROR.
                    return ResultCode.NETWORK_CLIENT_ERROR;
                }
            }

            if (prgResult != ResultCode.SUCCESS) {
                return prgResult;
            }
            // Completed
            reportProgress(100);

            httpConn.disconnect();
            return ResultCode.SUCCESS;
        } catch (MalformedURLException url) {
            Logger.log(tag, "MalformedURLException " + url.toString());
            return ResultCode.INVALID_ARG;
        } catch (SocketTimeoutException ste) {
            Logger.log(tag, "SocketTimeoutException");
            return ResultCode.NETWORK_TIMEOUT;
        } catch (IOException io) {
            Logger.log(tag, "IOException " + io.toString());
            return ResultCode.NETWORK_CLIENT_ERROR;
        } finally {
            // This runs on every path, including the early returns, so the stream is closed and
            // the connection is released after each attempt.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                    // nothing more to do
                }
            }
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
    }

    /**
     * Its returned string becomes apiKey and is sent as the x-api-key header.
     */
    private native String nativeGetDeviceParams();
}
