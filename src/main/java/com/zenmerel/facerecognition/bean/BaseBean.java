/*
 * Shared response shape with a status code, a message and a single data object.
 */
package com.zenmerel.facerecognition.bean;

/**
 * 通用返回结果：code、message 与 data
 */
public class BaseBean {
    /**
     * Stays 0 if the response omits the code, and message stays null.
     */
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
     * One data class carries fields for several different replies. Fields a given reply does not
     * send keep their defaults, 0 or null.
     */
    public static class DataBean {
        private String key;//token
        /**
         * These counts and status are plain ints, so an absent value reads as 0, not as missing.
         */
        private int status;
        private int count_num;
        private String code_url;
        private int num;
        private String phone;
        private String id;
        private String user_headimg;
        private String user_tel;
        private String server_num;

        public String getKey() {
            return key;
        }

        public int getStatus() {
            return status;
        }

        public int getCount_num() {
            return count_num;
        }

        public String getCode_url() {
            return code_url;
        }

        public int getNum() {
            return num;
        }

        public String getPhone() {
            return phone;
        }

        public String getId() {
            return id;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public String getServer_num() {
            return server_num;
        }
    }
}
