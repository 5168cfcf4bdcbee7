/*
 * Gson maps the "error" and "data" keys onto the two fields; either getter returns null when its
 * key is missing from the answer.
 */
package evdalin.millionaire.service.response.level;

import com.google.gson.annotations.SerializedName;

import evdalin.millionaire.service.response.ResponseError;

/**
 * Answer of the level call; data holds every level.
 */
public class LevelResponse {

    @SerializedName("error")
    private ResponseError error;

    @SerializedName("data")
    private LevelData data;

    public ResponseError getError() {
        return error;
    }

    public LevelData getData() {
        return data;
    }
}
