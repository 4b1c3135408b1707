/*
 * Singleton helper that shows wheel pickers and writes the chosen value into a TextView.
 * initJsonData parses province.json with Gson into three parallel lists: provinces, the cities of
 * each province, and the districts of each city. ShowCityPicker hands those lists to a three-level
 * OptionsPickerView, and the indices it returns index straight into them, so initJsonData must run
 * before the city picker is shown. checkYearMonthDay shows a year-month-day TimePickerView and
 * formats the choice as yyyy-MM-dd.
 */
package com.zenmerel.facerecognition.picker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.bean.AddressBean;
import com.zenmerel.facerecognition.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AndroidPickerUtils {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AndroidPickerUtils pickerUtils = null;

    private AndroidPickerUtils() {
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static AndroidPickerUtils getInstance() {
        if (pickerUtils == null) {
            synchronized (AndroidPickerUtils.class) {
                if (pickerUtils == null) {
                    pickerUtils = new AndroidPickerUtils();
                }
            }
        }
        return pickerUtils;
    }

    //解析地址json数据
    private List<AddressBean.DataBean> options1Items = new ArrayList<>();
    /**
     * Entry i holds the cities of province i, in the same order as that province's city_list.
     */
    private ArrayList<ArrayList<AddressBean.DataBean.CityListBean>> options2Items = new ArrayList<>();
    /**
     * Entry [i][c] holds the districts of city c in province i, so all three lists share province
     * and city indices.
     */
    private ArrayList<ArrayList<ArrayList<AddressBean.DataBean.CityListBean.DistrictBean>>> options3Items = new ArrayList<>();

    //初始化地址 -- 从assets中的province.json读取
    public void initJsonData(Context context) {
        String JsonData = new GetJsonDataUtil().getJson(context, "province.json");
        Gson gson = new Gson();
        AddressBean addressBean = gson.fromJson(JsonData, AddressBean.class);

        options1Items = addressBean.getData();

        /**
         * 遍历所有省份
         */
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<AddressBean.DataBean.CityListBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AddressBean.DataBean.CityListBean.DistrictBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < options1Items.get(i).getCity_list().size(); c++) {//遍历该省份的所有城市
                AddressBean.DataBean.CityListBean cityListBean = options1Items.get(i).getCity_list().get(c);
                CityList.add(cityListBean);//添加城市

                ArrayList<AddressBean.DataBean.CityListBean.DistrictBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加的时候，用""占位，要不会产生数据为null 的情况
                if (options1Items.get(i).getCity_list().get(c).getDistrict() == null
                        || options1Items.get(i).getCity_list().get(c).getDistrict().size() == 0) {
                    // With this placeholder every city's district list has at least one entry. For
                    // example, a city whose district is null still yields
                    // options3Items.get(i).get(c).get(0), an entry with empty name and zero ids,
                    // so the third wheel always has something to select.
                    AddressBean.DataBean.CityListBean.DistrictBean tempBean = new AddressBean.DataBean.CityListBean.DistrictBean();
                    tempBean.setDistrict_name("");
                    tempBean.setDistrict_id(0);
                    tempBean.setCity_id(0);
                    City_AreaList.add(tempBean);
                } else {
                    for (int d = 0; d < options1Items.get(i).getCity_list().get(c).getDistrict().size(); d++) {//该城市对应地区所有数据
                        AddressBean.DataBean.CityListBean.DistrictBean areaListBean = options1Items.get(i).getCity_list().get(c).getDistrict().get(d);

                        City_AreaList.add(areaListBean);//添加该城市所有地区数据
                    }
                }
                // Added once per city in loop order, so index c here lines up with index c in
                // CityList.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        ToastUtils.showShort("\u6dfb\u52a0\u5730\u5740\u6570\u636e\u6210\u529f");
    }

    //显示选择城市的对话框
    private OptionsPickerView pvOptions;

    public void ShowCityPicker(Context context, TextView textView) {
        // A new picker is built on every call and replaces the one held in pvOptions.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Selecting (2, 0, 1) reads province 2, that province's first city and that city's
                // second district. The city and district beans are joined through their toString.
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                textView.setText(tx);
            }
        })

                .setDividerColor(ContextCompat.getColor(context, R.color.fuzhu_cyan))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.fuzhu_cyan))
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .setLineSpacingMultiplier(2.0f)
                .setSubmitColor(ContextCompat.getColor(context, R.color.fuzhu_cyan))
                .setCancelColor(ContextCompat.getColor(context, R.color.fuzhu_cyan))
                .setDividerType(WheelView.DividerType.WRAP)
                .setCyclic(false, false, false)
                .isDialog(false)
                .build();

        // The three lists must stay parallel, because the picker fills the second and third wheels
        // from entries at the first wheel's current index.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    private TimePickerView picker;

    /**
     * @param context
     * @param tvDay   显示的txtview
     */
    public void checkYearMonthDay(Context context, final TextView tvDay) {
        //系统日期
        Calendar currentDate = Calendar.getInstance();

        //最小日期
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 1800. Only year, month and day are
        // set, so the time of day stays at the current time.
        startDate.set(1800, 0, 1);

        //默认选中的日期
        Calendar selectedDate = Calendar.getInstance();
        // Month 5 is June, so the wheels open on 15 June 1990.
        selectedDate.set(1990, 5, 15);


        //时间选择器
        picker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is always written in yyyy-MM-dd form through getDayTime.
                tvDay.setText(getDayTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, currentDate)
                .setContentTextSize(18)//滚轮文字大小
                .setOutSideCancelable(false)//点击外部不消失

                .isCyclic(true)//是否循环滚动
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日

                .setLabel("\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "\u79d2")//设置为年月日时分秒
                .setLineSpacingMultiplier(2)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。

                .setDividerColor(ContextCompat.getColor(context, R.color.fuzhu_cyan))
                .setSubmitColor(ContextCompat.getColor(context, R.color.fuzhu_cyan))
                .setCancelColor(ContextCompat.getColor(context, R.color.fuzhu_cyan))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.fuzhu_cyan))

                .setDividerType(WheelView.DividerType.WRAP)
                .isDialog(false)
                .build();

        picker.show();
    }


    /**
     * A new SimpleDateFormat is made on each call in the default locale and time zone, so no
     * formatter instance is shared across threads. A Date on 15 June 1990 becomes "1990-06-15".
     */
    private static String getDayTime(Date date) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdr.format(date);
        return time;
    }

}
