/*
 * Receives broadcasts from the push SDK and branches on the intent action, logging each one as it
 * arrives. A registration broadcast stores the registration ID in SPUtils under
 * ConfigValue.registerID. An arriving notification posts a sticky EventInfo on the default
 * EventBus. A tapped notification has its JSON extras parsed into a WebActivity launch.
 */
package com.zenmerel.facerecognition.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenmerel.facerecognition.activity.WebActivity;
import com.zenmerel.facerecognition.bean.EventInfo;
import com.zenmerel.facerecognition.constant.ConfigValue;
import com.zenmerel.facerecognition.utils.LogUtils;
import com.zenmerel.facerecognition.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PushService extends BroadcastReceiver {

    /**
     * Looked up from the context the first time this instance's onReceive runs, then kept in this
     * field.
     */
    private NotificationManager mNotificationManager;


    @Override
    public void onReceive(final Context context, Intent intent) {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        final Bundle bundle = intent.getExtras();
        LogUtils.d("onReceive - " + intent.getAction());
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String registerID = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            SPUtils.getInstance().put(ConfigValue.registerID, registerID);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            // Posted as sticky, so a subscriber that registers after this broadcast still receives
            // the most recent event.
            EventBus.getDefault().postSticky(new EventInfo(52));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            openNotification(context, bundle);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
        }
    }

    private void showInspectorRecordNotification(Context context, Bundle bundle) {

    }

    /**
     * Reads the "url" and "id" fields from the JSON string in the extras; optString returns "" for
     * a missing key. For example, {"id":"12","url":"u"} opens WebActivity with newsid 12. A
     * missing or malformed JSON string, or an id such as "" or "abc", throws here, so the error is
     * logged and no activity is started.
     */
    private void openNotification(Context context, Bundle bundle) {
        String msgContent = bundle.getString("cn.jpush.android.EXTRA");
        String msgUrl = "";
        String msgId = "";
        int newsId;

        try {
            JSONObject extrasJson = new JSONObject(msgContent);
            msgUrl = extrasJson.optString("url");
            msgId = extrasJson.optString("id");
            newsId = Integer.parseInt(msgId);
        } catch (Exception e) {
            LogUtils.w("\u901a\u77e5json\u9519\u8bef", e);
            return;
        }

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webtype", 5);
        intent.putExtra("weburl", msgUrl);
        intent.putExtra("newsid", newsId);
        // NEW_TASK is needed because a receiver's context is not an Activity. CLEAR_TOP closes any
        // activities above an existing WebActivity in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(intent);

        LogUtils.d("tuisong", msgUrl + "  " + msgId);
    }
}
