/*
 * Wraps an OkHttp response body so that every chunk read from it posts a FileLoadingEvent with the
 * running byte count. The content type and length are passed through from the wrapped body.
 */
package alsatix.com.easyhomedoctor.service;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import alsatix.com.easyhomedoctor.uitls.RxBus;

/**
 * 包装下载的响应体，每读到一段数据就经RxBus发出已读字节数
 */
public class FileResponseBody extends ResponseBody {
    private final Response originalResponse;
    private BufferedSource bufferedSource;

    public FileResponseBody(Response originalResponse) {
        this.originalResponse = originalResponse;
    }

    @Override
    public MediaType contentType() {
        return originalResponse.body().contentType();
    }

    @Override
    public long contentLength() {
        return originalResponse.body().contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is built once and reused, so the byte counter keeps running across calls to
        // source().
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(originalResponse.body().source()) {
                long bytesRead;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // End of stream (-1) posts nothing. For example, reads of 8192 and then 3000
                    // bytes post progress 8192 and then 11192, each with the same total, on
                    // whichever thread is reading.
                    if (read != -1) {
                        bytesRead += read;
                        RxBus.getDefault().post(new FileLoadingEvent(contentLength(), bytesRead));
                    }
                    return read;
                }
            });
        }
        return bufferedSource;
    }
}
