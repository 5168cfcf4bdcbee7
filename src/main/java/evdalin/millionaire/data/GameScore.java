/*
 * A single shared map from level number to prize, with both stored as strings. It maps "1" to
 * "200" and rises to "15" mapping to "150000". getInstance builds and fills the map on its first
 * call, and later calls return the same map. The overridden put and get only delegate to HashMap.
 */
package evdalin.millionaire.data;

import java.util.HashMap;

public class GameScore extends HashMap<String, String> {

    private static GameScore instance;
    private GameScore() {

    }

    /**
     * Because put is public and the map is shared, a change made by any caller alters the prize
     * table for every later caller.
     */
    public static GameScore getInstance(){
        if(instance == null){
            instance = new GameScore();
            instance.put("1", "200");
            instance.put("2", "400");
            instance.put("3", "600");
            instance.put("4", "1000");
            instance.put("5", "2000");
            instance.put("6", "3000");
            instance.put("7", "6000");
            instance.put("8", "10000");
            instance.put("9", "14000");
            instance.put("10", "22000");
            instance.put("11", "30000");
            instance.put("12", "40000");
            instance.put("13", "60000");
            instance.put("14", "85000");
            instance.put("15", "150000");
        }
        return instance;
    }
    @Override
    public String put(String key, String value) {
        return super.put(key, value);
    }

    @Override
    public String get(Object key) {
        return super.get(key);
    }
}
