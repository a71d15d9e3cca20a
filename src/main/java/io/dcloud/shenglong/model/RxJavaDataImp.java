/*
 * Sends every request of the app through one Retrofit interface built once for the class. Each
 * public method picks one interface call, filling in the empty map NONE for headers or params it
 * does not take. It hands the Observable to run, which subscribes on the io scheduler and delivers
 * to the observer on the main thread. The client's interceptor reads the system property on each
 * request, so a value set after the class loads still applies. filePart turns a content uri into
 * the file part that uploadFile sends along with a "type" part.
 */
package io.dcloud.shenglong.model;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Every request of the app. Params go in the query (get) or as form fields (post); results reach
 * the observer on the main thread. When the system property "learning.server" is set (for example
 * http://127.0.0.1:8765), it replaces scheme, host and port of every URL.
 */
public class RxJavaDataImp {
    /**
     * Shared by every call that has no headers or params, so nothing may put entries into it.
     */
    private static final Map<String, Object> NONE = new HashMap<>();

    interface Api {
        @GET
        Observable<ResponseBody> get(@Url String url, @HeaderMap Map<String, Object> headers, @QueryMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Observable<ResponseBody> post(@Url String url, @HeaderMap Map<String, Object> headers, @FieldMap Map<String, Object> params);

        /**
         * Posts with headers only and no form body.
         */
        @POST
        Observable<ResponseBody> post(@Url String url, @HeaderMap Map<String, Object> headers);

        @Multipart
        @POST
        Observable<ResponseBody> upload(@Url String url, @Part MultipartBody.Part type, @Part MultipartBody.Part file);
    }

    /**
     * The builder's base url only resolves relative urls; the interceptor may still move any
     * request to another server.
     */
    private static final Api api = new Retrofit.Builder()
            .baseUrl("https://learning.example/")
            .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String server = System.getProperty("learning.server");
                // With the property unset, requests go out unchanged.
                if (server != null) {
                    // HttpUrl.get throws IllegalArgumentException on a value it cannot parse,
                    // which fails that request.
                    HttpUrl to = HttpUrl.get(server);
                    // Only scheme, host and port change; path and query stay. With a local server
                    // on port 8765, the upload url keeps /upload/file and moves to that host and
                    // port.
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
                }
                return chain.proceed(request);
            }).build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Api.class);

    private void run(Observable<ResponseBody> observable, Observer<ResponseBody> observer) {
        // Views are touched in the observer callbacks, so results must arrive on the main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The getData, getDatas, postData and postDatas variants differ only in which of headers and
     * params they take; a missing one is NONE.
     */
    public void getData(String url, Map<String, Object> params, Observer<ResponseBody> observer) {
        run(api.get(url, NONE, params), observer);
    }

    public void getData(String url, Observer<ResponseBody> observer) {
        run(api.get(url, NONE, NONE), observer);
    }

    public void getData(String url, Map<String, Object> headers, Map<String, Object> params, Observer<ResponseBody> observer) {
        run(api.get(url, headers, params), observer);
    }

    public void getDatas(String url, Map<String, Object> headers, Observer<ResponseBody> observer) {
        run(api.get(url, headers, NONE), observer);
    }

    public void postData(String url, Map<String, Object> headers, Map<String, Object> params, Observer<ResponseBody> observer) {
        run(api.post(url, headers, params), observer);
    }

    public void postDatas(String url, Map<String, Object> headers, Observer<ResponseBody> observer) {
        run(api.post(url, headers), observer);
    }

    public void uploadFile(String type, MultipartBody.Part part, Observer<ResponseBody> observer) {
        // An absolute url, so it is also rewritten when the property is set.
        run(api.upload("https://learning.example/upload/file", MultipartBody.Part.createFormData("type", type), part), observer);
    }

    /**
     * The picked file at uri as the "file" part of an upload.
     */
    public static MultipartBody.Part filePart(Context context, Uri uri) throws IOException {
        // openInputStream throws FileNotFoundException, an IOException, when the uri cannot be
        // opened; the caller handles it.
        InputStream stream = context.getContentResolver().openInputStream(uri);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
        for (int n; (n = stream.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        stream.close();
        return MultipartBody.Part.createFormData("file", uri.getLastPathSegment(),
                RequestBody.create(MediaType.parse("image/*"), bytes.toByteArray()));
    }
}
