/*
 * Response carrying one person's identity-verification record.
 */
package com.zenmerel.facerecognition.bean;

/**
 * 实名认证信息
 */
public class CertifyInfoBean {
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
     * The person's details, photo addresses and region ids.
     */
    public static class DataBean {
        private int id;
        private String name;
        private int sex;//1男 2女
        private String phone;
        /**
         * This is kept as the raw string received; the class does not parse it as a date.
         */
        private String start_time;
        /**
         * The region is held twice: as text here and as numeric ids in province_id, city_id and
         * district_id below.
         */
        private String address1;//省市区
        private String address2;//详细地址
        /**
         * The photo fields hold strings as received, which here are the head photo and the two
         * sides of the ID card.
         */
        private String header_photo;
        private String id_positive;
        private String id_otherside;
        private int province_id;
        private int city_id;
        private int district_id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getPhone() {
            return phone;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getHeader_photo() {
            return header_photo;
        }

        public String getId_positive() {
            return id_positive;
        }

        public String getId_otherside() {
            return id_otherside;
        }

        public int getProvince_id() {
            return province_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public int getDistrict_id() {
            return district_id;
        }
    }
}
