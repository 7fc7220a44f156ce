/*
 * Service that downloads an APK into a file on external storage through Retrofit and OkHttp. While
 * it runs, it shows an ongoing custom notification with a progress bar and one button. The button
 * sends a broadcast back to the inner receiver. What a click does depends on the shared status
 * field: cancel while downloading, retry after a failure, or open the installer after success when
 * the package matches this app. The download callbacks and the click handler share status, call,
 * mRemoteViews and notificationManager. The last two are filled in by showNotificationProgress,
 * which onStartCommand calls right after enqueueing the download.
 */
package alsatix.com.easyhomedoctor.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

import alsatix.com.easyhomedoctor.R;
import alsatix.com.easyhomedoctor.network.DownloadSerivce;

public class DownloadTask extends Service {
    /**
     * Created at most once. It is unregistered in onDestroy.
     */
    private MyBroadcastReceiver myBroadcastReceiver;

    //Notification请求码
    private final int REQUEST_CODE_BROADCAST = 1;
    /**
     * The same action is used for the button's PendingIntent and for the receiver's filter.
     * Changing only one of them silences the button.
     */
    private final String BROADCAST_ACTION_CLICK = "servicetask";
    /**
     * Every notify and cancel uses this id, so updates replace the one notification instead of
     * stacking new ones.
     */
    private final int NOTIFICATION_ID = 1;

    /**
     * The last percentage shown. The notification is redrawn only when the value rises, so there
     * are at most about 100 redraws per download. It is reset to 0 on retry.
     */
    private int oldReadPro;
    private RemoteViews mRemoteViews;
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Kept so that a cancel click or a failure can cancel the request in flight.
     */
    private Call call;
    private String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "M_DEFAULT_DIR";
    private String destFileName = "newVersion.apk";

