/*
 * Gson fills the single field from the "configure" key; getConfigure gives null when the answer
 * lacks it.
 */
package evdalin.millionaire.service.response.configure;

import com.google.gson.annotations.SerializedName;

import evdalin.millionaire.data.storage.entities.Configure;

/**
 * The "data" part of ConfigureResponse.
 */
public class ConfigureData {

    @SerializedName("configure")
    private Configure configure;

    public Configure getConfigure() {
        return configure;
    }
}
