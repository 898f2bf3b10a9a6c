/*
 * Builds one shared Retrofit client and returns Apis implementations from it. Api() picks the
 * gateway base URL from Dorteno.getSdkMode(), and provideRetrofit builds the client on first use.
 * That client has an OkHttp client with 30-second timeouts and a JSON Content-Type header, a Gson
 * converter and the error-handling call adapter. The cached instance is also exposed through
 * getRetrofit so response-handling code can reuse its converters. It stays null until Api() has
 * run at least once.
 */
package io.dorteno.sdk.Core.network;

import android.util.Log;

import io.dorteno.sdk.Dorteno;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Injector {
    private final static String BASE_URL = "https://test-iframe.checkout.example/";

    private static Retrofit provideRetrofit(String BASE_URL) {

        // The instance is built only when none exists, so the base URL chosen on the first Api()
        // call is kept for all later calls, even if the SDK mode changes afterwards.
        if (retrofit == null) {
                retrofit = new Retrofit
                        .Builder()
                        .baseUrl(BASE_URL)
                        .client(provideOkHttpClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory())
                        .build();
        }
        return retrofit;
    }
    public static Retrofit getRetrofit(){
        return retrofit;
    }
    private static OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = provideOkHttpClientBuilder();
        return
                builder
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .build();

    }

    private static OkHttpClient.Builder provideOkHttpClientBuilder() {

        System.getProperty("http.agent");
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // Each outgoing request is rebuilt with a JSON Content-Type header before
                        // it goes down the chain; addHeader appends, so a header already on the
                        // request is not replaced.
                        Request newRequest = chain.request().newBuilder()
                                .addHeader("Content-Type", "application/json")
                                .build();
                        return chain.proceed(newRequest);
                    }
                });
    }

    private static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("HTTP", message);
            }
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }
    private static Retrofit retrofit;
    public static Apis Api() {
        String baseUrl=null;
        // Only PRODUCTION selects the live host; DEVELOPMENT and any other value fall through to
        // the test host.
        switch (Dorteno.getSdkMode()){
            case PRODUCTION:
             baseUrl = "https://iframe.gateway.example/";
                break;
            case DEVELOPMENT:
            default:
             baseUrl = "https://test-iframe.gateway.example/";
        }
        return provideRetrofit(baseUrl).create(Apis.class);
    }
}
