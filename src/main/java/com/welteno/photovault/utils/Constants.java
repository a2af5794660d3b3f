package com.welteno.photovault.utils;

import android.os.Environment;

import java.util.Arrays;
import java.util.List;

/**
 * Keys of the values kept by Sessionmanager, and app-wide values.
 */
public class Constants {
  public static final String OPENAD = "OPENAD";
  /** The app-open ad unit used when none is stored under OPENAD. */
  public static final String AD_UNIT_ID_OPENAD = "YOUR_APP_OPEN_AD_UNIT_ID";
  public static final String interstitialAdCounter = "interstitialAdCounter";
  /** An interstitial is shown once the counter reaches this; SplashActivity sets it. */
  public static int interstitialAdCounterValue = 2;

  public static final String isChangeIcon = "isChangeIcon";
  public static final String isDefault = "isDefault";
  public static final String isMassager = "isMassager";
  public static final String isMusic = "isMusic";
  public static final String isMaps = "isMaps";
  public static final String isRadio = "isRadio";
  public static final String isMicrophone = "isMicrophone";
  public static final String isTubio = "isTubio";
  public static final String isQrCode = "isQrCode";
  public static final String isStickeMaker = "isStickeMaker";
  public static final String isClock = "isClock";
  public static final String isCalender = "isCalender";
  public static final String isCooler = "isCooler";
  public static final String isConstenScreenDisplayed = "isConstenScreenDisplayed";

  public static final String bankList = "bankList";
  public static final String birthDateList = "birthDateList";
  public static final String dashbordScreen = "dashbordScreen";
  public static final String settingScreen = "settingScreen";
  public static final String selectedTheme = "selectedTheme";
  public static final String selectedThemePosition = "selectedThemePosition";

  /** Extensions of the documents that TextViewer shows. */
  public static final List<String> txt_ext = Arrays.asList("txt", "csv", "log");

  /** The screen whose ads are preloaded. */
  public static String preloadScreeName = "";

  public static void setPreloadScreeName(String name) {
    preloadScreeName = name;
  }

  public static String getAppStoragePath() {
    return Environment.getExternalStorageDirectory() + "/Vault";
  }

  public static String getImagesPath() {
    return getAppStoragePath() + "/Images";
  }
}
