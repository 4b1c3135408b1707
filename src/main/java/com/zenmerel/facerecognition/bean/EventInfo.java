/*
 * Holds a single integer count, set by the constructor and changeable through its accessors.
 */
package com.zenmerel.facerecognition.bean;

public class EventInfo {

    private int infoNum;

    public int getInfoNum() {
        return infoNum;
    }

    public void setInfoNum(int infoNum) {
        this.infoNum = infoNum;
    }

    public EventInfo(int infoNum) {
        this.infoNum = infoNum;
    }
}
