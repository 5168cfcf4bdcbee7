package evdalin.millionaire.service.response.game;

import com.google.gson.annotations.SerializedName;

import evdalin.millionaire.service.response.ResponseError;

/**
 * Answer of the game upload call, which carries the error part only.
 */
public class GameResponse {

    @SerializedName("error")
    private ResponseError error;

    public ResponseError getError() {
        return error;
    }
}
