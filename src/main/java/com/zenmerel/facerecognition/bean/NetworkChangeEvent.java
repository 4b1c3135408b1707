/*
 * Carries one public boolean, set by the constructor but still publicly writable.
 */
package com.zenmerel.facerecognition.bean;

public class NetworkChangeEvent {

    public boolean isConnected;

    public NetworkChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

}
