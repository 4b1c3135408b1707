/*
 * Response listing help-center entries, each with a title and a page URL.
 */
package com.zenmerel.facerecognition.bean;

import java.util.List;

/**
 * 帮助中心列表
 */
public class HelpListBean {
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

    /**
     * One help item: a title shown in the list and the URL it opens.
     */
    public static class DataBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
