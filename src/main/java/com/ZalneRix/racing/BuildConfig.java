package com.ZalneRix.racing;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jjchp.mi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "publishXiaomi";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR_servertype = "publish";
  public static final int Channel = 5;
  public static final String FLAVOR_channel = "xiaomi";
  public static final String QQ = "";
  public static final String ServerType = "public_server";
  public static final String Umeng = "";
  public static final String limit_time = "2025-08-28 19:00:00";
  public static final String privacy_url = "https://privacy.example/policy.html";
  public static final String privacy_comp = "Example Company Ltd.";
  public static final String SDK = "com.meltevia.moduleplatform_xiaomi.XiaoMiSDK";
}
