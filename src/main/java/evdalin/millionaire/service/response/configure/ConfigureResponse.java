package evdalin.millionaire.service.response.configure;

import com.google.gson.annotations.SerializedName;

import evdalin.millionaire.service.response.ResponseError;

/**
 * Answer of the configure call; data holds the app versions.
 */
public class ConfigureResponse {

    @SerializedName("error")
    private ResponseError error;

    @SerializedName("data")
    private ConfigureData data;

    public ResponseError getError() {
        return error;
    }

    public ConfigureData getData() {
        return data;
    }
}
