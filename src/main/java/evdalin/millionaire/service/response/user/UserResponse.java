package evdalin.millionaire.service.response.user;

import com.google.gson.annotations.SerializedName;

import evdalin.millionaire.service.response.ResponseError;

/**
 * Answer of the register, login and profile calls. Register carries the error part only; login and profile carry data.
 */
public class UserResponse {

    @SerializedName("error")
    private ResponseError error;

    @SerializedName("data")
    private UserData data;

    public ResponseError getError() {
        return error;
    }

    public UserData getData() {
        return data;
    }
}
