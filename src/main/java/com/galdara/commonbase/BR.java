package com.galdara.commonbase;

/**
 * Binding variable and property ids of the app's data binding layouts. Ids 0 to 20 are the
 * ones the binder mappers' convertBrIdToString tables name. all and value stand for _all (0): a
 * whole-object change, which is the id an observable field reports when its value is set.
 */
public class BR {
  public static final int _all = 0;
  public static final int all = 0;
  public static final int value = 0;
  public static final int adapter = 1;
  public static final int avatar = 2;
  public static final int coverImgUrl = 3;
  public static final int data = 4;
  public static final int id = 5;
  public static final int moduleId = 6;
  public static final int moduleName = 7;
  public static final int nickName = 8;
  public static final int playCount = 9;
  public static final int seriesId = 10;
  public static final int seriesName = 11;
  public static final int shareCount = 12;
  public static final int thumbsCount = 13;
  public static final int thumbsStatus = 14;
  public static final int title = 15;
  public static final int uploadCdnUrl = 16;
  public static final int uploadUrl = 17;
  public static final int videoDuration = 18;
  public static final int view = 19;
  public static final int viewModel = 20;
  public static final int item = 21;
  public static final int record = 22;
  public static final int rootView = 23;
  public static final int testBean = 25;
  public static final int userThirdLogin = 26;
  public static final int zoneInfoType = 28;
}
