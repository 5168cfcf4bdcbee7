/*
 * Gson fills results from the "results" key; getAllResults returns that list as parsed, or null
 * when the key is absent.
 */
package evdalin.millionaire.service.response.result;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import evdalin.millionaire.data.storage.entities.Result;

/**
 * The "data" part of ResultResponse.
 */
public class ResultData {

    @SerializedName("results")
    private ArrayList<Result> results;

    public ArrayList<Result> getAllResults() {
        return results;
    }
}
