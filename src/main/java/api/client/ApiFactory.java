/*
 * Builds one shared OkHttp client, Gson instance and Retrofit object, and hands out Retrofit
 * service proxies made from them. The application context, channel, debug flag and token are
 * static fields, and HeaderInterceptor reads them on each request, so they can change after
 * construction. setAppContext must run before the first getInstance call, because the constructor
 * passes appContext to HttpDns when it builds the client.
 */
package api.client;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    public static ApiFactory instance;
    public Retrofit retrofit;
    public OkHttpClient httpClient;
    public Gson gson;

    public static String channel;
    public static boolean debug;
    public static String token;

    public static Context appContext;

    public static void setAppContext(Context context){
        appContext = context;
    }

    public static Context getAppContext(){
        return appContext;
    }

    /**
     * Creates the instance on the first call and returns the stored one afterwards, so the client,
     * Gson and Retrofit settings are fixed when that first call happens.
     */
    public static synchronized ApiFactory getInstance() {
        if (instance == null) {
            synchronized (ApiFactory.class) {
                if (instance == null) {
                    instance = new ApiFactory();
                }
            }
        }
        return instance;
    }


    public ApiFactory(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.dns(HttpDns.getInstance(appContext));
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        // OkHttp runs application interceptors in the order they are added, so LoggingInterceptor
        // receives the request already carrying the headers.
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new LoggingInterceptor());
        httpClient = builder.build();
        // The pattern is used for Date fields in both directions, and serializeNulls writes null
        // fields as JSON null instead of dropping them.
        gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create();
        // ApiConfig.baseUrl is read once here; for another host, createRetrofit builds a separate
        // Retrofit that shares this client and Gson.
        retrofit = createRetrofit(ApiConfig.baseUrl);
    }

    public String getChannel() {
        return channel;
    }

    public String getToken(){
        return token;
    }

    public boolean isDebug(){
        return debug;
    }

    /**
     * Retrofit tries converter factories in the order they are added, so NullBodyConverterFactory
     * gets each type before Gson does.
     */
    public final Retrofit createRetrofit(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new NullBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
    }

    /**
     * The token is a static field even though this is an instance method, so every later request
     * picks it up through HeaderInterceptor.
     */
    public void setToken(String token) {
        ApiFactory.token = token;
    }

    public <T> T createService(Class<T> service){
        return retrofit.create(service);
    }

    public ApiService getApiService(){
        return createService(ApiService.class);
    }
}
