/*
 * Application subclass that prepares the process at start-up. It installs multidex, starts crash
 * reporting, hands the application context to the IM helper, and sets up logging, Stetho,
 * utilities, sharing and JPush, then stops push delivery. It also keeps process-wide statics: a
 * shared Gson, the application context, the instance and a foreground flag. The current phone and
 * ddid are held in memory only, so they are lost when the process ends.
 */
package alsatix.com.easyhomedoctor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.blankj.utilcode.utils.Utils;
import com.facebook.stetho.Stetho;
import com.google.gson.Gson;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import alsatix.com.easyhomedoctor.imchat.DemoHelper;

public class MyApplication extends Application {
    public static Gson gson = new Gson();

    private String phone;
    private int ddid;
    public static Intent ringIntent;

    public static boolean isForeground = false;

    public static Context applicationContext;
    /**
     * Set in onCreate, so getInstance returns null if it is called before the application has been
     * created.
     */
    private static MyApplication instance;
    public static String currentUserNick = "";


    @Override
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();
        //开启腾讯bug
        CrashReport.initCrashReport(getApplicationContext());
        // Assigned before the helper init below so that the helper receives a non-null context.
        applicationContext = this;
        instance = this;

        //环信初始化：
        DemoHelper.getInstance().init(applicationContext);
        //Logger调试的初始化
        Logger.init().logLevel(LogLevel.NONE);
        //数据库调试
        Stetho.initializeWithDefaults(this);
        //工具
        Utils.init(this);

        //初始化分享
        ShareSDK.initSDK(this);

        //jpush调试
        JPushInterface.setDebugMode(true);   // 设置开启日志,发布时请关闭日志
        //jpush初始化
        JPushInterface.init(this);     		 // 初始化 JPush
        //停止推送
        JPushInterface.stopPush(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 初始化multidex 支持
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here because attachBaseContext runs before onCreate, which is before classes
        // from secondary dex files are needed.
        MultiDex.install(this);
    }

    public String getDdid() {
        // The int field defaults to 0, so this returns "0" until setDdid is called.
        return String.valueOf(ddid);
    }

    public void setDdid(int ddid) {
        this.ddid = ddid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public final String PREF_USERNAME = "username";
}
