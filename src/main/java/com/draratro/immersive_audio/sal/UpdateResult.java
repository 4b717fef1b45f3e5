package com.draratro.immersive_audio.sal;

import androidx.annotation.NonNull;

import api.UpdateStatus;
import api.ResultCode;

/**
 * Contains the result of checking a CP for updates.
 */
public class UpdateResult {
  /**
   * Defaults mean success with no update required until a setter changes them.
   */
  private ResultCode status = ResultCode.SUCCESS;
  private UpdateStatus updateStatus = UpdateStatus.NO_UPDATE_REQUIRED;
  /**
   * Null until setFileName is called, even though the getter is marked NonNull.
   */
  private String fileName;
  /**
   * Null until setFilePath is called, even though the getter is marked NonNull.
   */
  private String filePath;

  /**
   * Constructs an object to receive parts of the complete result
   * of a CP checking test.
   */
  UpdateResult() {}

  /**
   * Gets the file name of the CP image.
   *
   * @return the name of the file
   */
  @NonNull
  public String getFileName() {
    // Callers relying on NonNull need setFileName to have been called.
    return fileName;
  }
  /**
   * Gets the update status of the CP image
   *
   * @return the CP update status
   */
  public UpdateStatus getUpdateStatus() {
    return updateStatus;
  }

  /**
   * Gets the path of the CP image.
   *
   * @return the path of the file
   */
  @NonNull
  public String getFilePath() {
    return filePath;
  }
  /**
   * Gets the status of the CP update check.
   * @return status of the request, SUCCESS unless set otherwise
   */
  public ResultCode getStatus() {
    return status;
  }

  /**
   * Specifies the file name of this CP image.
   * @param fileName the name of the file
   */
  void setFileName(String fileName) {
    this.fileName = fileName;
  }
  /**
   * Specifies the update status of the CP image
   * @param updateStatus CP update status value
   */
  void setUpdateStatus(UpdateStatus updateStatus) {
    this.updateStatus = updateStatus;
  }

  /**
   * Sets the path of the CP image returned by getFilePath.
   */
  void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  /**
   * Sets the results of the CP update check
   * @param status status value
   */
  void setStatus(ResultCode status) {
    this.status = status;
  }
}
