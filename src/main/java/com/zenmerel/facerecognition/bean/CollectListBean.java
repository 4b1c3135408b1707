/*
 * Response listing the user's collection records with names and a photo for each.
 */
package com.zenmerel.facerecognition.bean;

import java.util.List;

/**
 * 我的采集列表
 */
public class CollectListBean {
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
     * One record. The id identifies the entry, and there is both a real name and a nickname.
     */
    public static class DataBean {
        private int id;
        private String real_name;
        private String nick_name;
        /**
         * Sex is text here, unlike the numeric 1/2 code in CertifyInfoBean, so the two cannot be
         * compared directly.
         */
        private String sex;//文字，如"男"
        private String take_photos;

        public int getId() {
            return id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getSex() {
            return sex;
        }

        public String getTake_photos() {
            return take_photos;
        }
    }
}
