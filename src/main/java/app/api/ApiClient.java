package app.api;

import app.clive.ui.SessionStore;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import ir.belvivia.clive.utils.GsonUtils;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Prepares:
 * 1. an http client by adding the required interceptors and extension to be able to use the
 * services returned by the Retrofit object
 *
 * 2. a Retrofit object by the base URL it should use to make requests to the specified API, the
 * HTTP object which is the previously prepared OkHttp class instance, and a Gson object as the
 * converter factory for the returned data
 */
public final class ApiClient {

    public static final Interceptor headerInterceptor;

    public static final OkHttpClient okHttpClient;

    public static final Retrofit retrofit;

    static {
        // Runs on OkHttp's thread for every call, so getRawToken is read per request and a new
        // token applies without rebuilding the client.
        headerInterceptor = chain -> {
            Request request = chain.request();
            if (request == null) {
                throw null;
            }
            // set replaces any X-Platform already present, while add keeps existing values and may
            // send the other headers twice.
            Headers.Builder builder = request.headers().newBuilder()
                .set("X-Platform", "Android")
                .add("X-Store","none")
                .add("X-Client-Identifier","Main");

            String authorization = SessionStore.INSTANCE.getRawToken();
            // Null and empty tokens are both skipped, so unauthenticated calls carry no
            // authorization header at all.
            if (authorization != null) {
                if (authorization.length() > 0) {
                    builder.add("authorization", authorization);
                }
            }

            Request newRequest = request.newBuilder().headers(builder.build()).build();
            return chain.proceed(newRequest);

        };


        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Failed connections are retried silently, which can resend non-idempotent POSTs such as
        // checkout.
        okHttpClientBuilder.retryOnConnectionFailure(true);

        {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BASIC level logs only request and response lines, without headers or bodies, so
            // tokens and login data carried in bodies are not logged.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            okHttpClientBuilder.addInterceptor(loggingInterceptor);
        }

        // Added after logging, so the log shows requests before these headers are attached.
        okHttpClientBuilder.addInterceptor(headerInterceptor);
        okHttpClient = okHttpClientBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()));
        // Needed so the service methods can return Deferred.
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory.create());
        builder.baseUrl(System.getProperty("app.api.url", "https://api.backend.example"));
        builder.client(okHttpClient);
        retrofit = builder.build();

    }

}
