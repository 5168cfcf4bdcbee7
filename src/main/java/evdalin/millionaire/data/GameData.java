package evdalin.millionaire.data;

import java.util.HashMap;

/**
 * The running game's values by GameProtocol key: the current question number under
 * MILLIONAIRE_QUESTION ("1" to "15") and each level's question id under LEVEL_1 to LEVEL_15.
 */
public class GameData extends HashMap<String, String> {

    private static GameData instance;
    private GameData() {

    }

    /**
     * Starts empty; every call returns the same mutable map.
     */
    public static GameData getInstance(){
        if(instance == null){
            instance = new GameData();
        }
        return instance;
    }
}
