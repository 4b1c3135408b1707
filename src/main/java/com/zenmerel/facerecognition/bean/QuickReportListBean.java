/*
 * Response listing collection records that a quick report can choose from.
 */
package com.zenmerel.facerecognition.bean;

import java.util.List;

/**
 * 快速报案可选的采集记录
 */
public class QuickReportListBean {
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
     * Only the id and real name are carried, enough to label a choice and refer back to it.
     */
    public static class DataBean {
        private int id;
        private String real_name;

        public int getId() {
            return id;
        }

        public String getReal_name() {
            return real_name;
        }
    }
}
