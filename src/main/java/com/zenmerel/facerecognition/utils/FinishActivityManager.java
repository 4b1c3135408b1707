/*
 * Keeps a process-wide list of activities, adding each one once and removing it on request.
 * finishAllActivity finishes every activity still running and empties the list.
 */
package com.zenmerel.facerecognition.utils;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的界面，用于一次全部关闭
 */
public class FinishActivityManager {
    private static final FinishActivityManager manager = new FinishActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    private FinishActivityManager() {
    }

    public static FinishActivityManager getManager() {
        return manager;
    }

    public synchronized void addActivity(Activity activity) {
        // contains keeps a re-registered activity from being listed twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有记录的界面
     */
    public synchronized void finishAllActivity() {
        // Looping over a copy lets the list change during the loop without a
        // ConcurrentModificationException, for example through removeActivity from the same
        // thread.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 关闭所有界面并结束进程
     */
    public void exitApp() {
        finishAllActivity();
        // The process is killed right after finish is requested, so the finished activities may
        // not get their later lifecycle callbacks.
        Process.killProcess(Process.myPid());
    }
}
