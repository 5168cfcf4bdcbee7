/*
 * Shared string keys for score, question, player, point and result values, plus fifteen level keys
 * from LEVEL_1 to LEVEL_15. The fields are static but not final, so any code can reassign one at
 * runtime, and every later reader then sees the new value.
 */
package evdalin.millionaire.data;

public class GameProtocol {
    public static String SCORE = "Score";
    public static String MILLIONAIRE = "Millionaire";
    public static String MILLIONAIRE_QUESTION = "MILLIONAIRE_QUESTION";
    public static String PLAYER = "PLAYER";
    public static String POINT = "POINT";
    public static String RESULT = "RESULT";
    /**
     * These level keys have no leading zero, unlike SessionManager's LEVEL_01 to LEVEL_09, so the
     * two sets of strings are not interchangeable.
     */
    public static String LEVEL_1 = "LEVEL_1";
    public static String LEVEL_2 = "LEVEL_2";
    public static String LEVEL_3 = "LEVEL_3";
    public static String LEVEL_4 = "LEVEL_4";
    public static String LEVEL_5 = "LEVEL_5";
    public static String LEVEL_6 = "LEVEL_6";
    public static String LEVEL_7 = "LEVEL_7";
    public static String LEVEL_8 = "LEVEL_8";
    public static String LEVEL_9 = "LEVEL_9";
    public static String LEVEL_10 = "LEVEL_10";
    public static String LEVEL_11 = "LEVEL_11";
    public static String LEVEL_12 = "LEVEL_12";
    public static String LEVEL_13 = "LEVEL_13";
    public static String LEVEL_14 = "LEVEL_14";
    public static String LEVEL_15 = "LEVEL_15";
}
