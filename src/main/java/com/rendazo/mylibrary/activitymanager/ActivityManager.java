/*
 * Keeps one shared manager that tracks activities registered in onCreate, finishes one or all of
 * them, and offers shortcuts that open a screen with extras. Each getInstance call replaces the
 * launch source with the activity passed in, so every starActivity method starts from whichever
 * activity called getInstance last. These methods build an explicit Intent to the given class, add
 * the extras and call startActivity on that source.
 */
package com.rendazo.mylibrary.activitymanager;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Singleton that keeps a list of registered activities and launches new screens from the activity
 * most recently passed to getInstance. It holds them weakly, so a destroyed activity is not kept
 * alive.
 */
public class ActivityManager {

    //onCreate()中调用addActivity(this)
    private List<WeakReference<Activity>> mActivityList = new LinkedList<>();

    private  static ActivityManager instance;

    private static WeakReference<Activity> mActivity;

    private ActivityManager() {
    }

    /**
     * 通过单例实例化当前类中的方法
     */
    public static ActivityManager getInstance(Activity activity) {
        // Runs on every call, even after the instance exists; the instance is only handed out
        // here, so mActivity is always set before any of its methods run.
        mActivity = new WeakReference<>(activity);
        if (instance == null) {
            instance = new ActivityManager();
        }

        return instance;
    }

    /**
     * 添加Activity到容器中
     */
    public void addActivity(Activity activity) {
        // Duplicates are not checked, so adding the same activity twice leaves two entries.
        mActivityList.add(new WeakReference<>(activity));
    }

    /**
     * 从容器中移除指定Activity并finish
     */
    public void finishActivity(Activity activity) {

        if (activity != null) {
            // Drops only the first matching entry. finish still runs for an activity that was
            // never added.
            for (Iterator<WeakReference<Activity>> it = mActivityList.iterator(); it.hasNext(); ) {
                // Compares by identity; an entry whose activity was collected yields null and
                // never matches.
                if (it.next().get() == activity) {
                    it.remove();
                    break;
                }
            }
            activity.finish();
        }
    }

    /**
     * 遍历所有Activity并finish
     */
    public void finishAllActivity() {
        // The counter never moves: each pass removes the last entry, so the loop runs until the
        // list is empty and finishes the newest first. For [A, B, C] it finishes C, then B, then
        // A, and entries already collected are just dropped.
        for (int i=0;i<mActivityList.size();){
            Activity activity = mActivityList.get(mActivityList.size() - 1).get();
            mActivityList.remove(mActivityList.size() - 1);
            if (activity != null) {
                activity.finish();
            }
        }
    }


    public void starActivity(Class toClass) {
        // The activity from the last getInstance call must still be alive, since get() returns
        // null once it is collected.
        Intent intent = new Intent(mActivity.get(), toClass);
        mActivity.get().startActivity(intent);
    }

    public void starActivityExtraString(Class toClass, String extraName, String extra) {
        Intent intent = new Intent(mActivity.get(), toClass);
        intent.putExtra(extraName, extra);
        mActivity.get().startActivity(intent);
    }

    public void starActivityExtraboolen(Class toClass, String extraName, boolean extra) {
        Intent intent = new Intent(mActivity.get(), toClass);
        intent.putExtra(extraName, extra);
        mActivity.get().startActivity(intent);
    }

    public void starActivityExtraString(Class toClass, String... extras) {
        Intent intent = new Intent(mActivity.get(), toClass);
        for (int i = 0; i < extras.length; i++) {
            // Reads extras as name, value pairs: the pre-increment moves i onto the value and the
            // loop step then moves it onto the next name. So ("id", "7", "tab", "2") yields id=7
            // and tab=2, and an odd count reads past the end and throws.
            intent.putExtra(extras[i], extras[++i]);
        }
        mActivity.get().startActivity(intent);
    }

    public void starActivityExtra(Class toClass, String extraName, int extra){
        Intent intent = new Intent(mActivity.get(), toClass);
        intent.putExtra(extraName, extra);
        mActivity.get().startActivity(intent);
    }
    public void starActivityStringArraylist(Class toClass, String extraName, ArrayList<String> extra) {
        Intent intent = new Intent(mActivity.get(), toClass);
        intent.putStringArrayListExtra(extraName, extra);
        mActivity.get().startActivity(intent);
    }
    public void starActivityStringArraylists(Class toClass, String extraName, ArrayList<String> extra,String extraName1, ArrayList<String> extra1) {
        Intent intent = new Intent(mActivity.get(), toClass);
        intent.putStringArrayListExtra(extraName, extra);
        intent.putStringArrayListExtra(extraName1, extra1);
        mActivity.get().startActivity(intent);
    }
    
}
