package evdalin.millionaire.service.response.result;

import com.google.gson.annotations.SerializedName;

import evdalin.millionaire.service.response.ResponseError;

/**
 * Answer of the game_get call; data holds the player's results, unsorted.
 */
public class ResultResponse {

    @SerializedName("error")
    private ResponseError error;

    @SerializedName("data")
    private ResultData data;

    public ResponseError getError() {
        return error;
    }

    public ResultData getData() {
        return data;
    }
}
