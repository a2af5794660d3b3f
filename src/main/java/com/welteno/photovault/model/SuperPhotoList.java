package com.welteno.photovault.model;

import java.io.File;

/**
 * One cell of an album's grid: a photo or video, or an ad slot when isAds() is true. Kotlin
 * callers write Ischeck and hideStatus and read ischeck and isHideStatus: each pair is one field.
 */
public class SuperPhotoList {
  private File file;
  private String foldername;
  private boolean ads;
  public boolean Ischeck;
  public int hideStatus;

  public File getFile() {
    return file;
  }

  public void setFile(File file) {
    this.file = file;
  }

  public String getFoldername() {
    return foldername;
  }

  public void setFoldername(String foldername) {
    this.foldername = foldername;
  }

  public boolean isAds() {
    return ads;
  }

  public void setAds(boolean ads) {
    this.ads = ads;
  }

  public boolean getIscheck() {
    return Ischeck;
  }

  public void setIscheck(boolean ischeck) {
    Ischeck = ischeck;
  }

  public int getIsHideStatus() {
    return hideStatus;
  }
}
