/*
 * Three-level region data for pickers: provinces contain cities, and cities contain districts.
 * Each level implements IPickerViewData, so a picker can show its name without extra mapping. The
 * province and city levels have getters only, while the district level has setters and can also be
 * built in code.
 */
package com.zenmerel.facerecognition.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市区三级数据（assets/province.json）
 */
public class AddressBean {
    /**
     * The top-level list of provinces, null when the data had no such entry.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One province: its id, its display name and the cities under it.
     */
    public static class DataBean implements IPickerViewData {
        private int province_id;
        private String province_name;
        private List<CityListBean> city_list;

        public int getProvince_id() {
            return province_id;
        }

        public List<CityListBean> getCity_list() {
            return city_list;
        }

        /**
         * The province name is the label shown in the first picker column.
         */
        @Override
        public String getPickerViewText() {
            return province_name;
        }

        /**
         * One city inside a province, holding its districts.
         */
        public static class CityListBean implements IPickerViewData {
            private int city_id;
            private String city_name;
            private List<DistrictBean> district;

            public int getCity_id() {
                return city_id;
            }

            public List<DistrictBean> getDistrict() {
                return district;
            }

            /**
             * The city name is the label shown for the second picker level.
             */
            @Override
            public String getPickerViewText() {
                return city_name;
            }

            /**
             * One district. It also stores the id of its owning city.
             */
            public static class DistrictBean implements IPickerViewData {
                private int district_id;
                private String district_name;
                private int city_id;

                public int getDistrict_id() {
                    return district_id;
                }

                /**
                 * These setters let a district entry be built in code rather than only read from
                 * data.
                 */
                public void setDistrict_id(int district_id) {
                    this.district_id = district_id;
                }

                public void setDistrict_name(String district_name) {
                    this.district_name = district_name;
                }

                /**
                 * The city id can be set but not read back through this class.
                 */
                public void setCity_id(int city_id) {
                    this.city_id = city_id;
                }

                @Override
                public String getPickerViewText() {
                    return district_name;
                }
            }
        }
    }
}
