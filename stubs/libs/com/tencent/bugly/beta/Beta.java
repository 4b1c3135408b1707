// Stand-in for Bugly Beta (com.tencent.bugly.beta): the update service needs the maker's app id and cannot be reached.
package com.tencent.bugly.beta;

import android.content.Context;
import android.widget.Toast;

public final class Beta {

    /** 已是最新版本时的提示 */
    public static String strToastYourAreTheLatestVersion;
    /** 更新服务上次报告的版本信息，null 表示没有 */
    public static UpgradeInfo upgradeInfo;
    /** Bugly.init 交来的应用 Context */
    public static Context context;

    private Beta() {
    }

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    /** 不访问任何服务，不知道更新的版本：手动且不静默时提示已是最新版本 */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (isManual && !isSilence && strToastYourAreTheLatestVersion != null) {
            Toast.makeText(context, strToastYourAreTheLatestVersion, Toast.LENGTH_SHORT).show();
        }
    }
}
