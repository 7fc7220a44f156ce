/*
 * Saves a downloaded response body to a file and reports progress to its subclass on the main
 * thread. onResponse first subscribes to FileLoadingEvents on the shared RxBus, then copies the
 * body on the io scheduler with saveFile. However the copy ends, the progress subscription is
 * dropped and either onSuccess or onFailure runs on the main thread. Subclasses supply onSuccess,
 * onLoading and Retrofit's onFailure.
 */
package alsatix.com.easyhomedoctor.service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import alsatix.com.easyhomedoctor.uitls.RxBus;
import alsatix.com.easyhomedoctor.uitls.RxUtil;

/**
 * 下载回调：把响应体写入destFileDir下的destFileName，写入时报告进度，写完后交出文件
 */
public abstract class FileCallback implements Callback<ResponseBody> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(File file);

    public abstract void onLoading(long progress, long total);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-2xx answer becomes an IOException carrying the status code. It reaches onFailure
        // like a network error, and nothing is written.
        if (!response.isSuccessful()) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        // FileResponseBody reports the bytes read while saveFile reads the body, faster than the
        // main thread takes them: only the latest count waits for it.
        Subscription loading = RxBus.getDefault().toObservable(FileLoadingEvent.class)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onLoading(event.getProgress(), event.getTotal()));
        // The body arrives while it is read, so it is written off the main thread.
        Observable.fromCallable(() -> saveFile(response.body()))
                .compose(RxUtil.<File>rxSchedulerHelper())
                .subscribe(file -> {
                    // Unsubscribing before the result callback ensures that no progress call can
                    // follow the result.
                    loading.unsubscribe();
                    onSuccess(file);
                }, throwable -> {
                    loading.unsubscribe();
                    onFailure(call, throwable);
                });
    }

    /**
     * Creates the directory when it is missing, then copies the stream into the file until read
     * returns -1, at most 2048 bytes per read. An existing file of that name is overwritten. This
     * runs on the io thread.
     */
    private File saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        InputStream is = body.byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[2048];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        } finally {
            is.close();
            fos.close();
        }
        return file;
    }
}
