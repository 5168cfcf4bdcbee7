/*
 * Gson fills device from the "device" key; getDevice returns null when that key is absent.
 */
package evdalin.millionaire.service.response.device;

import com.google.gson.annotations.SerializedName;

import evdalin.millionaire.data.storage.entities.Device;

/**
 * The "data" part of DeviceResponse.
 */
public class DeviceData {

    @SerializedName("device")
    private Device device;

    public Device getDevice() {
        return device;
    }
}
