/*
 * Response listing messages, each with id, type, title, link and creation time.
 */
package com.zenmerel.facerecognition.bean;

import java.util.List;

/**
 * 消息列表
 */
public class NewsListBean {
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
        private int id;
        private int type;//1系统消息，其它为通知消息
        private String title;
        private String url;
        /**
         * The creation time is stored as the raw string received and is not parsed.
         */
        private String create_time;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
