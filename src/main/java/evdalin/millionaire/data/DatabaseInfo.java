/*
 * Holds the database name and schema version, then one nested class of column-name constants per
 * table and a Tables class giving each table's name. Every member is a string or int constant, and
 * there is no logic. The strings are used exactly as written, so a column or table named here can
 * only be matched by using the same spelling and case.
 */
package evdalin.millionaire.data;

public class DatabaseInfo {

    /**
     * Visible only inside this package. Its value is the same string as Tables.Millionaire, so the
     * database and one of its tables share the name.
     */
    static final String DB_NAME = "millionaire";
    /**
     * Schema version number, and like DB_NAME it is visible only inside this package.
     */
    static final int DB_VERSION = 5;
    /**
     * Columns of the level table: an id, a logo, a money amount and a name for each level.
     */
    public static class Level {
        public static final String COLUMN_LEVEL_ID = "mLevelID";
        public static final String COLUMN_LEVEL_LOGO = "mLevelLogo";
        public static final String COLUMN_LEVEL_MONEY = "mLevelMoney";
        public static final String COLUMN_LEVEL_NAME = "mLevelName";
    }

    /**
     * Columns of the people table: an id, a logo, a name and an update value for each entry.
     */
    public static class People {
        public static final String COLUMN_PEOPLE_ID = "mPeopleID";
        public static final String COLUMN_PEOPLE_LOGO = "mPeopleLogo";
        public static final String COLUMN_PEOPLE_NAME = "mPeopleName";
        public static final String COLUMN_PEOPLE_UPDATE = "mPeopleUpdate";
    }

    /**
     * Columns of one question row: its language, the question text, four answer columns, the
     * result, the level it belongs to and an update value.
     */
    public static class Millionaire {

        public static final String COLUMN_ID = "millionaireID";
        public static final String COLUMN_LANGUAGE = "millionaireLanguage";
        public static final String COLUMN_QUESTION = "millionaireQuestion";
        /**
         * The answer columns end in lowercase a to d even though the constants use uppercase, so
         * the stored names are millionaireAnswera through millionaireAnswerd.
         */
        public static final String COLUMN_ANSWER_A = "millionaireAnswera";
        public static final String COLUMN_ANSWER_B = "millionaireAnswerb";
        public static final String COLUMN_ANSWER_C = "millionaireAnswerc";
        public static final String COLUMN_ANSWER_D = "millionaireAnswerd";
        public static final String COLUMN_RESULT = "millionaireResult";
        public static final String COLUMN_LEVEL = "millionaireLevel";
        public static final String COLUMN_UPDATE = "millionaireUpdate";

    }
    /**
     * Columns of the device table: a row id, a user id, a device id and fifteen per-level columns.
     * The fifteen match the fifteen levels named in GameProtocol and priced in GameScore.
     */
    public static class Device {

        public static final String COLUMN_ID = "mUserMillionaireID";
        public static final String COLUMN_LEVEL_USER_ID = "mUserID";
        public static final String COLUMN_LEVEL_USER_DEVICE_ID = "mUserDeviceID";

        public static final String COLUMN_LEVEL_ONE = "mUserMillionaireLevelOne";
        public static final String COLUMN_LEVEL_TWO = "mUserMillionaireLevelTwo";
        public static final String COLUMN_LEVEL_THREE = "mUserMillionaireLevelThree";
        public static final String COLUMN_LEVEL_FOUR = "mUserMillionaireLevelFour";
        public static final String COLUMN_LEVEL_FIVE = "mUserMillionaireLevelFive";
        public static final String COLUMN_LEVEL_SIX = "mUserMillionaireLevelSix";
        public static final String COLUMN_LEVEL_SEVEN = "mUserMillionaireLevelSeven";
        public static final String COLUMN_LEVEL_EIGHT = "mUserMillionaireLevelEight";
        public static final String COLUMN_LEVEL_NINE = "mUserMillionaireLevelNine";
        public static final String COLUMN_LEVEL_TEN = "mUserMillionaireLevelTen";
        public static final String COLUMN_LEVEL_ELEVEN = "mUserMillionaireLevelEleven";
        public static final String COLUMN_LEVEL_TWELVE = "mUserMillionaireLevelTwelve";
        public static final String COLUMN_LEVEL_THIRTEEN = "mUserMillionaireLevelThirteen";
        public static final String COLUMN_LEVEL_FOURTEEN = "mUserMillionaireLevelFourteen";
        /**
         * Both the constant and its string use the spelling Fifthteen, so any reference to this
         * column must use it exactly as written.
         */
        public static final String COLUMN_LEVEL_FIFTHTEEN = "mUserMillionaireLevelFifthteen";
    }

    /**
     * Columns of one played game: its id, the player id, the time, the question reached and the
     * score.
     */
    public static class Game {

        public static final String COLUMN_ID = "mGameID";
        public static final String COLUMN_PLAYER_ID = "mPlayerID";
        public static final String COLUMN_GAME_TIME = "mGameTime";
        public static final String COLUMN_GAME_QUESTION = "mGameQuestion";
        public static final String COLUMN_GAME_SCORE = "mGameScore";
    }
    /**
     * Unlike the other classes, these column names are plain lowercase words without a prefix, for
     * example full_name and deviceID.
     */
    public static class User {
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_AVATAR = "avatar";
        public static final String COLUMN_EMAIL = "email";
        public static final String COLUMN_FULL_NAME = "full_name";
        public static final String COLUMN_BIRTHDAY = "birthday";
        public static final String COLUMN_DEVICE_ID = "deviceID";
        public static final String COLUMN_PASSWORD = "password";
        public static final String COLUMN_GENDER = "gender";
        public static final String COLUMN_ADDRESS = "address";
    }
    /**
     * Columns linking a lucky-point value to a player id.
     */
    public static class Lucky {
        public static final String COLUMN_ID = "mLuckyID";
        public static final String COLUMN_LUCKY_POINT = "mLuckyPoint";
        public static final String COLUMN_LUCKY_PLAYER_ID = "mLuckyPlayerID";
    }
    /**
     * These keys contain hyphens, and Tables has no entry for them, so they name configuration
     * values rather than columns of a listed table.
     */
    public static class Configuration {
        public static final String COLUMN_MININUM_VERSION = "android-min-version";
        public static final String COLUMN_NEWEST_VERSION = "android-latest-version";

    }

    /**
     * Each field has the same name as a sibling nested class, so code outside should write
     * Tables.Game to get the string "Game" rather than the Game column class. Game is the only
     * table name that starts with a capital letter.
     */
    public static class Tables {
        public static final String Millionaire = "millionaire";
        public static final String Level = "level";
        public static final String People = "people";
        public static final String Device = "device";
        public static final String Game = "Game";
        public static final String User = "user";
        public static final String Lucky = "lucky";
    }
}
