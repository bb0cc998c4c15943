package com.melriza.mljcaz;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melriza.bfkl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "colorful2HuaweiLl";
  public static final int VERSION_CODE = 244;
  public static final String VERSION_NAME = "2.4.4-bfkl-huawei-ll";
  // Field from product flavor: colorful2
  public static final String FLAVOR_app = "colorful2";
  // Field from product flavor: huawei
  public static final String FLAVOR_store = "huawei";
  // Field from product flavor: ll
  public static final String FLAVOR_company = "ll";
  // Field from default config.
  public static final String TAkUAPPID = "YOUR_TAKU_APP_ID";
  // Field from default config.
  public static final String TAkUAPPKEY = "YOUR_TAKU_APP_KEY";
  // Field from default config.
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  // Field from default config.
  public static final String MdAppId = "5";
  // Field from default config.
  public static final String WAISTCOAT = "1";
  // Field from default config.
  public static final String OCEAN_APP_ID = "YOUR_OCEAN_APP_ID";
  // Field from default config.
  public static final String SITE_KEY = "YOUR_SITE_KEY";
  // Field from default config.
  public static final String SITE_ID = "YOUR_SITE_ID";
  // Field from default config.
  public static final String CSJ_JSON = "SDK_Setting_5626407.json";
}
