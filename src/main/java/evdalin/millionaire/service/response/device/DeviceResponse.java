package evdalin.millionaire.service.response.device;

import com.google.gson.annotations.SerializedName;

import evdalin.millionaire.service.response.ResponseError;

/**
 * Answer of the device data calls; data holds the device row for the data call and is absent for data_update.
 */
public class DeviceResponse {

    @SerializedName("error")
    private ResponseError error;

    @SerializedName("data")
    private DeviceData data;

    public ResponseError getError() {
        return error;
    }

    public DeviceData getData() {
        return data;
    }
}
