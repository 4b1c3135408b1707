// Stand-in for Bugly Beta (com.tencent.bugly.beta): version info reported by the update service.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public int versionCode;
}
