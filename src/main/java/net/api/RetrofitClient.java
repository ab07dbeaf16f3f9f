/*
 * Builds the app's Retrofit instance lazily and shares it. The first getInstance call creates an
 * OkHttp client with a token-adding interceptor and wraps it; later calls return the same object.
 */
package net.api;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.poly.lite.R;
import com.poly.lite.app.user.UserCenter;
import com.poly.lite.data.model.user.LoginUser;

import java.util.concurrent.TimeUnit;

import app.session.AppSession;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * The one Retrofit/OkHttp setup of the app's API: base URL from the string resource api_base_url,
 * the login token in the "token" header, fastjson for the bodies and RxJava 3 for Observables.
 */
public final class RetrofitClient {
    private static Retrofit instance;

    private RetrofitClient() {
    }

    /**
     * synchronized keeps two first callers from building two instances; the app context must be
     * set before the first call.
     */
    public static synchronized Retrofit getInstance() {
        if (instance == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // Runs for each request, so the current login user is read each time and a
                        // new token applies without rebuilding the client.
                        Request.Builder request = chain.request().newBuilder();
                        LoginUser user = UserCenter.getCurrentLoginUser();
                        if (user != null && user.getToken() != null) {
                            // header replaces any token header the request already has; with no
                            // user or no token, the request is sent unchanged.
                            request.header("token", user.getToken());
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            instance = new Retrofit.Builder()
                    .baseUrl(AppSession.getAppContext().getString(R.string.api_base_url))
                    .client(client)
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return instance;
    }
}
