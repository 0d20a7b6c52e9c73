package app.shared.core.network;

import android.os.Handler;
import android.os.Looper;

import com.selvevan.ecims.Services.RetrofitApi;

import app.network.NetworkChecker;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the app's server; its callbacks run on the main thread.
 */
public final class ApiClient {

    public static ApiClient instance;
    public final RetrofitApi api;

    /**
     * Built on first use. After release(), the next call builds a new client, which reads
     * baseUrl() again.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * The server's root, also the root of its images; the system property ecims.api.url sets it.
     */
    public static String baseUrl() {
        // Read on each call, but a client uses the value from when it was built. A changed
        // property only applies after release().
        return System.getProperty("ecims.api.url", "http://images.example/Ecims/");
    }

    /**
     * The SMS gateway's address; the system property ecims.sms.url sets it.
     */
    public static String smsUrl() {
        return System.getProperty("ecims.sms.url", "http://sms.example/send/");
    }

    public ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // NetworkChecker already holds the application's context (EcimsApplication).
                    if (!NetworkChecker.getInstance(null).isNetworkAvailable()) {
                        // Thrown before the request leaves the device, so the server never sees
                        // it. Retrofit reports it to the call's onFailure.
                        throw new NoInternetException();
                    }
                    return chain.proceed(chain.request());
                })
                .build();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetrofitApi.class);
    }

    public RetrofitApi getApi() {
        return api;
    }

    public static synchronized void release() {
        instance = null;
    }
}
