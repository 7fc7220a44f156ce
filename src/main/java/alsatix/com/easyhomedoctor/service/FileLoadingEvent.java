/*
 * Carries one progress report: the bytes read so far and the body's length, which OkHttp gives as
 * -1 when unknown. The constructor takes the total first.
 */
package alsatix.com.easyhomedoctor.service;

/**
 * 下载进度，由FileResponseBody经RxBus发给FileCallback
 */
public class FileLoadingEvent {
    private final long total;
    private final long progress;

    public FileLoadingEvent(long total, long progress) {
        this.total = total;
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public long getProgress() {
        return progress;
    }
}
