/*
 * Response for the home page carousel: a status code, a message and a list of slides.
 */
package com.zenmerel.facerecognition.bean;

import java.util.List;

/**
 * 首页轮播图
 */
public class BannerBean {
    private int code;
    private String message;
    /**
     * Null when the response has no slide list, so callers should check it before iterating.
     */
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

    /**
     * One slide: an image address, a title and a target URL.
     */
    public static class DataBean {
        private String image;
        private String title;
        private String url;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
