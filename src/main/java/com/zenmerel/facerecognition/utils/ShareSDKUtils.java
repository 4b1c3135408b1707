/*
 * Shares a web page through ShareSDK. The four public methods differ only in the platform name
 * they pass to share. share builds the page parameters, attaches the caller's listener and starts
 * the share.
 */
package com.zenmerel.facerecognition.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 分享到微信、朋友圈、QQ、QQ空间（网页）
 */
public class ShareSDKUtils {
    private static final ShareSDKUtils instance = new ShareSDKUtils();

    private ShareSDKUtils() {
    }

    public static ShareSDKUtils getInstance() {
        return instance;
    }

    public void shareWX(String title, String content, String image, String url, PlatformActionListener listener) {
        // These names are ShareSDK platform keys, and share looks each platform up by this exact
        // string.
        share("Wechat", title, content, image, url, listener);
    }

    public void shareWXZoom(String title, String content, String image, String url, PlatformActionListener listener) {
        share("WechatMoments", title, content, image, url, listener);
    }

    public void shareQQ(String title, String content, String image, String url, PlatformActionListener listener) {
        share("QQ", title, content, image, url, listener);
    }

    public void shareQzone(String title, String content, String image, String url, PlatformActionListener listener) {
        share("QZone", title, content, image, url, listener);
    }

    private void share(String name, String title, String content, String image, String url, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(content);
        sp.setImageUrl(image);
        sp.setUrl(url);
        // Only "QQ" and "QZone" begin with Q, so only those two get the URL as title link;
        // renaming a key would change this test.
        if (name.startsWith("Q")) {//QQ、QQ空间的标题链接
            sp.setTitleUrl(url);
        }
        // The content is always sent as a web page, with the image URL as its preview image.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform platform = ShareSDK.getPlatform(name);
        // The listener is attached before share starts, so the outcome callbacks reach the caller.
        platform.setPlatformActionListener(listener);
        platform.share(sp);
    }
}
