package com.zenmerel.facerecognition.constant;

/**
 * 功能描述 :缓存相关常量
 **/
public interface CacheConstants {

    /**
     * 秒
     * 1
     */
    int SEC = 1;

    /**
     * 分钟
     * SEC * 60
     */
    int MIN = SEC * 60;

    /**
     * 小时
     * MIN * 60
     */
    int HOUR = MIN * 60;

    /**
     * 天
     * HOUR * 24
     */
    int DAY = HOUR * 24;

}
