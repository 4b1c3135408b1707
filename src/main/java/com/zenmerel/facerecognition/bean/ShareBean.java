/*
 * Response with share content: title, text, image and link.
 */
package com.zenmerel.facerecognition.bean;

/**
 * 分享内容
 */
public class ShareBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The four strings that make up one share. Any of them may be null if the response omits it.
     */
    public static class DataBean {
        private String title;
        private String content;
        private String image;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
