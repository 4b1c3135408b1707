// Stand-in for Bugly Beta (com.tencent.bugly.beta): the update service needs the maker's app id and cannot be reached.
package com.tencent.bugly.beta;

public final class Beta {

    /** 已是最新版本时的提示 */
    public static String strToastYourAreTheLatestVersion;
    /** 更新服务上次报告的版本信息，null 表示没有 */
    public static UpgradeInfo upgradeInfo;

    private Beta() {
    }

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    /** 不访问任何服务，什么也不改变 */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
