/*
 * Reads a personalized HRTF from a content provider reached through one fixed content URI.
 * hasPermission reports the runtime permission and hasSystemFeature2 reports a package-manager
 * feature. fetchPersonalizedHrtf streams the provider's file into the coef folder that
 * StandardHrtfInstaller manages and maps each failure to a ResultCode. getLastModified reads a
 * timestamp column from the same URI.
 */
package com.draratro.immersive_audio.sal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import api.ResultCode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class HrtfProviderClient {

    private static final String SYSTEM_FEATURE = "com.draratro.360ra";
    private static final String PROVIDER_CLASS = "jp.co.sony.threesixtyra.system.HrtfProvider";
    private static final String PATH_PERSONALIZED_HRTF = "personalized_hrtf";
    private static final String COLUMN_LAST_MODIFIED = "last_modified";
    static final String SPSDK_HKI_FILE = StandardHrtfInstaller.PACKAGE_PREFIX_DOT + "spsdk.hki";

    private static final String PERMISSION_OBTAIN_HRTF =
            "jp.co.sony.threesixtyra.system.permission.OBTAIN_HRTF";
    private static final Uri CONTENT_URI = Uri.parse(
            "content://" + PROVIDER_CLASS + "/" + PATH_PERSONALIZED_HRTF);

    boolean hasPermission(@NonNull Context context) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, PERMISSION_OBTAIN_HRTF)
                == PackageManager.PERMISSION_GRANTED;
    }

    boolean hasSystemFeature2(@NonNull Context context) {
        return context.getPackageManager().hasSystemFeature(SYSTEM_FEATURE);
    }

    ResultCode fetchPersonalizedHrtf(@NonNull Context context) {
        // The descriptor is opened read-only, and once opened, try-with-resources closes it on
        // every exit.
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(CONTENT_URI, "r")) {
            FileInputStream inputStream = new FileInputStream(descriptor.getFileDescriptor());
            File coefDir = new File(context.getFilesDir(), StandardHrtfInstaller.COEF_DIR);
            // The target is coef/com.draratro.360ra.spsdk.hki, truncated if it is present. The
            // coef folder must already exist, because FileOutputStream creates no folders; if it
            // does not, copyStream returns false and the result is CANNOT_WRITE.
            boolean copied = StandardHrtfInstaller.copyStream(inputStream,
                    new File(coefDir, SPSDK_HKI_FILE).getAbsolutePath());
            inputStream.close();
            return copied ? ResultCode.SUCCESS : ResultCode.CANNOT_WRITE;
        } catch (FileNotFoundException e) {
            return ResultCode.NOT_SUPPORTED;
        } catch (SecurityException e) {
            return ResultCode.NOT_SUPPORTED;
        } catch (IOException e) {
            return ResultCode.INTERNAL_ERROR;
        } catch (Exception e) {
            return ResultCode.INTERNAL_ERROR;
        }
    }

    /**
     * Returns 0 when the query gives no cursor, no rows or no last_modified column, and otherwise
     * the first row's value.
     */
    long getLastModified(@NonNull Context context) {
        Cursor cursor = context.getContentResolver().query(CONTENT_URI, null, null, null, null);
        if (cursor == null) {
            return 0;
        }

        // Try-with-resources on an existing variable closes the cursor on each return below.
        try (cursor) {
            if (!cursor.moveToFirst()) {
                return 0;
            }

            int index = cursor.getColumnIndex(COLUMN_LAST_MODIFIED);
            if (index < 0) {
                return 0;
            }

            return cursor.getLong(index);
        }
    }
}
