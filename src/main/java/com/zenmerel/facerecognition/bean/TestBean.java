/*
 * Plain holder of four public strings and one integer, with no logic.
 */
package com.zenmerel.facerecognition.bean;

public class TestBean {

    public String imgHead;
    public String strName;
    public String strSex;
    public String strInfo;
    public int newsType;
}
