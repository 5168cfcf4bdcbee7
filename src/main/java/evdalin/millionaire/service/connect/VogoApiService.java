/*
 * Declares the game backend's Retrofit endpoints. Apart from profile, each method returns an
 * RxJava Observable wrapping the full Retrofit Response, so callers can check HTTP status before
 * reading the parsed body. Request bodies are Gson JsonObjects, and authorized calls take the
 * Authorization header as a parameter on every call.
 */
package evdalin.millionaire.service.connect;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import evdalin.millionaire.service.response.configure.ConfigureResponse;
import evdalin.millionaire.service.response.device.DeviceResponse;
import evdalin.millionaire.service.response.game.GameResponse;
import evdalin.millionaire.service.response.level.LevelResponse;
import evdalin.millionaire.service.response.lucky.LuckyResponse;
import evdalin.millionaire.service.response.millionaire.MillionaireResponse;
import evdalin.millionaire.service.response.result.ResultResponse;
import evdalin.millionaire.service.response.user.UserResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface VogoApiService {
    /**
     * The only endpoint returning a Call; its body is a raw RequestBody, so the caller sets the
     * content type.
     */
    @POST("/api/v1/entertainment/game/profile")
    Call<UserResponse> profile(@Header("Authorization") String authorization, @Body RequestBody data);

    /**
     * Under Retrofit's URL rules, a path with a leading slash replaces the base URL's path. With a
     * base path "/x/", "/v1/entertainment/game/level" resolves to host +
     * "/v1/entertainment/game/level".
     */
    @GET("/v1/entertainment/game/level")
    Observable<Response<LevelResponse>> getAllLevels();

    @POST("/v1/entertainment/game/guest")
    Observable<Response<MillionaireResponse>> updateDeviceID(@Body JsonObject params);

    @POST("/v1/entertainment/game/data_update")
    Observable<Response<DeviceResponse>> updateDataUserPlaying(@Body JsonObject device);

    @GET("/v1/entertainment/game/millionaire")
    Observable<Response<MillionaireResponse>> getAllMillionaires();

    @POST("/v1/entertainment/game/register")
    Observable<Response<UserResponse>> savePlayer(@Body JsonObject data);

    @POST("/v1/entertainment/game/data")
    Observable<Response<DeviceResponse>> getDataDeviceID(@Body JsonObject param);

    /**
     * Without a leading slash the path is appended to the base path. With base "/x/" this becomes
     * "/x/api/v1/entertainment/game/lucky".
     */
    @POST("api/v1/entertainment/game/lucky")
    Observable<Response<LuckyResponse>> updateLuckyFirst(@Header("Authorization") String authorization, @Body JsonObject data);

    @POST("api/v1/entertainment/game/lucky_update")
    Observable<Response<LuckyResponse>> updateLuckyPoint(@Header("Authorization") String authorization, @Body JsonObject data);

    @GET("/v1/millionaire/mobile-app/configure")
    Observable<Response<ConfigureResponse>> getAllConfigurations();

    @POST("/v1/entertainment/game/login")
    Observable<Response<UserResponse>> loginPlayer(@Body JsonObject data);

    @POST("api/v1/entertainment/game/game")
    Observable<Response<GameResponse>> updateGame(@Header("Authorization") String authorization, @Body JsonObject body);

    @POST("api/v1/entertainment/game/re_lucky")
    Observable<Response<LuckyResponse>> getLucky(@Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * Sent as a POST with only the Authorization header and no request body.
     */
    @POST("api/v1/entertainment/game/game_get")
    Observable<Response<ResultResponse>> getResult(@Header("Authorization") String authorization);
}
