/*
 * Result of an image upload.
 */
package com.zenmerel.facerecognition.bean;

/**
 * 上传图片结果：data 为文件路径，id 为图片id
 */
public class UploadImgBean {
    private int code;
    private String message;
    /**
     * Unlike the other responses, data here is a plain string rather than a nested object.
     */
    private String data;
    private String id;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public String getId() {
        return id;
    }
}
