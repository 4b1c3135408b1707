// Stand-in for the JPush client (cn.jpush.android.api): no push service here; it only keeps what it is told.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class JPushInterface {

    public static boolean stopped;
    public static Set<String> tags = new HashSet<>();

    private JPushInterface() {
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags = tags != null ? new HashSet<>(tags) : new HashSet<String>();
    }
}
