/*
 * Response listing guide-page entries, each with one image string.
 */
package com.zenmerel.facerecognition.bean;

import java.util.List;

/**
 * 引导页图片
 */
public class GuideBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String iamge;//服务端字段名如此

        /**
         * Returns null when the entry had no such field.
         */
        public String getIamge() {
            return iamge;
        }
    }
}
