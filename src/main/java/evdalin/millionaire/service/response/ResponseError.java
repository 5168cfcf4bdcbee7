package evdalin.millionaire.service.response;

import com.google.gson.annotations.SerializedName;

/**
 * The "error" part of every server answer: code 0 means success, any other code comes with the
 * server's message.
 */
public class ResponseError {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
