package evdalin.millionaire.service.response.user;

import com.google.gson.annotations.SerializedName;

import evdalin.millionaire.data.storage.entities.User;

/**
 * The "data" part of UserResponse: login sends the token and the user, profile the stored user
 * only.
 */
public class UserData {

    @SerializedName("token")
    private String token;

    @SerializedName("user")
    private User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
