/*
 * Holds the reply codes that server responses are compared against, a countdown length, a page
 * size and the endpoint addresses. Each endpoint is built by appending a path to BASE_URL, which
 * is itself HEAD_URL plus "wap/", so changing HEAD_URL moves every endpoint at once. MyFragment
 * compares BaseBean codes with SUCESS and FAILURE and sends requests to GETMYINFO and
 * GETCERTIFYSTATUS.
 */
package com.zenmerel.facerecognition.constant;

public class Constant {

    /**
     * MyFragment treats a reply code equal to this value as success and only then reads the
     * reply's data.
     */
    public static final int SUCESS = 1;
    /**
     * A reply code of 1001 makes MyFragment show the server message and pass the activity to
     * UserUtils.failture.
     */
    public static final int FAILURE = 1001;

    public static final int ERROR = 0;

    public static final int COUNTDOWNTIME = 61;//验证码倒计时时间

    public static final int CONTENTNUMS = 20;//加载分页整理

    //正式服地址
    public static final String HEAD_URL = "https://www.facefinder.example/";

    /**
     * BASE_H5 below holds the same string as BASE_URL, so both resolve to HEAD_URL plus "wap/".
     */
    public static final String BASE_URL = HEAD_URL + "wap/";//接口的baseurl
    public static final String BASE_H5 = HEAD_URL + "wap/";//H5页面的baseurl
    public static final String UPLOADIMG = BASE_URL + "Upload/uploadFile";//上传图片

    public static final String LOGINUSER = BASE_URL + "Login/login";//登录
    public static final String GETVALIDATECODE = BASE_URL + "Login/very_code";//获取验证码
    public static final String GETAUTHCODE = BASE_URL + "Login/get_code";//验证验证码
    public static final String REGISTERUSER = BASE_URL + "Login/register";//注册
    public static final String FORGETPSW = BASE_URL + "Login/forget_pass";//忘记密码

    public static final String GETADDRESSLIST = BASE_URL + "Config/getAddress";//获取省市区的信息

    public static final String INDEXBANNER = BASE_URL + "Helpcenter/bannerList";//获取首页轮播图
    public static final String GETSHAREINFO = BASE_URL + "Helpcenter/share";//获取分享页面信息
    public static final String HELPLIST = BASE_URL + "Helpcenter/help_list";//获取帮助页面列表
    public static final String GETGUIDEIMG = BASE_URL + "Helpcenter/appguide";//获取启动页面图片
    public static final String FEEDBACKS = BASE_URL + "User/opinion";//意见反馈
    public static final String XIEYI = BASE_URL + "Helpcenter/regitst";//获取注册协议
    public static final String ADDFREQUENCY = BASE_URL + "Helpcenter/share_frequency";//添加寻亲次数

    /**
     * MyFragment posts the token here as form field key and branches on the returned status.
     */
    public static final String GETCERTIFYSTATUS = BASE_URL + "User/get_status";//获取用户是否认证的状态
    public static final String GETCERTIFYINFO = BASE_URL + "User/cert_message";//获取用户认证的信息
    public static final String COMMITCERTIFY = BASE_URL + "User/certification";//提交用户认证的信息
    public static final String UPDATECERTIFY = BASE_URL + "User/upd_certification";//修改用户认证的信息

    public static final String COLLECTINFO = BASE_URL + "User/fill_information";//填写收集信息

    public static final String SHIBIE = BASE_URL + "Report/contrast_face";//提交识别图片

    public static final String COMMONREPORT = BASE_URL + "Report/ordinary";//上报数据一级镇上

    public static final String QUICKREPORT = BASE_URL + "Report/rapidly";//上报数据急速识别

    public static final String QUICKREPORTLIST = BASE_URL + "Report/getRapidly";//急速识别列表

    /**
     * MyFragment calls this with GET, appending "?key=" and the token to the address.
     */
    public static final String GETMYINFO = BASE_URL + "User/index";//获取我的信息

    public static final String MYCOLLECTLIST = BASE_URL + "User/examine_list";//我的采集列表

    public static final String GETCOLLECTLISTSIZE = BASE_URL + "User/getNum";//获取我的采集消息的size

    public static final String DELETECOLLECT = BASE_URL + "User/examine_del";//删除我的采集列表项

    public static final String MYNEWSLIST = BASE_URL + "User/message";//我的寻亲列表

    public static final String READNEWS = BASE_URL + "User/read_msg";//滑动阅读消息

    public static final String DELETENEWS = BASE_URL + "User/del_message";//删除我的消息

    public static final String GETUNREADNUM = BASE_URL + "User/getCount";//获取未读消息条数

    public static final String RESETPSW = BASE_URL + "User/upd_password";//重置密码


}
