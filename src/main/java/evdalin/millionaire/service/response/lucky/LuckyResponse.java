package evdalin.millionaire.service.response.lucky;

import com.google.gson.annotations.SerializedName;

import evdalin.millionaire.service.response.ResponseError;

/**
 * Answer of the lucky calls; data holds the player's lucky point row.
 */
public class LuckyResponse {

    @SerializedName("error")
    private ResponseError error;

    @SerializedName("data")
    private LuckyData data;

    public ResponseError getError() {
        return error;
    }

    public LuckyData getData() {
        return data;
    }
}
