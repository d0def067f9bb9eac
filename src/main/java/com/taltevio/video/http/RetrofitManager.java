/*
 * Builds the ApiService used for network calls. getApiService shows a toast when no network is
 * active but still goes on to build a Retrofit on Api.baseUrl with RxJava2 and Gson, and every
 * Retrofit it builds shares one OkHttpClient created on first use. Each request first passes the
 * header interceptor, which adds the stored token, and then the logging interceptor. On the way
 * back, the header interceptor reads the whole body, and a JSON code of 401 clears the login and
 * closes every activity except SplashActivity. HttpLogger joins each exchange into a single log
 * entry.
 */
package com.taltevio.video.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taltevio.common.tool.JsonUtil;
import com.taltevio.common.tool.LogUtil;
import com.taltevio.common.tool.SharedPreferencesUtil;
import com.taltevio.common.tool.ToastUtil;
import com.taltevio.video.App;
import com.taltevio.video.SplashActivity;
import com.taltevio.video.tool.SharedConstants;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DataHelper;

import java.net.Proxy;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求类
 */
public class RetrofitManager {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static RetrofitManager sInstance = new RetrofitManager();
    /**
     * Built at most once, by okhttpclient(), and then reused.
     */
    private OkHttpClient mOkHttpClient;


    public static RetrofitManager getInstance() {
        return sInstance;
    }

    /**
     * A new Retrofit and ApiService proxy are built on each call, but they all use the same
     * OkHttpClient, so its interceptors and connection pool are shared. The network check only
     * warns the user; the request still goes ahead.
     */
    public ApiService getApiService(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and null counts as
        // unavailable.
        NetworkInfo networkInfo = ((ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean networkAvailable = networkInfo != null && networkInfo.isAvailable();
        if (!networkAvailable) {
            ToastUtil.showMsg(App.getInstance(), "请检查网络");
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.baseUrl)
                .client(okhttpclient())//对应的使用OkHttpClient
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }

    //创建okhttp
    private synchronized OkHttpClient okhttpclient() {
        // Lazy creation, synchronized so that threads asking at once share one client.
        if (mOkHttpClient == null) {
            // The header interceptor is added first, so it wraps the logger. The logger therefore
            // sees the request after the Authorities header has been added, and the raw response
            // before the interceptor rebuilds it.
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // 日志中不输出登录令牌
            httpLoggingInterceptor.redactHeader("Authorities");
            // Other timeouts stay at OkHttp's defaults. Proxy.NO_PROXY means any system proxy
            // setting is ignored.
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(getHeaderInterceptor())
                    .addInterceptor(httpLoggingInterceptor)
                    .proxy(Proxy.NO_PROXY)
                    .build();
        }

        return mOkHttpClient;
    }

    private Interceptor getHeaderInterceptor() {
        return chain -> {
            // A stored value of "-1", or no stored value, means logged out and is sent as an empty
            // token; a stored "abc" is sent as "Authorities: abc".
            String token = SharedPreferencesUtil.getString("token", "-1").equals("-1") ? "" : SharedPreferencesUtil.getString("token", "-1");
            Request request = chain.request();
            Request.Builder builder = request.newBuilder()
                    .header("Content-Type", "application/json")
                    .addHeader("Authorities", token)
            ;
            Request newRequest = builder.build();
            Response response = chain.proceed(newRequest);

            ResponseBody body = response.body();
            Objects.requireNonNull(body);
            // string() reads the whole body into memory and closes it, so the original body cannot
            // be read again; that is why a new body is built from bod below.
            String bod = body.string();
            try {
                // A body that is not a JSON object, or has no code field, throws JSONException; it
                // is caught, and the response passes on unchanged. getString also turns a numeric
                // 401 into "401", so both forms match.
                JSONObject object = new JSONObject(bod);
                //检验登录状态
                if (object.getString("code").equals("401")) {
                    // The server's message is shown only when the token from SharedConstants is
                    // not "-1", so a client that is already logged out gets no repeated toast.
                    if (!SharedConstants.getToken().equals("-1"))
                        ToastUtil.showMsg(App.getInstance(), object.getString("msg"));
                    SharedPreferencesUtil.putString("token", "-1");
                    DataHelper.saveDeviceData(App.getInstance(), "login_user", null);
                    // killAll with SplashActivity.class closes every open activity except that
                    // one.
                    AppManager.getAppManager().killAll(SplashActivity.class);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // This is the same body object that was already consumed; it is used here only for its
            // content type.
            ResponseBody body1 = response.body();
            Objects.requireNonNull(body1);
            MediaType mediaType = body1.contentType();
            // The body is rebuilt from the saved text with its original media type, so the caller
            // can still read it.
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, bod))
                    .build();

        };
    }

    /**
     * Collects log lines into one message per exchange and prints it when the response ends. The
     * buffer is reset at the start of every request, and each thread has its own, since an
     * exchange is logged on the thread that runs it.
     */
    private static class HttpLogger implements HttpLoggingInterceptor.Logger {
        /**
         * Each thread keeps its own buffer, so exchanges logged on different threads don't mix
         * their lines.
         */
        private final ThreadLocal<StringBuilder> mMessages = ThreadLocal.withInitial(StringBuilder::new);

        @Override
        public void log(String message) {
            StringBuilder buffer = mMessages.get();
            // 请求开始
            if (message.startsWith("--> ") && !message.startsWith("--> END")) {
                buffer.setLength(0);
            }
            // 以{}或者[]形式的说明是json数据，需要进行格式化
            if ((message.startsWith("{") && message.endsWith("}"))
                    || (message.startsWith("[") && message.endsWith("]"))) {
                message = JsonUtil.formatJson(message);
            }
            buffer.append(message.concat("\n"));
            // 响应结束，打印整条日志
            if (message.startsWith("<-- END HTTP")) {
                LogUtil.d(buffer.toString());
            }
        }
    }

}
