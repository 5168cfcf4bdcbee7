/*
 * Gson reads the lucky point row from the "lucky" key; getLucky gives null when the answer has
 * none.
 */
package evdalin.millionaire.service.response.lucky;

import com.google.gson.annotations.SerializedName;

import evdalin.millionaire.data.storage.entities.Lucky;

/**
 * The "data" part of LuckyResponse.
 */
public class LuckyData {

    @SerializedName("lucky")
    private Lucky lucky;

    public Lucky getLucky() {
        return lucky;
    }
}
