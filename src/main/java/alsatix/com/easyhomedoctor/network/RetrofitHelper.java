/*
 * Builds one Retrofit-backed Api lazily and shares it through static fields, using OkHttp with
 * 15-second connect and read timeouts and the application's shared Gson.
 */
package alsatix.com.easyhomedoctor.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import alsatix.com.easyhomedoctor.MyApplication;
import alsatix.com.easyhomedoctor.R;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Api instance; the server's address is the string resource base_url.
 */
public class RetrofitHelper {
    private static RetrofitHelper instance;
    private static Api api;

    private RetrofitHelper(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // The constructor assigns the static api, so any created instance guarantees a non-null
        // Api; the relative path app is resolved against base_url.
        api = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(MyApplication.gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    public static synchronized RetrofitHelper getInstance(Context context) {
        // Only the first caller's context counts, and the application context is kept so that no
        // activity is held.
        if (instance == null) instance = new RetrofitHelper(context.getApplicationContext());
        return instance;
    }

    public static Api getApi() {
        if (api == null) getInstance(MyApplication.applicationContext);
        return api;
    }
}
