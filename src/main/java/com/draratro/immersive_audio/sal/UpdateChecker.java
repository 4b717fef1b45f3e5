/*
 * Decides whether an HRTF file should be uploaded by comparing the newest entry of the
 * already-uploaded metafile with a candidate entry. When the provider client reports
 * hasSystemFeature2, the candidate is a personalized HRTF fetched from the provider; otherwise it
 * is the newest entry of the metafile passed to setVersion, which must be set before checkUpdate
 * reaches that path. When an upload is needed, a one-entry upload metafile is saved first, and
 * buildResult points the result at it and at the HRTF file in the coef folder.
 */
package com.draratro.immersive_audio.sal;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Date;

import androidx.annotation.Nullable;

import api.ResultCode;
import api.UpdateStatus;

class UpdateChecker {
  private final Context context;
  private HrtfMetafile version;
  /**
   * A fresh client by default; setConfig can replace it.
   */
  private HrtfProviderClient config = new HrtfProviderClient();

  UpdateChecker(Context context) {
    this.context = context;
  }

  /**
   * Create a result object according to status and file name.
   *
   * @param status   Status of the operation.
   * @param filename The HRTF file that need to be upload.
   * @return The result.
   */
  private UpdateResult buildResult(ResultCode status, String filename) {
    final UpdateResult result = new UpdateResult();
    File coefficientDirectory = new File(this.context.getFilesDir(), "com.draratro.immersive-audio/coef");

    result.setStatus(status);
    // Null and empty names both mean no upload. The status is set separately, so NEED_UPLOAD can
    // come with a failing code from saveUploadMetafile.
    if (!TextUtils.isEmpty(filename)) {
      result.setUpdateStatus(UpdateStatus.NEED_UPLOAD);
      result.setFilePath(new File(coefficientDirectory, "com.draratro.360ra.metafile.upload.json").getAbsolutePath());
      result.setFileName(new File(coefficientDirectory, filename).getAbsolutePath());
    } else {
      result.setUpdateStatus(UpdateStatus.NO_UPDATE_REQUIRED);
      result.setFilePath("");
      result.setFileName("");
    }
    return result;
  }

  /**
   * Check HRTF update.
   *
   * @param fileUploaded The metafile of uploaded HRTF.
   * @return The result indicates if the HRTF need to be update.
   */
  UpdateResult checkUpdate(@Nullable String fileUploaded) {
    // Holds the load result, reported only on the version path when no upload is needed; the
    // provider path ignores it, and saving an upload metafile replaces it.
    ResultCode updateCheckStatus = ResultCode.SUCCESS;

    // No uploaded file is ok.
    HrtfMetafile metafileUploaded = new HrtfMetafile();
    if (!TextUtils.isEmpty(fileUploaded)) {
      updateCheckStatus = metafileUploaded.load(fileUploaded);
    }

    if (this.config.hasSystemFeature2(this.context)) {
      // No permission, nothing to update
      if (!this.config.hasPermission(this.context)) {
        return this.buildResult(ResultCode.SUCCESS, "");
      }

      HrtfMetafile metafileHki = new HrtfMetafile();
      // The provider's last-modified time becomes the only entry of a fresh metafile, named after
      // the file to upload.
      metafileHki.addEntry(new Date(this.config.getLastModified(this.context)), "com.draratro.360ra.spsdk.hki", "com.draratro.360ra");
      // An upload follows only if compareByAge returns a negative value for the provider entry
      // against the uploaded one and the fetch succeeds; a failed fetch is reported as SUCCESS
      // with no upload.
      if (HrtfMetafile.compareByAge(metafileHki.getLatestEntry(), metafileUploaded.getLatestEntry()) < 0) {
        if (this.config.fetchPersonalizedHrtf(this.context) == ResultCode.SUCCESS) {
          return this.buildResult(metafileHki.saveUploadMetafile(this.context), "com.draratro.360ra.spsdk.hki");
        } else {
          return this.buildResult(ResultCode.SUCCESS, "");
        }
      } else {
        return this.buildResult(ResultCode.SUCCESS, "");
      }
    }

    // version must have been set through setVersion by this point.
    HrtfMetafile.HrtfEntry versionEntry = this.version.getLatestEntry();

    if (HrtfMetafile.compareByAge(versionEntry, metafileUploaded.getLatestEntry()) >= 0) {
      return this.buildResult(updateCheckStatus, "");
    }

    HrtfMetafile metafileUpload = new HrtfMetafile();
    metafileUpload.getEntries().add(versionEntry);
    updateCheckStatus = metafileUpload.saveUploadMetafile(this.context);
    // A null entry gives a null name, which buildResult treats as no upload.
    return this.buildResult(updateCheckStatus, versionEntry == null ? null : versionEntry.fileName);
  }

  void setVersion(HrtfMetafile version) {
    this.version = version;
  }

  void setConfig(HrtfProviderClient config) {
    this.config = config;
  }
}
