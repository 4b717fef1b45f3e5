/*
 * Downloads a URL into a named file under the app's files directory after checking it: the scheme
 * must be https and the host must pass DomainValidator, which blocks on the network. IaHttpClient
 * writes the file and forwards each progress report to an optional ResultProvider, whose
 * ResultCode goes back to the client. The caller gets the validation failure or the download
 * result.
 */
package com.draratro.immersive_audio.sal;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import api.ResultCode;

class UrlDownloader {
    interface ResultProvider {
        ResultCode onProgress(int progress);
    }

    private static final String TAG = "j";
    private static final String SCHEME_HTTPS = "https";

    private Context context;

    UrlDownloader(Context context) {
        this.context = context;
    }

    private ResultCode isValidUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String domain = uri.getHost();
        Logger.log(TAG, "isValidUrl scheme=" + scheme + " host=" + domain);
        if (!SCHEME_HTTPS.equals(scheme)) {
            return ResultCode.INVALID_ARG;
        }
        return DomainValidator.checkDomain(domain);
    }

    /**
     * With a null provider, progress always answers SUCCESS.
     */
    private static ResultCode resolveStatus(ResultProvider provider, int progress) {
        if (provider == null) {
            return ResultCode.SUCCESS;
        }
        return provider.onProgress(progress);
    }

    boolean checkAvailability() {
        return NetworkUtils.isConnected(context);
    }

    ResultCode download(String url, String fileName, ResultProvider provider) {
        Logger.log(TAG, "downlaod");

        ResultCode result = ResultCode.SUCCESS;
        result = isValidUrl(url);
        if (result != ResultCode.SUCCESS) {
            return result;
        }

        File fileHelper = new File(context.getFilesDir(), "com.draratro.immersive-audio/tmp");
        // mkdirs returns false when the folder already exists, so failure means false together
        // with no folder.
        if (!fileHelper.mkdirs()) {
            if (!fileHelper.exists()) {
                Logger.log(TAG, "failed to create folder " + fileHelper);
                return ResultCode.CANNOT_WRITE;
            }
        }
        File file = new File(fileHelper, fileName);

        IaHttpClient client = new IaHttpClient();
        client.setProgressListener(progress -> {
            return resolveStatus(provider, progress);
        });
        result = client.downloadToFile(url, file.getAbsolutePath());
        // A new client is made and released for each download.
        client.release();

        return result;
    }

    void release() {
        context = null;
    }
}
