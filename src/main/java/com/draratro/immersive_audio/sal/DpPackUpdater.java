/*
 * Downloads a zipped pack into a temporary folder under the app's files directory, extracts its
 * top-level files into a staging folder, and swaps that folder in as the live pack folder. update
 * runs the steps in order: download, HTTP status check, clear the staging folder, unzip, move the
 * live folder to the .old path, move staging to the live path, then delete the .old folder. Each
 * step reports an api.ResultCode, and the first result other than SUCCESS ends the run and is
 * returned.
 */
package com.draratro.immersive_audio.sal;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class DpPackUpdater {
    private static final String TAG = "l";

    private static final String DP_PACK_URL = "https://update-server.example/v1/device/dppack";

    /**
     * Live pack folder, relative to getFilesDir(); the only path constant here visible to the rest
     * of the package.
     */
    static final String DP_PACK_DIR = "com.draratro.immersive-audio/dppack";
    private static final String DP_PACK_OLD_DIR = "com.draratro.immersive-audio/dppack.old";
    private static final String TMP_DP_PACK_DIR = "com.draratro.immersive-audio/tmpdp/dppack";
    private static final String DP_PACK_ZIP_NAME = "com.draratro.360ra.dppack.zip";

    private static final int BUFFER_SIZE = 1024;

    private DpPackUpdater() {
    }

    /**
     * Deletes depth-first, removing files and subfolders before the folder itself. File.list()
     * returns null for a path that doesn't exist or isn't a directory, so such a path counts as
     * SUCCESS with nothing deleted; update relies on this to clear a staging folder that may never
     * have been created. The first entry that can't be deleted stops the walk with CANNOT_WRITE
     * and leaves the rest in place.
     */
    private static api.ResultCode deleteDir(@NonNull File fileOrDirectory) {
        String[] files = fileOrDirectory.list();

        if (files == null) {
            return api.ResultCode.SUCCESS;
        }

        for (String f : files) {
            File d = new File(fileOrDirectory, f);
            if (d.isDirectory()) {
                api.ResultCode result = deleteDir(d);
                if (result != api.ResultCode.SUCCESS) {
                    return result;
                }
            } else {
                if (!d.delete()) {
                    return api.ResultCode.CANNOT_WRITE;
                }
            }
        }

        if (!fileOrDirectory.delete()) {
            return api.ResultCode.CANNOT_WRITE;
        }
        return api.ResultCode.SUCCESS;
    }

    /**
     * Needs the archive that update downloaded into tmpdp, and writes into tmpdp/dppack. Each
     * extracted file overwrites one of the same name already there.
     */
    private static api.ResultCode unzipDpPack(@NonNull Context context) {
        api.ResultCode result = api.ResultCode.SUCCESS;

        File tmpDirectory = new File(context.getFilesDir(), "com.draratro.immersive-audio/tmpdp");
        File dpPackZipFile = new File(tmpDirectory, DP_PACK_ZIP_NAME);

        if (!dpPackZipFile.exists()) {
            return api.ResultCode.CANNOT_WRITE;
        }

        File tmpDpPackDirectory = new File(context.getFilesDir(), "com.draratro.immersive-audio/tmpdp/dppack");

        // mkdirs() also returns false when the folder already exists, so failure is reported only
        // if the folder is still absent afterwards.
        if (!tmpDpPackDirectory.mkdirs() && !tmpDpPackDirectory.exists()) {
            Logger.log(TAG, "failed to create folder " + tmpDpPackDirectory);
            return api.ResultCode.CANNOT_WRITE;
        }

        //Unzip
        try (InputStream is = new FileInputStream(dpPackZipFile.getAbsolutePath());
             ZipInputStream zis = new ZipInputStream(is)) {
            ZipEntry ze;
            ze = zis.getNextEntry();
            // An archive with no entries is a failure rather than an empty pack.
            if (ze == null) {
                return api.ResultCode.CANNOT_WRITE;
            }

            while (ze != null) {
                String fileName = ze.getName();
                // A name with a slash is a directory entry or a file inside a folder, so only
                // root-level files are written; an archive holding only nested files extracts
                // nothing and still returns SUCCESS.
                if (fileName.contains("/")) {
                    ze = zis.getNextEntry();
                    continue;
                }

                File fileRel = new File(fileName);

                Logger.log(TAG, fileName);

                try (FileOutputStream fout = new FileOutputStream(tmpDpPackDirectory.getAbsolutePath() + "/" + fileRel.getName());
                     BufferedOutputStream bufferOut = new BufferedOutputStream(fout)) {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int size;

                    // read() returns -1 at the end of the current entry, not of the whole archive,
                    // so this loop copies exactly one file.
                    while ((size = zis.read(buffer)) != -1) {
                        bufferOut.write(buffer, 0, size);
                    }

                    zis.closeEntry();
                    bufferOut.close();
                }

                ze = zis.getNextEntry();
            }
        } catch (Exception e) {
            // A corrupt archive or any write error ends here; files already written stay in the
            // staging folder.
            return api.ResultCode.CANNOT_WRITE;
        }

        return result;
    }

    static api.ResultCode update(@NonNull Context context, @NonNull HttpClientFactory httpClientFactory) {
        Logger.log(TAG, "update");

        api.ResultCode result = api.ResultCode.SUCCESS;

        File tmpDirectory = new File(context.getFilesDir(), "com.draratro.immersive-audio/tmpdp");
        if (!tmpDirectory.mkdirs() && !tmpDirectory.exists()) {
            Logger.log(TAG, "failed to create folder " + tmpDirectory);
            return api.ResultCode.CANNOT_WRITE;
        }

        String downloadFile = tmpDirectory.getAbsolutePath() + "/" + DP_PACK_ZIP_NAME;

        IaHttpClient httpClient = httpClientFactory.createClient();
        httpClient.loadDeviceParams();

        // The download result is held until the status is known, and the status is read before
        // release() so it belongs to this request.
        result = httpClient.downloadToFile(DP_PACK_URL, downloadFile);
        int statusCode = httpClient.getResponseCode();
        httpClient.release();

        // Only the status class counts: 404 gives 4 and NETWORK_CLIENT_ERROR, 503 gives 5 and
        // NETWORK_SERVER_ERROR. Other classes, such as 3 or 0, fall through so the download result
        // decides; a 4xx or 5xx wins over whatever downloadToFile returned.
        switch (statusCode / 100) {
            case 2: // Success
                break;

            case 4:
                return api.ResultCode.NETWORK_CLIENT_ERROR;

            case 5:
                return api.ResultCode.NETWORK_SERVER_ERROR;
        }

        if (result != api.ResultCode.SUCCESS) {
            return result;
        }

        //Delete old files
        File tmpDpPackDirectory = new File(context.getFilesDir(), "com.draratro.immersive-audio/tmpdp/dppack");
        // Removes files from an earlier run so staging holds only this archive's contents;
        // unzipDpPack recreates the folder.
        result = deleteDir(tmpDpPackDirectory);
        if (result != api.ResultCode.SUCCESS) {
            Logger.log(TAG, "deleteDir tmpdp/dppack/ " + result);
            return result;
        }

        //Unzip to com.draratro.immersive-audio/tmpdp/dppack/
        result = unzipDpPack(context);
        if (result != api.ResultCode.SUCCESS) {
            Logger.log(TAG, "unzipFile " + result);
            return result;
        }

        File dpPackDirectory = new File(context.getFilesDir(), DP_PACK_DIR);
        File dpPackDirectoryOld = new File(context.getFilesDir(), DP_PACK_OLD_DIR);

        //com.draratro.immersive-audio/dppack -> com.draratro.immersive-audio/dppack.old
        result = StandardHrtfInstaller.moveFile(dpPackDirectory, dpPackDirectoryOld);
        if (result != api.ResultCode.SUCCESS) {
            Logger.log(TAG, "unzipFile " + result);
            return result;
        }

        //com.draratro.immersive-audio/tmpdp/dppack -> com.draratro.immersive-audio/dppack
        result = StandardHrtfInstaller.moveFile(tmpDpPackDirectory, dpPackDirectory);
        // Returning here skips the deleteDir below, so whatever sits at the .old path is kept.
        if (result != api.ResultCode.SUCCESS) {
            Logger.log(TAG, "unzipFile " + result);
            return result;
        }
        // A failure to remove the old pack is still returned, although both moves have already
        // reported SUCCESS.
        result = deleteDir(dpPackDirectoryOld);
        if (result != api.ResultCode.SUCCESS) {
            Logger.log(TAG, "unzipFile " + result);
            return result;
        }

        return result;
    }
}
