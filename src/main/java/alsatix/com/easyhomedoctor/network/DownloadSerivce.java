/*
 * Streams a file from any absolute address as a raw body, without buffering it all in memory.
 */
package alsatix.com.easyhomedoctor.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载接口，url为完整地址
 */
public interface DownloadSerivce {

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
