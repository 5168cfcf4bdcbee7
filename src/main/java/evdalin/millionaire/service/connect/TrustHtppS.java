package evdalin.millionaire.service.connect;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

/**
 * Holds the shared OkHttp builder and builds the client the Retrofit service uses. Certificates
 * are checked by the platform's default trust; nothing here bypasses that.
 */
public class TrustHtppS {

    private OkHttpClient.Builder mBuilder;

    @Inject
    public TrustHtppS(@Named("client1") OkHttpClient.Builder builder) {
        this.mBuilder = builder;
    }

    public OkHttpClient getClient() {
        return mBuilder.build();
    }
}
