// Stand-in for ShareSDK (cn.sharesdk.framework): gives the sharing platforms by name.
package cn.sharesdk.framework;

public final class ShareSDK {

    private ShareSDK() {
    }

    /** "Wechat"、"WechatMoments"、"QQ"、"QZone" */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
