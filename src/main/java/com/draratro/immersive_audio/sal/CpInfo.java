package com.draratro.immersive_audio.sal;

import api.AudioOutputType;
import api.OptimizationMode;

/**
 * Information about an optimizable CP file.
 */
public class CpInfo {
  /**
   * name and path stay null until their setters are called.
   */
  private String name;
  private String path;
  /**
   * NONE until setMode is called.
   */
  private AudioOutputType mode = AudioOutputType.NONE;
  /**
   * optimizationStatus and status are separate fields with separate setters. Both start at
   * NOT_OPTIMIZED, and setting one does not change the other.
   */
  private OptimizationMode optimizationStatus = OptimizationMode.NOT_OPTIMIZED;
  private OptimizationMode status = OptimizationMode.NOT_OPTIMIZED;

  /**
   * Constructs an object to receive parts of the complete result
   * of a CP test.
   */
  CpInfo() {}

  /**
   * Gets the file name of the CP image.
   *
   * @return the original name of the file
   */
  public String getName() {
    return name;
  }

  /**
   * Gets the CP image's optimization status.
   *
   * @return the current optimization status
   */
  public OptimizationMode getOptimizationStatus() {
    return optimizationStatus;
  }

  /**
   * Gets the path the CP image is currently located at.
   *
   * @return the current location of the CP image
   */
  public String getPath() {
    return path;
  }

  /**
   * Gets the current optimization mode of the image.
   *
   * @return the current mode of this image, NONE if not set
   */
  public AudioOutputType getMode() {
    return mode;
  }

  /**
   * Gets the status of this CP.
   *
   * @return the status of this CP
   */
  public OptimizationMode getStatus() {
    return this.status;
  }


  /**
   * Sets the name of this CP's filename.
   *
   * @param name the file name of the CP image
   */
  void setName(String name) {
    this.name = name;
  }

  /**
   * Sets this CP's optimization status.
   *
   * @param optimizationStatus CP's optimization status
   */
  void setOptimizationStatus(OptimizationMode optimizationStatus) {
    this.optimizationStatus = optimizationStatus;
  }



  /**
   * Sets the path to the CP file.
   *
   * @param path path to this image
   */
  void setPath(String path) {
    this.path = path;
  }

  /**
   * Sets this CP's optimization mode.
   *
   * @param mode current mode
   */
  void setMode(AudioOutputType mode) {
    this.mode = mode;
  }

  /**
   * Sets the new CP status.
   *
   * @param status new status of this CP
   */
  void setStatus(OptimizationMode status) {
    this.status = status;
  }
}
