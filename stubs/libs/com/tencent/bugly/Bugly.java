// Stand-in for Bugly (com.tencent.bugly): the maker's crash and update services cannot be reached; init only keeps the context for Beta.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.beta.Beta;

public final class Bugly {

    private Bugly() {
    }

    /** appId 与 isDebug 在此不用 */
    public static void init(Context context, String appId, boolean isDebug) {
        Beta.context = context.getApplicationContext();
    }
}
