package com.example.photovideolocker.model;

import java.io.File;

/**
 * One row of a document folder, or an ad slot when isAds() is true. Callers use both the setters
 * and the Kotlin property names; the hide status is set with setHideStatus and read as isHideStatus.
 */
public class SuperDocumentList {
  private File file;
  private String filename;
  private Long size;
  private Long file_date;
  private boolean ischeck;
  private boolean ads;
  private int hideStatus;

  public File getFile() {
    return file;
  }

  public void setFile(File file) {
    this.file = file;
  }

  public String getFilename() {
    return filename;
  }

  public void setFilename(String filename) {
    this.filename = filename;
  }

  public Long getSize() {
    return size;
  }

  public void setSize(Long size) {
    this.size = size;
  }

  public Long getFile_date() {
    return file_date;
  }

  public void setFile_date(Long file_date) {
    this.file_date = file_date;
  }

  public boolean getIscheck() {
    return ischeck;
  }

  public void setIscheck(boolean ischeck) {
    this.ischeck = ischeck;
  }

  public boolean isAds() {
    return ads;
  }

  public void setAds(boolean ads) {
    this.ads = ads;
  }

  public int getIsHideStatus() {
    return hideStatus;
  }

  public void setHideStatus(int hideStatus) {
    this.hideStatus = hideStatus;
  }
}
