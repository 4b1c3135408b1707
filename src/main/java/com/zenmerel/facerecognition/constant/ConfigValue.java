/*
 * Defines string keys; MyFragment uses userStatus and serverPhone as SPUtils keys to store and
 * read the certification status and the service phone number.
 */
package com.zenmerel.facerecognition.constant;

public class ConfigValue {

    public static final String token = "token";
    public static final String userCollectNum = "userCollectNum";
    public static final String messgnumBer = "messgnumBer";
    public static final String userStatus = "userStatus";
    public static final String userPhone = "userPhone";
    public static final String registerID = "registerID";
    public static final String serverPhone = "serverPhone";
    public static final String isFirstOpen = "isFirstOpen";
    public static final String isLoadAddress = "isLoadAddress";

}
