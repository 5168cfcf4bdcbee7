/*
 * Gson fills the list from the "levels" key; getAllLevels returns that same list, or null when the
 * key is absent.
 */
package evdalin.millionaire.service.response.level;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import evdalin.millionaire.data.storage.entities.Level;

/**
 * The "data" part of LevelResponse.
 */
public class LevelData {

    @SerializedName("levels")
    private ArrayList<Level> levels;

    public ArrayList<Level> getAllLevels() {
        return levels;
    }
}