    private enum Status {DOWNLOADING,CANCEL,FAIL,SUCCESS}
    /**
     * Transitions: DOWNLOADING goes to CANCEL on a click, to FAIL on failure and to SUCCESS on
     * success. FAIL goes back to DOWNLOADING on retry.
     */
    private Status status = Status.DOWNLOADING;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command reuses the receiver, enqueues a fresh download and rebuilds the
        // notification.
        registerBrocast();
        download();
        showNotificationProgress(this);
        return super.onStartCommand(intent, flags, startId);
    }

    private void registerBrocast(){
        //再次启动时沿用已注册的接收器
        if(myBroadcastReceiver!=null){
            return;
        }
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_ACTION_CLICK);
        registerReceiver(myBroadcastReceiver, filter);
    }

    private void download(){
        Retrofit retrofit = new Retrofit.Builder()
                .client(initOkHttpClient())
                .baseUrl("https://raw.githubusercontent.com")
                .build();
        // The path passed to downloadFile joins two string resources.
        call = retrofit.create(DownloadSerivce.class).downloadFile(getString(R.string.base_url) + getString(R.string.apk_path));
        // FileCallback receives the target directory and file name. Its overrides below turn the
        // results into status changes and notification updates.
        call.enqueue(new FileCallback(destFileDir, destFileName) {
            @Override
            public void onSuccess(File file) {
                Logger.d("onSuccess");
                downloadSuccess();
            }

            @Override
            public void onLoading(long progress, long total) {
                Logger.d(progress + "/%");
                Log.e("ssssss",progress+"-----"+total+"-----"+((double)progress/total*100));
                updateNotification(total, progress);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.d("onFailure" + t.getMessage());
                downloadFail();
            }
        });
    }

    private OkHttpClient initOkHttpClient(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Long five-minute timeouts let a large file finish on a slow link.
        builder.connectTimeout(5, TimeUnit.MINUTES);
        builder.readTimeout(5, TimeUnit.MINUTES);
        builder.writeTimeout(5, TimeUnit.MINUTES);
        // A network interceptor swaps every response body coming through this client for a
        // FileResponseBody built from the original response.
        builder.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new FileResponseBody(originalResponse))
                        .build();
            }
        });
        return builder.build();
    }

    /**
     * 展示通知栏
     * @param context
     */
    public void showNotificationProgress(Context context) {

        NotificationCompat.Builder builderProgress = new NotificationCompat.Builder(context);
        builderProgress.setOngoing(true);
        builderProgress.setSmallIcon(R.drawable.logo);
        //使用RemoteViews自定义
        mRemoteViews = new RemoteViews(context.getPackageName(),R.layout.notification_download);
        //进度条初始0
        mRemoteViews.setProgressBar(R.id.pb,100,0,false);
        mRemoteViews.setTextViewText(R.id.tv_message,"正在下载");
        mRemoteViews.setTextViewText(R.id.bt,"取消");
        mRemoteViews.setImageViewResource(R.id.iv,R.drawable.logo);
        // The intent carries only the action. With request code 1 and flags 0, a retry gets the
        // same PendingIntent back.
        Intent intent = new Intent(BROADCAST_ACTION_CLICK);
        //创建延迟执行的意图对象
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_BROADCAST, intent, 0);
        //设置控件中一个按钮点击事件
        mRemoteViews.setOnClickPendingIntent(R.id.bt,pendingIntent);
        builderProgress.setContent(mRemoteViews);
        builderProgress.setTicker("开始下载...");
        notification = builderProgress.build();
        // Assigning the field replaces the flags the builder set, leaving only FLAG_NO_CLEAR, so a
        // clear-all does not dismiss the notification.
        notification.flags = Notification.FLAG_NO_CLEAR;
        //获取通知管理器对象
        notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // mRemoteViews and notification are kept in fields, so later updates edit these same views
        // and re-post under the same id.
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void updateNotification(long total,long current){
        //取消后仍在路上的进度、失败和完成都不再显示通知
        if(status == Status.CANCEL){
            return;
        }
        // The float division avoids integer truncation. For example, 512 of 2048 bytes gives 0.25
        // × 100 = 25.
        int result = Math.round(current/(float)total*100);
        // Repeated or falling values are skipped. A callback reporting 25 twice redraws only once.
        if(result > oldReadPro){
            mRemoteViews.setTextViewText(R.id.tv_progress, result + "%");
            mRemoteViews.setProgressBar(R.id.pb, 100, result, false);
            notificationManager.notify(NOTIFICATION_ID, notification);
            oldReadPro = result;
        }
    }

    private void downloadFail(){
        // Cancelling the call can itself raise a failure callback. The CANCEL check keeps it from
        // showing a failure notice for a download the user stopped.
        if(status == Status.CANCEL){
            return;
        }
        status = Status.FAIL;
        call.cancel();
        // The button now reads as retry, and a click reaches the FAIL branch of the receiver.
        mRemoteViews.setTextViewText(R.id.bt, "重试");
        mRemoteViews.setTextViewText(R.id.tv_message,"下载失败");
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void downloadSuccess(){
        if(status == Status.CANCEL){
            return;
        }
        status = Status.SUCCESS;
        // The button now reads as done, and a click reaches the SUCCESS branch, which opens the
        // installer.
        mRemoteViews.setTextViewText(R.id.bt, "完成");
        mRemoteViews.setTextViewText(R.id.tv_message,"下载完成");
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Examples: 1572864 gives "1.5M", 2048 gives "2k", and 500 gives "500b".
     */
    private String formatSize(long size){
        String format;
        if(size>=1048576){//1M
            format = byteToMB(size)+"M";
        }else if(size>=1024){
            format = byteToKB(size)+"k";
        }else {
            format = size+"b";
        }
        return format;
    }

    private float byteToMB(long bt){
        int mb = 1024*1024;
        float sizeMB = (float)bt/mb;
        // Rounds to two decimals. For example, 1.234567 MB becomes 123 and then 1.23.
        float temp = Math.round(sizeMB*100);
        return temp/100;
    }

    private int byteToKB(long bt){
        // Long division floors before rounding, so 1535 bytes gives 1, not 2.
        return Math.round(bt/1024);
    }

    private boolean isUpdateOfThisApp(File apk){
        // getPackageArchiveInfo returns null for a file it cannot parse. Such a file, or one whose
        // package name differs from this app's, yields false.
        PackageInfo archive = getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        return archive != null && getPackageName().equals(archive.packageName);
    }

    @Override
    public void onDestroy() {
        // Null only if onStartCommand never ran.
        if(myBroadcastReceiver!=null){
            unregisterReceiver(myBroadcastReceiver);
        }
        super.onDestroy();
    }

    private class MyBroadcastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BROADCAST_ACTION_CLICK)){
                // CANCEL has no case, so clicks after a cancel do nothing.
                switch (status) {
                    case DOWNLOADING://正在下载状态，先记下取消，取消引起的失败回调就不再显示通知
                        // CANCEL is set before cancel() so that the failure callback the cancel
                        // triggers returns early.
                        status = Status.CANCEL;
                        call.cancel();
                        notificationManager.cancel(NOTIFICATION_ID);
                        stopSelf();
                        break;
                    case FAIL://下载失败，重新下载
                        // A retry resets progress, enqueues a new call and builds fresh
                        // RemoteViews, which drops the retry label.
                        status = Status.DOWNLOADING;
                        oldReadPro = 0;
                        download();
                        showNotificationProgress(DownloadTask.this);
                        break;
                    case SUCCESS://下载完成
                        // The notification is removed and the service asked to stop before the
                        // install decision. A file that fails the package check is left on disk
                        // and nothing opens.
                        notificationManager.cancel(NOTIFICATION_ID);
                        stopSelf();
                        File apk = new File(destFileDir,destFileName);
                        if (!isUpdateOfThisApp(apk)) {
                            break;
                        }
                        //创建通过VIEW界面显示APK安装的意图对象
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        // Needed because the activity is started from a service context, not from
                        // an activity.
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //设置数据和类型
                        installIntent.setDataAndType(Uri.fromFile(apk),"application/vnd.android.package-archive");
                        startActivity(installIntent);
                        break;
                }
            }
        }
    }
}
