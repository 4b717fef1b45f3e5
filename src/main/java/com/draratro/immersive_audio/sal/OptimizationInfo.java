package com.draratro.immersive_audio.sal;

import android.content.Context;

import java.util.Date;

import api.AudioOutputType;

/**
 * Information for an optimized CP file.
 */
public class OptimizationInfo {
  /**
   * Kept so that isCurrentCp and isPreferredCp read the stored CP names at call time.
   */
  private Context context;

  private String fileName;  // The CP that has been optimized
  private AudioOutputType mode = AudioOutputType.NONE;
  private String vendorId;
  /**
   * Null until setDate is called.
   */
  private Date date;  // Date of optimization
  private boolean optimized;

  OptimizationInfo(Context context) {
    this.context = context;
  }

  /**
   * @return a copy of the date and time this optimization occured
   */
  public Date getDate() {
    // setDate must have been called first, because a null date fails here. The clone keeps callers
    // from changing the stored Date.
    return (Date)date.clone();
  }

  /**
   * @return the filename of the CP image that was optimized, or null
   */
  public String getFileName() {
    return fileName;
  }

  /**
   * @return the optimization mode, NONE if not set
   */
  public AudioOutputType getMode() {
    return mode;
  }

  /**
   * @return the vendor ID associated with the optimization, or null if none
   */
  public String getVendorId() {
    return vendorId;
  }

  /**
   * @return true if this optimization is associated with the current CP,
   * false otherwise.
   */
  public boolean isCurrentCp() {
    // Reads preferences on each call, so the result follows the most recently stored current CP.
    return BluetoothAudioTracker.namesMatch(fileName,
        SettingsStore.getCurrentCp(context));
  }

  /**
   * @return true if this optimization is associated with the preferred CP,
   * false otherwise.
   */
  public boolean isPreferredCp() {
    return BluetoothAudioTracker.namesMatch(fileName,
        SettingsStore.getPreferredCp(context));
  }

  /**
   * @return true if this device is optimized
   */
  public boolean isOptimized() {
    return optimized;
  }

  /**
   * Sets the date of the most recent optimization
   *
   * @param date date this optimization took place
   */
  void setDate(Date date) {
    // Stores the caller's Date without copying it, so later changes the caller makes to it show
    // here.
    this.date = date;
  }

  /**
   * Sets the CP file that was optimized
   *
   * @param fileName file name of the CP
   */
  void setFileName(String fileName) {
    this.fileName = fileName;
  }

  /**
   * Sets the optimization mode for this device
   * @param mode the new mode
   */
  void setMode(AudioOutputType mode) {
    this.mode = mode;
  }

  /**
   * Sets whether this device is optimized or not
   *
   * @param optimized whether it is optimized
   */
  void setOptimized(boolean optimized) {
    this.optimized = optimized;
  }

  /**
   * Sets the Vendor ID for `this` optimization
   * @param id new vendor ID
   */
  void setVendorId(String id) {
    this.vendorId = id;
  }
}
