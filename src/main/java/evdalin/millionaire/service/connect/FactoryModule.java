package evdalin.millionaire.service.connect;

import android.content.Context;
import android.text.TextUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;


import evdalin.millionaire.data.SessionManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network bindings: one logging interceptor, the OkHttp builders, the base URL and the Retrofit
 * service every model talks through.
 */
@Module
public class FactoryModule {

    /**
     * Used when no base URL has been saved in the settings: the game server on this machine.
     */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private Context mContext;

    public FactoryModule(Context context) {
        this.mContext = context;
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    @Provides
    @Singleton
    @Named("client1")
    OkHttpClient.Builder provideOkHttpClient1(HttpLoggingInterceptor interceptor) {
        return new OkHttpClient.Builder().addInterceptor(interceptor);
    }

    @Provides
    @Singleton
    @Named("client2")
    OkHttpClient.Builder provideOkHttpClient2(HttpLoggingInterceptor interceptor) {
        return new OkHttpClient.Builder().addInterceptor(interceptor);
    }

    @Provides
    @Singleton
    TrustHtppS provideTrustHtppS(@Named("client1") OkHttpClient.Builder client) {
        return new TrustHtppS(client);
    }

    /**
     * Read once, when the service is first built, so a URL saved later takes effect on the next
     * start. Paths starting with "/" go from this URL's host root, "api/..." paths are appended.
     */
    @Provides
    @Singleton
    String provideBaseURL() {
        String baseUrl = SessionManager.getInstance(mContext).getBaseUrl();
        return TextUtils.isEmpty(baseUrl) ? DEFAULT_BASE_URL : baseUrl;
    }

    /**
     * The client builder is the same one TrustHtppS holds; the client is built through it. A call
     * runs on the thread that subscribes: the callers that want another one say so with
     * subscribeOn, the others already run on a background task.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit1(TrustHtppS trustHtppS, @Named("client1") OkHttpClient.Builder client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(trustHtppS.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    VogoApiService provideVogoApiService1(Retrofit retrofit) {
        return retrofit.create(VogoApiService.class);
    }
}
