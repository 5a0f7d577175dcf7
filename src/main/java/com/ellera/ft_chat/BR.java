/*
 * Holds integer ids for data-binding variables and properties, one constant per name. _all is 0,
 * and each of the other 41 names takes a different value from 1 to 41.
 */
package com.ellera.ft_chat;

public class BR {
  /**
   * Id 0 is the data-binding value meaning every property at once; notifying it refreshes all
   * bound expressions.
   */
  public static final int _all = 0;

  /**
   * Ids are compared by number only, so a binding and the code that notifies it must use the same
   * constant.
   */
  public static final int address = 32;

  public static final int age = 41;

  public static final int appName = 34;

  public static final int attentionCount = 37;

  public static final int cacheSize = 31;

  public static final int callType = 7;

  public static final int constellation = 24;

  public static final int hasBuy = 18;

  public static final int height = 29;

  public static final int iconUrl = 26;

  public static final int isAddCover = 1;

  public static final int isAttention = 38;

  public static final int isBeauty = 4;

  public static final int isCameraClose = 6;

  public static final int isHandsFree = 2;

  public static final int isInBlackList = 5;

  public static final int isLike = 15;

  public static final int isLock = 22;

  public static final int isMuteMic = 12;

  public static final int isSelf = 40;

  public static final int isSwCamera = 8;

  public static final int isVideoAgree = 11;

  public static final int isYouthModel = 23;

  public static final int myDetail = 27;

  public static final int name = 13;

  public static final int nickname = 25;

  public static final int otherUserData = 14;

  public static final int personalData = 17;

  public static final int signature = 16;

  public static final int site = 9;

  public static final int type = 20;

  public static final int userData = 3;

  public static final int userID = 21;

  public static final int versionName = 19;

  public static final int videoAuthor = 35;

  public static final int videoDataModel = 28;

  public static final int videoDes = 39;

  public static final int videoPrice = 10;

  public static final int weight = 36;

  public static final int work = 33;

  public static final int youthState = 30;
}
