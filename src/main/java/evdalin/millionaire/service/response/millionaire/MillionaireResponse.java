package evdalin.millionaire.service.response.millionaire;

import com.google.gson.annotations.SerializedName;

import evdalin.millionaire.service.response.ResponseError;

/**
 * Answer of the question bank call; data holds every question. The guest call answers with the error part only.
 */
public class MillionaireResponse {

    @SerializedName("error")
    private ResponseError error;

    @SerializedName("data")
    private MillionaireData data;

    public ResponseError getError() {
        return error;
    }

    public MillionaireData getData() {
        return data;
    }
}
