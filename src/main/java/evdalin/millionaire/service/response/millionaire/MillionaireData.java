/*
 * Gson fills the question list from the "millionaires" key; getAllMillionaires returns that list
 * itself, not a copy, or null when the key is absent.
 */
package evdalin.millionaire.service.response.millionaire;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import evdalin.millionaire.data.storage.entities.Millionaire;

/**
 * The "data" part of MillionaireResponse.
 */
public class MillionaireData {

    @SerializedName("millionaires")
    private ArrayList<Millionaire> millionaires;

    public ArrayList<Millionaire> getAllMillionaires() {
        return millionaires;
    }
}
